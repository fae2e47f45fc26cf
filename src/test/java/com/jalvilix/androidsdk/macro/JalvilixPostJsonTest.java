/*
 * Checks JalvilixPostJson, which builds the JSON packet with api, user and content sections that
 * video and event lookups post. Since the packet reads the SDK configuration, the @Before step
 * creates one and waits for its callback before any test runs. One test checks that a copy
 * serialises the values set on the original and then takes its own changes. The other checks that
 * setting mcp_upid removes a previously set mcp_event_id from the content section.
 */
package com.jalvilix.androidsdk.macro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixSDKException;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The player SDK's request body (job 71): the packet that the video and event lookups post, with
 * its api, user and content sections.
 */
@RunWith(RobolectricTestRunner.class)
public class JalvilixPostJsonTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /** The packet reads the SDK's configuration; makes one and waits for it. */
    @Before
    public void configure() throws Exception {
        // A one-element array lets the anonymous callback set a flag, because captured locals must
        // be effectively final.
        final boolean[] created = new boolean[1];
        JalvilixConfig.createNew(context, "key", "secret", new JSONObject("{\"plugins\":{}}"), "",
                new JalvilixConfig.JalvilixConfigCallback() {
                    @Override
                    public void created(JalvilixConfig config) {
                        created[0] = true;
                    }

                    @Override
                    public void onError(JalvilixSDKException e) {
                    }
                });
        // Waits up to about five seconds in 10 ms steps, idling the main looper so the posted
        // callback can run.
        for (int i = 0; i < 500 && !created[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Failing here separates a missing configuration from failures in the packet tests
        // themselves.
        assertTrue(created[0]);
    }

    @Test
    public void aCopySerialisesWithTheOriginalsValuesAndItsOwn() throws Exception {
        final JalvilixPostJson post = new JalvilixPostJson(context);
        post.putEventValue(JalvilixPostJson.EventParam.mcp_video_id, "1001");
        post.putApiValue("anvstk2", "stream-key");

        // Event values land under "content" and api values under "api" in the serialised copy.
        final JalvilixPostJson copy = post.copy();
        final JSONObject copied = new JSONObject(copy.toString());
        assertEquals("1001", copied.getJSONObject("content").getString("mcp_video_id"));
        assertEquals("stream-key", copied.getJSONObject("api").getString("anvstk2"));

        // Only the copy is re-read after this change; the original's packet is not checked.
        copy.putEventValue(JalvilixPostJson.EventParam.mcp_video_id, "2001");
        assertEquals("2001", new JSONObject(copy.toString()).getJSONObject("content").getString("mcp_video_id"));
    }

    @Test
    public void settingASiblingIdDropsTheClearedOneFromThePacket() throws Exception {
        final JalvilixPostJson post = new JalvilixPostJson(context);
        post.putEventValue(JalvilixPostJson.EventParam.mcp_event_id, "77");
        assertTrue(post.toString().contains("\"mcp_event_id\":\"77\""));

        // Setting mcp_upid clears mcp_event_id, so the content keeps only the latest of the two
        // ids.
        post.putEventValue(JalvilixPostJson.EventParam.mcp_upid, "upid-9");
        final JSONObject content = new JSONObject(post.toString()).getJSONObject("content");
        assertEquals("upid-9", content.getString("mcp_upid"));
        assertFalse(content.toString(), content.has("mcp_event_id"));
    }
}
