/*
 * Holds a video id and a series id and, each time it is invoked, builds a new Removed effect from
 * both.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

internal class ContinueWatchingViewModelRemoveFromContinueWatchingClosure1x2(
    private val videoId: String,
    private val seriesId: String,
) : () -> ContinueWatchingScreenContract.Effect {
    override fun invoke(): ContinueWatchingScreenContract.Effect {
        return ContinueWatchingScreenContract.Effect.Removed(videoId, seriesId)
    }
}
