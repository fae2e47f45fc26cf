/*
 * Builds an initial-screen loading error effect that carries the message of a failed page
 * resource's exception, which may be null.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract

internal class VodViewModelUpdatePreloadStateClosure2(
    private val resource: Resource<PageDto>
) : () -> HomeContract.Effect {
    /**
     * The cast throws unless the resource is an Error.
     */
    override fun invoke(): HomeContract.Effect =
        HomeContract.Effect.LoadInitialScreenError(
            (resource as Resource.Error).exception.message
        )
}
