/*
 * Turns a JSON description of one video ad into queryable fields in a single constructor pass:
 * identity and text metadata, skip settings, tracking URLs grouped by event type, companion and
 * verification entries, one icon, an interactive creative and one chosen playable media file. All
 * state is filled during construction, and the getters only read it or build fresh JSON from it,
 * so no call order is needed afterwards. A missing "ad_id" or "tracking" makes the constructor
 * throw, while most optional sections fall back to defaults or swallow their own errors. Companion
 * and verification entries are kept as wrapped JSON and turned back into arrays on demand.
 */
package com.jalvilix.androidsdk.util;

import com.jalvilix.androidsdk.util.vast.VastModels;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VastAd {

    private static final String TAG = "VastAd";
    /**
     * Kept as passed in, so getVastJson returns the same object the constructor parsed.
     */
    private final JSONObject vastJson;
    String adId;
    String adTitle;
    String adSystem;
    String creativeId;
    String adDescription;
    /**
     * Set only by the media selection below, together with playUrl, format, width and height.
     */
    boolean vpaid = false;
    String playUrl;
    String format;
    /**
     * Held in milliseconds; the JSON supplies whole seconds.
     */
    int duration;
    String adParameters;
    public final boolean isClientSide;
    public boolean isSkippable = false;
    /**
     * Stays -1 unless a positive offset is supplied; otherwise holds whole seconds.
     */
    public int skipOffsetSec = -1;
    String clickThroughUrl;
    /**
     * Keyed by the lowercased tracking type, while rawTrackers keeps the type as spelled in the
     * JSON and progressTrackers holds only "progress" events.
     */
    HashMap<String, ArrayList<String>> trackers;
    HashMap<String, ArrayList<VastModels.TrackingEvent>> progressTrackers;
    HashMap<String, ArrayList<String>> rawTrackers;
    JSONArray icons;
    String iconImageUrl = "";
    String iconClickThroughUrl = "";
    /**
     * Filled only when the ad carries exactly one icon.
     */
    List<String> iconViewTrackingUrls = new ArrayList<>(), iconClickTrackingUrls = new ArrayList<>();

    /**
     * Holds the value from the last media entry that has a "bitrate" field, whether or not that
     * entry is the one chosen for playback.
     */
    int bitrate;
    int width;
    int height;
    LinkedList<CompanionAd> companionAds;
    LinkedList<VastAdVerification> adVerifications;
    InteractiveCreative interactive;


    // Create a vastAd object that you can query
    public VastAd(JSONObject vast) throws JSONException {
        this.vastJson = vast;
        trackers = new HashMap<>();
        progressTrackers = new HashMap<>();
        rawTrackers = new HashMap<>();
        icons = new JSONArray();
        // getString throws JSONException when "ad_id" is absent, so the whole ad fails to build;
        // the optString calls fall back to an empty string or the given default instead.
        adId = vast.getString("ad_id");
        adTitle = vast.optString("ad_title");
        adSystem = vast.optString("ad_system", "NA");
        creativeId = vast.optString("ad_creative_id", "NA");
        adDescription = vast.optString("ad_description");
        // For example, 15 in the JSON becomes 15000; this must run before the relative skip
        // branch, which scales this value.
        duration = vast.optInt("duration", 0) * 1000; // Convert duration from seconds to milliseconds
        adParameters = vast.optString("ad_parameters", "").trim();
        isClientSide = vast.optBoolean("isClientSide", false);
        clickThroughUrl = vast.optString("clickThru");
       JSONObject skip = vast.optJSONObject("skip");
       if (skip != null) {
           this.isSkippable = skip.optBoolean("isSkippable", false);
           // Absolute offsets are the default and are read as milliseconds.
           if(skip.optBoolean("isAbsolute", true)) {
               int skipOffsetSec = skip.optInt("skipOffsetSec", -1);
               if (skipOffsetSec > 0) {
                  //value in skip offset is in millis so divide by 1000 to get secs
                   this.skipOffsetSec = skipOffsetSec / 1000;
               }
           } else {
               // A relative offset is a fraction of the ad's length.
               double skipOffsetSec = skip.optDouble("skipOffsetSec", -1);
               if (skipOffsetSec > 0.00) {
                   // With duration 30000 ms and a fraction of 0.25: 30000 * 0.25 = 7500, divided
                   // by 1000 gives 7.5, cast down to 7 seconds.
                   this.skipOffsetSec = (int) ((this.duration * skipOffsetSec) / 1000);
               }
           }

       }
        // Throws JSONException when "tracking" is absent, so every ad must carry this array even
        // if it is empty.
        JSONArray arrayTracking = vast.getJSONArray("tracking");
        this.companionAds = new LinkedList<>();
        this.adVerifications = new LinkedList<>();
        bitrate = 0;
        if (vast.has("companions")) {
            JSONArray companionAdJSONs = vast.getJSONArray("companions");
            for (int index = 0; index < companionAdJSONs.length(); index++) {
                JSONObject jsonObject = companionAdJSONs.getJSONObject(index);
                this.companionAds.add(new CompanionAd(jsonObject));
            }
        }

        if (vast.has("verification")) { // Here we will be parsing Iab measure vendor label
            JSONArray jsonAdVerifications = vast.getJSONArray("verification");
            for (int index = 0; index < jsonAdVerifications.length(); index++) {
                JSONObject jsonAdVerification = jsonAdVerifications.getJSONObject(index);
                this.adVerifications.add(new VastAdVerification(jsonAdVerification));
            }
        }

        if (vast.has("icons")) {
            JSONArray iconJSON = new JSONArray();
            // If "icons" is not an array, the empty array is kept and the ad goes to the error
            // branch below.
            try {
                iconJSON = vast.getJSONArray("icons");
            } catch (Exception ex) {
            }
            icons = iconJSON;
            // Only a single icon is parsed into the icon fields; the full array is still kept in
            // icons for getIconsJsonArrayString.
            if (iconJSON.length() == 1) {
                JSONObject iconObj = iconJSON.getJSONObject(0);

                if (iconObj.has("viewTracking")) {
                    JSONArray iconViewTrackingArr = iconObj.getJSONArray("viewTracking");
                    int len = iconViewTrackingArr.length();
                    for (int i = 0; i < len; i++) {
                        iconViewTrackingUrls.add(iconViewTrackingArr.getString(i));
                    }
                }

                // The image URL, click-through and click trackers are read only when both "data"
                // and "clicks" are present.
                if (iconObj.has("data") && iconObj.has("clicks")) {
                    this.iconImageUrl = iconObj.getString("data"); //Get image url

                    //Get icon click url data
                    JSONObject iconClickObj = iconObj.getJSONObject("clicks");

                    if (iconClickObj.has("clickThrough")) {
                        iconClickThroughUrl = iconClickObj.getString("clickThrough");
                    }

                    if (iconClickObj.has("tracking")) {
                        JSONArray iconClickTrackingArr = iconClickObj.getJSONArray("tracking");
                        int len = iconClickTrackingArr.length();
                        for (int i = 0; i < len; i++) {
                            JSONObject arrObj = iconClickTrackingArr.getJSONObject(i);
                            // Click-tracking entries without a "url" are skipped rather than
                            // failing the parse.
                            if (arrObj.has("url")) {
                                iconClickTrackingUrls.add(arrObj.getString("url"));
                            }
                        }
                    }

                }
            } else {
                AnvtLog.e(TAG, "Ad contained either 0 or more than 1 icon. Only 1 icon is supported.");
            }

        }

        if (vast.has("interactive")) {
            JSONObject jsonCreative = vast.optJSONObject("interactive");
            if (jsonCreative != null)
                interactive = new InteractiveCreative(jsonCreative);
        }
        // Processed after "interactive", so when both keys exist this result replaces the earlier
        // one, even with null when no entry matches.
        if (vast.has("interactive_files")) {
            interactive = parseInteractiveFiles(vast);
        }
        int len = arrayTracking.length();
        for (int t = 0; t < len; t++){
            JSONObject trackingJSON = arrayTracking.getJSONObject(t);
            String type = trackingJSON.getString("type");
            // Locale.ENGLISH keeps keys such as "impression" stable on devices whose default
            // locale lowercases "I" differently.
            String key = trackingJSON.getString("type").toLowerCase(Locale.ENGLISH);
            String url = trackingJSON.getString("url");
            // Failures while building a progress event are swallowed so the URL is still recorded
            // in the two maps below.
            try{
                addProgressEvent(trackingJSON, key, url);
            } catch (Exception ex) {

            }
            // "Start" and "start" land in separate rawTrackers lists but in the same "start" list
            // in trackers.
            if (rawTrackers.get(type) == null) {
                rawTrackers.put(type, new ArrayList<>());
            }
            if (trackers.get(key) == null) {
                trackers.put(key, new ArrayList<>());
            }
            rawTrackers.get(type).add(url);
            trackers.get(key).add(url);
        }


        for (int t = 0; t < len; t++) {
            JSONObject trackingJSON = arrayTracking.getJSONObject(t);

            String key = trackingJSON.getString("type").toLowerCase(Locale.US);
            String url = trackingJSON.getString("url");
        }

        try {
            JSONArray mediaJSON = vast.getJSONArray("media");
            int mediaCount = mediaJSON.length();
            for (int m = 0; m < mediaCount; m++) {
                JSONObject singleMediaJSON = mediaJSON.getJSONObject(m);
                //Extract the bitrate of the media file and assign it to bitrate metadata property.
                if (singleMediaJSON.has("bitrate")) {
                    bitrate = singleMediaJSON.getInt("bitrate");
                }
                // Only MP4, HLS and JavaScript media are considered; a missing "type", "width" or
                // "height" throws JSONException, which the outer catch turns into a null playUrl.
                if (singleMediaJSON.getString("type").contains("mp4") || singleMediaJSON.getString("type").contains("application/x-mpegURL") || singleMediaJSON.getString("type").contains("application/javascript")) {
                    int mediaWidth = singleMediaJSON.getInt("width");
                    int mediaHeight = singleMediaJSON.getInt("height");
                    // Larger renditions are never chosen.
                    if (mediaWidth <= 1280 && mediaHeight <= 720) {
                        // The first fitting entry is taken, and later fitting entries replace it
                        // unless the current choice is HLS: for MP4 then HLS then MP4, the HLS
                        // entry is kept.
                        if (playUrl == null || !format.contains("application/x-mpegURL")) {
                            playUrl = singleMediaJSON.getString("url");
                            format = singleMediaJSON.getString("type");
                            vpaid = singleMediaJSON.optString("apiFramework", "").equalsIgnoreCase("VPAID");
                            width = mediaWidth;
                            height = mediaHeight;
                        }
                    }

                    // A URL starting with "//" gets "http:" prepended; afterwards it has a scheme,
                    // so repeated checks on later entries leave it alone.
                    if (playUrl != null) {
                        try {
                            URI mediaUri = new URI(playUrl);
                            if (mediaUri.getScheme() == null) {
                                // Schemeless!
                                // Workaround is to add scheme and see how that goes.
                                playUrl = "http:" + playUrl;
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Any JSONException here, including a missing "media" array, leaves the ad with no
            // playable URL.
            playUrl = null;
        }
    }

    /**
     * Records a TrackingEvent under "progress" only; other keys are ignored.
     */
    private void addProgressEvent(JSONObject trackingJSON, String key, String url) throws JSONException {
        if (key.equalsIgnoreCase("progress")) {
            VastModels.FlexibleOffset offset = null;
            String offsetString;
            offsetString = trackingJSON.optString("offset", "");
            JSONObject offsetObj = trackingJSON.optJSONObject("offsetObj");
            if (progressTrackers.get(key) == null) {
                progressTrackers.put(key, new ArrayList<>());
            }
            VastModels.TrackingEvent trackingEvent = new VastModels.TrackingEvent();
            // An "offsetObj" is read first, but a non-empty "offset" string parsed below replaces
            // it.
            if (offsetObj != null) {
                offset = new VastModels.FlexibleOffset();
                // getBoolean throws when "isAbsolute" is missing; the caller swallows this, so the
                // event is dropped while its URL stays in trackers.
                offset.isAbsolute = offsetObj.getBoolean("isAbsolute");
                offset.relativeOffset = offsetObj.optDouble("relativeOffset");
                offset.absoluteOffset = offsetObj.optLong("absoluteOffset");
            }
            if (!offsetString.isEmpty()) {
                offset = VastModels.FlexibleOffset.parse(offsetString, false);
            }


            trackingEvent.type = key;
            trackingEvent.value = url;
            // With neither offset form present, the event keeps whatever offset TrackingEvent
            // starts with.
            if (offset != null) {
                trackingEvent.offset = offset;
            }
            progressTrackers.get(key).add(trackingEvent);

        }
    }

    /**
     * Wraps one companion entry's JSON unchanged, with no parsing of its contents.
     */
    private class CompanionAd {
        private JSONObject companionJson;

        public CompanionAd(JSONObject companionJSON) throws JSONException {
            this.companionJson = companionJSON;
        }

        protected JSONObject getCompanionJson() {
            return this.companionJson;
        }
    }

    /**
     * Returns the last entry whose apiFramework is "simid" in any case, or null when there is
     * none, the array is empty or any entry fails to parse.
     */
    private InteractiveCreative parseInteractiveFiles(JSONObject vast){
        try {
            JSONArray jsonCreatives = vast.optJSONArray("interactive_files");

            if (jsonCreatives != null && jsonCreatives.length() > 0) {
                InteractiveCreative creative = null;
                for (int i = 0; i < jsonCreatives.length(); i++) {
                    JSONObject jsonInteractiveCreative = jsonCreatives.getJSONObject(i);
                    if(jsonInteractiveCreative != null) {
                        InteractiveCreative interactiveCreative = new InteractiveCreative(jsonInteractiveCreative);
                        // A later SIMID entry overwrites an earlier one, so the last match wins.
                        if (interactiveCreative.apiFramework.equalsIgnoreCase("simid")) {
                            creative = interactiveCreative;
                        }
                    }
                }

                return creative;


            }
        }catch (Exception ex){

        }

        return null;
    }



    public String getIconImageUrl() {
        return this.iconImageUrl;
    }

    /**
     * Gives "[]" when no icon array is held, otherwise the array exactly as read from the ad.
     */
    public String getIconsJsonArrayString() {
        if (icons == null) {
            JSONArray icons = new JSONArray();
            return icons.toString();
        }

        return icons.toString();
    }

    public String getIconClickThroughUrl() {
        return this.iconClickThroughUrl;
    }

    public String getClickThroughUrl() {
        return this.clickThroughUrl;
    }


    public List<String> getIconClickTrackingUrls() {
        // A copy is returned, so callers cannot change the stored list.
        return new ArrayList<>(this.iconClickTrackingUrls);
    }

    public int getBitrate (){
        // Integer division of the stored bitrate: 2500 returns 2 and 999 returns 0.
        return bitrate/1000;
    }


    public List<String> getIconViewTrackingUrls() {
        return new ArrayList<>(this.iconViewTrackingUrls);
    }

    /**
     * Method to obtain the list of companion ads.
     *
     * @return list containing the companion ad json.
     */
    public JSONArray getCompanionAds() {
        // Built anew on each call from the wrapped entries, skipping any without JSON.
        JSONArray companionAdsArray = new JSONArray();
        for (CompanionAd ad1 : companionAds) {
            JSONObject jsonObject = ad1.getCompanionJson();
            if (jsonObject != null)
                companionAdsArray.put(jsonObject);
        }

        return companionAdsArray;
    }

    public String getCompanionAdsString() {
        return getCompanionAds().toString();
    }


    /**
     * Method to obtain the list of ad verification elements in the ad.
     *
     * @return list containing the ad verification json.
     */
    public JSONArray getAdVerifications() {
        JSONArray jsonAdVerifications = new JSONArray();
        for (VastAdVerification jsonAdVerification : adVerifications) {
            JSONObject jsonObject = jsonAdVerification.getVastAdVerification();
            if (jsonObject != null)
                jsonAdVerifications.put(jsonObject);
        }

        return jsonAdVerifications;
    }

    public InteractiveCreative getInteractive() {
        return interactive;
    }

    public String getAdVerificationsString() {
        JSONArray adverifications = this.getAdVerifications();
        // Falls back to "[]" when there are no verification entries.
        if (adverifications != null && adverifications.length() > 0) {
            return adverifications.toString();
        } else {
            return "[]";
        }
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns the live map, so changes made by a caller affect this ad.
     */
    public HashMap<String, ArrayList<String>> getTrackers() {
        return trackers;
    }

    public HashMap<String, ArrayList<VastModels.TrackingEvent>> getProgressTrackers(){return progressTrackers;}

    public HashMap<String, ArrayList<String>> getRawTrackers() {
        return rawTrackers;
    }

    public String getAdID() {
        return adId;
    }

    public String getAdSystem(){ return adSystem; }

    public String getCreativeId(){return  creativeId;}

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getAdParameters() {
        return adParameters;
    }

    public boolean isVpaidAd() {
        return vpaid;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPlayURL() {
        return playUrl;
    }

    public String getFormat() {
        return format;
    }

    public JSONObject getVastJson() {
        return vastJson;
    }

    /**
     * Reads each setting under its camelCase key first and falls back to the snake_case spelling.
     */
    public static class InteractiveCreative implements Serializable{
        public final String type;
        public final boolean variableDuration;
        public final String url;
        public final String apiFramework;

        InteractiveCreative(JSONObject jsonInteractiveCreative){
            this.type = jsonInteractiveCreative.optString("type");
            // Defaults to true when neither "variableDuration" nor "variable_duration" is present.
            this.variableDuration = jsonInteractiveCreative.optBoolean("variableDuration", jsonInteractiveCreative.optBoolean("variable_duration", true));
            // Trimmed so surrounding whitespace in the JSON does not end up in the URL.
            this.url = jsonInteractiveCreative.optString("url").trim();
            this.apiFramework = jsonInteractiveCreative.optString("apiFramework", jsonInteractiveCreative.optString("api_framework"));
        }
    }
    

}
