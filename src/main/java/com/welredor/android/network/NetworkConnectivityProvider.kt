package com.welredor.android.network

import io.reactivex.Observable

/**
 * Tells whether the device is connected, emitting on every change.
 */
interface NetworkConnectivityProvider {
    /**
     * NetworkErrorHandler relies on this replaying the current status first.
     */
    val observable: Observable<Status>

    /**
     * How the device is connected.
     */
    enum class Status {
        NOT_CONNECTED,
        WIFI,
        MOBILE
    }
}
