package com.welredor.android.logging

import android.util.Log

/**
 * Logger writing to the Android log under one tag; verbose and debug only when [debug] is set.
 */
internal class AndroidLogger(private val debug: Boolean) : Logger {
    override fun v(message: () -> String) {
        if (debug) Log.v(TAG, message())
    }

    override fun d(message: () -> String) {
        if (debug) Log.d(TAG, message())
    }

    /**
     * Errors are logged whatever debug says, so the message is always built here.
     */
    override fun e(throwable: Throwable?, message: () -> String) {
        Log.e(TAG, message(), throwable)
    }

    private companion object {
        const val TAG = "Welredor"
    }
}
