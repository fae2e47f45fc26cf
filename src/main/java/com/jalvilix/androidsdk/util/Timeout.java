/*
 * Runs a callback once after a delay unless it is cancelled first, by polling on a separate
 * thread. Also offers a blocking loop that polls a check until it passes or a time limit is
 * reached. setTimeout constructs the object, which records the start time, and then starts the
 * scheduler thread. The finished flag is shared between that thread, cancel and onTimeout, and
 * setting it makes the thread stop. Both paths poll every pollInterval milliseconds, so the
 * callback runs up to one interval after the duration has passed.
 */
package com.jalvilix.androidsdk.util;

//JS timeout equivalent to run some event only if it is being called without anything stopping it
public class Timeout {

    /**
     * Poll step in milliseconds, shared by the scheduler thread and waitUntilSuccess.
     */
    static private int pollInterval = 100;
    private Thread thread;
    /**
     * Set when the object is constructed, which setTimeout does just before starting the thread.
     * The delay is measured from that moment.
     */
    private java.util.Date startTime = new java.util.Date();
    private Callback callback;
    private long duration;
    private boolean finished;

    private Timeout(long duration, Callback callBack) {
        this.callback = callBack;
        finished = false;
        this.duration = duration;
    }

    static public Timeout setTimeout(long timeOut, Callback callback) {
        Timeout timeout = new Timeout(timeOut, callback);
        timeout.startScheduler();
        return timeout;
    }

    static public void waitUntilSuccess(Callback success, long failTimeout) {
        waitUntilSuccess(success, null, failTimeout);
    }

    /**
     * Blocks the calling thread. time counts poll rounds rather than wall-clock time, and it grows
     * by 100 before each check. Example: with failTimeout 250, success is called at time 100 and
     * at 200, and at 300 fail runs and the method returns. Time spent inside success is not
     * counted.
     */
    static public void waitUntilSuccess(Callback success, Callback fail, long failTimeout) {
        long time = 0;
        boolean freeze = true;
        while (freeze) {
            time += pollInterval;
            if (time > failTimeout) {
                if (null != fail) {
                    fail.call("waitUntilSuccess failed due to timeout");
                }
                return;
            }

            // success is called with null and must return a Boolean; a null return would fail when
            // unboxed.
            boolean result = (Boolean) success.call(null);
            freeze = !result;
            // The sleep also happens after a passing check, so even a success delays the return by
            // one interval.
            try {
                Thread.sleep(pollInterval);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * The thread exits at its next check after finished becomes true, so a cancel takes effect
     * within about one poll step.
     */
    private void startScheduler() {
        thread = new Thread(new Runnable() {
            boolean shouldRun = true;

            public void run() {
                while (shouldRun) {
                    if (finished) {
                        shouldRun = false;
                    } else {
                        try {
                            Thread.sleep(pollInterval);
                        } catch (InterruptedException e) {
                        }
                        java.util.Date now = new java.util.Date();
                        // finished is checked again after the sleep, so a cancel made during the
                        // sleep stops the callback from running. Example: with duration 250,
                        // elapsed time first exceeds 250 at the third poll, about 300 ms after
                        // construction.
                        if (!finished && (now.getTime() - startTime.getTime()) > duration) {
                            shouldRun = false;
                            onTimeout();
                        }
                    }
                }
            }
        });
        thread.setName("TimeoutScheduler");
        thread.start();
    }

    private void onTimeout() {
        callback.call(this);
        // finished is set only after the callback returns, so a cancel called from inside the
        // callback still returns true.
        finished = true;
    }

    /**
     * Returns true only for the call that first sets finished. It returns false after an earlier
     * cancel or after the callback has completed.
     */
    public boolean cancel() {
        if (!finished) {
            finished = true;
            return true;
        }
        return false;
    }
}
