/*
 * Builds the load-error effect from the exception message of an error Resource. It must only be
 * built from a Resource.Error, because invoke casts the resource and throws ClassCastException for
 * any other variant.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

class CarouselContentErrorEffect(private val resource: Resource<ContinueWatchingDto?>) : () -> ContinueWatchingScreenContract.Effect {
    override fun invoke() =
        ContinueWatchingScreenContract.Effect.LoadContinueWatchingError((resource as Resource.Error).exception.message)
}
