/*
 * Collects page resources for the preload and, only while the selected page is the head of
 * screensList, forwards each one to updatePreloadState.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class VodViewModelPreloadPageScreenClosure1x1(
    private val model: VodViewModel
) : FlowCollector<Resource<PageDto>> {

    override suspend fun emit(value: Resource<PageDto>) {
        // Only the first queued screen drives the preload; once it succeeds the rest are preloaded
        if (model.screensList.isNotEmpty() && model.selectedPageUrl == model.screensList.first().urlPath) {
            model.updatePreloadState(value)
            if (value is Resource.Success) {
                // subList(1, size) skips the head, which is already loaded here, and is empty when
                // only one screen is queued. Clearing afterwards makes later emissions fail the
                // isNotEmpty check, so they are ignored.
                model.screensList.subList(1, model.screensList.size).forEach { screen ->
                    model.preloadPageScreen(screen)
                }
                model.screensList.clear()
            }
        }
    }
}
