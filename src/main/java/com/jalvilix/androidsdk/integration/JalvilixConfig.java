package com.jalvilix.androidsdk.integration;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.jalvilix.androidsdk.integration.configs.AccessConfig;
import com.jalvilix.androidsdk.integration.configs.AdobeExperienceConfig;
import com.jalvilix.androidsdk.integration.configs.AdsConfig;
import com.jalvilix.androidsdk.integration.configs.AkamaiQosConfig;
import com.jalvilix.androidsdk.integration.configs.ApiConfig;
import com.jalvilix.androidsdk.integration.configs.ChromecastConfig;
import com.jalvilix.androidsdk.integration.configs.CloudVideoAnalyticsConfig;
import com.jalvilix.androidsdk.integration.configs.ComscoreConfig;
import com.jalvilix.androidsdk.integration.configs.ComscoreVCEConfig;
import com.jalvilix.androidsdk.integration.configs.ConvivaConfig;
import com.jalvilix.androidsdk.integration.configs.DFPConfig;
import com.jalvilix.androidsdk.integration.configs.FWConfig;
import com.jalvilix.androidsdk.integration.configs.GAMConfig;
import com.jalvilix.androidsdk.integration.configs.GoogleAnalyticsConfig;
import com.jalvilix.androidsdk.integration.configs.GoogleDCMConfig;
import com.jalvilix.androidsdk.integration.configs.HeartbeatConfig;
import com.jalvilix.androidsdk.integration.configs.JalvilixTrackerConfig;
import com.jalvilix.androidsdk.integration.configs.MoatConfig;
import com.jalvilix.androidsdk.integration.configs.NielsenDCRConfig;
import com.jalvilix.androidsdk.integration.configs.NielsenOCRConfig;
import com.jalvilix.androidsdk.integration.configs.NielsenTVRConfig;
import com.jalvilix.androidsdk.integration.configs.OpenMeasurementConfig;
import com.jalvilix.androidsdk.integration.configs.OpenPixelConfig;
import com.jalvilix.androidsdk.integration.configs.PalConfig;
import com.jalvilix.androidsdk.integration.configs.UIConfig;
import com.jalvilix.androidsdk.integration.configs.UserInfoConfig;
import com.jalvilix.androidsdk.integration.configs.VideoConfig;
import com.jalvilix.androidsdk.integration.configs.VpaidConfig;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.KeyStyleConverter;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's configuration: one JSON document (fetched from the config URL, with the app's own
 * entries laid over it) and, built from it, one config object per plugin. Created once through
 * createNew and read everywhere through getInstance.
 */
public class JalvilixConfig {

    public static String TAG = "JalvilixConfig";

    /**
     * The whole configuration document. The plugin configs read and write their sections in it
     * through slash-separated paths.
     */
    public static JSONObject configJSON = new JSONObject();

    /**
     * Set last in build, only after the plugins and user info are made.
     */
    private static JalvilixConfig instance = null;

    /** Tells the app when the configuration is ready, or why it could not be made. */
    public interface JalvilixConfigCallback {
        void created(JalvilixConfig config);

        void onError(JalvilixSDKException e);
    }

    /**
     * The plugins of the configuration. toString gives the name of the plugin's section in the
     * JSON, which for a few plugins differs from the constant's name.
     */
    public enum Plugin {
        /**
         * A constant without a key uses its own name as its section, so renaming it renames the
         * section; ads reads "preroll", heartbeatNielsen reads "nielsen".
         */
        ads("preroll"), api, auth("authorizations"), dfp, gam, pal, chromecast, freewheel, conviva, comscore,
        comscorevce, googleanalytics, googledcm, heartbeat, heartbeatNielsen("nielsen"), moat, nielsendcr,
        nielsenocr, nielsentvr, openmeasurement("openMeasurement"), openpixel, vpaid, akamaiqos,
        anvatotracker, cloudvideoanalytics, adobeExperience("adobeExperienceConfig");

        private final String key;

        Plugin() {
            this.key = null;
        }

        Plugin(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key != null ? key : name();
        }
    }

    /**
     * The constant names become the keys of createDefaultJSON's placeholders, so renaming one
     * changes them.
     */
    public enum AdsParam { adTagUrl }
    public enum ApiParam { video, seckey, time, tve, event_metadata_by_upid, event_metadata_by_mcpeventid }
    public enum AuthParams { tve, mvpd }
    public enum DFPParam { server_url, prerollAdTag, clientSide, pal_nonce }
    public enum DFPClientParam { adTagUrl, customParams, bitrate, vastLoadTimeout, loadVideoTimeout, adsRequestTimeout }
    public enum GAMParam { networkCode, apiKey, type }
    public enum PalParam { description_url, ppid, nonceTimeout, noncePeriod, expectedVideoPlayerWidth, expectedVideoPlayerHeight }
    public enum ChromecastParam { appId }
    /** FreeWheel parameters; the plugin's settings JSON names each in camelCase (serverUrl). */
    public enum FWParam {
        server_url;

