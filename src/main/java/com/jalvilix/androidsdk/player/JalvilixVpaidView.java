/*
 * Hosts a VPAID ad player page in a WebView and connects it to the SDK's event stream. loadAd
 * stores the VastAd, picks the player URL from config, then on the main thread registers a
 * JavaScript bridge and loads the page. The page reads the ad's parameters, size, duration and
 * tracking URLs through getConfig and reports playback through dispatchEvent. dispatchEvent looks
 * up the event name in a table built at construction and invokes the matching handler by
 * reflection. Handlers publish SDK events; complete and error also hide the view and set adEnded,
 * so VIDEO_ENDED is published at most once per loaded ad.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.api.AdEventSource.InternalEvent;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.VastAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JalvilixVpaidView extends WebView {
    private static final String DEFAULT_PLAYER_URL = "https://w3.mp.lura.live/vpaid/anvvpaid.html";
    private static final String TAG = JalvilixVpaidView.class.getSimpleName();

    private VastAd vastAd;
    // Maps VPAID event names sent from the page to the handler methods invoked by reflection
    private HashMap<String, Method> eventMethods = new HashMap<>();

    /**
     * Cleared by loadAd and set by complete or error; while set, further complete events publish
     * nothing until the next load.
     */
    private boolean adEnded = false;

    /**
     * Exposed to page script as anvvpaidinterface. WebView calls these methods on a background
     * thread, not the UI thread, so handlers post view changes to the main looper.
     */
    private class JalvilixVpaidInterface {
        @JavascriptInterface
        public void dispatchEvent(String eventInfo) {
            AnvtLog.d(TAG, "dispatchEvent: eventInfo:" + eventInfo);
            try {
                JSONObject jsonObject = new JSONObject(eventInfo);
                String eventName = jsonObject.getString("eventName");
                // The handler receives the whole event object, so {"eventName":"complete"} calls
                // onAdComplete with it. A missing eventName throws JSONException, which is caught
                // and printed, and no handler runs.
                eventMethods.get(eventName).invoke(JalvilixVpaidView.this, jsonObject);
            } catch (JSONException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getConfig() {
            JSONObject configJsonObject = new JSONObject();
            try {
                // Reads vastAd, so loadAd must run before the page asks for config. If a put
                // throws, the partly filled object is still returned.
                configJsonObject.put("adParams", vastAd.getAdParameters());
                configJsonObject.put("adUnit", vastAd.getPlayURL());
                configJsonObject.put("width", vastAd.getWidth());
                configJsonObject.put("height", vastAd.getHeight());
                configJsonObject.put("adDuration", vastAd.getDuration());
                configJsonObject.put("trackingUrls", buildTrackingJson(vastAd.getRawTrackers()));
                configJsonObject.put("device", "android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return configJsonObject.toString();
        }

        @JavascriptInterface
        public void log(String message) {
            AnvtLog.d(TAG, "Log from VPAID Player: " + message);
        }
    }

    public JalvilixVpaidView(Context context) {
        super(context);
        initWebView();
    }

    public JalvilixVpaidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public JalvilixVpaidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = this.getSettings();
        // JavaScript is needed for the player page and the bridge, and disabling the gesture
        // requirement lets the ad media start without a tap.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        setWebChromeClient(new WebChromeClient());

        // Handlers are found with getDeclaredMethod, so the names must match the declared methods
        // of this class exactly. All lookups share one try, so a failed lookup leaves every later
        // event unregistered.
        try {
            eventMethods.put("start", JalvilixVpaidView.class.getDeclaredMethod("onAdStart", JSONObject.class));
            eventMethods.put("durationChange", JalvilixVpaidView.class.getDeclaredMethod("onAdDurationChange", JSONObject.class));
            eventMethods.put("complete", JalvilixVpaidView.class.getDeclaredMethod("onAdComplete", JSONObject.class));
            eventMethods.put("error", JalvilixVpaidView.class.getDeclaredMethod("onAdError", JSONObject.class));
            eventMethods.put("freepod", JalvilixVpaidView.class.getDeclaredMethod("onAdFreePod", JSONObject.class));
            eventMethods.put("adClick", JalvilixVpaidView.class.getDeclaredMethod("onAdClick", JSONObject.class));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void loadAd(VastAd ad) {
        vastAd = ad;

        String playerURL = JalvilixConfig.getInstance().vpaid.getParam(JalvilixConfig.VpaidParam.player_url.toString());
        // Fall back to the default player when the param is missing or still the unfilled "[player_url]" placeholder
        if (playerURL == null || playerURL.isEmpty() || playerURL.equalsIgnoreCase("[" + JalvilixConfig.VpaidParam.player_url.toString() + "]")) {
            playerURL = DEFAULT_PLAYER_URL;
        }

        // Reset before loading so the new ad's complete event is not swallowed by the previous
        // ad's state.
        adEnded = false;
        final String finalURL = playerURL;
        // WebView must be driven from the UI thread, and loadAd may be called from elsewhere. The
        // bridge is added before loadUrl so page script can reach it once it runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                addJavascriptInterface(new JalvilixVpaidInterface(), "anvvpaidinterface");
                loadUrl(finalURL + "?device=android");
                setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Each tracker key maps to a JSON array of its URLs; a key whose list holds two URLs becomes
     * key: [url1, url2].
     */
    private JSONObject buildTrackingJson(HashMap<String, ArrayList<String>> urlMap) {
        JSONObject jsonList = new JSONObject();
        for (String key : urlMap.keySet()) {
            try {
                ArrayList<String> urls = urlMap.get(key);
                jsonList.put(key, new JSONArray(urls));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonList;
    }

    protected void onAdStart(JSONObject eventInfo) {
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_STARTED, null);
    }

    protected void onAdDurationChange(JSONObject eventInfo) {
        try {
            // A missing params object or duration field throws JSONException, which is printed,
            // and the event is still logged below.
            JSONObject paramsObject = eventInfo.getJSONObject("params");
            paramsObject.getInt("duration");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnvtLog.d(TAG, "durationChange");
    }

    /**
     * An ad click is published as VIDEOVIEW_TABBED.
     */
    protected void onAdClick(JSONObject eventInfo) {
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_TABBED, null);
    }

    protected void onAdComplete(JSONObject eventInfo) {
        // Guards against a second complete event for the same ad, which would otherwise publish
        // VIDEO_ENDED twice.
        if (adEnded) {
            return;
        } else {
            adEnded = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JalvilixVpaidView.this.setVisibility(View.INVISIBLE);
            }
        });
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_ENDED, null);
    }

    protected void onAdError(JSONObject eventInfo) {
        // Set without checking, so every error publishes its own event, while a complete arriving
        // after an error publishes nothing.
        adEnded = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JalvilixVpaidView.this.setVisibility(View.INVISIBLE);
            }
        });
        Bundle errorBundle = new Bundle();
        // canRetry false marks the failed VPAID ad as not retryable for whoever handles the
        // playback error.
        errorBundle.putBoolean("canRetry", false);
        errorBundle.putString("message", "Vpaid Ad error");
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR, errorBundle);
    }

    protected void onAdFreePod(JSONObject eventInfo) {
        AnvtLog.d(TAG, "adFreePod");
        // Forwarded as an internal SDK event rather than a video event.
        JalvilixSDK.publishInternalEvent(InternalEvent.EVENT_AD_FREE_POD, null);
    }
}
