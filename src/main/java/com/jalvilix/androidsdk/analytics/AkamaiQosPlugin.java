package com.jalvilix.androidsdk.analytics;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;

import org.json.JSONObject;

/**
 * The Akamai media-analytics (QoS) plugin. The Akamai library is not part of this build, so the
 * plugin keeps the QoS figures of the session (start-up time, rebuffer count, errors) from the
 * player's events and logs them with the configured mapping when the video ends.
 */
public class AkamaiQosPlugin extends BaseEventListener {
    private static final String TAG = "AkamaiQosPlugin";

    private final JSONObject mapping;
    /**
     * -1 means not measured yet, for both the load start and the start-up time.
     */
    private long loadStartedAt = -1;
    private long startupMs = -1;
    private int rebuffers;
    private int errors;

    public AkamaiQosPlugin(Context context) {
        final JSONObject configured = JalvilixConfig.getInstance().akamaiQos.mapping;
        // A missing mapping is logged as {} instead of null.
        mapping = configured == null ? new JSONObject() : configured;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle extra) {
        if (closed) return false;
        switch (event) {
            case VIDEO_PREPARED:
                loadStartedAt = System.currentTimeMillis();
                break;
            case VIDEO_STARTED:
                // Measured once per video: prepared at 1000 ms and started at 1800 ms gives 800,
                // and later starts keep it.
                if (loadStartedAt > 0 && startupMs < 0) startupMs = System.currentTimeMillis() - loadStartedAt;
                break;
            case VIDEO_BUFFERING_STARTED:
                rebuffers++;
                break;
            case VIDEO_PLAYBACK_ERROR:
                errors++;
                break;
            case VIDEO_ENDED:
                AnvtLog.d(TAG, "QoS startupMs=" + startupMs + " rebuffers=" + rebuffers + " errors=" + errors + " mapping=" + mapping);
                // Reset so the next video is measured from its own prepare.
                loadStartedAt = startupMs = -1;
                rebuffers = errors = 0;
                break;
            default:
                break;
        }
        return false;
    }
}
