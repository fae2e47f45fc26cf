package com.jalvilix.androidsdk.util;

import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * The SDK's logger: writes to the Android log under the caller's tag, and names the video session
 * that is playing so that lines from two sessions can be told apart.
 */
public class AnvtLog {

    /**
     * Held weakly so that the logger never keeps a released session alive.
     */
    private static WeakReference<Object> player = new WeakReference<>(null);

    /**
     * Replaces the session named on later lines; null drops the suffix.
     */
    public static void setPlayer(Object session) {
        player = new WeakReference<>(session);
    }

    private static String tag(String tag) {
        final Object session = player.get();
        // The session appears as its identity hash in hex, for example "Player" becomes
        // "Player@1b6d3586". With no live session the tag is left unchanged.
        return session == null ? tag : tag + "@" + Integer.toHexString(System.identityHashCode(session));
    }

    public static void d(String tag, String msg) {
        // A null message is logged as "null".
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag(tag), String.valueOf(msg), t);
    }
}
