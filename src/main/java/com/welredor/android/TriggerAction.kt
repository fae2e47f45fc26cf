package com.welredor.android

/**
 * Something the app started through the SDK (a page view, a trigger) that it ends with [close].
 */
interface TriggerAction {
    /**
     * Ends what was started; PageTracker forwards this to the action it wraps.
     */
    fun close()
}
