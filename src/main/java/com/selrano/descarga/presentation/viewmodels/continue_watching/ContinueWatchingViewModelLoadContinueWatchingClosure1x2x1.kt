/*
 * Wraps a captured throwable in a factory that builds a LoadContinueWatchingError effect with the
 * throwable's message, which may be null, each time it is invoked.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

internal class ContinueWatchingViewModelLoadContinueWatchingClosure1x2x1(private val error: Throwable) : () -> ContinueWatchingScreenContract.Effect {
    override fun invoke(): ContinueWatchingScreenContract.Effect {
        return ContinueWatchingScreenContract.Effect.LoadContinueWatchingError(
            message = error.message
        )
    }
}
