// Stand-in for the Nielsen App SDK (com.nielsen.app.sdk), which no served package provides.
package com.nielsen.app.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One measurement instance. It is valid when its configuration names an app id; it keeps the
 * channel, metadata, playhead and opt-out state it is given and sends nothing.
 */
public class AppSdk {
    private final boolean valid;
    private JSONObject channel;
    private JSONObject metadata;
    private long playhead;
    private String lastId3;
    private boolean playing;
    private boolean optedOut;

    public AppSdk(Context context, JSONObject config, IAppNotifier notifier) {
        // The notifier is ignored; the SDK reports its status events through it.
        this.valid = context != null && config != null && config.optString("appid", "").length() > 0;
    }

    public AppSdk(Context context, String config, IAppNotifier notifier) {
        this(context, parse(config), notifier);
    }

    private static JSONObject parse(String json) {
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public boolean isValid() {
        return valid;
    }

    public void play(JSONObject channelInfo) {
        channel = channelInfo;
        playing = true;
    }

    public void play(String channelInfo) {
        play(parse(channelInfo));
    }

    public void loadMetadata(JSONObject metadata) {
        this.metadata = metadata;
    }

    public void loadMetadata(String metadata) {
        loadMetadata(parse(metadata));
    }

    public void setPlayheadPosition(long position) {
        playhead = position;
    }

    public void sendID3(String id3) {
        lastId3 = id3;
    }

    public void stop() {
        playing = false;
    }

    public void close() {
        playing = false;
        channel = null;
        metadata = null;
    }

    /** The page where the user can opt out of measurement. */
    public String userOptOutURLString() {
        // A fixed blank page, not the SDK's own opt-out page.
        return valid ? "about:blank#nielsen-opt-out" : null;
    }

    /** Takes the opt-out page's closing URL; "nielsenappsdk://1" opts out, "nielsenappsdk://0" opts back in. */
    public boolean userOptOut(String optOutEvent) {
        if (optOutEvent == null) return false;
        if (optOutEvent.endsWith("://1")) optedOut = true;
        else if (optOutEvent.endsWith("://0")) optedOut = false;
        else return false;
        return true;
    }
}
