/*
 * Applies each video screen state to the fragment by toggling its progress bar and drawing
 * details. Loading without data shows the spinner. Loading with data draws early, but only when
 * that data reports ads as available. Success always hides the spinner and draws. Any other state
 * leaves the view as it is.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract

import kotlinx.coroutines.flow.FlowCollector

internal class MatchDetailsScreenFragmentInitMovieObserversClosure1x1(
    private val fragment: MatchDetailsScreenFragment
) : FlowCollector<VideoContract.VideoScreenState> {
    override suspend fun emit(value: VideoContract.VideoScreenState) {
        when (value) {
            is VideoContract.VideoScreenState.Loading -> {
                val data = value.data
                if (data == null) {
                    val progressBar = fragment.binding.progressBar.root
                    progressBar.showView()
                } else {
                    // Comparing with true treats a null answer as false, so nothing is drawn and
                    // the spinner keeps its current visibility.
                    if (data.isAdsDataAvailable() == true) {
                        val progressBar = fragment.binding.progressBar.root
                        progressBar.hideView()
                        fragment.drawDetails(data)
                    }
                }
            }
            is VideoContract.VideoScreenState.Success -> {
                val progressBar = fragment.binding.progressBar.root
                progressBar.hideView()
                fragment.drawDetails(value.data)
            }
            else -> Unit
        }
    }
}
