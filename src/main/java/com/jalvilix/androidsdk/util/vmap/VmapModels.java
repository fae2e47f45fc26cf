package com.jalvilix.androidsdk.util.vmap;

import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.vast.VastHelpers;
import com.jalvilix.androidsdk.util.vast.VastModels;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model definitions and baseline processing for VMAP documents.
 */
public class VmapModels {
    /**
     * Shares its log tag with the VAST models, so entries from this class appear under that tag.
     */
    private static final String TAG = "VastModels";

    // Holds an extension element for the VMAP object.
    public static class Extension {
        public String type = null;
        public String value = null;

        protected Extension() {
        }
    }

    // Holds a tracking element for the VMAP object.
    public static class TrackingEvent {
        public TrackingType type = null;
        public String value = null;

        protected TrackingEvent() {
        }
    }

    // Holds an AdSource for ads.
    public static class AdSource {
        public String id = null;
        /**
         * Defaults stand only until the parser overwrites them from the attributes, where a
         * missing attribute also yields true.
         */
        public boolean allowMultipleAds = true;
        public boolean followRedirects = true;
        public VastModels.Vast vastAdData = null;
        public String customAdData = null;
        public String customAdDataTemplateType = null;
        public String adTagUri = null;
        public String adTagUriTemplateType = null;

        protected AdSource() {
        }
    }

    // Holds an ad break in the VMAP
    public static class AdBreak {
        public String timeOffset = null;
        public String breakType = null;
        public String breakId = null;
        public AdSource adSource = null;
        /**
         * Starts as an empty list so toJson always emits a "tracking" array, even when the break
         * has no TrackingEvents element.
         */
        public List<TrackingEvent> trackingEvents = null;
        public List<Extension> extensions = null;

        // Constructor
        protected AdBreak() {
            this.trackingEvents = new LinkedList<>();
        }

        // Constructs the JSON representation of the ad break.
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();

            // A null timeOffset or breakId leaves the key out, since JSONObject.put with a null
            // value removes the key.
            json.put("timeOffset", this.timeOffset);
            json.put("breakId", this.breakId);
            if (this.adSource != null) {
                // Add the ad ID element.
                json.put("id", this.adSource.id);
            }
            if (this.trackingEvents != null) {
                // Add the tracking events.
                json.put("tracking", toTrackingJson());
            }
            if (this.adSource != null && this.adSource.vastAdData != null) {
                // Add the ads.
                json.put("ads", this.adSource.vastAdData.toJson());
            }

            return json;
        }

        // Adds tracking for the ad break.
        private JSONArray toTrackingJson() throws JSONException {
            JSONArray jsonArray = new JSONArray();
            for (TrackingEvent event : this.trackingEvents) {
                // Every event must have a type; a null type throws a NullPointerException here,
                // which toJson does not catch.
                JSONObject json = VastHelpers.createTrackingEventJson(event.type.toString(), event.value);
                jsonArray.put(json);
            }

            return jsonArray;
        }
    }

    // Holds the top-level VMAP document
    public static class Vmap {
        public String version = null;
        public List<AdBreak> adBreaks = null;
        public List<VmapModels.Extension> extensions = null;
        
        // Constructor
        protected Vmap() {
            this.adBreaks = new LinkedList<>();
            this.extensions = new LinkedList<>();
        }

        // Determine if there is pre-roll content.
        // If so, then construct the JSONArray and returns the pre-roll contents to the caller
        public JSONArray toJson() {
            JSONArray parentArray = new JSONArray();
            try {
                // Copy the prerolls from the pre-collected lists
                List<AdBreak> prerolls = adBreaks.stream().filter(ab ->
                        ab.timeOffset != null && (ab.timeOffset.equals("start") ||
                        ab.timeOffset.equals("00") ||
                        ab.timeOffset.equals("0%") ||
                        ab.timeOffset.equals("00:00:00") ||
                        ab.timeOffset.equals("00:00:00.000"))
                ).collect(Collectors.toList());

                // Add the pre-roll ad breaks
                for (AdBreak ab : prerolls) {
                    JSONObject json = ab.toJson();
                    parentArray.put(json);
                }

            } catch (JSONException e) {
                AnvtLog.e(TAG, "Unable to create JSONArray from VMAP: " + e);
                // Null rather than an empty array signals a failure, so callers must tell the two
                // apart.
                return null;
            }

            AnvtLog.d(TAG, "There are " + parentArray.length() + " ad breaks.");

            return parentArray;
        }

    }

    // Types of tracking events acceptable based on the VMAP specification.
    public enum TrackingType {
        BREAKSTART, BREAKEND, ERROR;
        public static TrackingType parse(String value, boolean requireValue) {
            // With requireValue set, a null value reaches toUpperCase and throws; an unknown name
            // throws IllegalArgumentException from valueOf.
            if (requireValue || value != null) {
                return TrackingType.valueOf(value.toUpperCase());
            } else {
                return null;
            }
        }
    }
}
