/*
 * Hands out a random session id that stays the same until six hours after it was made, then
 * replaces it on the next call.
 */
package com.selrano.descarga.helpers

import java.util.Calendar
import java.util.Date
import java.util.UUID

object SessionManagerHelper {
    /**
     * The start of the epoch is already past, so the first call always creates a new session.
     */
    private var currentSessionTimestamp: Date = Date(0L)
    private var sessionId: String = "0"

    fun getSessionId(): String {
        sessionId = if (Date().after(currentSessionTimestamp)) {
            // New session
            currentSessionTimestamp = sixHoursTimestamp()
            UUID.randomUUID().toString()
        } else {
            sessionId
        }
        return sessionId
    }

    private fun sixHoursTimestamp(): Date {
        val cal = Calendar.getInstance()
        cal.apply {
            time = Date()
            add(Calendar.HOUR, 6)
        }
        return cal.time
    }
}
