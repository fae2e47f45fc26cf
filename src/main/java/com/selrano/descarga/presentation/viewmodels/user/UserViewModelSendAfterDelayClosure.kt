/*
 * Suspend block that waits timeMilliSeconds and then runs job once; if the coroutine is cancelled
 * during the delay, job never runs.
 */
package com.selrano.descarga.presentation.viewmodels.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UserViewModelSendAfterDelayClosure(
    private val timeMilliSeconds: Long,
    private val job: Function0<Unit>
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeMilliSeconds)
        job.invoke()
    }
}
