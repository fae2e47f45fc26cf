/*
 * Builds the video carousel error effect from a pagination resource, carrying its exception
 * message and carouselId. invoke casts to Resource.Error, so it must be called only for an error,
 * or a ClassCastException is thrown.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract

internal class VodViewModelOnCarouselContentPaginationResponseClosure(
    private val resource: Resource<ContentsDto>,
    private val carouselId: String
) : () -> HomeContract.Effect {

    override fun invoke(): HomeContract.Effect {
        return HomeContract.Effect.LoadVideoCarouselError((resource as Resource.Error).exception.message, carouselId)
    }
}
