package com.evreren.mobile_sdk.extensions

/**
 * The last timestamp used to build a device id, so the next one can be made different.
 */
internal object UniqueTimestamps {
    /**
     * Zero until the first device id has been built.
     */
    var last: Long = 0L
}
