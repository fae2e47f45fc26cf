/*
 * Suspending function value that calls WhosWatchingHelper.setInactive when run; the CoroutineScope
 * it receives is not read.
 */
package com.selrano.descarga.tv.ui

import com.selrano.descarga.helpers.WhosWatchingHelper

import kotlinx.coroutines.CoroutineScope

internal class MainActivityOnPauseClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WhosWatchingHelper.setInactive()
    }
}
