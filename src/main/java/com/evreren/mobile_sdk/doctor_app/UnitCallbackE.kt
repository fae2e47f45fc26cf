package com.evreren.mobile_sdk.doctor_app

/** Callback that forwards to the wrapped function. */
class UnitCallbackE(private val callback: () -> Unit) : () -> Unit {
    /**
     * Runs the wrapped callback on the calling thread, once per invoke.
     */
    override fun invoke() {
        callback()
    }
}
