package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.preference.PreferenceManager;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.analytics.BaseEventListener;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.configs.OpenMeasurementConfig;
import com.jalvilix.androidsdk.integration.configs.PalConfig;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Callback;
import com.jalvilix.androidsdk.util.RandomString;
import com.jalvilix.androidsdk.util.Timeout;
import com.google.ads.interactivemedia.pal.ConsentSettings;
import com.google.ads.interactivemedia.pal.NonceLoader;
import com.google.ads.interactivemedia.pal.NonceManager;
import com.google.ads.interactivemedia.pal.NonceRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.iab.omid.library.aktatech.Omid;

import java.util.Random;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generates PAL nonces for ad requests, reports playback and ad interactions to the PAL SDK
 * and posts the current nonce to the stream's update URL.
 */

public class PalManager extends BaseEventListener implements OnCompleteListener<NonceManager> {
    /**
     * The nonce is written from the PAL task callback and read on timer threads, so nonceLoading
     * is a plain flag polled across threads.
     */
    private static String     logTag = "PalManager";
    private final SharedPreferences prefs;  // SharedPreferences is a persistent area to store data.
    private String ppidKey = "generated_ppid";
    private boolean nonceLoading; // Boolean if Nonce is being created. Used for Synchronous logic.
    private PalConfig palConfig;
    private OpenMeasurementConfig omConfig;

    private float volume = 0.9f, savedVolume = 0.9f;

    private String sessionId = null; // The session id from the stream metadata.
    private String updateUrl = null; // The update URL taken from the video's published URLs.
    private String nonce;  // The current PAL nonce.
    private JalvilixPlayerUI playerUi = null;
    private ConsentSettings consentSettings;
    private NonceLoader nonceLoader;
    private boolean skipBeacons = true;

    // Track Stream Events to understand what is the player state.
    private JalvilixGlobals.VideoEvent lastStreamEvent = null;

    private Timeout beaconTimeout = null;
    // Advanced whenever the beacon chain is stopped or restarted; callbacks of an older chain stop.
    private volatile int beaconGeneration = 0;
    // The interface between this class and the Pal SDK has this nonceManager.
    private NonceManager nonceManager = null;


    public PalManager(Context applicationContext) {
        this.palConfig = JalvilixConfig.getInstance().pal;
        this.omConfig = JalvilixConfig.getInstance().openMeasurement;

        this.consentSettings = ConsentSettings.builder().build();

        this.nonceLoader = new NonceLoader(applicationContext, consentSettings);
        this.prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        this.nonce = null;

        // Jalvilix Server Configuration is required for any/all Pal settings.
        if (palConfig == null || omConfig == null) {
            // Without server PAL and OM settings the manager releases itself, and every event
            // handler then returns early.
            release();
        }
    }

    public boolean isActive() {
        return !closed;
    }

