/*
 * Collects each list of locally stored continue-watching videos and passes it to the view model
 * for upload, together with the tracking section given at construction.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelSyncAndLoadContinueWatchingClosure1x1x1(
    private val viewModel: ContinueWatchingViewModel,
    private val trackingSection: TrackingSectionInput
) : FlowCollector<List<VideoDto>> {
    override suspend fun emit(value: List<VideoDto>) {
        // An empty list is passed on too, since nothing is filtered here.
        viewModel.uploadUserContinueWatchingLocalInfo(value, trackingSection)
    }
}