        /**
         * Worked out once per constant when the enum is loaded.
         */
        public final String camelCaseString = KeyStyleConverter.toCamelCase(name());
    }
    public enum ConvivaParam { customerKey, gatewayUrl, isLive, logLevel, sessionClosedDelay }
    public enum ComscoreParam { c2, c3, c4, appname, brandname, project_id, implementation_id }
    public enum ComscoreVCEParam { did_x, impl_type, platform, device }
    public enum GoogleAnalyticsParam { tracker_id }
    public enum GoogleDCMParam { src, type, cat }
    public enum HeartBeatParams { trackingServer, publisher, channel, ovp }
    public enum HeartbeatNielsenParams { assetID, title, program, length, airDate, isFullEpisode, adLoadType, adModel, channel, segB, segC, vcID }
    public enum MoatParam { partnerCode }
    public enum NielsenDCRParam { app_id, app_name, app_version, sf_code, channel }
    public enum NielsenOCRParam { app_id, device_group, C9, platform, did_google_adv_id, did_android_id }
    public enum NielsenTVRParam { app_id, app_name, app_version, sf_code }
    public enum OpenMeasurementParam { partnerName, partnerVersion, namespace, omidJsServiceUrl, omidApiVersion }
    public enum OpenPixelParam { ximpid, dv_type, dv_sdk, dv_app }
    public enum VpaidParam { adUrl, player_url }
    public enum AkamaiQosParam { configUrl }
    public enum JalvilixTrackerParam { trackerId }
    public enum ClouldVideoAnalyticsParam { configUrl, trackerId, enableGeoLocation }
    public enum AdobeExperienceParams { adobeAppId, griffonUrl }
    /** What is known of the viewer; getPostObjectKey names each in the user section of posted JSON. */
    public enum UserInfo {
        /**
         * A few keys differ from the constant names, such as mvpdId to "mvpd" and homezip to
         * "homeZip".
         */
        deviceId("deviceId"), mvpdId("mvpd"), mvpdToken("mvpdToken"), homezip("homeZip"),
        encryptedHomezip("encryptedHomeZip"), geoZip("geoZip"), latitude("latitude"), longitude("longitude"),
        maxRating("maxRating");

        private final String postObjectKey;

        UserInfo(String postObjectKey) {
            this.postObjectKey = postObjectKey;
        }

        public String getPostObjectKey() {
            return postObjectKey;
        }
    }
    public enum GoogleAnalyticsCustomDimensionFields { videoSecondsViewed }
    public enum GoogleAnalyticsCustomMetricFields {
        videoPlayerLoad, videoStart, videoContentPlay, videoPause, videoComplete, videoAdStart, videoAdComplete,
        videoView10SecondsCheckPoint, videoView25CheckPoint, videoView50CheckPoint, videoView75CheckPoint
    }

    /**
     * A metadata field of the Adobe tracker; its value is the configured entry of the plugin's
     * "mapping" section (for example mapping/video/name), or null when none is configured.
     */
    public enum AdobeExperienceFields {
        videoName("video", "name"), videoID("video", "id"), videoStreamType("video", "streamType"),
        chapterName("chapter", "name"), adBreakName("adBreak", "name");

        private final String section;
        private final String key;

        AdobeExperienceFields(String section, String key) {
            this.section = section;
            this.key = key;
        }

        /**
         * Null before createNew has succeeded, or when the section or key is missing.
         */
        public String getValue() {
            final JalvilixConfig config = getInstance();
            return config == null ? null : mappedValue(config.adobeExperienceConfig.mDefaultValues, section, key);
        }
    }

    /** A metadata field of the heartbeat tracker, read from the heartbeat plugin's mapping section. */
    public enum HeartbeatFields {
        videoName("video", "name"), videoID("video", "id"), videoStreamType("video", "streamType"),
        chapterName("chapter", "name"), adBreakName("adBreak", "name"), adName("ad", "name");

        private final String section;
        private final String key;

        HeartbeatFields(String section, String key) {
            this.section = section;
            this.key = key;
        }

        public String getValue() {
            final JalvilixConfig config = getInstance();
            // As for the Adobe fields, but read from the heartbeat config's defaults.
            return config == null ? null : mappedValue(config.heartbeat.mDefaultValues, section, key);
        }
    }

    private static String mappedValue(JSONObject defaults, String section, String key) {
        final JSONObject s = defaults == null ? null : defaults.optJSONObject(section);
        // optString gives a non-string value as text, so a numeric id of 12 comes back as "12".
        return s == null ? null : s.optString(key, null);
    }

