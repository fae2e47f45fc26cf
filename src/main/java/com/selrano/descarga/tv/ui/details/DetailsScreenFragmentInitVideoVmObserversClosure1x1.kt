/*
 * Reacts to video screen states. Loading shows the progress bar only when no video is selected
 * yet. Success waits for continue-watching data and then refreshes the content with the loaded
 * data.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.extensions.showView
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for video screen state.
 */
internal class DetailsScreenFragmentInitVideoVmObserversClosure1x1(
    private val fragment: DetailsScreenFragment
) : FlowCollector<VideoContract.VideoScreenState> {

    override suspend fun emit(value: VideoContract.VideoScreenState) {
        when (value) {
            is VideoContract.VideoScreenState.Loading -> {
                // A spinner is skipped when a video is already on screen.
                if (fragment.videoSelected == null) {
                    (fragment.binding as FragmentDetailsScreenBinding).progressBarContainer.showView()
                }
            }
            is VideoContract.VideoScreenState.Success -> {
                // invalidateVideoContent runs inside the callback, so it happens only after the
                // continue-watching request finishes.
                fragment.requestContinueWatching {
                    fragment.invalidateVideoContent(value.data)
                }
            }
            else -> Unit
        }
    }
}
