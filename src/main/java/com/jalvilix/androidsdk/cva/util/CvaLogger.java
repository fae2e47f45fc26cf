/*
 * Static logger that writes every message under the single Android log tag "CVA", prefixing it
 * with the caller's tag and the level name, and drops messages below a global threshold.
 */
package com.jalvilix.androidsdk.cva.util;

import android.util.Log;

public class CvaLogger {
    public enum LogLevel {
        verbose,
        debug,
        info,
        warn,
        error,
        off
    }

    /**
     * Threshold shared by all callers. Setting it to off silences every level, since off has the
     * highest ordinal.
     */
    public static LogLevel minLevel =
        LogLevel.warn;

    private static final String LOG_TAG = "CVA";

    private static void log(LogLevel level, String tag, String text) {
        // Levels compare by declaration order, so with minLevel warn a debug message (ordinal 1 <
        // 3) is dropped while error (4) is written.
        if (level.ordinal() < minLevel.ordinal()) {
            return;
        }
        switch (level) {
            case verbose:
                Log.v(LOG_TAG, "[" + tag+ "][Verbose] " + text);
                break;
            case debug:
                Log.d(LOG_TAG, "[" + tag+ "][Debug] " + text);
                break;
            case info:
                Log.i(LOG_TAG, "[" + tag+ "][Info] " + text);
                break;
            case warn:
                Log.w(LOG_TAG, "[" + tag+ "][Warn] " + text);
                break;
            case error:
                Log.e(LOG_TAG, "[" + tag+ "][Error] " + text);
                break;
        }
    }

    public static void verbose(String tag, String text) {
        log(LogLevel.verbose, tag, text);
    }

    public static void debug(String tag, String text) {
        log(LogLevel.debug, tag, text);
    }

    public static void info(String tag, String text) {
        log(LogLevel.info, tag, text);
    }

    public static void warn(String tag, String text) {
        log(LogLevel.warn, tag, text);
    }

    public static void error(String tag, String text) {
        log(LogLevel.error, tag, text);
    }

}
