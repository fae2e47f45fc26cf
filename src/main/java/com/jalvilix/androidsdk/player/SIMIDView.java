package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.VastAd;
import com.jalvilix.androidsdk.util.simid.SIMIDCreativeMessage;
import com.jalvilix.androidsdk.util.simid.SIMIDMedia;
import com.jalvilix.androidsdk.util.simid.SIMIDPlayerMessage;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeClickThruArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeNavigationArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeRejectArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeReportTrackingArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeRequestResizeArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDCreativeResolveArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDMediaDurationChangeArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDMediaErrorArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDMediaTimeUpdateArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDPlayerAdStoppedArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDPlayerFatalErrorArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDPlayerInitArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDPlayerResizeArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDPlayerResolveResizeArgs;
import com.jalvilix.androidsdk.util.simid.arguments.SIMIDVolumeChangeArgs;
import com.jalvilix.androidsdk.util.simid.base.SIMIDBaseArgs;
import com.jalvilix.androidsdk.util.simid.data.SIMIDCreativeData;
import com.jalvilix.androidsdk.util.simid.data.SIMIDDimensions;
import com.jalvilix.androidsdk.util.simid.data.SIMIDEnvironmentData;
import com.jalvilix.androidsdk.util.simid.data.SIMIDSkippableState;

import java.util.HashMap;

import org.json.JSONObject;

public class SIMIDView extends WebView {


    private static final String TAG = "SIMID";
    private static final String POST_MESSAGE_SCRIPT = "window.postMessage(JSON.stringify(%s), '*')";
    
    private long messageCounter = 0L;
    private VastAd ad;

    private final CreativeMessageBridge bridge = new CreativeMessageBridge();
    private final HashMap<String, Long> pendingMessageIds = new HashMap<>();
    
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String sessionId = "";
    private boolean muted = true;
    private SIMIDDimensions videoDimensions;
    private SIMIDDimensions creativeDimensions;
    private JalvilixPlayerUI.FullscreenState fullscreenState = JalvilixPlayerUI.FullscreenState.FULLSCREEN_UNSUPPORTED;
    public SimidEventHandler.SimidAdListener adController;

    public SIMIDView(Context context) {
        super(context);
        setupWebView();
    }

