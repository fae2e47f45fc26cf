/*
 * A worker loop takes PlaybackRequest objects off the controller's shared pendingEvents queue and
 * handles each one according to its Command type. Depending on the type, it loads playlists
 * through PlaybackLoader and hands them to the video session, stops playback, fetches a PAL nonce,
 * forwards Adobe auth commands as SDK events, or downloads feeds. The loop runs while the
 * controller's running flag is true, and it holds the queue's monitor only to wait and dequeue.
 * All the work happens outside the lock, so producers are not blocked by network loads, and
 * requests are handled one at a time in queue order.
 */
package com.jalvilix.androidsdk.integration.impl;

import android.os.Bundle;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.api.PlaybackLoader;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.integration.JalvilixSdkController;
import com.jalvilix.androidsdk.integration.models.PlaybackRequest;
import com.jalvilix.androidsdk.player.PalManager;
import com.jalvilix.androidsdk.player.playlist.Playable;
import com.jalvilix.androidsdk.util.JalvilixNetwork;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.Duple;
import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;

public class CommandProcessor implements Runnable {

    /**
     * Each constant has its own branch in run; a new constant with no branch would be dequeued and
     * dropped without any log.
     */
    public enum Command {  // commands queued onto the player API
        ADOBE_CHECK_AUTHN,
        ADOBE_LOGIN,
        ADOBE_LOGIN_TEMPPASS,
        ADOBE_LOGOUT,
        ADOBE_SET_SELECTED_MVPD,
        JALVILIX_GET_MCP_FEED,
        PAL_GENERATE_NONCE,
        PLAY_MCP,
        PLAY_MCP_OFFLINE,
        PLAY_MCP_DIRECT,
        PLAY_URL,
        STOP,
        HANDLE_NEW_EVENT
    }

    /**
     * The tag uses the JalvilixSDK class name, so these logs appear under that name rather than
     * CommandProcessor.
     */
    private static final String TAG = JalvilixSDK.class.getSimpleName();

    private final JalvilixSdkController integration;

    public CommandProcessor(JalvilixSdkController controller) {
        integration = controller;
    }

