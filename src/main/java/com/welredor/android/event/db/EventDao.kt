package com.welredor.android.event.db

import com.welredor.android.event.db.model.EventEntity
import io.reactivex.Single

/**
 * Stored events; [insertEvents] keeps at most a given number of them.
 */
interface EventDao {
    /**
     * maxEvents caps the total stored, not the number inserted in this call.
     */
    fun insertEvents(maxEvents: Int, vararg events: EventEntity)
    fun processedEventsForUser(userId: String): Single<List<EventEntity>>
}
