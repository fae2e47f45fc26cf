package com.welredor.android.logging

/**
 * The SDK's log; messages are built lazily so disabled levels cost nothing.
 */
interface Logger {
    fun v(message: () -> String)
    fun d(message: () -> String)
    /**
     * throwable may be null when there is no exception to attach.
     */
    fun e(throwable: Throwable?, message: () -> String)
}