    @Override
    public void run() {
        // The running flag is checked only here, so a request that was already dequeued is
        // finished before the loop exits.
        while(integration.running) {
            PlaybackRequest request = null;
            synchronized(integration.pendingEvents) {
                // The loop waits only when the queue is empty, and at most 50 ms, so a cleared
                // running flag is noticed within about that long even if no notify arrives.
                if(integration.pendingEvents.isEmpty() && integration.running) {
                    try {
                        integration.pendingEvents.wait(50);
                    } catch (InterruptedException e) {
                        // wakeup
                    }
                }
                // The queue can still be empty after a timeout or a spurious wakeup, so it is
                // checked again before removing anything.
                if(! integration.pendingEvents.isEmpty()) {
                    request = integration.pendingEvents.removeFirst();
                }
            }
            // Nothing was dequeued; loop back and re-check the running flag.
            if (request == null)
                continue;

            if (request.requestType == Command.PAL_GENERATE_NONCE) {
                PalManager pal = getAnalytics();
                if (pal != null && pal.isActive()) {
                    // The fetch blocks this thread, so any request queued behind it waits until
                    // the nonce fetch returns.
                    pal.fetchNonceSynchronous();
                }
            }else if (request.requestType == Command.PLAY_MCP_OFFLINE){
                // The offline path checks the session before building the item, because no network
                // load is involved.
                if (integration.video.getVideoSession() == null) {
                    AnvtLog.e(TAG, "Player is not initialized");
                    continue;
                }
                // A missing mcpId becomes an empty string, which then fails the null check below
                // instead of throwing.
                String assetId = request.extras.getString("mcpId", "");
                MediaItem mi = ((BundleCodec)integration.offline).createMediaItem(assetId);
                if (mi == null) {
                    AnvtLog.e(TAG, "Video is not available for offline playback. AssetId: " + assetId);
                    continue;
                }
                integration.video.getVideoSession().loadMediaItem(mi);
            } else if (request.requestType == Command.PLAY_MCP) {
                // The ppid stays null unless a PAL manager is registered and active, and loadVideo
                // receives it either way.
                String ppid = null;
                PalManager pal = getAnalytics();
                if (pal != null && pal.isActive()) {
                    ppid = pal.getNonce();
                }
                // f1 holds the playlist and f2 the Playable passed with it to playPlaylist. The
                // load happens before the session check, so a missing session discards an already
                // loaded result.
                Duple output = PlaybackLoader.loadVideo(request.extras.getString("mcpId"),
                        request.extras.getBoolean("isFailover"),
                        (JalvilixPlaybackOptions) request.payload,
                        request.extras.getString("videoToken"), ppid);
                if (output != null && ((ArrayList) output.f1).size() > 0) {
                    if (integration.video.getVideoSession() == null) {
                        AnvtLog.e(TAG, "Player is not initialized");
                        continue;
                    }
                    // Only PLAY_MCP does this check, so a newer queued play request wins and this
                    // loaded playlist is dropped.
                    if (integration.pendingEvents.contains(new PlaybackRequest(Command.PLAY_MCP, null, null))) {
                        // another play request is already queued, so this one is skipped
                        continue;
                    }
                    integration.video.getVideoSession().playPlaylist((ArrayList) output.f1, (Playable) output.f2);
                } else {
                    AnvtLog.e(TAG, "Playlist to be played is empty.");
                }
            } else if (request.requestType == Command.PLAY_MCP_DIRECT) {
                // The mcpId extra here is handed to loadFromJsonString, and no PAL nonce is used
                // on this path.
                Duple output = PlaybackLoader.loadFromJsonString(request.extras.getString("mcpId"),
                        request.extras.getBoolean("isFailover"),
                        (JalvilixPlaybackOptions) request.payload,
                        request.extras.getString("videoToken"));
                if (output != null && ((ArrayList) output.f1).size() > 0) {
                    if (integration.video.getVideoSession() == null) {
                        AnvtLog.e(TAG, "Player is not initialized");
                        continue;
                    }
                    integration.video.getVideoSession().playPlaylist((ArrayList) output.f1, (Playable) output.f2);
                } else {
                    AnvtLog.e(TAG, "Playlist to be played is empty.");
                }
            } else if( request.requestType == Command.PLAY_URL ) {
                // The mcpId extra is passed as the URL, and no failover flag or video token is
                // used.
                Duple output = PlaybackLoader.loadDirectUrl( request.extras.getString("mcpId"), (JalvilixPlaybackOptions)request.payload );
                if( output != null && ((ArrayList) output.f1).size() > 0 ) {
                    if( integration.video.getVideoSession() == null ) {
                        AnvtLog.e( TAG, "Player is not initialized" );
                        continue;
                    }
                    integration.video.getVideoSession().playPlaylist( (ArrayList) output.f1, (Playable) output.f2 );
                } else {
                    AnvtLog.e( TAG, "Playlist to be played is empty." );
                }
            } else if (request.requestType == Command.HANDLE_NEW_EVENT) {
                String ppid = null;
                PalManager pal = getAnalytics();
                if (pal != null && pal.isActive()) {
                    ppid = pal.getNonce();
                }
                // The type extra defaults to "mcpid" and is compared case-insensitively, so a
                // missing type or "MCPID" gives true, while "channel" gives false.
                PlaybackLoader.publishLinearMetadata(request.extras.getString("id"), request.extras.getString("channelId"),
                        request.extras.getString("type", "mcpid").equalsIgnoreCase("mcpid"), ppid);
            } else if (request.requestType == Command.STOP) {
                if (integration.video.getVideoSession() == null) {
                    AnvtLog.e(TAG, "Player is not initialized");
                    continue;
                }

                JalvilixPlaybackOptions playbackOptions = (JalvilixPlaybackOptions)request.payload;
                // A stop whose options say it is going to live or restarting is ignored, so the
                // session keeps playing until the play request that follows.
                if (playbackOptions != null && (playbackOptions.isGoingToLive() ||
                        playbackOptions.isRestarting())){
                    continue;
                }

                integration.video.getVideoSession().stop(true);
            }  else if (request.requestType == Command.ADOBE_CHECK_AUTHN) {
                sendAdobeCommand("checkAuthN", null);
            } else if (request.requestType == Command.ADOBE_LOGIN) {
                sendAdobeCommand("login",null);
            } else if (request.requestType == Command.ADOBE_LOGIN_TEMPPASS) {
                sendAdobeCommand("loginTempPass", request.extras);
            } else if (request.requestType == Command.ADOBE_LOGOUT) {
                // Playback is stopped first, before the logout command is sent.
                integration.video.stop();
                sendAdobeCommand("logout",null);
            } else if (request.requestType == Command.ADOBE_SET_SELECTED_MVPD) {
                sendAdobeCommand("setSelectedMVPD",request.extras);
            } else if(request.requestType == Command.JALVILIX_GET_MCP_FEED) {
                fetchMcpFeed(request.extras);
            }
        }
    }

    /**
     * get Analytics instance, null is returned if no instance is registered yet
     * @return Analytics instance, null is returned if no instance is registered yet
     */
    private PalManager getAnalytics() {
        try {
            // Any exception, including a failed cast, is turned into null with a debug log, so
            // callers must null-check the result.
            return (PalManager)integration.lifecycleHelper.getComponent(PalManager.class.getName());
        } catch( Exception e ) {
            AnvtLog.d( TAG, "Analytics Manager is not available" );
            return null;
        }
    }

    /**
     * The command name goes under "command" and the given extras under "commandExtra". Extras may
     * be null, as they are for checkAuthN, login and logout.
     */
    private void sendAdobeCommand(String command, Bundle extras){
        Bundle adobeBundle = new Bundle();
        adobeBundle.putString("command", command);
        final Bundle cmdExtra = extras;
        adobeBundle.putBundle("commandExtra", cmdExtra);
        integration.handleSdkEvent(AdEventSource.InternalEvent.HANDLE_ADOBE_COMMAND, adobeBundle);
    }

    private void fetchMcpFeed(Bundle extras) {
        // URLs are fetched in list order, and each successful fetch raises its own MCP_FEED_READY
        // event. A fetch that returns null is skipped, and no event is raised for it.
        for (String url : extras.getStringArrayList("urls")) {
            String feed = JalvilixNetwork.wgetText(url, 3);
            if (feed == null) continue;

            Bundle data = new Bundle();
            data.putString( "mcpFeed", feed );
            data.putString( "url", url.toString() );
            integration.notifyDataEvent(JalvilixGlobals.DataEvent.MCP_FEED_READY, "MCP Feed is ready", data);
        }
    }
}
