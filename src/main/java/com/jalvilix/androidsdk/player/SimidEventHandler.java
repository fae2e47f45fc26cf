/*
 * Forwards player and ad events to a SIMID view so an interactive creative follows the ad video's
 * state. The constructor gives the listener to the view as its ad controller, and
 * loadInteractiveAd hands it a VAST ad. Playback, volume, error, playhead and stop events are
 * passed on only while the bundle's curIsAd flag is true; mute and unmute are always passed on.
 * Lifecycle pause and resume go straight to the view, and a load request clears it.
 */
package com.jalvilix.androidsdk.player;

import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.util.VastAd;

public class SimidEventHandler extends PlayerBase2
    implements AdEventSource.EventListener, JalvilixGlobals.JalvilixVideoEventListener
{
    private final SIMIDView view;
    public interface SimidAdListener
    {
        void onCreativeProgress(long seconds, String msg);
        boolean startCreative();
        boolean pauseCreative();
        boolean resumeCreative();
        boolean loadCreative();
        boolean setVolume(float volume, boolean muted);
    }

    /**
     * The view is used at once to store the listener as its ad controller, so it must not be null
     * here.
     */
    public SimidEventHandler(SIMIDView view, SimidAdListener listener)
    {
        this.view = view;
        this.view.adController = listener;
    }

    /**
     * Loads the view only when the VAST has an interactive creative with a non-empty URL;
     * otherwise it does nothing.
     */
    public void loadInteractiveAd(VastAd vast)
    {
        if (view == null) return;
        if (vast != null && vast.getInteractive() != null && !vast.getInteractive().url.isEmpty())
        {
            view.load(vast);
            return;
        }
    }

    @Override
    protected void onPause()
    {
        if (view == null) return;
        view.onPause();
    }

    @Override
    protected void onResume()
    {
        if (view == null) return;
        view.onResume();

    }

    @Override
    protected void reset()
    {
        // Do Nothing
    }

    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent e, Bundle b)
    {
        if (view == null) return false;
        // A new load request clears any shown creative so it does not stay over the next content.
        if (e == AdEventSource.InternalEvent.LOAD_REQUESTED){
            view.clearAd();
        }
        return false;
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent e, Bundle b)
    {
        if (view == null) return false;
        switch (e)
        {
            case VIDEO_STARTED:
                if (!b.getBoolean("curIsAd", false)) break;
                view.sendMediaPlaying();
                break;
            case VIDEO_PAUSED:
                if (!b.getBoolean("curIsAd", false)) break;
                view.sendMediaPause();
                break;
            case VIDEO_RESUMED:
                if (!b.getBoolean("curIsAd", false)) break;
                view.sendMediaPlay();
                break;
           // Mute state is forwarded even when the current item is not an ad.
           case VIDEO_MUTED:
                view.setIsMuted(true);
                break;
            case VIDEO_UNMUTED:
                view.setIsMuted(false);
                break;
            case VIDEO_VOLUME_CHANGED:
                if (!b.getBoolean("curIsAd", false)) break;
                float volume = b.getFloat("volume");
                // A volume of 0 or below is also reported as muted.
                view.sendVolumeChange(volume, volume <= 0);
                break;
            case VIDEO_PLAYBACK_ERROR:
                if (!b.getBoolean("curIsAd", false)) break;
                String msg = b.getString("message", "Unknown");
                // -999 is used when the bundle has no err_what code.
                int error = b.getInt("err_what", -999);
                view.setPlaybackError(msg, error);
                break;
            case STREAMINFO_CONTENT_STARTED:
            case VIDEO_ENDED:
                // Content starting or non-ad playback ending stops the creative with code 2. An ad
                // ending sends 1 when isStopped is set and 2 otherwise.
                if (!b.getBoolean("curIsAd", false))
                {
                    view.notifyAdStopped(2);
                    break;
                }
                boolean ended = b.getBoolean("isStopped", false);
                view.notifyAdStopped(ended ? 1 : 2);
                break;
            case VIDEO_PLAYHEAD:
                if (!b.getBoolean("curIsAd", false)) break;
                view.setVideoPlayhead(b);
                break;
            default:
                break;
        }
        return false;
    }
}
