/*
 * Exercises the Jalvilix player SDK under Robolectric. The first test builds a configuration,
 * attaches the player view to an activity, starts the SDK on it and loads a direct file URL. It
 * waits for event names that the video and data listeners append to a shared list. The second test
 * points the analytics tracker's network host at a local HTTP server and checks which hits a
 * buffer start followed by a buffer end produce. Because Robolectric's main looper does not run
 * posted tasks on its own, each wait loop idles it between checks.
 */
package com.jalvilix.androidsdk.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.tracking.cva.core.CloudAnalyticsClient;
import com.jalvilix.androidsdk.tracking.session.TrackerConfig;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The player SDK on the app's player view (job 71): once configured, the SDK starts on the view,
 * reports SDK_READY, and a direct-URL load gives the session a playlist to play.
 */
@RunWith(RobolectricTestRunner.class)
public class JalvilixSDKTest {
    /**
     * Filled by listener callbacks and the config callback, possibly off the test thread. The
     * listeners and awaitEvent lock the list itself when touching it.
     */
    private final List<String> events = new ArrayList<>();

    /** Runs the main looper until the event has been seen or about five seconds have passed. */
    private boolean awaitEvent(String name) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds. The check comes before the sleep, so an
        // event already recorded returns at once.
        for (int i = 0; i < 500; i++) {
            synchronized (events) {
                if (events.contains(name)) return true;
            }
            Thread.sleep(10);
            // Idling runs the tasks posted to the main looper, which is where the SDK's callbacks
            // are delivered in this environment.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    @Test
    public void sdkStartsOnThePlayerViewAndLoadsAUrl() throws Exception {
        // setup() drives the activity through create, start and resume, so it can host a content
        // view.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // createNew reports through its callback. onError is empty, so a failed configuration
        // shows up as the CONFIG wait returning false.
        JalvilixConfig.createNew(activity, "key", "secret", new JSONObject("{\"plugins\":{}}"), "",
                new JalvilixConfig.JalvilixConfigCallback() {
                    @Override
                    public void created(JalvilixConfig config) {
                        synchronized (events) {
                            events.add("CONFIG");
                        }
                    }

                    @Override
                    public void onError(JalvilixSDKException e) {
                    }
                });
        assertTrue(awaitEvent("CONFIG"));

        // Each listener records the event's string form, which awaitEvent matches by name, such as
        // SDK_READY or VIDEO_LOAD_SUCCESS.
        final JalvilixGlobals.JalvilixVideoEventListener videoListener = (e, b) -> {
            synchronized (events) {
                events.add(e.toString());
            }
            return false;
        };
        final JalvilixGlobals.JalvilixDataEventListener dataListener = (e, m, b) -> {
            synchronized (events) {
                events.add(e.toString());
            }
            return false;
        };
        final JalvilixSDK sdk = JalvilixSDK.getInstance(activity, videoListener, dataListener);
        final JalvilixPlayerUI playerView = new JalvilixPlayerUI(activity);
        activity.setContentView(playerView);
        // onDestroy sits in finally, so the SDK is torn down even when an assertion fails.
        try {
            assertTrue(sdk.video.initPlayer(activity, playerView));
            assertTrue(events.toString(), awaitEvent("SDK_READY"));

            sdk.video.load("{\"url\":\"file:///media/clip.mp4\",\"isVod\":true,\"video_format\":\"mp4\"}",
                    JalvilixGlobals.VideoType.VIDEO_TYPE_URL, JalvilixPlaybackOptions.getInstance());
            assertTrue(events.toString(), awaitEvent("VIDEO_LOAD_SUCCESS"));
            // The request thread hands the playlist to the session right after the load succeeds.
            Playable playing = null;
            // The start item can arrive a little after VIDEO_LOAD_SUCCESS, so it is polled for up
            // to about five seconds, idling the looper each round.
            for (int i = 0; i < 500 && playing == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                playing = sdk.video.getVideoSession().getPlaylistStartItem();
            }
            assertEquals("/media/clip.mp4", playing.getCurrentPlayURL().getPath());
        } finally {
            sdk.onDestroy();
        }
    }

    @Test
    public void cloudAnalyticsBufferEndSendsNoStartFailure() throws Exception {
        // The analytics hits, as the query strings a local ping host receives.
        final List<String> hits = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, which is read back below to build the host URL.
        final HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().getQuery());
            // A 204 with length -1 sends no body, and closing the exchange ends the response.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        host.start();
        final TrackerConfig tracker = TrackerConfig.getInstance();
        // TrackerConfig is a shared instance, so these settings are undone in finally to keep them
        // from leaking into other tests.
        tracker.networkDebugMode = true;
        tracker.networkHost = "http://127.0.0.1:" + host.getAddress().getPort() + "/ping";
        try {
            final CloudAnalyticsClient client = CloudAnalyticsClient.initialize(
                    Robolectric.buildActivity(Activity.class).setup().get(), "tracker-1", null, null);
            client.trackBufferStart();
            client.trackBufferEnd();
            // The assertions follow a single idle with no wait, so the test relies on the hits
            // reaching the server before idle returns.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(hits.toString(), hits.toString().contains("e:id=rebuffer"));
            // A buffer end after a buffer start must produce a rebuffer hit and no start-failure
            // hit.
            assertFalse(hits.toString(), hits.toString().contains("video_start_fail"));
        } finally {
            tracker.networkDebugMode = false;
            tracker.networkHost = null;
            host.stop(0);
        }
    }
}
