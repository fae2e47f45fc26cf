package com.jalvilix.androidsdk.api;

import android.content.Context;
import android.os.Bundle;

import com.jalvilix.androidsdk.analytics.AdPingTracker;
import com.jalvilix.androidsdk.analytics.AkamaiQosPlugin;
import com.jalvilix.androidsdk.analytics.ComScoreManager;
import com.jalvilix.androidsdk.analytics.Commands;
import com.jalvilix.androidsdk.analytics.ConvivaManager;
import com.jalvilix.androidsdk.analytics.GoogleAnalyticsManager;
import com.jalvilix.androidsdk.analytics.MoatManager;
import com.jalvilix.androidsdk.adobe.analytics.AdobeExperienceTracker;
import com.jalvilix.androidsdk.adobe.analytics.HeartbeatPlugin;
import com.jalvilix.androidsdk.adobe.analytics.HeartbeatV2Plugin;
import com.jalvilix.androidsdk.tracking.cva.CvaManager;
import com.jalvilix.androidsdk.nielsen.NielsenDcrPlugin;
import com.jalvilix.androidsdk.nielsen.NielsenManager;
import com.jalvilix.androidsdk.omid.OpenMeasurementManager;
import com.jalvilix.androidsdk.macro.MacroManager;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDKException;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;
import com.jalvilix.androidsdk.player.PalManager;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The class {@link LifecycleHelper} forwards life-cycle calls and events to all active plugins.
 */

