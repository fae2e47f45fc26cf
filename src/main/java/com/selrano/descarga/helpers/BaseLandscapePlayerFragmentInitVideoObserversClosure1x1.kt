/*
 * Collects video screen states and hands each one, together with the video id fixed at
 * construction, to the fragment's video state handler, which decides what to do with it.
 */
package com.selrano.descarga.helpers

import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.flow.FlowCollector

internal class BaseLandscapePlayerFragmentInitVideoObserversClosure1x1(
    private val fragment: BaseLandscapePlayerFragment<*>,
    private val videoId: String,
) : FlowCollector<VideoContract.VideoScreenState> {
    override suspend fun emit(value: VideoContract.VideoScreenState) {
        fragment.videoContractStateFlowHandler(value, videoId)
    }
}
