/*
 * Builds a SaveError effect from a captured error, as a no-argument factory that can be handed to
 * code expecting an effect producer.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

internal class ContinueWatchingViewModelUpdateEpisodeClosure2x1x1(private val error: Throwable) :
    () -> ContinueWatchingScreenContract.Effect {
    override fun invoke(): ContinueWatchingScreenContract.Effect {
        // A null error message is passed through as null.
        return ContinueWatchingScreenContract.Effect.SaveError(error.message)
    }
}
