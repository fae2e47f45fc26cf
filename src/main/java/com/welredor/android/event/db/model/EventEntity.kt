package com.welredor.android.event.db.model

import com.welredor.android.engine.model.Event

/**
 * A stored event of one user; [properties] hold the event's properties as JSON.
 */
data class EventEntity(
    val id: Long,
    val userId: String,
    val name: String,
    val properties: Map<String, Any>,
    val time: Long,
    val sessionId: String,
    val viewId: String,
    val processed: Boolean
)

/**
 * Drops id, userId and processed, which Event has no field for.
 */
fun EventEntity.mapToEvent(): Event = Event(name, properties, time, sessionId, viewId)
