/*
 * Watches video-screen effects and hides the fragment's video player when loading a video by ID
 * reports an error; every other effect is ignored.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsScreenFragmentInitCWObserverClosure4x1(private val fragment: DetailsScreenFragment) :
    FlowCollector<VideoContract.Effect> {
    override suspend fun emit(value: VideoContract.Effect) {
        when (value) {
            is VideoContract.Effect.GetVideoByIDScreenError -> {
                fragment.hideVideoPlayer()
            }
            else -> Unit
        }
    }
}
