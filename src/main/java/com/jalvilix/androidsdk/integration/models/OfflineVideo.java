/*
 * Models one downloaded video as an immutable snapshot of asset id, progress, byte counts, license
 * expiry, allowed playback duration and download state. Instances are built from an ExoPlayer
 * Download, from raw values or from JSON. toJSONObject, fromJSONObject and the array helpers
 * convert them for storage. The raw int state is kept beside the enum so JSON writes the original
 * code even when the enum maps it to STATE_UNKNOWN. The full and Download constructors report a
 * completed download as 100 percent, with bytes equal to total.
 */
package com.jalvilix.androidsdk.integration.models;

import android.os.Bundle;

import com.jalvilix.androidsdk.integration.impl.BundleCodec;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Download;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class representing a downloaded video
 */
public class OfflineVideo {

    /**
     * Offline video state enumeration
     */
    public enum OfflineVideoState {
        /**
         * Each code mirrors the matching ExoPlayer Download state constant, which is what lets
         * getByCode translate Download.state directly.
         */
        STATE_QUEUED(Download.STATE_QUEUED),
        STATE_STOPPED(Download.STATE_STOPPED),
        STATE_DOWNLOADING(Download.STATE_DOWNLOADING),
        STATE_COMPLETED(Download.STATE_COMPLETED),
        STATE_FAILED(Download.STATE_FAILED),
        STATE_REMOVING(Download.STATE_REMOVING),
        STATE_RESTARTING(Download.STATE_RESTARTING),
        /**
         * Serves as the fallback for codes with no match, so getByCode never returns null.
         */
        STATE_UNKNOWN(-1);

        private final int code;

        OfflineVideoState(int code) {
            this.code = code;
        }

        /**
         * Performs a linear search over values(), so an unmatched code such as 42 gives
         * STATE_UNKNOWN.
         */
        public static OfflineVideoState getByCode(int code) {
            for (OfflineVideoState e : values()) {
                if (e.code == code) {
                    return e;
                }
            }

            return STATE_UNKNOWN;
        }

        public int getCode() {
            return code;
        }
    }


    /**
     * Variables used for extracting data from the JSON object
     */
    public final String assetId;
    public final float progress;
    public final long total;
    public final long bytes;
    public final long licenseExpirationDate;
    public final long totalPlaybackDuration;

    /**
     * Holds the raw code as given; state is derived from it except in the assetId-only
     * constructor, where state is null and this is -1.
     */
    private final int stateInt;
    public final OfflineVideoState state;

    /**
     * Get the event type which reflects the current state of the download.
     *
     * @param code the download state code
     *
     * @return the offline video state
     */
    private OfflineVideoState getDataEventByCode(int code) {
        return OfflineVideoState.getByCode(code);
    }

    /**
     * @param assetId the asset ID
     */
    public OfflineVideo(String assetId) {
        // Builds a placeholder whose state is null, not STATE_UNKNOWN. After a JSON round trip the
        // stored -1 reads back as STATE_UNKNOWN, and -1 also marks expiry and duration as unknown.
        this.assetId = assetId;
        this.progress = 0.0f;
        this.total = 0;
        this.stateInt = -1;
        this.state = null;
        this.bytes = 0;
        this.licenseExpirationDate = -1;
        this.totalPlaybackDuration = -1;
    }

    /**
     * @param assetId the asset ID
     * @param stateInt the state number
     */
    public OfflineVideo (String assetId, int stateInt) {
        // Progress and byte counts stay zero even when stateInt is the completed code, because
        // only the full constructors force 100 percent.
        this.assetId = assetId;
        this.progress = 0.0f;
        this.total = 0;
        this.stateInt = stateInt;
        this.state = getDataEventByCode(stateInt);
        this.bytes = 0;
        this.licenseExpirationDate = -1;
        this.totalPlaybackDuration = -1;
    }

    /**
     * @param assetId the asset ID
     * @param progress the download progress percentage
     * @param stateInt the state number
     * @param total the total download size in bytes
     * @param bytes the currently downloaded size in bytes
     * @param licenseExpirationDate date when the download expires
     * @param totalPlaybackDuration total allowed playback time once the download started
     */
    public OfflineVideo(String assetId, float progress,
                        int stateInt, long total, long bytes, long licenseExpirationDate,
                        long totalPlaybackDuration) {

        this.state = getDataEventByCode(stateInt);
        this.assetId = assetId;
        this.licenseExpirationDate = licenseExpirationDate;
        this.totalPlaybackDuration = totalPlaybackDuration;

        // A completed download ignores the passed progress and bytes. For example, progress 97.3
        // and bytes 900 with total 1000 become 100 and 1000.
        if (stateInt == Download.STATE_COMPLETED) {
            this.progress = 100.0f;
            this.total = total;
            this.bytes = total;
        } else {
            this.progress = progress;
            this.total = total;
            this.bytes = bytes;
        }

        this.stateInt = stateInt;
    }

