/*
 * Single-method sink for continue-watching pagination events, which can be supplied as a lambda.
 */
package com.selrano.descarga.presentation.viewmodels.vod.paginator

import com.selrano.descarga.presentation.base.UiEvent

fun interface ContinueWatchingPaginationResolver {
    fun invokeEvent(event: UiEvent)
}
