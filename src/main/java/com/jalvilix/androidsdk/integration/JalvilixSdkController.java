/*
 * Wires up the SDK's API objects, a two-thread executor and a daemon request thread, and registers
 * three listener chains for video, data and internal events. The request thread starts only once a
 * video session exists. enqueueRequest adds requests to pendingEvents, and the CommandProcessor is
 * built around this controller. Each event kind goes to its listener list in order and stops at
 * the first listener that returns true. Live-stream failover runs through tryFailover and the
 * playback-error branch of notifyVideoEvent, both of which reload the MCP item with failover
 * options; close tears everything down.
 */
package com.jalvilix.androidsdk.integration;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.api.LifecycleHelper;
import com.jalvilix.androidsdk.macro.ConnectionMonitor;
import com.jalvilix.androidsdk.integration.impl.JalvilixFeedAPI;
import com.jalvilix.androidsdk.integration.impl.BundleCodec;
import com.jalvilix.androidsdk.integration.impl.CCastMessageAPI;
import com.jalvilix.androidsdk.integration.impl.CommandProcessor;
import com.jalvilix.androidsdk.integration.impl.JalvilixVideoApi;
import com.jalvilix.androidsdk.integration.impl.NetworkUserAgentAPI;
import com.jalvilix.androidsdk.integration.impl.NielsenAnalyticsAPI;
import com.jalvilix.androidsdk.integration.models.PlaybackRequest;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.JalvilixErrorLogger;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * This is Jalvilix Central SDK controller.
 *
 */
public class JalvilixSdkController extends JalvilixSDK {
    /**
     * Uses the base class's simple name, so log lines from this controller carry the JalvilixSDK
     * tag.
     */
    private static final String LOG_TAG = JalvilixSDK.class.getSimpleName();

    /**
     * Serves as its own lock in close and enqueueRequest; enqueueRequest drops equal requests
     * before appending, so each equal request sits in the queue at most once.
     */
    public final LinkedList<PlaybackRequest> pendingEvents = new LinkedList<>();
    /**
     * Order in each listener list matters, because dispatch stops at the first listener that
     * returns true; close swaps in empty lists instead of clearing these.
     */
    public ArrayList<JalvilixGlobals.JalvilixVideoEventListener> videoListeners = new ArrayList<>();
    public ArrayList<AdEventSource.EventListener> eventHandlers = new ArrayList<>();
    private ArrayList<JalvilixGlobals.JalvilixDataEventListener> dataListeners = new ArrayList<>();
    /**
     * Set only by startSdk and cleared by close; while false, enqueueRequest rejects every
     * request.
     */
    public boolean running = false;
    /**
     * Start of the failover window in milliseconds; a window counts as over once this value plus
     * failoverTimeout is behind System.currentTimeMillis().
     */
    public long failoverStartTime = -1;
    /**
     * Counts tryFailover calls inside the current window; it is reset to 1 when the window expires
     * or when it exceeds failoverChannelThreshold.
     */
    private int failoverAttempts = 1;
    /**
     * Toggled on each live failover attempt and passed on to video.load; set to false once a
     * backup channel is chosen.
     */
    public boolean failingOver = false;

    /**
     * Each listener list has its own lock, so iterating one list never blocks dispatch on another.
     */
    private final Object dataLock = new Object();
    private final Object handlerLock = new Object();
    private final Object videoLock = new Object();
    private Thread requestThread;
    public LifecycleHelper lifecycleHelper;

