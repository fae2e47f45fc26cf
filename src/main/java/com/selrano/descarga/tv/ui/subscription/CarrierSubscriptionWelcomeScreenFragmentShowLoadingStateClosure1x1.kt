/*
 * Shows the progress bar layout when the captured flag is true and sets it GONE otherwise,
 * deferred until the action is invoked.
 */
package com.selrano.descarga.tv.ui.subscription

import androidx.core.view.isVisible

internal class CarrierSubscriptionWelcomeScreenFragmentShowLoadingStateClosure1x1(
    private val screen: CarrierSubscriptionWelcomeScreenFragment,
    private val loading: Boolean
) : () -> Unit {
    override fun invoke() {
        screen.binding.progressBar.root.isVisible = loading
    }
}