    /** Answers whether a plugin is switched on, through the plugin's own config. */
    public class PluginSet {
        public boolean isActive(Plugin plugin) {
            // Reads the enclosing config's map; before buildPlugins has run, every plugin is
            // inactive.
            final PluginConfig config = plugins.get(plugin);
            return config != null && config.isActive();
        }
    }

    public WeakReference<Context> context;
    public String anvack;
    public String secKey;
    public String ownerId;

    public final UIConfig ui = new UIConfig();
    public final VideoConfig video = new VideoConfig();
    public final UserInfoConfig userInfo = new UserInfoConfig();
    public final PluginSet plugin = new PluginSet();

    public AdsConfig ads;
    public ApiConfig api;
    public AccessConfig access;
    public DFPConfig dfp;
    public GAMConfig gam;
    public PalConfig pal;
    public ChromecastConfig chromecast;
    public FWConfig freewheel;
    public ConvivaConfig conviva;
    public ComscoreConfig comscore;
    public ComscoreVCEConfig comscoreVCE;
    public GoogleAnalyticsConfig googleAnalytics;
    public GoogleDCMConfig googleDCM;
    public HeartbeatConfig heartbeat;
    public MoatConfig moat;
    public NielsenDCRConfig nielsenDCR;
    public NielsenOCRConfig nielsenOCR;
    public NielsenTVRConfig nielsenTVR;
    public OpenMeasurementConfig openMeasurement;
    public OpenPixelConfig openPixel;
    public VpaidConfig vpaid;
    public CloudVideoAnalyticsConfig cloudVideoAnalytics;
    public AdobeExperienceConfig adobeExperienceConfig;
    public AkamaiQosConfig akamaiQos;

    private final Map<Plugin, PluginConfig> plugins = new EnumMap<>(Plugin.class);

    private JalvilixConfig(Context context, String anvack, String secKey) {
        // Held weakly, so the static configuration does not keep the context from being collected.
        this.context = new WeakReference<>(context);
        this.anvack = anvack;
        this.secKey = secKey;
        // Read from configJSON, so build must assign configJSON before constructing.
        this.ownerId = configJSON.optString("owner_id", "");
    }

    /** Builds the plugin configs; each reads its section of configJSON as it is made. */
    private void buildPlugins() {
        plugins.put(Plugin.ads, ads = new AdsConfig());
        plugins.put(Plugin.api, api = new ApiConfig());
        plugins.put(Plugin.auth, access = new AccessConfig());
        plugins.put(Plugin.dfp, dfp = new DFPConfig());
        plugins.put(Plugin.gam, gam = new GAMConfig());
        plugins.put(Plugin.pal, pal = new PalConfig());
        plugins.put(Plugin.chromecast, chromecast = new ChromecastConfig());
        plugins.put(Plugin.freewheel, freewheel = new FWConfig());
        plugins.put(Plugin.conviva, conviva = new ConvivaConfig());
        plugins.put(Plugin.comscore, comscore = new ComscoreConfig());
        plugins.put(Plugin.comscorevce, comscoreVCE = new ComscoreVCEConfig());
        plugins.put(Plugin.googleanalytics, googleAnalytics = new GoogleAnalyticsConfig());
        plugins.put(Plugin.googledcm, googleDCM = new GoogleDCMConfig());
        plugins.put(Plugin.heartbeat, heartbeat = new HeartbeatConfig());
        // Shares the object HeartbeatConfig made, so it must come after heartbeat; both keys lead
        // to one config.
        plugins.put(Plugin.heartbeatNielsen, heartbeat.heartbeatNielsen);
        plugins.put(Plugin.moat, moat = new MoatConfig());
        plugins.put(Plugin.nielsendcr, nielsenDCR = new NielsenDCRConfig());
        plugins.put(Plugin.nielsenocr, nielsenOCR = new NielsenOCRConfig());
        plugins.put(Plugin.nielsentvr, nielsenTVR = new NielsenTVRConfig());
        plugins.put(Plugin.openmeasurement, openMeasurement = new OpenMeasurementConfig());
        plugins.put(Plugin.openpixel, openPixel = new OpenPixelConfig());
        plugins.put(Plugin.vpaid, vpaid = new VpaidConfig());
        plugins.put(Plugin.cloudvideoanalytics, cloudVideoAnalytics = new CloudVideoAnalyticsConfig());
        plugins.put(Plugin.adobeExperience, adobeExperienceConfig = new AdobeExperienceConfig());
        plugins.put(Plugin.akamaiqos, akamaiQos = new AkamaiQosConfig());
        // Kept only in the map, so it has no field but still counts in isActive and toJsonPlugins.
        plugins.put(Plugin.anvatotracker, new JalvilixTrackerConfig());
    }

    /** The configuration, or null until createNew has succeeded. */
    public static JalvilixConfig getInstance() {
        return instance;
    }