    public void sendNonceBeacon() {

        // Nothing can be sent until the session id and the update URL are known.
        if (sessionId == null || updateUrl == null) {
            return;
        }
        // The placeholder is replaced in place. After the first send the template is gone, so a
        // later sessionId change does not alter the URL.
        updateUrl = updateUrl.replace("{{DCS_SESSION_ID}}", sessionId);

        try {
            // A null nonce leaves "pal_nonce" out, because JSONObject.put with null removes the
            // key.
            JSONObject dfp = new JSONObject().put("pal_nonce", nonce);
            JSONObject json = new JSONObject().put("dfp", dfp);
            JalvilixNetwork.wpostString(updateUrl, json.toString(), "application/json; charset=utf-8");
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    // Schedules the next periodic nonce refresh.
    public boolean scheduleNextUpdate() {
        // noncePeriod is in seconds. For example, 30 schedules the refresh 30000 ms later.
        long delay = (long)(JalvilixConfig.getInstance().pal.noncePeriod * 1000);
        AnvtLog.d(logTag, String.format("Next update in %s ms", delay));
        final int generation = beaconGeneration;

        beaconTimeout = Timeout.setTimeout(delay, new Callback() {
            @Override
            public Object call(Object arg) {
                // Each run reschedules itself, so the chain continues until close or until
                // VIDEO_ENDED cancels the current timeout.
                if (!closed) {
                    String oldNonce = nonce;
                    // this will ensure nonce is still current...
                    fetchNonceSynchronous();
                    // Only send a beacon when the nonce has changed.
                    if (generation == beaconGeneration && nonce != null && oldNonce != null && !oldNonce.equalsIgnoreCase(nonce)) {
                        sendNonceBeacon();
                    }
                    synchronized (PalManager.this) {
                        if (!closed && generation == beaconGeneration) {
                            scheduleNextUpdate();
                        }
                    }
                }
                return null;
            }
        });

        return  beaconTimeout != null;
    }

    public void selectUpdateUrl(JSONObject embedUrl, String playUrl) {
        if (playUrl == null || embedUrl == null) {
            return;
        }
        JSONArray embedsArray = embedUrl.optJSONArray("published_urls");
        if (embedsArray == null) {
            return;
        }
        // Every entry is checked, so the last matching entry decides. If nothing matches,
        // updateUrl is left unchanged.
        for (int i = 0; i < embedsArray.length(); i++) {
            JSONObject embedLinkJSONObj = embedsArray.optJSONObject(i);
            if (embedLinkJSONObj == null) {
                continue;
            }
            String link = embedLinkJSONObj.optString("embed_url", null);
            String backupLink = embedLinkJSONObj.optString("backup_url", null);

            // match this string to play link
            if (playUrl.equalsIgnoreCase(link)) {
                updateUrl = embedLinkJSONObj.optString("update_url", null);
            } else if (playUrl.equalsIgnoreCase(backupLink)) {
                updateUrl = embedLinkJSONObj.optString("backup_update_url", null);
            }
        }
    }


    private String generatePpid() {
        int ppidLength = randomPpidLength();
        String ppid = new RandomString(ppidLength).nextString();
        return ppid;
    }

    /** Returns a random PPID length which is a multiple of 100 from 0-2100 (inclusive). */
    private int randomPpidLength() {
        // nextInt(22) gives 0 to 21, so the length is 0, 100, up to 2100.
        return (new Random().nextInt(22)) * 100;
    }

    private String loadStoredPpid() {
        return prefs.getString(ppidKey, null);
    }

    // Returns if the passed in object is missing (e.g. null).
    private boolean isMissing(@Nullable String var) {
        return var == null;
    }

    /**
     * Starts an asynchronous nonce request; the result arrives in {@link #onComplete(Task)}.
     *
     * @return true if the request was started
     */
    public boolean generateNonce() {

        AnvtLog.d(logTag, "generateNonceForAdRequest()");

        // The flag is cleared first, so a failure before the request starts does not leave waiters
        // blocked.
        this.nonceLoading = false;
        this.nonce = null;
        if(nonceLoader == null) {
            return false;
        }
        try {
            String omidVersion = omConfig.omidApiVersion != null ? omConfig.omidApiVersion : Omid.getVersion();

            // Use the configured PPID, else the stored one, else generate and store a new one.
            String ppid = palConfig.ppid;
            if (ppid == null) {
                ppid = loadStoredPpid();
                if (isMissing(ppid)) {
                    ppid = generatePpid();
                    // The same key as ppidKey is used, so the generated PPID is reused on later
                    // runs.
                    prefs.edit().putString("generated_ppid", ppid).apply();
                }
            }

            NonceRequest request =
                    NonceRequest.builder()
                            .descriptionURL(palConfig.description_url)
                            .omidVersion(omidVersion)   // OMID support version
                            .omidPartnerName(omConfig.partnerName)
                            .omidPartnerVersion(omConfig.partnerAppVersion)
                            .playerType(JalvilixSDK.getPlayerName())
                            .playerVersion(JalvilixSDK.getSDKVersion())
                            .ppid(ppid)
                            // The player's video size, when known, replaces the configured size.
                            .videoPlayerWidth((playerUi != null && playerUi.player.getWidthVideo() > 0) ? playerUi.player.getWidthVideo() : (int)palConfig.expectedVideoPlayerWidth)
                            .videoPlayerHeight((playerUi != null && playerUi.player.getHeightVideo() > 0) ? playerUi.player.getHeightVideo() : (int)palConfig.expectedVideoPlayerHeight)
                            .willAdAutoPlay(true)
                            .willAdPlayMuted(volume <= 0)
                            .iconsSupported(true)
                            .build();

            nonceLoader.loadNonceManager(request).addOnCompleteListener(this);
            // Set after the request is registered. A completion that fires immediately may already
            // have cleared it, and this line would then reset it to true, so the wait runs until
            // the timeout.
            this.nonceLoading = true;
            this.nonce = null;

        } catch (Exception ex) {
            AnvtLog.e(logTag,"NonceGenerator exception: " + ex.getMessage());
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    private void onNonceGenerated(String nonce) {
        AnvtLog.d(logTag, "onNonceGeneration() :" + nonce);
        synchronized (this) {
            this.nonce = nonce;
        }
        this.nonceLoading = false;
    }

    private void onNonceFailed(String error) {
        AnvtLog.d(logTag, "onNonceGenerationFailure() : " + error);
        synchronized (this) {
            this.nonce = null;
        }
        this.nonceLoading = false;
    }


    /***
     * Generates a Nonce Synchronously and blocks waiting for Nonce generation up to the configured nonce timeout
     *
     * @return true if nonce is generated else false
     */
    public boolean fetchNonceSynchronous() {
        // This ultimately Creates the nonce (async)
        // That completes on another thread.
        boolean succeeded = generateNonce();

        // nonceTimeout is in seconds. This waits up to that long, for example 2 becomes 2000 ms.
        long nonceGenerationTimeout  = (long)(JalvilixConfig.getInstance().pal.nonceTimeout * 1000);

        AnvtLog.d(logTag, "fetchNonceForAdRequestSynchronous() : " + succeeded);

        // Wait until the nonce has completed
        if (succeeded) {
            Timeout.waitUntilSuccess(new Callback() {
                @Override
                public Object call(Object arg) {
                    return !nonceLoading;
                }
            }, nonceGenerationTimeout);
        }

        // return the actual success or failure of the nonce.
        return succeeded && nonce != null;
    }

    /** Gets the current Nonce. Note: this is not Synchronous!
     * generateNonce should really be called to renew the Nonce if it has expired.
     */
    public String getNonce() {
        return nonce;
    }

    @Override
    public void attachPlayer(JalvilixPlayerUI ui) {
        super.attachPlayer(ui);
        if (closed) {
            return;
        }
        playerUi = ui;
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent ev, String videoId, Bundle videoInfo) {
        if (closed) {
            return false;
        }
        switch (ev) {
            case VIDEO_LOAD_SUCCESS:
                if (videoInfo.getString("videoJson") != null) {
                    try {
                        String playUrl = videoInfo.getString("playURL");
                        JSONObject json = new JSONObject(videoInfo.getString("videoJson"));
                        selectUpdateUrl(json, playUrl);
                        // Nonce beacons are only sent for video_type 2.
                        skipBeacons = !(json.optString("video_type").equalsIgnoreCase("2"));
                    } catch (JSONException ex) {
                    }
                }
                break;
        }
        return super.onDataEvent(ev, videoId, videoInfo);
    }

    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent ev, Bundle bundle) {
        if (closed) {
            return false;
        }
        switch (ev) {
            case EVENT_JALVILIX_STREAM_METADATA_CHANGED:
                if (bundle != null) {
                    sessionId = bundle.getString("jalvilixSessionID", null);
                }
                break;
        }
        return super.onInternalEvent(ev, bundle);
    }

    @Override
    public boolean onVideoEvent(
            JalvilixGlobals.VideoEvent ev,
            @Nullable Bundle extras) {

        if (closed) {
            return false;
        }
        switch (ev) {

            case VIDEO_STARTED:
                sendPlaybackStart();
                if(!skipBeacons) {
                    sendNonceBeacon();
                    synchronized (this) {
                        beaconGeneration++;
                        if (beaconTimeout != null) {
                            beaconTimeout.cancel();
                            beaconTimeout = null;
                        }

                        AnvtLog.d(logTag, "Initiating Nonce Beacons.");
                        scheduleNextUpdate();
                    }
                }
                break;
            case VIDEO_ENDED:
                sendPlaybackEnd();
                synchronized (this) {
                    beaconGeneration++;
                    if (beaconTimeout != null) {
                        AnvtLog.d(logTag, "Stopping periodic timer.");
                        beaconTimeout.cancel();
                        beaconTimeout = null;
                    }
                }
                break;

            case VIDEO_MUTED:
                // The pre-mute volume is kept so that unmute can restore it. Muting twice would
                // save 0.
                savedVolume = volume;
                volume = 0;
                break;

            case VIDEO_UNMUTED:
                volume = savedVolume;
                break;

            case VIDEO_VOLUME_CHANGED:
                if (extras != null) {
                    volume = extras.getFloat("volume", volume);
                    savedVolume = volume;
                }
                break;

            case STREAMINFO_CONTENT_STARTED:
                lastStreamEvent = JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED;
                break;

            case STREAMINFO_AD_STARTED:
                lastStreamEvent = JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED;
                break;

            case VIDEOVIEW_TABBED:
                // Report Ad Click Impression in the case where a tap occurs during an ad pod.
                if (nonceManager != null && lastStreamEvent == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED) {
                    nonceManager.sendAdClick();
                    AnvtLog.d(logTag, "Sent Ad Click Impression.");
                    if (extras != null && extras.containsKey("motionEvent")) {
                        try {
                            MotionEvent event = extras.getParcelable("motionEvent");
                            if (event != null) {
                                nonceManager.sendAdTouch(event);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
                break;
        }

        return super.onVideoEvent(ev, extras);
    }

    @Override
    public void release() {
        // This uses the previous nonceManager before dropping it, so PAL sees the end of playback.
        sendPlaybackEnd();
        nonceManager = null;
        super.release();
    }

    private void sendPlaybackStart() {
        if(nonceManager != null) {
            nonceManager.sendPlaybackStart();
        }
    }

    private void sendPlaybackEnd() {
        if(nonceManager != null) {
            nonceManager.sendPlaybackEnd();
        }
    }

    @Override
    public void onComplete(Task<NonceManager> task) {
        // A successful task replaces the manager used for clicks, touches and playback signals.
        if (task != null && task.isSuccessful()) {
            // The interface between this class and the Pal SDK will be a "nonce manager".
            nonceManager = task.getResult();
            onNonceGenerated(nonceManager.getNonce());
        } else {
            onNonceFailed("Failed to complete Nonce task");
        }
    }
}
