/*
 * Applies each sports event screen state to the fragment's progress bar and details. Loading shows
 * the spinner only when it carries no data. Loading with data is ignored, so partial data is never
 * drawn here, unlike the video collector. Success hides the spinner and draws its data. Other
 * states change nothing.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SportsEventContract

import kotlinx.coroutines.flow.FlowCollector

internal class MatchDetailsScreenFragmentInitMovieObserversClosure2x1(
    private val fragment: MatchDetailsScreenFragment
) : FlowCollector<SportsEventContract.SportsEventScreenState> {
    override suspend fun emit(value: SportsEventContract.SportsEventScreenState) {
        when (value) {
            is SportsEventContract.SportsEventScreenState.Loading -> {
                val data = value.data
                if (data == null) {
                    val progressBar = fragment.binding.progressBar.root
                    progressBar.showView()
                }
            }
            is SportsEventContract.SportsEventScreenState.Success -> {
                val data = value.data
                val progressBar = fragment.binding.progressBar.root
                progressBar.hideView()
                fragment.drawDetails(data)
            }
            else -> Unit
        }
    }
}