    /**
     * Setup order matters: the error logger and user agents are ready before the APIs are built,
     * and every listener is registered before startSdk, so SDK_READY reaches all of them.
     */
    public JalvilixSdkController(final Context context,
                               JalvilixGlobals.JalvilixVideoEventListener videoEventListener,
                               JalvilixGlobals.JalvilixDataEventListener dataEventListener) throws JalvilixSDKException {
        super();

        //Initialize member variables
        JalvilixErrorLogger.init(context);

        //All user agent variables are assigned the webview based user agent.
        JalvilixNetwork.userAgent = JalvilixNetwork.getWebViewUserAgent(context);
        // All three user-agent fields get the same WebView user agent, each from its own call.
        JalvilixNetwork.userAgentX = JalvilixNetwork.getWebViewUserAgent(context);
        JalvilixNetwork.proxyServerUserAgent = JalvilixNetwork.getWebViewUserAgent(context);

        // Fills inherited API fields; video must exist before startSdk asks it for a session.
        analytics = new NielsenAnalyticsAPI(this);
        jalvilix = new JalvilixFeedAPI(this);
        network = new NetworkUserAgentAPI();
        video = new JalvilixVideoApi(this);
        ccast = new CCastMessageAPI(this);
        offline = new BundleCodec(context);

        // Two worker threads; the request thread below is created here but started only in
        // startSdk.
        executor = Executors.newFixedThreadPool(2);
        requestThread = new Thread(new CommandProcessor(this));
        requestThread.setName("JalvilixSDK Request Handler");
        // Daemon, so this thread does not keep the process alive on its own.
        requestThread.setDaemon(true);

        //Add listeners
        videoListeners.add(videoEventListener);
        // The caller's data listener goes first, so it sees data events before the monitor and the
        // lifecycle helper.
        dataListeners.add(dataEventListener);

        //Add additional listeners/handlers
        ConnectionMonitor monitor = ConnectionMonitor.create(context);
        // The connection monitor listens to internal events and data events, but not video events.
        eventHandlers.add(monitor);
        dataListeners.add(monitor);

        // The lifecycle helper joins all three chains and is also kept in a field for lifecycle
        // forwarding and release.
        LifecycleHelper lc = new LifecycleHelper(context);
        lifecycleHelper = lc;
        videoListeners.add(lc);
        eventHandlers.add(lc);
        dataListeners.add(lc);

        //Start central SDK
        startSdk();
    }


