package com.welredor.android.engine.model

/**
 * One tracked event as the segment engine receives it: its name, properties, time in epoch
 * milliseconds and the session and page view it happened in.
 */
data class Event(
    val name: String,
    val properties: Map<String, Any>,
    val time: Long,
    val sessionId: String,
    val viewId: String
)
