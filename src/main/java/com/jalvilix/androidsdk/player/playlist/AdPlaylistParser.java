package com.jalvilix.androidsdk.player.playlist;

import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.JalvilixAsyncUtil;
import com.jalvilix.androidsdk.util.vast.VastModels;
import com.jalvilix.androidsdk.util.vast.VastParser;
import com.jalvilix.androidsdk.util.vmap.VmapModels;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns an ad tag into the ad playables that play before the content: the tag's document is
 * fetched and read as VMAP (the pre-roll breaks) or as VAST (all its ads).
 */
public class AdPlaylistParser {
    static final String TAG = "AdPlaylistParser";
    /** Time limit for fetching an ad document. */
    static final int AD_FETCH_TIMEOUT_MS = 5000;
    /** How many VAST wrappers may be followed before the chain is given up (as for VMAP ad sources). */
    static final int MAX_WRAPPER_REDIRECTS = 4;

    /**
     * A null or empty tag gives null without a request. Otherwise the result is the download's
     * text, or null on failure or after 5 s.
     */
    public static String fetchAdString(String adTagUrl) {
        if (adTagUrl == null || adTagUrl.isEmpty()) return null;
        return JalvilixAsyncUtil.asyncWget(adTagUrl, AD_FETCH_TIMEOUT_MS);
    }

    /** Reads a VAST document; null when it is not one or has no usable ads. */
    public static VastModels.Vast parseVast(String vastContent) {
        return parseVast(vastContent, true);
    }

    /**
     * Wrappers are followed at most MAX_WRAPPER_REDIRECTS deep.
     */
    private static VastModels.Vast parseVast(String vastContent, boolean multipleAdsEnabled) {
        return VastParser.getVast(new ByteArrayInputStream(vastContent.getBytes(StandardCharsets.UTF_8)),
                MAX_WRAPPER_REDIRECTS, multipleAdsEnabled);
    }

    /**
     * The ad playables of the tag, each carrying updateUrl when one is given. Gives null when the
     * tag cannot be fetched or read, and an empty list when it holds no playable ad.
     */
    public static ArrayList<Playable> parseAdPlaylist(String adTagUrl, boolean multipleAdsEnabled, String updateUrl) {
        final String content = fetchAdString(adTagUrl);
        if (content == null) {
            AnvtLog.e(TAG, "Unable to fetch the ad tag " + adTagUrl);
            return null;
        }
        final JSONArray ads = new JSONArray();
        try {
            // Any document that contains "VMAP" anywhere in its text is read as VMAP; everything
            // else is read as VAST.
            if (content.contains("VMAP")) {
                final VmapModels.Vmap vmap = VmapAdLoader.parseVmap(content);
                // An unreadable VMAP is treated like an unreadable tag and gives null, not an
                // empty list.
                if (vmap == null) return null;
                final JSONArray breaks = vmap.toJson();
                for (int i = 0; i < breaks.length(); i++) {
                    final JSONObject adBreak = breaks.getJSONObject(i);
                    // A missing offset gives "" and its break is skipped. "start" in any case
                    // counts, as do zero times such as "0", "00:00:00" or "00:00:00.000".
                    final String offset = adBreak.optString("timeOffset");
                    // Only the breaks at the start of the content are pre-rolls.
                    if (!offset.equalsIgnoreCase("start") && !offset.matches("0{1,2}(:00)*(\\.0+)?")) continue;
                    final JSONArray breakAds = adBreak.optJSONArray("ads");
                    for (int k = 0; breakAds != null && k < breakAds.length(); k++) {
                        ads.put(breakAds.getJSONObject(k));
                    }
                }
            } else {
                final VastModels.Vast vast = parseVast(content, multipleAdsEnabled);
                if (vast == null) return null;
                final JSONArray vastAds = vast.toJson();
                for (int k = 0; vastAds != null && k < vastAds.length(); k++) {
                    ads.put(vastAds.getJSONObject(k));
                }
            }
        } catch (Exception e) {
            // Any failure while reading, such as a malformed ad inside one break, drops the whole
            // tag.
            AnvtLog.e(TAG, "Unable to read the ad tag " + adTagUrl + ": " + e);
            return null;
        }

        final ArrayList<Playable> playables = new ArrayList<>();
        for (int i = 0; i < ads.length(); i++) {
            final Playable p;
            try {
                // An ad that cannot become a playable is skipped, so the list can be shorter than
                // the ads or empty.
                p = Playable.createNewUsingVast(ads.getJSONObject(i), true);
            } catch (JSONException e) {
                continue;
            }
            if (p == null) continue;
            if (updateUrl != null) p.setUpdateUrl(updateUrl);
            playables.add(p);
        }
        return playables;
    }
}
