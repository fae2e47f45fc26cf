/*
 * Builds a Removed effect from the video id alone, unlike the series-aware Removed builder, and a
 * new effect is made on each invocation.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

internal class RemoveItemFromApiCWEffect(
    private val videoId: String,
) : () -> ContinueWatchingScreenContract.Effect {
    override fun invoke(): ContinueWatchingScreenContract.Effect {
        return ContinueWatchingScreenContract.Effect.Removed(videoId, "")
    }
}
