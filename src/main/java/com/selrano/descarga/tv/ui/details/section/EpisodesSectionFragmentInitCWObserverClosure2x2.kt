/*
 * Shows a non-empty episode list in the controller and hides the progress bar; null or empty only
 * shows the progress bar, leaving the controller's episodes as they were.
 */
package com.selrano.descarga.tv.ui.details.section

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import kotlinx.coroutines.flow.FlowCollector

internal class EpisodesSectionFragmentInitCWObserverClosure2x2(
    private val fragment: EpisodesSectionFragment
) : FlowCollector<List<VideoDto>?> {

    override suspend fun emit(value: List<VideoDto>?) {
        value.takeUnless { it.isNullOrEmpty() }?.let {
            fragment.episodesController.episodes = it
            fragment.hideProgressBar()
        } ?: fragment.showProgressBar()
    }
}
