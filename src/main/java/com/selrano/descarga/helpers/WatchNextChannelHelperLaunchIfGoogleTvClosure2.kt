/*
 * Wraps a suspend block that takes a CoroutineScope receiver as a function that takes the scope as
 * its argument.
 */
package com.selrano.descarga.helpers

import kotlinx.coroutines.CoroutineScope

class WatchNextChannelHelperLaunchIfGoogleTvClosure2(
    private val onBlock: suspend CoroutineScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onBlock.invoke(scope)
    }
}
