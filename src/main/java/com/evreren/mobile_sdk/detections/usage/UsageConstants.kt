package com.evreren.mobile_sdk.detections.usage

/**
 * When the SDK was loaded in this process; detections report the time elapsed since then.
 */
internal object UsageConstants {
    /**
     * Set when the object is first used, not when the process starts.
     */
    val startTimeMillis: Long = System.currentTimeMillis()
}
