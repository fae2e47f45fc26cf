/*
 * A single shared do-nothing callback for places that need a no-argument action.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

internal object ContinueWatchingViewModelSaveToContinueWatchingClosure : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
