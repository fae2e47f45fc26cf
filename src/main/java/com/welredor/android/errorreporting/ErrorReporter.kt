package com.welredor.android.errorreporting

/**
 * Takes the SDK's errors (its own and the engine's) for reporting.
 */
interface ErrorReporter {
    /**
     * throwable is optional; a report can be a message alone.
     */
    fun report(message: String, throwable: Throwable? = null)
}
