package com.jalvilix.androidsdk.analytics;

import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.player.JalvilixPlayerUI;

import org.json.JSONObject;

/**
 * A plugin of the SDK as the LifecycleHelper drives it: it hears the SDK's events, follows the
 * activity's lifecycle and may answer commands. Each hook does nothing unless a plugin needs it.
 */
public abstract class Commands implements AdEventSource.EventListener,
        JalvilixGlobals.JalvilixDataEventListener, JalvilixGlobals.JalvilixVideoEventListener {

    /** Requests the app can send to the plugins through the LifecycleHelper. */
    public enum Command {
        NIELSEN_GET_OPT_OUT_URL,
        NIELSEN_SET_OPT_OUT_URL
    }

    /**
     * The lifecycle hooks do nothing here; plugins override the ones they need.
     */
    public void start() {
    }

    public void stop() {
    }

    public void release() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void attachPlayer(JalvilixPlayerUI playerUi) {
    }

    /** Answers a command, or gives null when this plugin does not handle it. */
    public JSONObject onCommand(Command command, JSONObject params) {
        // Null tells the caller this plugin does not handle the command.
        return null;
    }

    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent type, Bundle extra) {
        // The event hooks return false unless a plugin overrides them.
        return false;
    }

    @Override
    public boolean onDataEvent(JalvilixGlobals.DataEvent event, String message, Bundle extra) {
        return false;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle extra) {
        return false;
    }
}
