package com.jalvilix.androidsdk.util;

/**
 * The context attached to error reports: the asset being loaded ("NA" when none).
 */
public class JalvilixErrorData {
    /**
     * Volatile so that the crash handler sees the latest asset from any thread.
     */
    public static volatile String assetId = "NA";
}