    public static JSONObject toJSON() {
        // Returns the document itself, so changes made through it change configJSON.
        return configJSON;
    }

    /**
     * A JSON object with one placeholder entry per constant of the enum, for example
     * {"partnerCode": "[partnerCode]"}, used as a plugin's section when it is switched on.
     */
    public static JSONObject createDefaultJSON(Class<? extends Enum<?>> params) {
        final JSONObject json = new JSONObject();
        for (Enum<?> e : params.getEnumConstants()) {
            try {
                // Uses toString, so an enum that overrides it gets the override as the entry name.
                json.put(e.toString(), "[" + e + "]");
            } catch (JSONException ex) {
                // An entry that cannot be added is logged and left out; the others are still
                // filled.
                AnvtLog.e(TAG, "Unable to create default entry " + e);
            }
        }
        return json;
    }

    /** The sections of every active plugin, keyed by plugin name, as the cast receiver takes them. */
    public JSONObject toJsonPlugins() {
        final JSONObject json = new JSONObject();
        // EnumMap iterates in Plugin declaration order; heartbeatNielsen's section appears under
        // "nielsen".
        for (Map.Entry<Plugin, PluginConfig> e : plugins.entrySet()) {
            final JSONObject section = e.getValue().toJson();
            if (section == null) continue;
            try {
                json.put(e.getKey().toString(), section);
            } catch (JSONException ex) {
                AnvtLog.e(TAG, "Unable to add plugin " + e.getKey());
            }
        }
        return json;
    }

    /**
     * Makes the configuration: the document at configUrl (skipped when configUrl is empty), with
     * the entries of localJson laid over it, then one config object per plugin. The download runs
     * on a worker thread; the callback is called on the main thread.
     */
    public static void createNew(final Context context, final String anvack, final String secKey,
                                 final JSONObject localJson, final String configUrl,
                                 final JalvilixConfigCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Posted rather than called, so the callback always runs on the main thread, after
        // createNew returns.
        if (context == null) {
            main.post(() -> callback.onError(new JalvilixSDKException("Context cannot be null")));
            return;
        }
        // Prefers the application context, which outlives the calling activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Thread(() -> {
            final JalvilixConfig config;
            try {
                // build throws JalvilixSDKException without a throws clause, so that exception is
                // unchecked.
                config = build(appContext, anvack, secKey, localJson, configUrl);
            } catch (JalvilixSDKException e) {
                AnvtLog.e(TAG, e.getMessage());
                main.post(() -> callback.onError(e));
                return;
            }
            main.post(() -> callback.created(config));
        }, "jalvilix-config").start();
    }

    private static JalvilixConfig build(Context context, String anvack, String secKey, JSONObject localJson, String configUrl) {
        JSONObject json = new JSONObject();
        // With a null or empty URL nothing is downloaded; the document starts empty and only
        // localJson fills it.
        if (configUrl != null && !configUrl.isEmpty()) {
            final String text = JalvilixNetwork.wgetText(configUrl, 3);
            // This ends in onError, and the previous instance and configJSON stay in place.
            if (text == null) {
                throw new JalvilixSDKException("Unable to load the configuration from " + configUrl);
            }
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                throw new JalvilixSDKException("The configuration is not valid JSON: " + e.getMessage());
            }
        }
        if (localJson != null) {
            merge(json, localJson);
        }
        // Serializes builds so one build's configJSON is not swapped out while another's plugins
        // read it.
        synchronized (JalvilixConfig.class) {
            configJSON = json;
            final JalvilixConfig config = new JalvilixConfig(context, anvack, secKey);
            config.buildPlugins();
            // ANDROID_ID can come back null.
            config.userInfo.setUserInfo(UserInfo.deviceId,
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            // Location and geo zip are looked up once, at the start (this runs off the main thread).
            config.userInfo.populateUserInfo(context);
            // Published last, so getInstance never returns a config whose plugins are still being
            // built.
            instance = config;
            return config;
        }
    }

    /** Lays src over dst: objects are merged key by key, any other value replaces dst's. */
    private static void merge(JSONObject dst, JSONObject src) {
        final Iterator<String> keys = src.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            final Object value = src.opt(key);
            final JSONObject existing = dst.optJSONObject(key);
            try {
                // Only objects merge; arrays and other values are replaced whole. For example, dst
                // {"a":{"x":1,"y":2},"b":[1]} with src {"a":{"y":3},"b":[2]} becomes
                // {"a":{"x":1,"y":3},"b":[2]}.
                if (value instanceof JSONObject && existing != null) {
                    merge(existing, (JSONObject) value);
                } else {
                    dst.put(key, value);
                }
            } catch (JSONException e) {
                // A failed key is logged and skipped; the remaining keys still merge.
                AnvtLog.e(TAG, "Unable to merge configuration key " + key);
            }
        }
    }
}
