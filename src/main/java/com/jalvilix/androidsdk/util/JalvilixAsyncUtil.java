package com.jalvilix.androidsdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs a text download on a worker thread with a time limit, either waiting for it or handing
 * the result to a callback. A failure or a timeout gives null.
 */
public class JalvilixAsyncUtil {
    private static final String TAG = JalvilixAsyncUtil.class.getSimpleName();
    /**
     * Daemon threads, so a pending download never keeps the process alive. Idle threads are
     * reused.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        final Thread t = new Thread(r, "jalvilix-wget");
        t.setDaemon(true);
        return t;
    });

    public static String asyncWget(final String url, final int timeoutMs) {
        final Future<String> f = executor.submit(() -> JalvilixNetwork.wgetText(url, 1));
        try {
            return f.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // The task is cancelled with an interrupt so its thread can stop. The caller only gets
            // null.
            f.cancel(true);
            AnvtLog.e(TAG, "Download of " + url + " failed or timed out: " + e);
            return null;
        }
    }

    public static void asyncWget(final String url, final int timeoutMs, final Callback callback) {
        // The wait also runs on a pool thread, so the callback runs on a worker thread, never on
        // the caller's, and receives null on failure.
        executor.execute(() -> callback.call(asyncWget(url, timeoutMs)));
    }
}