    public SIMIDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupWebView();
    }

    public SIMIDView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupWebView();
    }

    private void setupWebView() {

        this.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        addJavascriptInterface(bridge, "parent");


        setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                adController.loadCreative();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                adController.loadCreative();
            }
        });

        resetState();
    }

    @Override
    public void onPause() {

        if (!sessionId.isEmpty()) {
            String backgrounded = new SIMIDPlayerMessage(sessionId, ++messageCounter, "SIMID:Player:appBackgrounded").toJsonString(messageCounter);
            sendToCreative(backgrounded);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!sessionId.isEmpty()) {
            String foregrounded = new SIMIDPlayerMessage(sessionId, ++messageCounter, "SIMID:Player:appForegrounded").toJsonString(messageCounter);
            sendToCreative(foregrounded);
        }
    }

    public void load(VastAd ad) {
        ((View) getParent()).addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {

            SIMIDDimensions newDims = new SIMIDDimensions((long) v.getX(), (long) v.getY(), v.getWidth(), v.getHeight());

            if (videoDimensions == null || !videoDimensions.equals(newDims)) {

                videoDimensions = newDims;

                SIMIDPlayerResizeArgs args = new SIMIDPlayerResizeArgs(videoDimensions, creativeDimensions, fullscreenState == JalvilixPlayerUI.FullscreenState.FULLSCREEN_ON);
                SIMIDPlayerMessage dimensionsMessage = new SIMIDPlayerMessage(sessionId, ++messageCounter, "SIMID:Player:resize", args);

                applyLayout();

                sendToCreative(dimensionsMessage.toJsonString(messageCounter));
            }
        });

        this.ad = ad;
        mainHandler.post(() -> loadUrl(ad.getInteractive().url));
    }

    private void hideView() {
        mainHandler.post(() -> setVisibility(INVISIBLE));
    }

    public void clearAd() {
        mainHandler.post(() -> {
            setVisibility(INVISIBLE);
            applyLayout();
            loadUrl("about:blank");
        });
    }

    private void applyLayout() {

        View parent = (View) getParent();

        if (videoDimensions == null) {
            videoDimensions = new SIMIDDimensions((long) parent.getX(), (long) parent.getY(), parent.getWidth(), parent.getHeight());
        }

        setX(videoDimensions.x);
        setY(videoDimensions.y);

        final ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = (int) videoDimensions.width;
        lp.height = (int) videoDimensions.height;
        setLayoutParams(lp);
    }

    private void resetState() {
        ad = null;
        sessionId = "";

        messageCounter = 0L;

        muted = true;

        pendingMessageIds.clear();
        videoDimensions = null;
        creativeDimensions = null;
    }

    public void setVideoPlayhead(Bundle eventInfo) {

        if (sessionId.isEmpty()) {
            return;
        }

        long timeStamp = eventInfo.getLong("ts");

        if (eventInfo.containsKey("adTsMs")) {
            timeStamp = eventInfo.getLong("adTsMs");
        }

        SIMIDMediaTimeUpdateArgs mediaArgs = new SIMIDMediaTimeUpdateArgs(timeStamp / 1000f);

        String mediaMessage = new SIMIDMedia(sessionId, ++messageCounter, "SIMID:Media:timeupdate", mediaArgs).toJsonString(messageCounter);
        sendToCreative(mediaMessage);
    }

    public void notifyAdStopped(int code) {

        String mediaMessage = new SIMIDMedia(sessionId, ++messageCounter, "SIMID:Media:ended", null).toJsonString(messageCounter);
        sendToCreative(mediaMessage);

        SIMIDPlayerAdStoppedArgs adStoppedArgs = new SIMIDPlayerAdStoppedArgs(code);

        SIMIDPlayerMessage adStopped = new SIMIDPlayerMessage(sessionId, ++messageCounter, "SIMID:Player:adStopped", adStoppedArgs);

        pendingMessageIds.put("SIMID:Player:adStopped", ++messageCounter);

        sendToCreative(adStopped.toJsonString(messageCounter));
    }

    public void sendMediaPause() {
        String pauseMessage = new SIMIDMedia(sessionId, ++messageCounter, "SIMID:Media:pause").toJsonString(messageCounter);
        sendToCreative(pauseMessage);
    }

    public void sendMediaPlay() {
        String playMessage = new SIMIDMedia(sessionId, ++messageCounter, "SIMID:Media:play").toJsonString(messageCounter);
        sendToCreative(playMessage);
    }
    
    public void setIsMuted(boolean isMuted) {
        this.muted = isMuted;
    }


    public void setPlaybackError(String err_type, int err_what) {

        //Playback error
        SIMIDPlayerFatalErrorArgs fatalErrorArgs = new SIMIDPlayerFatalErrorArgs((long) err_what, err_type);
        SIMIDPlayerMessage fatalErrorMessage = new SIMIDPlayerMessage(sessionId, ++messageCounter, "SIMID:Player:fatalError", fatalErrorArgs);
        pendingMessageIds.put("SIMID:Player:fatalError", messageCounter);
        sendToCreative(fatalErrorMessage.toJsonString(messageCounter));

        //Always send a media error
        SIMIDMediaErrorArgs mediaErrArgs = new SIMIDMediaErrorArgs(err_what, err_type);
        String mediaErrMessage = new SIMIDMedia(sessionId, ++messageCounter, "SIMID:Media:error", mediaErrArgs).toJsonString(messageCounter);
        sendToCreative(mediaErrMessage);
    }


    public void sendVolumeChange(float volumeLevel, boolean muted) {
        SIMIDVolumeChangeArgs args = new SIMIDVolumeChangeArgs(volumeLevel, muted);
        String volumeChangeMessage = new SIMIDMedia(sessionId, ++messageCounter, "SIMID:Media:volumechange", args).toJsonString(messageCounter);
        sendToCreative(volumeChangeMessage);
    }

    public void sendMediaPlaying() {
        String playingMessage = new SIMIDMedia(sessionId, ++messageCounter, "SIMID:Media:playing").toJsonString(messageCounter);
        sendToCreative(playingMessage);
    }

    private long removePendingId(String messageType) {
        try {
            Long id = pendingMessageIds.remove(messageType);
            if (id != null) {
                return id;
            }
        }catch (Exception e) {
        }
        return 0L -1;
    }

    private boolean resolvePendingId(String messageType, long messageId) {
        Long id = pendingMessageIds.get(messageType);
        if (id == null || id != messageId) {
            return false;
        }
        pendingMessageIds.remove(messageType);
        return true;
    }

    //From Creative
    private void dispatch(SIMIDCreativeMessage creativeMsg) {

        if (creativeMsg.sessionId.isEmpty()) {
            return;
        }

        switch (creativeMsg.type) {
            case "resolve":
                handleResolve(creativeMsg);
                break;
            case "reject":
                handleReject(creativeMsg);
                break;
            case "createSession":
                handleCreateSession(creativeMsg);
                break;
            case "SIMID:Creative:requestResize":
                handleRequestResize(creativeMsg);
                break;
            case "SIMID:Creative:requestExitFullscreen":
                handleExitFullscreen(creativeMsg);
                break;
            case "SIMID:Creative:requestFullscreen":
                handleRequestFullscreen(creativeMsg);
                break;
            case "SIMID:Creative:requestSkip":
                handleRequestSkip(creativeMsg);
                break;
            case "SIMID:Creative:requestPlay":
                handleRequestPlay(creativeMsg);
                break;
            case "SIMID:Creative:requestPause":
                handleRequestPause(creativeMsg);
                break;
            case "SIMID:Creative:getMediaState":
                handleGetMediaState(creativeMsg);
                break;
            case "SIMID:Creative:requestStop":
                handleRequestStop(creativeMsg);
                break;
            case "SIMID:Creative:fatalError":
                handleFatalError(creativeMsg);
                break;
            case "SIMID:Creative:clickThru":
                handleClickThru(creativeMsg);
                break;
            case "SIMID:Creative:expandNonlinear":
                handleExpandNonlinear(creativeMsg);
                break;
            case "SIMID:Creative:collapseNonlinear":
                handleCollapseNonlinear(creativeMsg);
                break;
            case "SIMID:Creative:requestNavigation":
                handleNavigation(creativeMsg);
                break;
            case "SIMID:Creative:requestChangeVolume":
                handleChangeVolume(creativeMsg);
                break;
            case "SIMID:Creative:reportTracking":
                handleReportTracking(creativeMsg);
                break;
            case "SIMID:Creative:requestChangeAdDuration":
                break;
            case "SIMID:Creative:log":
                AnvtLog.d(TAG, creativeMsg.toString());
                break;
        }
    }

    private void handleReportTracking(SIMIDCreativeMessage creativeMsg) {
        SIMIDCreativeReportTrackingArgs trackingArgs = (SIMIDCreativeReportTrackingArgs) creativeMsg.getArgs();

        for (int i = 0; i < trackingArgs.trackingUrls.length(); i++) {
            Bundle data = new Bundle();
            data.putString("reason", "SIMID_REQUEST");
            data.putString("url", trackingArgs.trackingUrls.optString(i));
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_PING_REQUEST, data);
        }

        sendToCreative(creativeMsg.toResolve(++messageCounter));
    }

    private void handleChangeVolume(SIMIDCreativeMessage creativeMsg) {
        SIMIDVolumeChangeArgs args = (SIMIDVolumeChangeArgs)creativeMsg.getArgs();
        if (adController.setVolume(args.volume, args.muted)) {
            sendToCreative(creativeMsg.toResolve(++messageCounter));
        } else {
            sendToCreative(creativeMsg.toReject(++messageCounter));
        }
    }

    private void handleNavigation(SIMIDCreativeMessage creativeMsg) {
        SIMIDCreativeNavigationArgs args = (SIMIDCreativeNavigationArgs)creativeMsg.getArgs();
        if (args.uri != null && !args.uri.isEmpty()) {
            sendToCreative(creativeMsg.toResolve(++messageCounter));
            Intent urlPing = new Intent(Intent.ACTION_VIEW, Uri.parse(args.uri));
            urlPing.addCategory(Intent.CATEGORY_BROWSABLE);
            getContext().startActivity(urlPing);
        } else {
            sendToCreative(creativeMsg.toReject(++messageCounter));
        }
    }

    public void setFullscreenState(JalvilixPlayerUI.FullscreenState newState) {

        if (fullscreenState == newState) {
            return;
        }

        fullscreenState = newState;

        switch (newState) {
            case FULLSCREEN_ON:
                Long resolveId = pendingMessageIds.remove("SIMID:Creative:requestFullscreen");
                if (null != resolveId) {
                    SIMIDPlayerMessage resolveMsg = new SIMIDPlayerMessage(sessionId, ++messageCounter, "resolve", new SIMIDCreativeResolveArgs(resolveId));
                    sendToCreative(resolveMsg.toJsonString(messageCounter));
                }
                break;

            case FULLSCREEN_OFF:
                resolveId = pendingMessageIds.remove("SIMID:Creative:requestExitFullscreen");
                if (null != resolveId) {
                    SIMIDPlayerMessage resolveMsg = new SIMIDPlayerMessage(sessionId, ++messageCounter, "resolve", new SIMIDCreativeResolveArgs(resolveId));
                    sendToCreative(resolveMsg.toJsonString(messageCounter));
                }
                break;
        }
    }

    private void handleExitFullscreen(SIMIDCreativeMessage creativeMsg) {
        if (fullscreenState == JalvilixPlayerUI.FullscreenState.FULLSCREEN_OFF || fullscreenState == JalvilixPlayerUI.FullscreenState.FULLSCREEN_UNSUPPORTED) {
            sendToCreative(creativeMsg.toReject(++messageCounter));
        } else {
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_FULLSCREEN_OFF_REQUESTED, null);
            pendingMessageIds.put(creativeMsg.type, creativeMsg.messageId);
        }
    }

    private void handleRequestFullscreen(SIMIDCreativeMessage creativeMsg) {
        if (fullscreenState == JalvilixPlayerUI.FullscreenState.FULLSCREEN_ON || fullscreenState == JalvilixPlayerUI.FullscreenState.FULLSCREEN_UNSUPPORTED) {
            sendToCreative(creativeMsg.toReject(++messageCounter));
            return;
        }
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_FULLSCREEN_ON_REQUESTED, null);
        pendingMessageIds.put(creativeMsg.type, creativeMsg.messageId);
    }

    private void handleCollapseNonlinear(SIMIDCreativeMessage creativeMsg) {
        applyCreativeDimensions();

        SIMIDPlayerResizeArgs resizeArgs = new SIMIDPlayerResizeArgs(videoDimensions, creativeDimensions, fullscreenState == JalvilixPlayerUI.FullscreenState.FULLSCREEN_ON);
        SIMIDPlayerMessage resizeMsg = new SIMIDPlayerMessage(sessionId, ++messageCounter, "SIMID:Player:resize", resizeArgs);

        adController.loadCreative();
        
        sendToCreative(creativeMsg.toResolve(++messageCounter));
        sendToCreative(resizeMsg.toJsonString(messageCounter));
    }

    private void handleExpandNonlinear(SIMIDCreativeMessage creativeMsg) {

        boolean isPaused = adController.pauseCreative();

        if (isPaused) {

            mainHandler.post(() -> {
                applyLayout();
                SIMIDPlayerMessage resizeMsg = new SIMIDPlayerMessage(sessionId, ++messageCounter, "SIMID:Player:resize", new SIMIDPlayerResizeArgs(videoDimensions, videoDimensions, fullscreenState == JalvilixPlayerUI.FullscreenState.FULLSCREEN_ON));
                sendToCreative(creativeMsg.toResolveWithArgs(++messageCounter, new SIMIDPlayerResolveResizeArgs(videoDimensions)));
                sendToCreative(resizeMsg.toJsonString(messageCounter));
            });

        } else {
            sendToCreative(creativeMsg.toRejectWithArgs(++messageCounter, new SIMIDCreativeRejectArgs(creativeMsg.messageId, 1220L, "Nonlinear expansion not possible due to problem pausing the media.")));
        }
    }

    private void handleClickThru(SIMIDCreativeMessage creativeMsg) {
        SIMIDCreativeClickThruArgs clickThruArgs = (SIMIDCreativeClickThruArgs) creativeMsg.getArgs();
        if (clickThruArgs.url.isEmpty()) {
            sendToCreative(creativeMsg.toRejectWithArgs(++messageCounter, new SIMIDCreativeRejectArgs(creativeMsg.messageId, 1217L, "Invalid URL")));
        } else {
            Intent urlPing = new Intent(Intent.ACTION_VIEW, Uri.parse(clickThruArgs.url));
            urlPing.addCategory(Intent.CATEGORY_BROWSABLE);
            getContext().startActivity(urlPing);
            sendToCreative(creativeMsg.toResolve(++messageCounter));
        }
    }

    private void handleFatalError(SIMIDCreativeMessage creativeMsg) {
        SIMIDCreativeRejectArgs errorArgs = (SIMIDCreativeRejectArgs) creativeMsg.getArgs();
        adController.onCreativeProgress(errorArgs.errorCode, errorArgs.message);
    }

    private void handleGetMediaState(SIMIDCreativeMessage creativeMsg) {
        sendToCreative(creativeMsg.toResolve(++messageCounter));
    }

    
    private void handleRequestStop(SIMIDCreativeMessage creativeMsg) {
        hideView();
        if (adController.resumeCreative()) {
            sendToCreative(creativeMsg.toResolve(++messageCounter));
            String stoppedMessage = new SIMIDPlayerMessage(sessionId, ++messageCounter, "SIMID:Player:adStopped").toJsonString(messageCounter);
            pendingMessageIds.put("SIMID:Player:adStopped", messageCounter);
            sendToCreative(stoppedMessage);
        } else {
            sendToCreative(creativeMsg.toReject(++messageCounter));
        }
    }

    private void handleRequestPause(SIMIDCreativeMessage creativeMsg) {
        if (adController.pauseCreative()) {
            sendToCreative(creativeMsg.toResolve(++messageCounter));
        } else {
            sendToCreative(creativeMsg.toReject(++messageCounter));
        }
    }

    private void handleRequestPlay(SIMIDCreativeMessage creativeMsg) {
        if (adController.loadCreative()) {
            sendToCreative(creativeMsg.toResolve(++messageCounter));
        } else {
            sendToCreative(creativeMsg.toReject(++messageCounter));
        }
    }

    private void handleRequestSkip(SIMIDCreativeMessage creativeMsg) {
        if (adController.resumeCreative()) {

            sendToCreative(creativeMsg.toResolve(++messageCounter));

            SIMIDBaseArgs baseArgs = new SIMIDBaseArgs();

            pendingMessageIds.put("SIMID:Player:adSkipped", ++messageCounter);
            String skipMessage = new SIMIDPlayerMessage(sessionId, messageCounter, "SIMID:Player:adSkipped", baseArgs).toJsonString(messageCounter);
            sendToCreative(skipMessage);
        } else {
            sendToCreative(creativeMsg.toReject(++messageCounter));
        }
    }

    private void handleResolve(SIMIDCreativeMessage creativeMsg) {

        //Check for init handshake
        SIMIDCreativeResolveArgs resolveArgs = (SIMIDCreativeResolveArgs) creativeMsg.getArgs();

        if (resolvePendingId("SIMID:Player:init", resolveArgs.messageId)) {

            SIMIDPlayerMessage startMessage = new SIMIDPlayerMessage(sessionId, ++messageCounter, "SIMID:Player:startCreative", new SIMIDBaseArgs());
            pendingMessageIds.put("SIMID:Player:startCreative", messageCounter);
            sendToCreative(startMessage.toJsonString(messageCounter));

        } else if (resolvePendingId("SIMID:Player:startCreative", resolveArgs.messageId)) {

            SIMIDMediaDurationChangeArgs durationArgs = new SIMIDMediaDurationChangeArgs(ad.getDuration() / 1000f);
            String durationMessage = new SIMIDMedia(sessionId, ++messageCounter, "SIMID:Media:durationchange", durationArgs).toJsonString(messageCounter);
            sendToCreative(durationMessage);

            mainHandler.post(() -> setVisibility(VISIBLE));

            adController.loadCreative();

        } else if (resolvePendingId("SIMID:Player:fatalError", resolveArgs.messageId) || resolvePendingId("SIMID:Player:adSkipped", resolveArgs.messageId)
                || resolvePendingId("SIMID:Player:adStopped", resolveArgs.messageId)) {

            resetState();
            clearAd();
        }
    }

    private void handleReject(SIMIDCreativeMessage creativeMsg) {
        SIMIDCreativeRejectArgs rejectArgs = (SIMIDCreativeRejectArgs) creativeMsg.getArgs();
        AnvtLog.d(TAG, "Reject: " + creativeMsg.type + " reason: " + rejectArgs.toString());
        clearAd();

        adController.loadCreative();
    }

    private void handleCreateSession(SIMIDCreativeMessage creativeMsg) {

        sessionId = creativeMsg.sessionId;
        
        sendToCreative(creativeMsg.toResolve(++messageCounter));

        videoDimensions = getParentDimension();


        SIMIDEnvironmentData environmentData = new SIMIDEnvironmentData(videoDimensions, creativeDimensions, fullscreenState == JalvilixPlayerUI.FullscreenState.FULLSCREEN_ON, true, ad.getInteractive().variableDuration, ad.isSkippable ? SIMIDSkippableState.adHandles : SIMIDSkippableState.notSkippable, "1.1");
        
        SIMIDCreativeData creativeData = new SIMIDCreativeData(ad.getAdParameters(), ad.getClickThroughUrl());
        
        SIMIDPlayerInitArgs initArgs = new SIMIDPlayerInitArgs(environmentData, creativeData);
        
        initArgs.environmentData.muted = muted;
        initArgs.environmentData.appId = getContext().getPackageName();
        if (ad.skipOffsetSec > -1) {
            initArgs.environmentData.skippOffset = formatSkipOffset(ad.skipOffsetSec);
        }
        
        
        SIMIDPlayerMessage initMessage = new SIMIDPlayerMessage(sessionId, ++messageCounter, "SIMID:Player:init", initArgs);
        
        pendingMessageIds.put("SIMID:Player:init", messageCounter);

        sendToCreative(initMessage.toJsonString(messageCounter));
    }


    private String formatSkipOffset(int offset) {

        int h = offset / 3600;
        offset %= 3600;
        int m = offset / 60;
        int s = offset % 60;

        return String.format(getContext().getString(R.string.skippFormatString), h, m, s);
    }

    private void handleRequestResize(SIMIDCreativeMessage creativeMsg) {

        videoDimensions = ((SIMIDCreativeRequestResizeArgs)creativeMsg.getArgs()).videoDimensions;
        creativeDimensions = ((SIMIDCreativeRequestResizeArgs)creativeMsg.getArgs()).creativeDimensions;

        //Check if we can resize, otherwise reject
        if (creativeDimensions.canResize(videoDimensions)) {
            applyCreativeDimensions();
            sendToCreative(creativeMsg.toResolve(++messageCounter));
        } else {
            sendToCreative(creativeMsg.toReject(++messageCounter));
        }
    }

    private void applyCreativeDimensions() {
            mainHandler.post(() -> {
                if (creativeDimensions == null) {
                    return;
                }
                final ViewGroup.LayoutParams lp = getLayoutParams();
                lp.width = (int) creativeDimensions.width;
                lp.height = (int) creativeDimensions.height;

                setX(creativeDimensions.x);
                setY(creativeDimensions.y);
                setLayoutParams(lp);
            });
    }

    private void sendToCreative(String messageJson) {

        if (sessionId == null || sessionId.isEmpty()) {
            //Cant send to creative unless we have a session (messageId was already incremented so we need make sure the next message is progressive)
            messageCounter--;
            return;
        }

        try {

            if (!messageJson.contains("SIMID:Media:timeupdate")) {
                //Dont log every timeupdate
                AnvtLog.d(TAG, "To-Creative: " + messageJson);
            }

            mainHandler.post(() -> {

                try {
                    evaluateJavascript(String.format(POST_MESSAGE_SCRIPT, messageJson), null);
                } catch (Throwable t) {
                }
            });
        } catch (Throwable t) {
            adController.loadCreative();
            AnvtLog.e(TAG, t.getMessage());
        }
    }

    private SIMIDDimensions getParentDimension() {
        View parent = (View) getParent();
        return new SIMIDDimensions((long) parent.getX(), (long) parent.getY(), parent.getWidth(), parent.getHeight());
    }

    //Injected into Creatives
    private class CreativeMessageBridge {

        @JavascriptInterface
        public boolean postMessage(String json, String value) {

            AnvtLog.d(TAG, "From-Creative: " + json);

            try {

                JSONObject jsonObject = new JSONObject(json);
                SIMIDCreativeMessage processedMessage = new SIMIDCreativeMessage(jsonObject);

                mainHandler.post(() -> dispatch(processedMessage));

            } catch (Exception e) {
            }

            return false;
        }
    }
}
