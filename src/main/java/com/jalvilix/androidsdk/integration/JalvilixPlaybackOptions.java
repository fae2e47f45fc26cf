/*
 * Holds mutable per-playback settings: content text, start point, mute and autoplay switches,
 * free-form custom and Chromecast JSON, and three flags the app can read but not set. toString
 * renders these settings as indented JSON.
 */
package com.jalvilix.androidsdk.integration;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class JalvilixPlaybackOptions {

    /**
     * These are non-static inner classes, so each instance belongs to an enclosing options object;
     * the final fields below hold the one pair each options object uses.
     */
    public class JalvilixPlaybackOptionsContentInfo {
        public String description = "";
        public String title = "";
    }

    public class JalvilixPlaybackOptionsVideoInfo {
        public long startFromInSec = 0;
        public boolean isMute = false;
        public boolean autoplay = true;
        public String startFromEventId = "";
    }

    /**
     * These flags are protected and have only getters here, so they can be changed only by
     * subclasses or code in the same package.
     */
    protected boolean failover = false;
    protected boolean goLive = false;
    protected boolean restartSession = false;
    public final JalvilixPlaybackOptionsContentInfo contentInfo = new JalvilixPlaybackOptionsContentInfo();
    public final JalvilixPlaybackOptionsVideoInfo videoInfo = new JalvilixPlaybackOptionsVideoInfo();
    public JSONObject customData = new JSONObject();
    public JSONObject chromecastUserData = new JSONObject();

    private JalvilixPlaybackOptions() { }

    /**
     * Returns a new object on every call rather than a shared instance, so each playback gets its
     * own settings.
     */
    public static JalvilixPlaybackOptions getInstance() {
        return new JalvilixPlaybackOptions();
    }

    public boolean isRetrying() {
        return failover;
    }

    public boolean isGoingToLive() {
        return goLive;
    }

    public boolean isRestarting() {
        return restartSession;
    }

    @Override
    public String toString() {

        JSONObject aux = new JSONObject();
        JSONObject ciJs = new JSONObject();
        JSONObject viJs = new JSONObject();
        String ret = "";

        try {
            ciJs.put("description", contentInfo.description);
            ciJs.put("title",       contentInfo.title);
            aux.put("contentInfo",  ciJs);

            viJs.put("startFromInSec",  videoInfo.startFromInSec);
            viJs.put("startFromEventId", videoInfo.startFromEventId);
            viJs.put("isMute",          videoInfo.isMute);
            aux.put("videoInfo",        viJs);

            aux.put("customData",                       customData);
            aux.put("chromecastUserData",               chromecastUserData);

            // Indent factor 1 puts each key on its own line; if a JSONException is thrown, the
            // result stays the empty string.
            ret = JSONObjectInstrumentation.toString(aux, 1);
        }
        catch (JSONException e) {
            // Swallow
        }
        return ret;
    }
}
