package com.welredor.android.appstate

/**
 * Notes each use of the SDK by the app; a use after [sessionTimeoutMillis] without any starts a
 * new session through [onNewSession].
 */
class ActivityTracker(
    private val sessionTimeoutMillis: Long,
    private val currentTimeMillis: () -> Long,
    private val onNewSession: () -> Unit
) {
    // The first session starts with the SDK.
    private var lastActivity: Long = currentTimeMillis()

    fun trackActivity() {
        val now = currentTimeMillis()
        // The idle check and the update of lastActivity happen under one lock, so of two
        // concurrent uses after a timeout only one sees it and starts a session.
        val timedOut = synchronized(this) {
            val idle = now - lastActivity
            lastActivity = now
            // The test is >=, so with a 30 000 ms timeout a use exactly 30 000 ms after the last
            // one already starts a new session.
            idle >= sessionTimeoutMillis
        }
        if (timedOut) onNewSession()
    }
}
