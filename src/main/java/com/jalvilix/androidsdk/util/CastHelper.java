package com.jalvilix.androidsdk.util;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the ad breaks and ads that the cast receiver reports, and turns them into the bundles of
 * the player's ad pod and ad events, with the same keys as the local player's.
 */
public class CastHelper {

    /** An ad break on the receiver: where it starts in the content, how long it lasts, its ads. */
    public static class CastAdBreak {
        public double start;
        public double duration;
        public int index;
        public JSONArray ads;
        /** Whether the viewer has already sat through this break. */
        public boolean isWatched;
        /** Where the break stands in the content, in seconds (the cue point on the timeline). */
        public double adContentTimes;
        /** Where the break stands as a percentage of the content's length. */
        public double adPercentTimes;

        /**
         * Missing fields take defaults: start 0, duration and percent -1, no ads (null), not
         * watched.
         */
        public static CastAdBreak fromJSON(JSONObject json) {
            final CastAdBreak b = new CastAdBreak();
            b.start = json.optDouble("start", 0);
            b.duration = json.optDouble("duration", -1);
            b.index = json.optInt("index", 0);
            b.ads = json.optJSONArray("ads");
            b.isWatched = json.optBoolean("isWatched", false);
            // The cue point is taken from start, so after fromJSON the two hold the same value.
            b.adContentTimes = b.start;
            b.adPercentTimes = json.optDouble("percent", -1);
            return b;
        }

        public Bundle toBundle() {
            final Bundle b = new Bundle();
            // A break at or before 0 s is a preroll and anything later is a midroll; no other type
            // is given.
            b.putString("type", start <= 0 ? "preroll" : "midroll");
            b.putDouble("duration", duration);
            // podDur is cut toward zero to whole seconds: 29.9 gives 29, and -1 stays -1.
            b.putInt("podDur", (int) duration);
            // Counts the ads array, or 0 when the break has none.
            b.putInt("numAds", ads == null ? 0 : ads.length());
            b.putInt("adPodIndex", index);
            b.putDouble("contentTS", start);
            return b;
        }

        @Override
        public String toString() {
            return "CastAdBreak{start=" + start + ", duration=" + duration + ", ads=" + (ads == null ? 0 : ads.length()) + "}";
        }
    }

    /** One ad of a break on the receiver. */
    public static class CastAd {
        public String adId;
        public String adTitle;
        public double duration;
        public int sequence;
        public int numAds;
        public double podDuration;

        public static CastAd fromJSON(JSONObject json) {
            final CastAd a = new CastAd();
            a.adId = json.optString("ad_id", "NA");
            a.adTitle = json.optString("ad_title", "NA");
            a.duration = json.optDouble("duration", -1);
            a.sequence = json.optInt("sequence", 1);
            a.numAds = json.optInt("numAds", 1);
            // Without podDuration, the pod is taken to be this one ad.
            a.podDuration = json.optDouble("podDuration", a.duration);
            return a;
        }

        public Bundle toBundle() {
            final Bundle b = new Bundle();
            b.putString("adid", adId);
            b.putString("adTitle", adTitle);
            b.putDouble("duration", duration);
            b.putInt("seq", sequence);
            b.putInt("numAds", numAds);
            b.putInt("podDur", (int) podDuration);
            return b;
        }
    }

    /** The ad event bundle used when the receiver's ad cannot be read: one ad of unknown length. */
    public static Bundle defaultAdBundle() {
        // The same values that CastAd.fromJSON gives for an empty object, so both paths send the
        // same bundle.
        final Bundle b = new Bundle();
        b.putString("adid", "NA");
        b.putString("adTitle", "NA");
        b.putDouble("duration", -1);
        b.putInt("seq", 1);
        b.putInt("numAds", 1);
        b.putInt("podDur", -1);
        return b;
    }
}