    /**
     * @return true on success
     */
    @Override
    public boolean close() {
        AnvtLog.d(LOG_TAG, "JalvilixSDK::close:");

        // Cleared first, so new enqueueRequest calls are rejected before the queue is emptied.
        running = false;
        JalvilixErrorLogger.release();
        synchronized (this.pendingEvents) {
            this.pendingEvents.clear();
        }
        try {
            // Waits at most 10 ms for the request thread; an interrupt during the wait is ignored
            // and close goes on.
            requestThread.join(10);
        } catch (InterruptedException e) {
         // ignore
        }

        if (video.getVideoSession() != null) {
            video.getVideoSession().close(false);
        }

        if (lifecycleHelper != null) {
            lifecycleHelper.release();
            lifecycleHelper = null;
        }


        offline.release();

        // Fresh empty lists are assigned, so later dispatches find no listeners.
        videoListeners = new ArrayList<>();
        eventHandlers = new ArrayList<>();
        dataListeners = new ArrayList<>();

        // Release UI components
        if (ui != null) {
            ui = null;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // Only logs; back presses are not forwarded anywhere.
        AnvtLog.d(LOG_TAG, "JalvilixSDK::onBackPressed:");
    }

    @Override
    public void onDestroy() {
        AnvtLog.d(LOG_TAG, "JalvilixSDK::onDestroy:");
        // Destroy does the same full teardown as close.
        close();
    }

    @Override
    public void onPause() {
        AnvtLog.d(LOG_TAG, "JalvilixSDK::onPause:");

        // Pause notifies the helper before the session, while resume runs in the reverse order and
        // then resumes the UI.
        if (lifecycleHelper != null) {
            // handle activity life cycle
            lifecycleHelper.onActivityPause();
        }

        if (video.getVideoSession() != null) {
            video.getVideoSession().onPause();
        }

    }

    @Override
    public void onResume() {
        AnvtLog.d(LOG_TAG, "JalvilixSDK::onResume:");

        if (video.getVideoSession() != null) {
            video.getVideoSession().onResume();
        }

        if (lifecycleHelper != null) {
            // handling activity life cycle
            lifecycleHelper.onActivityResume();
        }

        // forward onResume to the UI
        if (ui != null) {
            ui.onResume();
        }
    }

    @Override
    public void replaceImaAdTagParameters(Map<String, String> newParameters){
        // Any exception is swallowed, including the one thrown when there is no session, so the
        // parameters may silently not be applied.
        try {
            video.getVideoSession().setOptions(newParameters);
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns false without queuing when the SDK is not running. Otherwise it removes every queued
     * request equal to the new one and appends it; for example, [A, B] plus a new A' equal to A
     * becomes [B, A']. retVal is stored in the request.
     */
    public boolean enqueueRequest(CommandProcessor.Command command, Bundle bundle, Object retVal){
        if(!running) return false;

        PlaybackRequest newRequest = new PlaybackRequest(command, bundle, retVal);
        synchronized (pendingEvents) {
            if (pendingEvents.contains(newRequest)) {
                while (pendingEvents.contains(newRequest)) {
                    pendingEvents.remove(newRequest);
                }
            }

            pendingEvents.add(newRequest);
        }

        return true;
    }

    public void startSdk(){
        // Guards against a second start, since a thread can be started only once.
        if(running){
            return;
        }

        // With no video session, running stays false and no SDK_READY is sent, so enqueueRequest
        // keeps returning false.
        if (video.getVideoSession() == null) {
            return;
        }

        running = true;
        requestThread.start();
        Bundle sdkBundle = new Bundle();
        // Announces readiness with an empty bundle once the request thread is running.
        publishDataEvent(JalvilixGlobals.DataEvent.SDK_READY, "JalvilixSDK is ready.", sdkBundle);
    }

    /**
     * Method for failing over Video stream
     */
    public boolean tryFailover() {
        AnvtLog.d(LOG_TAG, "Trying fail over flow....");

        Playable pl;

        // A runtime error while finding the start item aborts failover with false.
        try {
            pl = video.getVideoSession().getPlaylistStartItem();
        } catch (RuntimeException e) {
            e.printStackTrace();
            AnvtLog.e(LOG_TAG, "Error trying to find content playable");
            return false;
        }

        String originalAnvtka;

        // Only live items fail over; VOD items and a missing item fall through to the false return
        // at the end.
        if (pl != null && !pl.isVod()) {
            boolean failoverChannelThresholdCrossed = false;
            // Starts by retrying the primary mcpId; the backup channel is used only after the
            // attempt threshold is crossed.
            originalAnvtka = pl.getExtraInfo().getString("mcpId");
            failingOver = !failingOver;

            // Counts this attempt, then resets to 1 if the failover window has already expired.
            failoverAttempts++;
            if (failoverStartTime + JalvilixConfig.getInstance().video.failoverTimeout < System.currentTimeMillis()) {
                failoverAttempts = 1;
            }

            // Example with a threshold of 3 and an open window: counts go 1, 2 and 3 and the
            // primary is retried each time, then 4 exceeds 3, so the count resets to 1 and the
            // backup channel is used.
            if (failoverAttempts > JalvilixConfig.getInstance().video.failoverChannelThreshold) {
                failoverAttempts = 1;
                failoverChannelThresholdCrossed = true;
            }

            if (failoverChannelThresholdCrossed) {
                originalAnvtka = pl.getExtraInfo().getString("mcpFailoverChannel");

                // With no backup channel, listeners get VIDEO_FAILOVER_FAILURE and the null id
                // makes this call return false below.
                if (originalAnvtka == null) {
                    AnvtLog.d(LOG_TAG, "There is no failover channel. We have run out of options!");
                    notifyDataEvent(JalvilixGlobals.DataEvent.VIDEO_FAILOVER_FAILURE, "There is no failover channel", new Bundle());
                    originalAnvtka = null;
                } else {
                    // A backup is found, so failingOver is cleared before the load and listeners
                    // are told which channel will play.
                    failingOver = false;
                    AnvtLog.d(LOG_TAG, "Found fail over channel. We will try to play " + originalAnvtka);
                    Bundle b = new Bundle();
                    b.putString("failoverchannel", originalAnvtka);
                    notifyDataEvent(JalvilixGlobals.DataEvent.VIDEO_FAILOVER_SUCCESS,
                            "There is failover channel. It's " + originalAnvtka,
                            b);
                }
            }

            // A reload happens only for a non-empty id and when the current video is not a plain
            // URL video.
            if (originalAnvtka != null && !originalAnvtka.isEmpty()
                    && this.video.getCurrentPlayingVideoType() != JalvilixGlobals.VideoType.VIDEO_TYPE_URL) {
                // Mutates the playable's own options so playback resumes at its seekTo and
                // seekToEventId, defaulting to 0 and "".
                JalvilixPlaybackOptions options = pl.getJalvilixPlaybackOptions();
                options.videoInfo.startFromInSec = pl.getExtraInfo().getLong("seekTo", 0);
                options.videoInfo.startFromEventId = pl.getExtraInfo().getString("seekToEventId", "");
                options.failover = true;
                options.goLive = false;
                options.restartSession = false;

                this.video.load(originalAnvtka, JalvilixGlobals.VideoType.VIDEO_TYPE_MCP, options, failingOver, null);
                return true;

            } else {
                AnvtLog.d(LOG_TAG, "Not successful in failing over. . .");
                return false;
            }

        }

        AnvtLog.e(LOG_TAG, "This fail over flow is for Live stream only. Fail over unsuccessful. . .");
        return false;
    }

    /**
     * A null bundle is replaced with an empty one, so listeners never get null.
     */
    public boolean notifyVideoEvent(JalvilixGlobals.VideoEvent event, Bundle eventData) {
        if (null == eventData) {
            eventData = new Bundle();
        }

        // first, let's give first right of refusal to our current video session:
        if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR && video.getVideoSession() != null) {
            if (video.getVideoSession().onVideoEvent(event,eventData)) {
                AnvtLog.d(LOG_TAG, video.getVideoSession().getClass() + " handled event: " + event);
                return true;
            } else {
                //Failover
                Playable pl;

                try {
                    pl = video.getVideoSession().getPlaylistStartItem();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    AnvtLog.e(LOG_TAG, "Error trying to find content playable");
                    return false;
                }

                String originalAnvtka;

                // Unlike tryFailover, this path keeps no attempt count; the only check is whether
                // the failover window has expired.
                if (pl != null && !pl.isVod()) {
                    boolean failoverChannelThresholdCrossed = false;
                    boolean failoverNotified = false;
                    failingOver = !failingOver;

                    // Despite its name, this flag is true when the window has expired, which keeps
                    // the primary mcpId and skips the backup lookup.
                    if (failoverStartTime + JalvilixConfig.getInstance().video.failoverTimeout < System.currentTimeMillis()) {
                        failoverChannelThresholdCrossed = true;
                    }

                    originalAnvtka = pl.getExtraInfo().getString("mcpId");

                    if(!failoverChannelThresholdCrossed) {

                        // Inside the window, a missing backup sends VIDEO_FAILOVER_FAILURE and
                        // clears the id, so no reload happens.
                        if (pl.getExtraInfo().getString("mcpFailoverChannel") == null) {
                            notifyDataEvent(JalvilixGlobals.DataEvent.VIDEO_FAILOVER_FAILURE, "There is no failover channel", new Bundle());
                            originalAnvtka = null;

                        } else {
                            failingOver = false;
                            originalAnvtka = pl.getExtraInfo().getString("mcpFailoverChannel");
                            Bundle b = new Bundle();
                            b.putString("failoverchannel", originalAnvtka);
                            // When a data listener handles the success event, the id is cleared,
                            // so no reload happens here and the error falls through to the video
                            // listeners.
                            failoverNotified = notifyDataEvent(JalvilixGlobals.DataEvent.VIDEO_FAILOVER_SUCCESS,
                                    "There is failover channel. It's " + originalAnvtka,
                                    b);

                            if(failoverNotified){
                                originalAnvtka = null;
                            }
                        }
                    }

                    if (originalAnvtka != null && !originalAnvtka.isEmpty()
                            && this.video.getCurrentPlayingVideoType() != JalvilixGlobals.VideoType.VIDEO_TYPE_URL) {
                        JalvilixPlaybackOptions options = pl.getJalvilixPlaybackOptions();
                        options.videoInfo.startFromInSec = pl.getExtraInfo().getLong("seekTo", 0);
                        options.videoInfo.startFromEventId = pl.getExtraInfo().getString("seekToEventId", "");
                        options.failover = true;
                        options.goLive = false;
                        options.restartSession = false;

                        // The failingOver flag reaches load only when the window has expired; a
                        // backup-channel load always passes false.
                        this.video.load(originalAnvtka, JalvilixGlobals.VideoType.VIDEO_TYPE_MCP, options, failoverChannelThresholdCrossed && failingOver, null);
                        return true;
                    }
                }
            }
        }


        // next, notify other handlers
        synchronized (videoLock) {
            for (JalvilixGlobals.JalvilixVideoEventListener eventListener : videoListeners) {
                if (eventListener.onVideoEvent(event, eventData)) {
                    AnvtLog.d(LOG_TAG, eventListener.getClass() + " handled event: " + event);
                    return true;
                }
            }
        }

        return false;
    }


    public boolean handleSdkEvent(AdEventSource.InternalEvent event, Bundle parameters) {
        if (null == parameters) {
            parameters = new Bundle();
        }

        // For a new event, a HANDLE_NEW_EVENT request is queued with the event id, the type and
        // the channel from the start item's upload_id; the queue result is ignored and handlers
        // still run below.
        if (event == AdEventSource.InternalEvent.EVENT_NEW_EVENT) {
            if (JalvilixConfig.getInstance().video.isMetadataFetchEnabled) {
                if (video.getVideoSession() == null) {
                    AnvtLog.e(LOG_TAG, "Player is not initialized");
                    return false;
                }
                Playable pl = video.getVideoSession().getPlaylistStartItem();
                if (pl == null) return false;
                Bundle params = new Bundle();
                params.putString("id", parameters.getString("id"));
                // This reads the channel from the current content playable.
                params.putString("channelId", pl.getExtraInfo().getString("upload_id"));
                params.putString("type", parameters.getString("type"));
                enqueueRequest(CommandProcessor.Command.HANDLE_NEW_EVENT, params,null);

            } else {
                // With metadata fetch disabled, this returns false without consulting the event
                // handlers.
                AnvtLog.d(LOG_TAG, "Fetching metadata from Cloud Media backend disabled.");
                return false;
            }

        } else if (event == AdEventSource.InternalEvent.REQUEST_GO_LIVE){
            if (this.video.getVideoSession() == null) {
                AnvtLog.e(LOG_TAG, "Player is not initialized");
                return false;
            }

            Playable pl = this.video.getVideoSession().getPlaylistStartItem();
            if (pl == null || pl.isVod()) return false;

            // URL videos are not reloaded here, but the event still goes on to the handlers.
            if (this.video.getCurrentPlayingVideoType() != JalvilixGlobals.VideoType.VIDEO_TYPE_URL) {
                // Switch to Live always must start from living edge.
                JalvilixPlaybackOptions options = pl.getJalvilixPlaybackOptions();
                // Going live always starts at the live edge, so any seek position and event id are
                // cleared.
                options.videoInfo.startFromInSec = 0;
                options.videoInfo.startFromEventId = "";
                options.failover = false;
                options.goLive = true;
                options.restartSession = false;

                this.video.load(pl.getExtraInfo().getString("upload_id"), JalvilixGlobals.VideoType.VIDEO_TYPE_MCP, options);
            }
        }
        else if (event == AdEventSource.InternalEvent.REQUEST_RESTART_VIDEO_SESSION){
            if (video.getVideoSession() == null) {
                AnvtLog.e(LOG_TAG, "Player is not initialized");
                return false;
            }

            Playable pl = this.video.getVideoSession().getPlaylistStartItem();
            if (pl == null || pl.isVod()) return false;

            // MCP videos are reloaded with restartSession and their saved seek position; URL
            // videos instead get a REQUEST_SESSION_RESTART video event.
            if (video.getCurrentPlayingVideoType() != JalvilixGlobals.VideoType.VIDEO_TYPE_URL) {
                JalvilixPlaybackOptions options = pl.getJalvilixPlaybackOptions();
                options.videoInfo.startFromInSec = pl.getExtraInfo().getLong("seekTo", 0);
                options.videoInfo.startFromEventId = pl.getExtraInfo().getString("seekToEventId", "");
                options.failover = false;
                options.goLive = false;
                options.restartSession = true;

                video.load(pl.getExtraInfo().getString("upload_id"), JalvilixGlobals.VideoType.VIDEO_TYPE_MCP, options);

            } else {
                Bundle b = new Bundle();
                b.putString("reason", "sessionRestartRequest");
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.REQUEST_SESSION_RESTART, b);
            }
        }
        else if (event == AdEventSource.InternalEvent.REQUEST_VIDEO_FAILOVER) {
            // When failover fails, a non-retryable playback error is sent through
            // notifyVideoEvent, whose error path may try its own failover before the listeners see
            // it.
            if(!this.tryFailover()){
               Bundle b = new Bundle();
                b.putBoolean("canRetry", false);
                b.putString("message", parameters.getString("message", "Unknown error"));

                notifyVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR, b);
            }
        }

        // Every event kind that did not return early ends here, and the first handler returning
        // true stops dispatch.
        synchronized (handlerLock) {
            for (AdEventSource.EventListener eventHandler : eventHandlers) {
                if (eventHandler.onInternalEvent(event, parameters)) {
                    AnvtLog.d(LOG_TAG, eventHandler.getClass() + " handled event: " + event);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A null bundle is replaced with an empty one; this returns true only if some data listener
     * handled the event.
     */
    public boolean notifyDataEvent(JalvilixGlobals.DataEvent event, String message, Bundle data) {
        if (null == data) {
            data = new Bundle();
        }
        synchronized (dataLock) {
            for (JalvilixGlobals.JalvilixDataEventListener dataListener : dataListeners) {
                if (dataListener.onDataEvent(event, message, data)) {
                    AnvtLog.d(LOG_TAG, dataListener.getClass() + " handled event: " + event);
                    return true;
                }
            }
        }
        return false;
    }
}
