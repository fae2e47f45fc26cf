package com.jalvilix.androidsdk.player.playlist;

import org.json.JSONObject;

public class LiveWindow {
    final String type; // ["dvr" | "vod-event" | "live-channel"];
    final String eventId;
    //Describes the beginning of DVR window.
    final Long begin;
    //Describes the end of DVR window
    final Long end;
    //Describes size of DVR in seconds
    final Long windowSeconds;

    public LiveWindow(JSONObject json) {
        this.type = json.optString("type");
        this.eventId = json.optString("event_id", "NA");
        // A missing begin, end or window becomes -1 rather than null.
        this.begin = json.optLong("begin",-1);
        this.end = json.optLong("end", -1);
        this.windowSeconds = json.optLong("window", -1);
    }

    public boolean isSeekable(long timeMs) {
        // Throws on a null type; optString yields "" when the key is absent, which falls to
        // default and gives false.
        switch (type) {
            case "dvr":
                // The window trails the present, e.g. 7200 s means the last two hours up to now.
                long dvrBegin = System.currentTimeMillis() - (windowSeconds * 1000L);
                return timeMs >= dvrBegin && timeMs < System.currentTimeMillis();
            case "vod-event":
            case "live-channel":
                // With no begin given, -1 allows any past time.
                return timeMs >= begin && timeMs < System.currentTimeMillis();
            default:
                return false;
        }
    }
}
