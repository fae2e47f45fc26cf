/*
 * Acts as a watchdog for the EvreRen init wait. After five seconds, if the shared flag still reads
 * true, it marks EvreRen as started, cancels the waiting job and calls onContinue, so the caller
 * goes on without an init answer.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.utils.logger.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * In case the EvreRen init state doesn't response correctly, jump out
 */
internal class UserViewModelAwaitEvreRenInitStateClosure(
    private val isInitWaiting: AtomicReference<Boolean?>,
    private val viewModel: UserViewModel,
    private val job: Job,
    private val onContinue: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000)
        // Only an exact true triggers the fallback; a false or null flag means nothing happens.
        if(isInitWaiting.get() == true){
            Timber.d("awaitEvreRenInitState did not response")
            viewModel.evreRenStarted = true
            job.cancel(CancellationException("EvreRen did not response"))
            onContinue()
        }
    }
}
