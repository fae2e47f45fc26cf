/*
 * Holds one mutable, process-wide timestamp in a static field.
 */
package com.evreren.mobile_sdk.extensions;

public final class ShakeTiming {
    public static long lastTimestamp;
}
