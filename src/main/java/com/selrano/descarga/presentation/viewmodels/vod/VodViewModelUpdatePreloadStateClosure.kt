/*
 * Builds a page-availability error effect from a page resource, using the availability reason's
 * name or the literal "451" when there is no availability DTO or reason.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract

internal class VodViewModelUpdatePreloadStateClosure(
    private val resource: Resource<PageDto>
) : () -> HomeContract.Effect {
    /**
     * The cast throws unless the resource is a Success, so call this only for successful results.
     */
    override fun invoke(): HomeContract.Effect =
        HomeContract.Effect.PageAvailabilityError(
            (resource as Resource.Success).data.pageAvailabilityDto?.reason?.name ?: "451"
        )
}
