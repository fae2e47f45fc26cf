/*
 * Builds a page carousel error effect from a live video response, carrying the exception message
 * and carouselId. invoke casts to Resource.Error, so any other resource throws ClassCastException.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardResponseDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract

internal class VodViewModelOnLiveVideoResponseClosure(private val response: Resource<UILiveVideoCardResponseDto>, private val carouselId: String) : () -> HomeContract.Effect {
    override fun invoke(): HomeContract.Effect {
        return HomeContract.Effect.LoadPageCarouselError((response as Resource.Error).exception.message, carouselId)
    }
}
