/*
 * Broadcasts player events to any number of observers. sendEvent emits into a shared flow, and
 * subscribe starts a collector in the caller's scope that runs a callback for each event.
 */
package com.selrano.descarga.presentation.models.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EventManagerClass {
    /**
     * The default settings give no replay and no buffer, so events sent before a subscriber starts
     * are lost to it, and emit suspends until every active subscriber has taken the event.
     */
    private val _events = MutableSharedFlow<VideoPlayerEventModel>()
    val events: SharedFlow<VideoPlayerEventModel> = _events.asSharedFlow()

    suspend fun sendEvent(event: VideoPlayerEventModel) {
        _events.emit(event) // Sends event to all observers
    }

    /**
     * Each call adds another independent collector, which runs until the scope is cancelled.
     */
    fun subscribe(scope: CoroutineScope, onConsume: (VideoPlayerEventModel) -> Unit) {
        _events
            .onEach { onConsume(it) }
            .launchIn(scope) // Runs in the given coroutine scope
    }
}
