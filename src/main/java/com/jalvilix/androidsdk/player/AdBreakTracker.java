/*
 * Turns stream state changes and ad descriptors into ad pod and ad start events, and fires VAST
 * tracking pings. The player calls onStateChanged for master, slate and ad transitions, and
 * handleVastAd for each server-side VAST ad. adBreakInfo holds the last ad descriptor so that
 * AdState can tell whether an ad continues the current pod or opens a new one. Parsed VAST arrays
 * are cached per metadata URL in vastCache, which handleVastAd, loadVast and endAdBreak all share.
 * Leaving an ad for content or slate fires the cached breakEnd trackers and clears the break
 * state.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.JalvilixAsyncUtil;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Callback;
import com.jalvilix.androidsdk.util.UtilityFunctions;
import com.jalvilix.androidsdk.util.VastAd;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdBreakTracker
{
    private static final String TAG = AdBreakTracker.class.getSimpleName();
    private static final int TIMEOUT_MS = 5000;
    /**
     * Starts as "master", so a first onStateChanged("master") is not a transition and publishes
     * nothing.
     */
    public String contentState = "master";
    public String streamId = "";
    public String adSlotId = "";
    public String adDescriptor = "";
    /**
     * Seeded by the constructor with a "prestart" flag so AdState reports PreStart until the first
     * ad or break end replaces it.
     */
    public JSONObject adBreakInfo;
    /**
     * Keyed by vast_meta_url; only arrays that were fetched and parsed are stored, so failed URLs
     * are retried on the next call.
     */
    public HashMap<String, JSONArray> vastCache = new HashMap<>();
    /**
     * Counts in-stream pods; it starts at -1 and is incremented before use, so the first pod is
     * index 0.
     */
    public int adPodIndex;

    public AdBreakTracker()
    {
        adPodIndex = -1;
        adBreakInfo = new JSONObject(); // In case this is the first time
        try
        {
            adBreakInfo.put("prestart", true);
        }
        catch (JSONException ex) { ex.printStackTrace(); }
    }

    /**
     * Acts only when the state changes, compared ignoring case, but always records newState. oInfo
     * is read only on a move to "ad"; cue-marked ads are skipped there and reach this class
     * through handleVastAd instead.
     */
    public void onStateChanged(String newState, JSONObject oInfo)
    {
        if (!contentState.equalsIgnoreCase(newState)) // new transition
        {
            if(newState.equalsIgnoreCase("master"))
            {
                AnvtLog.d(TAG, "Content started.");
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED, new Bundle());
                endAdBreak(); // fire any final breakEnd events
            }
            else if(newState.equalsIgnoreCase("slate"))
            {
                AnvtLog.d(TAG, "Slate started.");
                JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_SLATE_STARTED, new Bundle());
                endAdBreak();
            }
            else if(newState.equalsIgnoreCase("ad")) // new instream ad
                if (!oInfo.has("jalvilixStreamCue"))
                    startInStreamAd();
        }
        contentState = newState;
    }

    /**
     * Publishes a pod start and an ad start with placeholder values, because an in-stream ad
     * without a cue has no VAST data. Duration -1 marks it unknown, and each pod is a single ad.
     */
    private void startInStreamAd()
    {
        adPodIndex++;
        Bundle bPod = new Bundle();
        bPod.putString("type", 	"midroll");
        bPod.putDouble("duration", 	-1);
        bPod.putInt("numOfAds", 	1);
        bPod.putInt("adPodIndex",	adPodIndex);
        bPod.putBoolean("clientside", false);
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_STARTED, bPod);

        Bundle bAd = new Bundle();
        bAd.putDouble("duration", 	-1);
        bAd.putInt("podDuration", 	adPodIndex);// overloaded param
        bAd.putInt("numAds", 		1);
        bAd.putString("companions",	"");
        bAd.putBoolean("clientside", false);
        bAd.putString("type", 		"midroll");
        bAd.putString("adid", 		"NA");
        bAd.putString("adTitle", 	"NA");
        bAd.putInt("adBitrate",     0);
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED, bAd);
        AnvtLog.d(TAG, "Instream ad started. ");
        AnvtLog.d(TAG, "Ad pod bundle" + bPod.toString());
        AnvtLog.d(TAG, "Ad bundle" + bAd.toString());

    }

    /**
     * Loads the VAST metadata and fires its tracking pings, then picks this ad's entry by its
     * 1-based sequence. It publishes the VAST ad internally, publishes a pod start if this ad
     * opens a new pod, and publishes the ad start.
     */
    public void handleVastAd(JSONObject adJSON)
    {
        loadVast(adJSON.optString("vast_meta_url"), true);
        int seq = adJSON.optInt("sequence");
        // optInt returns 0 when "sequence" is absent, so such descriptors stop after loading the
        // VAST data.
        if (seq == 0) return;
        JSONObject vJSON = new JSONObject();
        try
        {
            JSONArray aInfo = vastCache.get(adJSON.getString("vast_meta_url"));
            // For example, sequence 2 reads index 1. If the cache has no entry, vJSON stays an
            // empty object and every later field falls back to an empty string.
            vJSON = aInfo.getJSONObject(seq - 1); // arrays are zero-based, sequence isn't.
        }
        catch (JSONException | NullPointerException e)
        {
            e.printStackTrace();
            AnvtLog.d(TAG, "Unable to obtain vast info for ad, sequence " + adJSON.optInt("sequence"));
        }
        try
        {
            // Add duration returned with it
            vJSON.put("duration", adJSON.getInt("duration"));
        }
        catch (JSONException | NullPointerException e)
        {
            e.printStackTrace();
            AnvtLog.d(TAG, "Unable to obtain duration info for ad, sequence " + adJSON.optInt("sequence"));
        }
        Bundle b = new Bundle();
        // The internal event gets a hashed ad id; the STREAMINFO_AD_STARTED bundle below gets the
        // raw ad_id.
        b.putString("adid", UtilityFunctions.md5hash(vJSON.optString("ad_id")));
        b.putString("adTitle", vJSON.optString("ad_title"));
        b.putString("adDescription", vJSON.optString("ad_description"));
        b.putString("vast", vJSON.toString());
        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_INCOMING_VAST_AD, b);

        // The previous descriptor is VastAd only if its type was preroll, midroll or postroll and
        // it had a sequence. A descriptor with no "type" counts as Content, so the next ad would
        // open a new pod again.
        if(AdState.determineState(adBreakInfo) != AdState.VastAd) // new ad pod
        {
            Bundle bPod = new Bundle();
            bPod.putString("type", 	adJSON.optString("type","midroll"));
            bPod.putDouble("duration", 	adJSON.optDouble("pod_duration"));
            // Prefers realNumAds, then ad_count, and gives 0 when both are missing.
            bPod.putInt("numOfAds", 	adJSON.optInt("realNumAds", adJSON.optInt("ad_count")));
            if(adJSON.has("adPodIndex"))
                bPod.putInt("adPodIndex", adJSON.optInt("adPodIndex"));
            if(adJSON.has("contentTS"))
                bPod.putDouble("contentTS", adJSON.optDouble("contentTS"));
            bPod.putBoolean("clientside", false);
            ArrayList <Integer> durationList = new ArrayList<>();
            JSONArray durations = adJSON.optJSONArray("durations");
            // realDurations, when present, replaces durations. The list is added only if one of
            // them exists.
            if(adJSON.has("realDurations"))
                durations = adJSON.optJSONArray("realDurations");
            if(durations != null)
            {
                for (int i = 0; i < durations.length(); i++)
                    durationList.add(durations.optInt(i));
                bPod.putIntegerArrayList("durations", durationList);
            }
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_STARTED, bPod);
        }
        // Stored after the pod check so that the next ad in the same break sees VastAd and does
        // not republish a pod start.
        adBreakInfo = adJSON;

        Bundle bAd = new Bundle();
        // If the VAST fails to parse, the click and expand/collapse trackers and the verifications
        // are left out of the bundle. The fields set below are still published.
        try
        {
            VastAd vast = new VastAd(vJSON);
            JSONArray verifications = vast.getAdVerifications();
            HashMap<String, ArrayList<String>> trackers = vast.getTrackers();

            ArrayList<String> clickThrough = trackers.get("clickthrough");
            if (clickThrough != null && clickThrough.size() > 0)
                bAd.putString("clickThroughURL", clickThrough.get(0));

            ArrayList<String> clickTracking = trackers.get("clicktracking");
            if (clickTracking != null && clickTracking.size() > 0)
                bAd.putStringArrayList("clickTrackingURL", clickTracking);

            ArrayList<String> expand = trackers.get("expand");
            if (expand != null && expand.size() > 0)
                bAd.putStringArrayList("expand", expand);

            ArrayList<String> collapse = trackers.get("collapse");
            if (collapse != null && collapse.size() > 0)
                bAd.putStringArrayList("collapse", collapse);

            bAd.putString("verifications", verifications != null ? verifications.toString() : "[]");
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }

        // realAdIndex is zero-based and sequence is one-based, so realAdIndex 0 gives seq 1, while
        // sequence 3 with no realAdIndex gives 3.
        bAd.putInt("seq", adJSON.optInt("realAdIndex", adJSON.optInt("sequence")) + (adJSON.has("realAdIndex") ? 1 : 0));
        // Read as an int, so any fractional duration is dropped before it is stored as a double.
        bAd.putDouble("duration", 	adJSON.optInt("duration"));
        bAd.putInt("podDuration", 	adJSON.optInt("pod_duration"));
        bAd.putInt("numAds", 		adJSON.optInt("realNumAds", adJSON.optInt("ad_count")));
        bAd.putString("companions",	vJSON.optString("companions"));
        bAd.putBoolean("clientside",false);
        bAd.putString("type",		adJSON.optString("type","midroll"));
        bAd.putString("adid", 		vJSON.optString("ad_id"));
        bAd.putString("adTitle", 	vJSON.optString("ad_title"));
        bAd.putString("adDescription",	vJSON.optString("ad_description"));
        // Parses the VAST again on its own, so a failure here drops only the SIMID and icon
        // fields.
        try
        {
            VastAd vast = new VastAd(vJSON);
            VastAd.InteractiveCreative simid = vast.getInteractive();
            // The creative is attached only when its apiFramework is SIMID, ignoring case.
            if (simid != null && simid.apiFramework.equalsIgnoreCase("SIMID"))
            {
                bAd.putBoolean("isSIMID", true);
                bAd.putSerializable("simid", simid);
            }
            bAd.putString("iconImageURL", vast.getIconImageUrl());
            bAd.putString("iconClickThroughURL", vast.getIconClickThroughUrl());
            bAd.putString("system", vast.getAdSystem());
            bAd.putString("creativeId", vast.getCreativeId());
            bAd.putStringArrayList("iconClickTrackingURLs", (ArrayList<String>) vast.getIconClickTrackingUrls());
            bAd.putStringArrayList("iconViewTrackingURLs", (ArrayList<String>) vast.getIconViewTrackingUrls());
            bAd.putInt("adBitrate", vast.getBitrate());
            bAd.putString("icons", vast.getIconsJsonArrayString());
        }
        catch (JSONException ex)
        {
            AnvtLog.e(TAG, String.format("Error parsing VAST JSON: %s", ex.getLocalizedMessage()));
        }

        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED, bAd);
    }

    /**
     * A null URL is ignored. The callback runs only after a fresh fetch is cached, so tracking
     * events fire once per URL and not for cached URLs.
     */
    public void loadVast(final String url, final boolean track)
    {
        if (url == null) return;
        fetchVast(url, new Callback() {
            @Override
            public Object call(Object data) {
                try
                {
                    JSONArray vastArr = vastCache.get(url);
                    // An empty VAST array makes fireTrackingEvents throw a JSONException, which
                    // lands in this catch.
                    fireTrackingEvents(vastArr, track);
                }
                catch (JSONException e)
                {
                    AnvtLog.w(TAG, "Failed to parse Vast JSON");
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    private void fetchVast(String url, Callback callback)
    {
        // An empty URL is treated like a cached one and is never fetched.
        if(url.equalsIgnoreCase("") || vastCache.containsKey(url)) // Just use old values
            AnvtLog.d(TAG, "Using old vast info");
        else // Go get new values
        {
            // Uses a 5-second timeout; a null result is not cached, so the URL is fetched again on
            // a later call.
            String vast = JalvilixAsyncUtil.asyncWget(url, TIMEOUT_MS);
            if(vast != null) // VERY IMPORTANT: Only cache successful vast returns
                try
                {
                    vastCache.put(url, new JSONArray(vast));
                    callback.call(new Object());
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Reads only the last element of the VAST array. videoView trackers are always published, and
     * breakStart trackers only when track is true.
     */
    private void fireTrackingEvents(JSONArray vast, boolean track) throws JSONException
    {
        if (vast == null)
        {
            AnvtLog.d(TAG, "Could not retrieve VAST information.");
            return;
        }
        JSONObject vJSON = vast.getJSONObject(vast.length() - 1);
        JSONArray tracking = vJSON.optJSONArray("tracking");
        if (tracking == null) return;
        for (int i = 0; i < tracking.length(); i++)
        {
            JSONObject obj = tracking.getJSONObject(i);
            if(obj.has("type") && !obj.optString("type").isEmpty())
            {
                if (obj.optString("type").equalsIgnoreCase("videoView"))
                {
                    Bundle b = new Bundle();
                    b.putString("type", obj.getString("type"));
                    b.putString("url", obj.getString("url"));
                    JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_SMART_XML, b);
                }
                else if (obj.optString("type").equalsIgnoreCase("breakStart") && track)
                {
                    Bundle b = new Bundle();
                    b.putString("url", obj.getString("url"));
                    b.putString("reason", "AdBreak-slot impression");
                    JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_PING_REQUEST, b);
                    // Replaces the entry in the cached array so a later pass over the same array
                    // finds no breakStart to ping again.
                    tracking.put(i, new JSONObject()); // Send once per slot
                 }
            }
        }
    }

    /**
     * Fires breakEnd trackers only if the last descriptor was a VAST ad. A missing vast_meta_url
     * or cache entry is logged, not thrown.
     */
    private void endAdBreak()
    {
        if(AdState.determineState(adBreakInfo) == AdState.VastAd)
            try
            {
                JSONArray vast = vastCache.get(adBreakInfo.getString("vast_meta_url"));
                fireBreakEndEvents(vast);
            }
            catch (JSONException | NullPointerException e)
            {
                e.printStackTrace();
                AnvtLog.d(TAG, "Unable to obtain vast info for ad break");
            }
        // Reset in all cases. An empty object has no prestart flag or type, so AdState reads it as
        // Content and the next VAST ad opens a new pod.
        adBreakInfo = new JSONObject();
    }

    /**
     * Like fireTrackingEvents, it reads the last VAST element, but every breakEnd entry is sent as
     * an ad-pod-end event and none is blanked.
     */
    private void fireBreakEndEvents(JSONArray vast)
    {
        if (vast == null)
        {
            AnvtLog.d(TAG, "Could not retrieve VAST information.");
            return;
        }
        try
        {
            JSONObject vJSON = vast.getJSONObject(vast.length() - 1);
            JSONArray tracking = vJSON.optJSONArray("tracking");
            if (tracking == null)
                return;
            for (int i = 0; i < tracking.length(); i++)
            {
                JSONObject obj = tracking.getJSONObject(i);
                if (obj.optString("type", null) != null && obj.optString("type").equalsIgnoreCase("breakEnd"))
                {
                    Bundle b = new Bundle();
                    b.putString("url", obj.getString("url"));
                    b.putString("reason", "AdBreak-end impression");
                    JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_AD_POD_END, b);
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            AnvtLog.e(TAG, "Failed to parse Vast JSON");
        }
    }

    private enum AdState
    {
        PreStart, Content, VastAd, InStreamAd;

        /**
         * PreStart wins if the flag is set. A missing type counts as content. An ad type is VastAd
         * when "sequence" is present, even with value 0, and InStreamAd when it is absent.
         */
        private static AdState determineState(JSONObject info)
        {
            if (info.optBoolean("prestart", false))
                return PreStart;
            String type = info.optString("type", "content");
            AnvtLog.d(TAG, "State check: type:" + type + " vastJSON: " + info);
            if ((type.equalsIgnoreCase("midroll") || type.equalsIgnoreCase("postroll") ||
                    type.equalsIgnoreCase("preroll")))
            {
                if (info.has("sequence"))
                    return VastAd;
                return InStreamAd;
            }
            else
                return Content;
        }
    }
}
