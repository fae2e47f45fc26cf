/*
 * Connects the SDK to a Google Cast session: it watches the session lifecycle, sends JSON messages
 * to the receiver on a custom namespace, and turns the receiver's replies into SDK events. The
 * constructor sets the receiver app id, takes the current session and publishes the starting
 * connection state. After that, the session listener's start, resume, end and failure callbacks
 * feed setSession and markDisconnected, which both go through setConnected. setConnected acts only
 * when the shared connected flag changes: it then attaches ReceivedCallback and publishes
 * CHROMECAST_CONNECTED or CHROMECAST_DISCONNECTED. Outgoing messages are queued on a main-looper
 * Handler that later calls sendMessage on whatever castSession holds by then, and ReceivedCallback
 * dispatches each incoming message by its "name" field. onPause removes the listener and onResume
 * adds it back, then catches up on session changes made while paused by re-reading the current
 * session.
 */
package com.jalvilix.androidsdk.player.chromecast;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.player.PlayerBase2;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChromecastManager extends PlayerBase2 implements AdEventSource.EventListener {
    private static final String TAG2 = "JalvilixChromecastManager";
    /**
     * One listener instance is kept so that the add and remove calls in registerSessionListener
     * and unregisterSessionListener refer to the same object.
     */
    private final SessionManagerListener<CastSession> sessionListener = new SessionListener();
    private final SessionManager sessionManager;

    /**
     * Assigned in the constructor, in onResume and in setSession. A session ending does not reset
     * it, so it becomes null only when getCurrentCastSession returns null in the constructor or in
     * onResume.
     */
    private CastSession castSession;
    /**
     * This tracks the last state that was published. setConnected compares against it, so each
     * connect or disconnect is announced once per change.
     */
    private boolean connected = false;
    /**
     * Holds the language of the active text track as read when a session is ending, or "" when no
     * active text track was found.
     */
    public String activeLanguage = "";
    private Handler handler;
    /**
     * Null until an EVENT_CHROMECAST_USER_DATA event with parseable JSON arrives; a later
     * unparseable payload leaves the previous value in place.
     */
    private JSONObject userData;

    public ChromecastManager(Context context) {
        // The handler must exist before any session callback can reach sendCustomMessage.
        createHandler();
        // Applies the configured receiver app id to the shared CastContext before the session
        // manager and current session are read.
        configureReceiver(context);
        sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        castSession = sessionManager.getCurrentCastSession();
        // Registration is posted to the main looper and so happens later, which is why the current
        // state is taken synchronously below instead of waiting for a callback.
        registerSessionListener();
        // Bypass the listener to note our current state
        if (castSession != null && castSession.isConnected()) {
            setConnected(true);
        } else {
            setConnected(false);
        }
    }

    private static final String NAMESPACE = "urn:x-cast:com.jalvilix.chromecast";

    /**
     * A null app id leaves the CastContext setting unchanged. Any Throwable from reading the
     * config or from the Cast framework is swallowed, so construction continues.
     */
    private void configureReceiver(Context context) {
        try {
            String appId = JalvilixConfig.getInstance().chromecast.appId;
            if (appId != null) {
                CastContext.getSharedInstance(context).setReceiverApplicationId(appId);
            }
        } catch (Throwable t) {
        }
    }

    public JSONObject getUserData() {
        return this.userData;
    }

    /**
     * Rebuilds state that may have changed while the listener was removed in onPause, and calls
     * the base onResume last.
     */
    @Override
    protected void onResume() {
        registerSessionListener();
        CastSession previousSession = castSession;
        castSession = sessionManager.getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
            // When still connected but the session object was replaced while paused,
            // setConnected(true) would return early, so the message callback is attached to the
            // new session here.
            if (connected && castSession != previousSession) {
                try {
                    castSession.setMessageReceivedCallbacks(NAMESPACE, new ReceivedCallback());
                } catch (IOException localIOException) {
                    localIOException.printStackTrace();
                }
            }
            // Publishes CHROMECAST_CONNECTED or CHROMECAST_DISCONNECTED only if this state differs
            // from the one last published.
            setConnected(true);
        } else {
            setConnected(false);
        }
        super.onResume();
    }

    /**
     * SessionManager listener calls are made on the main thread, as the Cast framework requires.
     * Posting defers them even when already on that thread, and register and unregister share the
     * same looper queue, so they run in call order.
     */
    private void registerSessionListener() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sessionManager != null) {
                    sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
                }
            }
        });
    }

    private void unregisterSessionListener() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sessionManager != null) {
                    sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // The base pause handling runs before the listener removal is queued.
        super.onPause();
        unregisterSessionListener();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void close(boolean connect) {
        unregisterSessionListener();
    }

    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent event, Bundle eventData) {
        if (event == AdEventSource.InternalEvent.EVENT_CHROMECAST_USER_DATA) {
            String jsonString = eventData.getString("chromecastUserData");
            if (jsonString != null) {
                try {
                    userData = new JSONObject(jsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Returns true once the message is queued on the main-looper handler, not when it reaches the
     * receiver; the actual sendMessage runs later against castSession as it is at delivery time.
     * Calls on a closed manager, or with a null session, are logged and rejected with false.
     */
    public boolean sendCustomMessage(String jsonMsg) {
        if (isClosed()) {
            AnvtLog.e(TAG2, getClass() + " is called after being closed.");
            return false;
        }

        if (castSession == null) {
            AnvtLog.e(TAG2, "sendCustomMessage() has failed. CastSession is not available");
            return false;
        }

        Bundle bundle = new Bundle();
        bundle.putString("customMessage", jsonMsg);
        // what is the ordinal of SendCustomMessage, which handleMessage matches, and the Bundle
        // travels in obj.
        handler.obtainMessage(MessageType2.SendCustomMessage.ordinal(), bundle).sendToTarget();
        return true;
    }

    /**
     * Message codes are the enum ordinals, so reordering constants stays consistent because both
     * the sender and the handler use ordinal().
     */
    private enum MessageType2 {
        SendCustomMessage,
        ;
        public boolean matches(int what) {
            return ordinal() == what;
        }
    }

    /**
     * Created in the constructor, before any session callback can queue work. It runs on the main
     * thread and handles only SendCustomMessage, ignoring other what values; the PendingResult
     * returned by sendMessage is not checked.
     */
    private void createHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                Bundle data = (msg.obj != null) ? (Bundle) msg.obj : null;
                if (MessageType2.SendCustomMessage.matches(what)) {
                    castSession.sendMessage(NAMESPACE, data.getString("customMessage"));
                }
            }
        };
    }

    /**
     * Sends content to the receiver wrapped in a CUSTOM_DATA message. It returns true whenever a
     * session exists, even if building the message failed.
     */
    public boolean sendCustomData(String content) {
        if (isClosed()) {
            AnvtLog.e(TAG2, getClass() + " is called after being closed.");
            return false;
        }

        if (castSession == null) {
            AnvtLog.e(TAG2, "setCustomMessage() has failed. CastSession is not available");
            return false;
        }

        // Builds {"type":"CUSTOM_DATA","content":content}; for content "hello" the receiver gets
        // {"type":"CUSTOM_DATA","content":"hello"} as one string. sendCustomMessage then repeats
        // the closed and session checks.
        JSONObject json = new JSONObject();
        try {
            json.put("type", "CUSTOM_DATA");
            json.put("content", content);

            sendCustomMessage(JSONObjectInstrumentation.toString(json));
        } catch (Throwable localThrowable) {
        }
        return true;
    }

    /**
     * Reads only the first text-type track and returns its language if that track's id is among
     * the active track ids. Otherwise, or on any exception or null input, it returns "". Example:
     * with text tracks id 2 "en" and id 3 "es" and active ids [3], only track 2 is checked; it is
     * inactive, so the result is "".
     */
    public static String getActiveTrackLanguage(RemoteMediaClient remoteMediaClient) {
        String str = "";
        if (remoteMediaClient == null) {
            return str;
        }
        try {
            MediaInfo activeItem = remoteMediaClient.getMediaInfo();
            MediaStatus status = remoteMediaClient.getMediaStatus();

            if (activeItem != null) {
                Collection<MediaTrack> tracks = activeItem.getMediaTracks();

                if (tracks != null) {
                    // Grab only subtitle tracks
                    List<MediaTrack> filteredTracks = tracks.stream()
                            .filter(p -> p.getType() == MediaTrack.TYPE_TEXT)
                            .collect(Collectors.toList());

                    // With no media status or no text tracks the result stays "".
                    if (status != null && filteredTracks.size() > 0) {
                        // Ids of the tracks that are active
                        long[] activeItems = status.getActiveTrackIds();
                        // Get the track from index 0, assuming that we only get 1 track
                        MediaTrack mediaTrack = filteredTracks.get(0);

                        if (activeItems != null) {
                            // If language is not active, we assume Off
                            if (Arrays.stream(activeItems).anyMatch(i -> i == mediaTrack.getId()) &&
                                    mediaTrack.getLanguage() != null) {
                                str = mediaTrack.getLanguage();
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return str;
    }

    /**
     * Used by the start and resume callbacks. The session is stored before setConnected runs, so
     * the message callback is attached to the new session; if already connected, setConnected
     * returns early and attaches nothing.
     */
    private void setSession(CastSession paramSession) {
        this.castSession = paramSession;
        setConnected(true);
    }

    /**
     * Leaves castSession as it was; only the flag and the published event change.
     */
    private void markDisconnected() {
        setConnected(false);
    }

    // Registers the message callback on connect and publishes the connection change.
    private void setConnected(boolean nowConnected) {
        // Repeated callbacks, such as a resume after a start, therefore publish nothing a second
        // time.
        if (connected == nowConnected) {
            return;
        }

        if (nowConnected) {
            try {
                // An IOException here is only printed; the connected event is still published and
                // the flag still flips.
                castSession.setMessageReceivedCallbacks(NAMESPACE, new ReceivedCallback());
            } catch (IOException localIOException) {
                localIOException.printStackTrace();
            }
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.CHROMECAST_CONNECTED, null);
        } else {
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.CHROMECAST_DISCONNECTED, null);
        }
        connected = nowConnected;
    }

    /**
     * Implements the raw SessionManagerListener type and casts each Session to CastSession, which
     * holds because the listener is registered with CastSession.class. The starting, resuming and
     * suspended callbacks do nothing, so a suspended session still counts as connected until it
     * ends or fails to resume.
     */
    private class SessionListener implements SessionManagerListener {
        @Override
        public void onSessionEnded(Session session, int i) {
            handleEnded((CastSession) session, i);
        }

        @Override
        public void onSessionEnding(Session session) {
            // Records the active track language from the ending session before onSessionEnded
            // marks it disconnected.
            refreshLanguage((CastSession) session);
        }

        @Override
        public void onSessionResumeFailed(Session session, int i) {
            handleResumeFailed((CastSession) session, i);
        }

        @Override
        public void onSessionResumed(Session session, boolean flag) {
            handleResumed((CastSession) session, flag);
        }

        @Override
        public void onSessionResuming(Session session, String str) {
            handleResuming((CastSession) session, str);
        }

        @Override
        public void onSessionStartFailed(Session session, int i) {
            handleStartFailed((CastSession) session, i);
        }

        @Override
        public void onSessionStarted(Session session, String s) {
            handleStarted((CastSession) session, s);
        }

        @Override
        public void onSessionStarting(Session session) {
            handleStarting((CastSession) session);
        }

        @Override
        public void onSessionSuspended(Session session, int i) {
            handleSuspended((CastSession) session, i);
        }

        public void handleStarting(CastSession paramCastSession) {
        }

        public void handleStarted(CastSession paramCastSession, String paramString) {
            setSession(paramCastSession);
        }

        public void handleStartFailed(CastSession paramCastSession, int paramString) {
            markDisconnected();
        }

        public void refreshLanguage(CastSession session) {
            // A null remote media client yields "".
            activeLanguage = getActiveTrackLanguage(session.getRemoteMediaClient());
        }

        public void handleEnded(CastSession paramCastSession, int paramString) {
            markDisconnected();
        }

        public void handleResuming(CastSession paramCastSession, String paramString) {
        }

        public void handleResumed(CastSession paramCastSession, boolean paramString) {
            setSession(paramCastSession);
        }

        public void handleResumeFailed(CastSession paramCastSession, int paramString) {
            markDisconnected();
        }

        public void handleSuspended(CastSession paramCastSession, int paramString) {
        }
    }

    /**
     * Parses each receiver message as JSON and maps its "name", ignoring case, to an SDK event
     * whose bundle holds the full JSON under "message". Except for a verified VERIFICATION_STATUS,
     * which returns early, each message is then republished raw as
     * CHROMECAST_CUSTOM_DATA_RECEIVED, including one that failed to parse.
     */
    private class ReceivedCallback implements Cast.MessageReceivedCallback {
        @Override
        public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
            try {
                // Parse and get info as needed from the provide message string
                JSONObject jsonMsg = new JSONObject(message);
                // A missing name gives "", which matches no branch, so only the raw publish
                // follows.
                String eventType = jsonMsg.optString("name");

                if (eventType != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("message", message);

                    // Default should be the complete JSON string.
                    // This is used to provide raw data back to the app
                    if (eventType.equalsIgnoreCase("VERIFICATION_STATUS")) {
                        // args[0] is read as the verified flag and args[1] as the token. Example:
                        // {"name":"VERIFICATION_STATUS","args":[true,"abc"]} publishes
                        // CHROMECAST_DEVICE_SESSION_ESTABLISHED with token "abc". A missing args
                        // array throws JSONException, which is caught before the raw publish.
                        JSONArray jsonArr = jsonMsg.getJSONArray("args");

                        // verified
                        if ((Boolean) jsonArr.get(0)) {
                            bundle = new Bundle();
                            bundle.putString("token", (String) jsonArr.get(1));
                            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.CHROMECAST_DEVICE_SESSION_ESTABLISHED, bundle);
                            return;
                        } else {
                            // Publishes a disconnect event without changing the connected flag,
                            // and the raw message is still republished below.
                            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.CHROMECAST_DISCONNECTED, null);
                        }
                    } else if (eventType.equalsIgnoreCase("METADATA_LOADED")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_METADATA_LOADED, bundle);
                    } else if (eventType.equalsIgnoreCase("CAPTION_STATUS")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_CAPTION_STATUS, bundle);
                    } else if (eventType.equalsIgnoreCase("PROGRAM_CHANGED")) {
                        Bundle bundle1 = new Bundle();
                        JSONArray jsonArr = jsonMsg.optJSONArray("args");
                        // The program object is expected at args index 3. Example: args
                        // ["a","b","c",{"event_id":"42"}] yields id and eventid "42" and source
                        // "event", the default when the object has none. Shorter args, or a
                        // non-object at that index, publish nothing for this name.
                        JSONObject programObj = (jsonArr == null || jsonArr.optJSONObject(3) == null) ? null : jsonArr.optJSONObject(3);
                        if (programObj != null) {
                            String eventId = programObj.optString("event_id");
                            String source = programObj.optString("source", "event");

                            JSONObject newAdObj = new JSONObject();
                            newAdObj.put("event", programObj);
                            newAdObj.put("id", eventId);
                            newAdObj.put("eventid", eventId);
                            newAdObj.put("source", source);
                            bundle1.putString("metaDataString", JSONObjectInstrumentation.toString(newAdObj));

                            // Carries the wrapped object as metaDataString, and the message text
                            // appends the program object's JSON.
                            JalvilixSDK.publishDataEvent(JalvilixGlobals.DataEvent.NEW_PROGRAM_METADATA, "External metadata: " + programObj, bundle1);
                        }
                    } else if (eventType.equalsIgnoreCase("PLAYING_START")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_PLAYING_START, bundle);
                    } else if (eventType.equalsIgnoreCase("VIDEO_STARTED")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_VIDEO_STARTED, bundle);
                    } else if (eventType.equalsIgnoreCase("USER_PAUSE")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_USER_PAUSE, bundle);
                    } else if (eventType.equalsIgnoreCase("USER_RESUME")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_USER_RESUME, bundle);
                    } else if (eventType.equalsIgnoreCase("MEDIA_FINISHED")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_VIDEO_COMPLETED, bundle);
                    } else if (eventType.equalsIgnoreCase("AD_MARKS")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_AD_BREAKS, bundle);
                    } else if (eventType.equalsIgnoreCase("AD_BREAK_STARTED")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_AD_BREAK_STARTED, bundle);
                    } else if (eventType.equalsIgnoreCase("AD_STARTED")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_AD_STARTED, bundle);
                    } else if (eventType.equalsIgnoreCase("AD_COMPLETED")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_AD_COMPLETED, bundle);
                    } else if (eventType.equalsIgnoreCase("AD_BREAK_COMPLETED")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_AD_BREAK_COMPLETED, bundle);
                    } else if (eventType.equalsIgnoreCase("SEEK_STARTED")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_SEEK_STARTED, bundle);
                    } else if (eventType.equalsIgnoreCase("SEEK_ENDED")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_SEEK_ENDED, bundle);
                    } else if (eventType.equalsIgnoreCase("CHROMECAST_RECEIVER_ERROR")) {
                        JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.CHROMECAST_RECEIVER_ERROR, bundle);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after every branch except the verified VERIFICATION_STATUS return, and also
            // after a JSONException.
            Bundle bundle = new Bundle();
            bundle.putString("castdata", message);
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.CHROMECAST_CUSTOM_DATA_RECEIVED, bundle);
        }
    }
}
