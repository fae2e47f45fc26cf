/*
 * Narrows a batch of videos to those whose ids are not yet keys in episodesMap, records them
 * there, and requests their media status with episode reporting turned on.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import kotlinx.coroutines.CoroutineScope

/**
 * Loads media status for the videos that are not yet in the episodes map.
 */
internal class ContinueWatchingViewModelGetProfileMediaStatusByIdsClosure(
    private val list: List<VideoDto>,
    private val viewModel: ContinueWatchingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listProfileVideos = mutableListOf<VideoDto>()
        list.forEach { video ->
            video.id?.let { id ->
                if (!viewModel.episodesMap.containsKey(id)) {
                    // The id is claimed before the request, so a later batch that repeats the id
                    // skips it; videos with a null id are never sent.
                    viewModel.episodesMap[id] = video
                    listProfileVideos.add(video)
                }
            }
        }
        // An empty batch makes no request.
        if (listProfileVideos.isNotEmpty()) {
            viewModel.getContentMediaStatusByIdFromList(listProfileVideos, reportEpisodes = true)
        }
    }
}
