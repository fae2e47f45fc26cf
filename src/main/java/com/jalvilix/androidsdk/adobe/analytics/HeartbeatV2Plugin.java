package com.jalvilix.androidsdk.adobe.analytics;

import android.os.Bundle;

import com.jalvilix.androidsdk.analytics.BaseEventListener;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.AnvtLog;

/**
 * The Adobe video heartbeat 2 plugin. The heartbeat library is not part of this build, so the plugin follows the
 * session (started, paused, ended, playhead) from the player's events and logs each heartbeat
 * call it would make.
 */
public class HeartbeatV2Plugin extends BaseEventListener {
    private static final String TAG = "HeartbeatV2Plugin";

    private boolean sessionStarted;
    private boolean playing;
    private long playheadMs;

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle extra) {
        // After release every event is ignored; every event returns false.
        if (closed) return false;
        switch (event) {
            case VIDEO_STARTED:
                // Only the first start of a session logs the session start; later starts log play
                // alone.
                if (!sessionStarted) AnvtLog.d(TAG, "trackSessionStart");
                sessionStarted = true;
                playing = true;
                AnvtLog.d(TAG, "trackPlay");
                break;
            case VIDEO_RESUMED:
                playing = true;
                AnvtLog.d(TAG, "trackPlay");
                break;
            case VIDEO_PAUSED:
                playing = false;
                AnvtLog.d(TAG, "trackPause");
                break;
            case VIDEO_PLAYHEAD:
                // Without extras or a "position" value the last known playhead is kept.
                if (extra != null) playheadMs = extra.getLong("position", playheadMs);
                break;
            case VIDEO_ENDED:
                // Reset so the next start opens a new session; complete is logged only for a
                // started one.
                if (sessionStarted) AnvtLog.d(TAG, "trackComplete at " + playheadMs + " ms");
                sessionStarted = false;
                playing = false;
                playheadMs = 0;
                break;
            default:
                break;
        }
        return false;
    }
}
