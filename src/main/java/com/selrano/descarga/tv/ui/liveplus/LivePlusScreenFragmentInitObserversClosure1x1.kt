/*
 * Collects takeover states for the live-plus fragment. Only a Success state acts: it copies
 * holdApiCalls into the live-plus view model, passes that value to goneViewWhen on the continue
 * button, and hands captureEmail to the user view model. Other states are ignored.
 */
package com.selrano.descarga.tv.ui.liveplus

import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract.LivePlusTakeOverState

import kotlinx.coroutines.flow.FlowCollector

internal class LivePlusScreenFragmentInitObserversClosure1x1(private val fragment: LivePlusScreenFragment) :
    FlowCollector<LivePlusTakeOverState> {
    override suspend fun emit(value: LivePlusTakeOverState) {
        when (value) {
            is LivePlusTakeOverState.Success -> {
                fragment.livePlusViewModel.apply {
                    holdApiCalls = value.data.holdApiCalls
                    // This reads the view model's holdApiCalls after the assignment above, so the
                    // button follows the value just received.
                    fragment.binding.continueButton.goneViewWhen(holdApiCalls)
                }
                fragment.userViewModel.setCaptureEmail(value.data.captureEmail)
            }
            else -> Unit
        }
    }
}
