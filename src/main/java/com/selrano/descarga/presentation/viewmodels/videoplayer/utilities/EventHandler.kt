/*
 * Forwards player events to one EventManagerClass instance off the caller's thread, launching each
 * send as its own coroutine on the IO dispatcher.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer.utilities

import com.selrano.descarga.presentation.models.video.EventManagerClass
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventHandler {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val _listener = EventManagerClass()

    /**
     * Returns at once, and separate launches may run in parallel, so rapid calls are not
     * guaranteed to arrive in order.
     */
    fun sendEvent(event: VideoPlayerEventModel) {
        scope.launch {
            _listener.sendEvent(event)
        }
    }

    /**
     * Exposes the same instance that sendEvent forwards to.
     */
    val listener: EventManagerClass
        get() = _listener
}