public class LifecycleHelper
        implements AdEventSource.EventListener, JalvilixGlobals.JalvilixDataEventListener, JalvilixGlobals.JalvilixVideoEventListener {
    protected WeakReference<Context> context;
    private static final String TAG = LifecycleHelper.class.getSimpleName();
    private final ArrayList<Commands> plugins;

    /**
     * The default constructor.
     * It creates the basic plugin set, as well as additional analytics plugins depending on the plugin list set in config.
     * @param context -- {@link android.content.Context}
     */
    public LifecycleHelper(Context context) {
        if (context == null) {
            AnvtLog.e(TAG, "Context is null or invalid! Unable to create Analytics Manager!");
            throw new JalvilixSDKException("Context is null or invalid! Unable to create Analytics Manager!");
        }

        // The config singleton must be initialized first, because every conditional plugin below
        // is chosen from its plugin list.
        if (JalvilixConfig.getInstance() == null) {
            AnvtLog.e(TAG, "JalvilixConfig is not initialized! Unable to create Analytics Manager!");
            throw new JalvilixSDKException("JalvilixConfig is not initialized! Unable to create Analytics Manager!");
        }
        // Held weakly so this helper does not keep an Activity context alive; plugins still
        // receive the strong reference passed in.
        this.context = new WeakReference<>(context);

        JalvilixConfig config = JalvilixConfig.getInstance();

        // ALWAYS create macro and ping managers

        plugins = new ArrayList<>();
        // The macro manager is always first, so it sees every event and request before any
        // analytics plugin does.
        plugins.add(new MacroManager());
        //
        // Conditionally create the rest of the plugins based on configuration
        //
        if (JalvilixConfig.getInstance().plugin.isActive(JalvilixConfig.Plugin.pal))                plugins.add(new PalManager(context));
        if (config.plugin.isActive(JalvilixConfig.Plugin.akamaiqos))                              plugins.add(new AkamaiQosPlugin(context));
        if (config.plugin.isActive(JalvilixConfig.Plugin.comscore))                               plugins.add(new ComScoreManager(context));
        // This flag only logs a debug message; no plugin is added for it.
        if (config.plugin.isActive(JalvilixConfig.Plugin.comscorevce))                            {
            AnvtLog.d(TAG, "Warning! ComScoreVCE is not implemented yet!");
        }
        // Conviva creation failures are swallowed, so a broken Conviva setup leaves the plugin out
        // instead of aborting the helper.
        if (config.plugin.isActive(JalvilixConfig.Plugin.conviva))     try {
            // With a positive session close delay, the shared instance is reused so a session can
            // outlive this helper; otherwise each helper gets its own manager.
            ConvivaManager convivaManager = JalvilixConfig.getInstance().conviva.sessionClosedDelay > 0 ?
                    ConvivaManager.getInstance(context) : new ConvivaManager(context);
            // A null manager is skipped, so the list never holds null entries.
            if (convivaManager != null) {
                plugins.add(convivaManager);
            }
        } catch (Exception e) {
            // the exception is ignored
        }
        if (config.plugin.isActive(JalvilixConfig.Plugin.googleanalytics))                        plugins.add(new GoogleAnalyticsManager(context));
        if (config.plugin.isActive(JalvilixConfig.Plugin.cloudvideoanalytics))                    plugins.add(new CvaManager(context));
        if (config.plugin.isActive(JalvilixConfig.Plugin.adobeExperience))                        plugins.add(new AdobeExperienceTracker());
        // Only one heartbeat plugin is added, the V2 or the legacy one, depending on the config
        // flag.
        if (config.plugin.isActive(JalvilixConfig.Plugin.heartbeat))                              plugins.add( config.heartbeat.mIsHb2Enabled ? new HeartbeatV2Plugin() : new HeartbeatPlugin());
        if (config.plugin.isActive(JalvilixConfig.Plugin.moat))                                   plugins.add(new MoatManager());
        if (config.plugin.isActive(JalvilixConfig.Plugin.nielsendcr))                             plugins.add(new NielsenDcrPlugin(context));
        if (config.plugin.isActive(JalvilixConfig.Plugin.nielsentvr))                             plugins.add(new NielsenManager(context));
        if (config.plugin.isActive(JalvilixConfig.Plugin.openmeasurement))                        plugins.add(new OpenMeasurementManager(context));

        //
        // Ad Ping Tracker is always the last plugin in the row
        //
        plugins.add(new AdPingTracker());
    }

    /**
     * Starts all plugins.
     */
    public void start() {
        // Plugins are called in list order, so the macro manager starts first and the ad ping
        // tracker starts last.
        for (Commands plugin : plugins) {
            plugin.start();
        }
    }

    /**
     * Used to send request commands to the plugins.
     * The response of the first plugin that does not return null is returned.
     * @param type type of request command. See {@link Commands.Command} for details
     * @param params additional request parameters. Can be null
     * @return Response JSON object or null
     */
    public JSONObject sendCommand(Commands.Command type, JSONObject params) {
        // The first non-null answer wins, so list order decides which plugin answers a command
        // that several plugins support.
        for (Commands plugin : plugins) {
            JSONObject result = plugin.onCommand(type, params);
            if (result != null) {
                return result;
            }
        }
        // Null when the list holds no plugin that recognizes the command.
        return null;
    }

    /**
     * Stops all plugins.
     */
    public void stop() {
        for (Commands plugin : plugins) {
            plugin.stop();
        }
    }

    /**
     * Releases all plugins.
     */
    public void release () {
        for (Commands plugin : plugins) {
            plugin.release();
        }
    }

    /** Tells every plugin that the host activity went to the background. */
    public void onActivityPause() {
        for (Commands plugin : plugins) {
            plugin.onPause();
        }
    }

    /** Tells every plugin that the host activity came back to the foreground. */
    public void onActivityResume() {
        for (Commands plugin : plugins) {
            plugin.onResume();
        }
    }

    /**
     * Implementation of {@link com.jalvilix.androidsdk.integration.JalvilixGlobals.JalvilixDataEventListener}
     * Forwards the event to all plugins.
     * @param eventType
     * @param jsonString
     * @param extra
     * @return always returns false
     */
    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent eventType, String jsonString, Bundle extra) {

        // The plugins' return values are ignored; this helper never claims the event, so other
        // listeners still receive it.
        for (Commands plugin : plugins) {
            plugin.onDataEvent(eventType, jsonString, extra);
        }
        return false;
    }

    /**
     * Implementation of {@link com.jalvilix.androidsdk.api.AdEventSource.EventListener}
     * Forwards the event to all plugins.
     * @param eventType
     * @param extra
     * @return always returns false
     */
    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent eventType, Bundle extra) {
        for (Commands plugin : plugins) {
            plugin.onInternalEvent(eventType, extra);
        }
        return false;
    }

    /**
     * Implementation of {@link com.jalvilix.androidsdk.integration.JalvilixGlobals.JalvilixVideoEventListener}
     * Forwards the event to all plugins.
     * @param eventType
     * @param extra
     * @return always returns false
     */
    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent eventType, Bundle extra) {
        for (Commands plugin : plugins) {
            plugin.onVideoEvent(eventType, extra);
        }
        return false;
    }

    /**
     * Passes the player UI to all plugins.
     * @param playerUi
     */
    public void attachPlayerUi(JalvilixPlayerUI playerUi) {
        for (Commands plugin : plugins) {
            plugin.attachPlayer(playerUi);
        }
    }

    /**
     * Returns the plugin whose class name equals the given name, or null if there is none.
     **/
    public Commands getComponent(String name) {
        // The list is final and set in the constructor, so this check always passes once the
        // object exists.
        if (null != plugins) {
            for (Commands plugin : plugins) {
                // Matches the fully qualified class name, not the simple name; returns only the
                // first match.
                if (plugin.getClass().getName().equals(name)) {
                    return plugin;
                }
            }
        }
        return null;
    }
}
