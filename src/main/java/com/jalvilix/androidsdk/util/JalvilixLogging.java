package com.jalvilix.androidsdk.util;

/**
 * Records, in the debug log, each load request the SDK receives (asset id, URL or JSON).
 */
public class JalvilixLogging {
    private static final String TAG = "JalvilixLoad";

    /**
     * Logs the whole request text as given, at debug level, under one fixed tag.
     */
    public static void execute(String request) {
        AnvtLog.d(TAG, "load request: " + request);
    }
}
