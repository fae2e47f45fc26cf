package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.delegates.EvreRenState
import com.selrano.descarga.domain.utils.logger.Timber
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects EvreRen init states and lets the flow continue once init ends, whether it succeeded
 * or failed.
 */
internal class UserViewModelAwaitEvreRenInitStateJobClosure1x1(private val isInitWaiting: AtomicReference<Boolean?>,
                                       val onContinue: () -> Unit): FlowCollector<EvreRenState> {
    override suspend fun emit(value: EvreRenState) {
        if(value is EvreRenState.Success || value is EvreRenState.Error) {
            Timber.d("awaitEvreRenInitState continue: $value")
            // Clearing the flag tells the timeout closure not to fire. Other states are ignored
            // and the wait stays open.
            isInitWaiting.set(false)
            onContinue()
        }
    }
}
