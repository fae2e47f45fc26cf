package com.jalvilix.androidsdk.util;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Logs uncaught errors of the process with the asset being played (JalvilixErrorData) while an
 * SDK instance is alive, then hands them on to the handler that was there before.
 */
public class JalvilixErrorLogger {
    private static final String TAG = "JalvilixErrorLogger";
    private static Thread.UncaughtExceptionHandler previous;
    private static WeakReference<Context> context = new WeakReference<>(null);
    private static boolean installed;

    public static synchronized void init(Context ctx) {
        // The context is replaced on every call, even when the handler is already installed.
        context = new WeakReference<>(ctx);
        if (installed) return;
        previous = Thread.getDefaultUncaughtExceptionHandler();
        // The handler keeps its own copy of the handler it replaced, so clearing previous in
        // release does not change what it hands on to.
        final Thread.UncaughtExceptionHandler before = previous;
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            Log.e(TAG, "Uncaught error while playing asset " + JalvilixErrorData.assetId + " on " + t.getName(), e);
            if (before != null) before.uncaughtException(t, e);
        });
        installed = true;
    }

    public static synchronized void release() {
        if (!installed) return;
        // Puts back the handler found at init, so a later init captures afresh.
        Thread.setDefaultUncaughtExceptionHandler(previous);
        previous = null;
        installed = false;
        context.clear();
    }
}
