package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [UserContract.Effect] during token initialization.
 *
 * Handles:
 * - Calling onError callback whenever an effect is received
 *
 * @param onError Callback to invoke for each received effect
 */
internal class InitTokenEffectCollector(
    private val onError: () -> Unit
) : FlowCollector<UserContract.Effect> {

    /**
     * Every effect is treated as an error, whatever its subtype.
     */
    override suspend fun emit(value: UserContract.Effect) {
        onError()
    }
}
