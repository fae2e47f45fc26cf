package com.welredor.android

/**
 * Tracks the app's named events (a video play, an ad start) into the segment engine.
 */
class EventTracker internal constructor(private val send: (String, EventProperties) -> Unit) {
    /**
     * Hands the event to the function Welredor passes in, which queues it.
     */
    fun track(eventName: String, properties: EventProperties) = send(eventName, properties)
}