    /**
     * Download object constructor
     *
     * @param download the ExoPlayer download instance
     */
    public OfflineVideo(Download download) {
        int stateInt = download.state;

        assetId = download.request.id;
        // The request's data bytes are turned back into a Bundle and then a MediaItem, only to
        // reach its metadata extras.
        MediaItem item = MediaItem.CREATOR.fromBundle(BundleCodec.bundleFromBytes(download.request.data));
        Bundle mediaMetaDataExtras = item.mediaMetadata.extras;

        if (mediaMetaDataExtras != null) {
            // Missing keys fall back to -1, the same unknown marker the other constructors use.
            // The expiry key here is "licenseExpirationDateMS".
            licenseExpirationDate = mediaMetaDataExtras.getLong("licenseExpirationDateMS", -1);
            totalPlaybackDuration = mediaMetaDataExtras.getLong("totalPlaybackDuration", -1);
        } else {
            licenseExpirationDate = -1;
            totalPlaybackDuration = -1;
        }

        if (stateInt == Download.STATE_COMPLETED) {
            progress = 100.0f;
            total = download.contentLength;
            bytes = download.contentLength;
        } else {
            // For an incomplete download, progress and bytes are read directly from the Download.
            progress = download.getPercentDownloaded();
            total = download.contentLength;
            bytes = download.getBytesDownloaded();
        }

        this.stateInt = stateInt;
        this.state = getDataEventByCode(this.stateInt);
    }

    /**
     * Returns null for null input or when any required key (assetId, progress, state, total or
     * bytes) is missing or not convertible, since every exception is caught. licenseExpirationDate
     * and totalPlaybackDuration are optional and default to -1.
     */
    public static OfflineVideo fromJSONObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        try {
            String assetId = jsonObject.getString("assetId");
            float progress = (float) jsonObject.getDouble("progress");
            int state = jsonObject.getInt("state");
            long total = jsonObject.getLong("total");
            long bytes = jsonObject.getLong("bytes");
            // toJSONObject writes "licenseExpirationDate"; the older key is still accepted
            long licenseExpirationData = jsonObject.optLong("licenseExpirationDate",
                    jsonObject.optLong("licenseExpirationData", -1));
            long totalPlaybackDuration = jsonObject.optLong("totalPlaybackDuration", -1);

            // Goes through the full constructor, so a stored completed state has its progress
            // reset to 100 and bytes set to total.
            return new OfflineVideo(assetId, progress, state, total, bytes,
                    licenseExpirationData, totalPlaybackDuration);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes stateInt rather than state, so fromJSONObject rebuilds the same code. Returns null if
     * a put throws, for example when progress is NaN, which JSONObject rejects.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();

        try {
            json.put("assetId", assetId);
            json.put("progress", progress);
            json.put("bytes", bytes);
            json.put("total", total);
            json.put("state", stateInt);
            json.put("licenseExpirationDate", licenseExpirationDate);
            json.put("totalPlaybackDuration", totalPlaybackDuration);
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Never returns null, and elements that are not objects are skipped. An object whose fields
     * fail to parse is added as a null entry, because fromJSONObject returns null instead of
     * throwing.
     */
    public static List<OfflineVideo> fromJSONArray(JSONArray jsonArray) {
        List<OfflineVideo> result = new ArrayList<>();

        if (jsonArray == null) {
            return result;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                result.add(fromJSONObject(jsonArray.getJSONObject(i)));
            } catch (Exception e) {
                // Ignore
            }
        }

        return result;
    }

    /**
     * Keeps list order. An element that throws, such as a null entry, is left out.
     */
    public static JSONArray toJSONArray(List<OfflineVideo> list) {
        JSONArray result = new JSONArray();

        for (int i = 0; i < list.size(); i++) {
            try {
                result.put(list.get(i).toJSONObject());
            } catch (Exception e) {
                // Ignore
            }
        }

        return result;
    }

    @Override
    public String toString() {
        JSONObject jsonObject = toJSONObject();

        // A successful toJSONObject is turned into text through JSONObjectInstrumentation rather
        // than by calling JSONObject.toString directly.
        return !(jsonObject instanceof JSONObject) ?
                jsonObject.toString() :
                JSONObjectInstrumentation.toString((JSONObject) jsonObject);
    }
}
