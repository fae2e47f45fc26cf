/*
 * Supplies the effect sent when the carousel loads with no videos, reusing the load-error effect
 * type with a fixed message.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

object CarouselContentEmptyEffect : () -> ContinueWatchingScreenContract.Effect {
    override fun invoke() =
        ContinueWatchingScreenContract.Effect.LoadContinueWatchingError("")
}
