package com.welredor.android

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID

/**
 * Job 73: the app creates the SDK, tracks a page and a video play, and the workspace's script,
 * run in Rhino, puts the user in the matching segments that the app reads as "dfp" targeting.
 */
@RunWith(RobolectricTestRunner::class)
class WelredorTest {

    @Test
    fun trackedPageAndEventBecomeDfpSegments() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A fresh id each run keeps script files from other runs apart.
        val workspaceId = UUID.randomUUID()
        // Written before the SDK is created, so the file is there when the SDK looks for it.
        File(app.filesDir, "welredor/$workspaceId.js").apply { parentFile!!.mkdirs() }.writeText(SCRIPT)

        val welredor = Welredor(context = app, workspaceId = workspaceId, apiKey = UUID.randomUUID())
        // Query 101 matches only a page_view whose title is Home.
        welredor.trackPage(
            EventProperties.from("screen" to EventProperties.from("title" to "Home")),
            "Home"
        )
        // Query 102 matches only a VideoPlay whose video.type is live.
        welredor.eventTracker().track(
            eventName = "VideoPlay",
            properties = EventProperties.Builder()
                .with("video", EventProperties.Builder().with("type", "live").build())
                .build()
        )

        // The script runs off the test thread, so the test polls for up to ten seconds instead of
        // sleeping for a fixed time.
        val deadline = System.currentTimeMillis() + 10_000
        while (welredor.currentReactions["dfp"] != listOf(101, 102) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        // The string query ids come back as Int segments.
        assertEquals(listOf(101, 102), welredor.currentReactions["dfp"])
    }

    private companion object {
        // A workspace script: query 101 matches a view of the "Home" page, 102 a live video play.
        const val SCRIPT = """
            var states = {};
            function query_ids() { return ["101", "102"]; }
            function init(queryStates, environment, history) { states = queryStates; }
            function update_environment(environment) {}
            function process_events(events) {
                var delta = {};
                events.forEach(function (e) {
                    if (e.name == "page_view" && e.properties.title == "Home") delta["101"] = { matched: true, state: e.view_id };
                    if (e.name == "VideoPlay" && e.properties.video.type == "live") delta["102"] = { matched: true, state: e.session_id };
                });
                if (Object.keys(delta).length > 0) state_change(JSON.stringify(delta));
            }
        """
    }
}
