/*
 * Builds the error effect for a carousel load from a captured Resource, taking the message of its
 * exception.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

internal class ContinueWatchingViewModelLoadMoreContinueWatchingCarouselContentClosure1x1x2(
    private val resource: Resource<ContinueWatchingDto>
) : () -> ContinueWatchingScreenContract.Effect {
    /**
     * The cast requires resource to be a Resource.Error when this is invoked. Any other variant
     * makes the cast throw.
     */
    override fun invoke(): ContinueWatchingScreenContract.Effect =
        ContinueWatchingScreenContract.Effect.LoadContinueWatchingError((resource as Resource.Error).exception.message)
}
