/*
 * Turns event publication from any thread into executor tasks. Each publish call appends one
 * EventHolder under the queue lock and submits one EventWorker. The worker removes the oldest
 * holder and routes it by kind to the controller in the static instance field. getInstance must be
 * called, after JalvilixConfig exists, before events can reach anyone; events processed while no
 * controller exists are logged and discarded.
 */
package com.jalvilix.androidsdk.integration;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.api.AnalyticsAPI;
import com.jalvilix.androidsdk.integration.api.JalvilixAPI;
import com.jalvilix.androidsdk.integration.api.CCastAPI;
import com.jalvilix.androidsdk.integration.api.NetworkAPI;
import com.jalvilix.androidsdk.integration.api.OfflineDownloadAPI;
import com.jalvilix.androidsdk.integration.api.VideoAPI;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

/**
 * Facade over a single JalvilixSdkController. Events from any thread are queued and delivered
 * through the static executor.
 */
public abstract class JalvilixSDK {

    private static final String TAG = JalvilixSDK.class.getSimpleName();

    /**
     * Exactly one of the three event fields is set, chosen by the constructor that was used; the
     * worker and toString test them in the same order: video, internal, data.
     */
    private static class EventHolder {
        private JalvilixGlobals.VideoEvent videoEvent; // player domain events
        private AdEventSource.InternalEvent internalEvent; // ad domain events
        private JalvilixGlobals.DataEvent dataEvent; // data / info events
        private Bundle extra;
        private String message;

        private EventHolder(final JalvilixGlobals.VideoEvent videoEvent, final Bundle extra) {
            this.videoEvent = videoEvent;
            this.extra = extra;
        }

        private EventHolder(final AdEventSource.InternalEvent internalEvent, final Bundle extra) {
            this.internalEvent = internalEvent;
            this.extra = extra;
        }

        private EventHolder(final JalvilixGlobals.DataEvent dataEvent, final String message, final Bundle extra) {
            this.dataEvent = dataEvent;
            this.message = message;
            this.extra = extra;
        }

        @Override
        public String toString() {
            if (videoEvent != null) return videoEvent.toString();
            else if (internalEvent != null) return internalEvent.toString();
            else if (dataEvent != null) return dataEvent.toString();
            else return "Event is not set.";
        }
    }

    /**
     * Holds the most recent controller from getInstance. The worker reads this field at delivery
     * time, so events queued before a replacement go to the new controller.
     */
    private static JalvilixSdkController instance = null;

    protected static ExecutorService executor = null;
    /**
     * Shared FIFO of pending events; all access goes through synchronized(eventQueue), because
     * publishers and workers may run on different threads.
     */
    protected static final LinkedList<EventHolder> eventQueue = new LinkedList<>();

    public static JalvilixSDK getInstance(final Context context,
                                        final JalvilixGlobals.JalvilixVideoEventListener videoEventListener,
                                        final JalvilixGlobals.JalvilixDataEventListener dataEventListener)
                                        throws JalvilixSDKException {
        // JalvilixConfig must be initialized first; otherwise no controller is built and the
        // previous instance stays.
        if (JalvilixConfig.getInstance() == null) {
            throw new JalvilixSDKException("JalvilixConfig instance cannot be null");
        }
        // Each call builds a fresh controller and overwrites the static reference, so earlier
        // controllers stop receiving queued events.
        instance = new JalvilixSdkController(context, videoEventListener, dataEventListener);
        return instance;
    }

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    /**
     * Should be called when the user presses the device's back button.
     */
    public abstract void onBackPressed();

    public abstract boolean close();

    public abstract void replaceImaAdTagParameters(Map<String, String> customParamsMap);

    /**
     * Public sub-API handles; this base class never assigns them.
     */
    public JalvilixAPI jalvilix;
    public JalvilixPlayerUI ui;
    public OfflineDownloadAPI offline;
    public VideoAPI video;
    public NetworkAPI network;
    public AnalyticsAPI analytics;
    public CCastAPI ccast;

    /**
     * The holder is queued before the worker is scheduled, so the number of offered holders is
     * never smaller than the number of submitted workers, and each worker finds one to take.
     */
    public static void publishVideoEvent(final JalvilixGlobals.VideoEvent videoEvent, final Bundle extra) {
        synchronized (eventQueue) {
            eventQueue.offer(new EventHolder(videoEvent, extra));
        }
        scheduleWorker();
    }

    public static void publishInternalEvent(final AdEventSource.InternalEvent internalEvent, final Bundle extra) {
        synchronized (eventQueue) {
            eventQueue.offer(new EventHolder(internalEvent, extra));
        }
        scheduleWorker();
    }

    public static void publishDataEvent(final JalvilixGlobals.DataEvent dataEvent, final String message, final Bundle extra) {
        synchronized (eventQueue) {
            eventQueue.offer(new EventHolder(dataEvent, message, extra));
        }
        scheduleWorker();
    }

    private static class EventWorker implements Runnable {

        /**
         * Takes exactly one holder per run and releases the lock before dispatching, so controller
         * callbacks never run while eventQueue is held.
         */
        @Override
        public void run() {
            final EventHolder eventHolder;
            synchronized (eventQueue) {
                eventHolder = eventQueue.poll();
            }
            if (eventHolder == null) {
                AnvtLog.e(TAG, "Event list empty, cannot publish anything");
                return;
            }

            if (instance == null) {
                AnvtLog.e(TAG, "Jalvilix SDK is closed! Cannot publish event:" + eventHolder);
                return;
            }

            // Ad-domain InternalEvents go to handleSdkEvent rather than to a listener; data events
            // keep their message string.
            if (eventHolder.videoEvent != null) {
                instance.notifyVideoEvent(eventHolder.videoEvent, eventHolder.extra);
            } else if (eventHolder.internalEvent != null) {
                instance.handleSdkEvent(eventHolder.internalEvent, eventHolder.extra);
            } else if (eventHolder.dataEvent != null) {
                instance.notifyDataEvent(eventHolder.dataEvent, eventHolder.message, eventHolder.extra);
            }
        }
    }

    /**
     * Submits one worker per published event; a worker does not care which holder it receives,
     * only that one is queued.
     */
    private static void scheduleWorker() {
        try {
            executor.execute(new EventWorker());
        }
        catch (RejectedExecutionException ree) {
            // The executor no longer accepts tasks; the event is dropped.
        }
    }

    public static String getPlayerName() {
        return "Jalvilix Android SDK";
    }

    /**
     * Fixed version string that getSDKVersionLong also uses.
     */
    public static String getSDKVersion() {
        return "6.6.8";
    }

    /**
     * For example, "Jalvilix Android SDK/6.6.8".
     */
    public static String getSDKVersionLong() {
        return getPlayerName() + "/" + getSDKVersion();
    }
}
