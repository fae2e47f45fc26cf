/*
 * Handles a failure in a Unit flow by falling back to a media-status request for the captured
 * video list.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelGetCurrentEpisodeBySeriesClosure4(
    private val viewModel: ContinueWatchingViewModel,
    private val listVideos: List<VideoDto>
) : suspend (FlowCollector<Unit>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        // The throwable is ignored, and reportEpisodes is false here, while the profile-status
        // closure passes true.
        viewModel.getContentMediaStatusByIdFromList(listVideos, reportEpisodes = false)
    }
}
