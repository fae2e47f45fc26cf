/*
 * Bridges player, UI and internal SDK events to three view components: the video view, the control
 * bar and the caption view. Each request becomes a Message whose what is a UiMessage ordinal and
 * whose obj is an optional Bundle of arguments. Most producer methods check isClosed(), pack their
 * arguments and post to a Handler bound to the main Looper, whose handleMessage applies the
 * changes to the views in posting order. The listener callbacks onVideoEvent, onInternalEvent and
 * onUIEvent turn incoming events into those producer calls, or publish SDK events back through
 * JalvilixSDK. A delayed Runnable on the same handler auto-hides the control bar, and close()
 * resets the views, then drops pending messages and callbacks.
 */
package com.jalvilix.androidsdk.player;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvilix.androidsdk.api.AdEventSource;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.JalvilixGlobals;
import com.jalvilix.androidsdk.integration.JalvilixSDK;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.UICallback;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PlayerUI Manager
 *
 * Forwards player, UI and internal events to the video, control bar and CC
 * components, updating them on the main thread.
 */
public class PlayerUIManager extends PlayerBase2
        implements AdEventSource.EventListener, JalvilixGlobals.JalvilixVideoEventListener, UICallback
{
    /**
     * Tag for every AnvtLog call in this class, including the after-close error that each guarded
     * method logs before returning.
     */
    private static final String LOG_TAG = "PlayerUI Manager";

    /**
     * The different types of messages to process.
     */
    protected enum UiMessage
    {
        /**
         * Hide the loading spinner.
         */
        HideSpinningWheel,
        /**
         * Show the loading spinner.
         */
        ShowSpinningWheel,
        /**
         * Clear the CC text.
         */
        ClearCCText,
        /**
         * Hide the full-screen ad button.
         */
        HideAdFullScreenButton,
        /**
         * Hide "why this ad?" button
         */
        HideWhyThisAdButton,
        /**
         * Hide the black screen.
         */
        HideBlackScreen,
        /**
         * Hide the control bar.
         */
        HideControlBar,
        /**
         * New CC.
         */
        NewCC,
        /**
         * CC became available.
         */
        OnCCAvailable,
        /**
         * Set Ad markers.
         */
        SetAdMarkers,
        /**
         * Set Delayed live state
         */
        SetDelayedLive,
        /**
         * Set paused state
         */
        SetIsPaused,
        /**
         * Set player mode.
         */
        SetMode,
        /**
         * Set the seek progress.
         */
        SetSeekProgress,
        /**
         * Set the playback starting.
         */
        SetStartPlaying,
        /**
         * Set title.
         */
        SetTitle,
        /**
         * Set VOD times.
         */
        SetVODTimes,
        /**
         * Show the full-screen ad button.
         */
        ShowAdFullScreenButton,
        /**
         * Show "why this ad?" button
         */
        ShowWhyThisAdButton,
        /**
         * Show the black screen.
         */
        ShowBlackScreen,
        /**
         * Show generic message dialog.
         */
        ShowDialog,
        /**
         * Show generic yes/no dialog.
         */
        ShowYesNoDialog,
        /**
         * Update the play icon.
         */
        UpdatePlayIcon,
        /**
         * Reset the component
         */
        ResetComponent,
        /**
         * Update the UI.
         */
        UpdateUI,
        /**
         * Debug message
         */
        AddDebugMessage,
        /**
         * Set on-error state
         */
        SetIsOnError,
        /**
         * CC button click
         */
        CC_BUTTON_CLICK,
        /**
         * Full-screen button click
         */
        FULLSCREEN_BUTTON_CLICK,
        /**
         * Control bar fade-in
         */
        ShowControlBar,
        /**
         * Set size of the video view
         */
        SetVideoSize,
        /**
         * CC selection dialog opened
         */
        CcSelectionDialogOpen,
        /**
         * Set CC visible
         */
        SetCCActive,
        /**
         * Set CC not visible
         */
        SetCCInactive,
        /**
         * Set selected CC track
         */
        SetCCByUser;

        /**
         * Message codes are ordinals. Senders put ordinal() into Message.what and this compares it
         * back, so adding or reordering constants changes the codes but keeps both sides in step.
         */
        public boolean matches(int value)
        {
            return this.ordinal() == value;
        }
    }

    /**
     * Created by startEventThread on the main Looper. Queued UI updates, the auto-hide timer and
     * the delayed cleanup in close() all share its queue, which is the only ordering between them.
     */
    private Handler handler;
    /**
     * Set once CC availability has been announced through pause2(). REQUEST_CC_PRINT_TO_TEXTBOX
     * and EVENT_CC_AVAILABLE both check it, so the CC button is shown and VIDEO_CC_AVAILABLE is
     * published once per session. reset() clears it.
     */
    private boolean ccAvailableSent = false;
    /**
     * The three sub-views are taken from the JalvilixPlayerUI given to the constructor and are not
     * reassigned in this class, yet most handler branches still null-check them before use.
     */
    private JalvilixVideoUI videoUI;
    private JalvilixControlBarUI controlBar;
    private JalvilixCCUI ccUI;
    /**
     * Used to load the fade animations and the UiModeManager. close() sets it to null, after which
     * the show and hide control bar branches no longer match.
     */
    private Context context;
    /**
     * Hides the control bar after its timeout. getLoopEnabled() removes and re-posts it, so at
     * most one run is pending at any time.
     */
    private Runnable autoHideRunnable;

    /**
     * Creates the manager for the given player UI.
     *
     *
     * @param ctx         The Android Context used to talk to the underlying Android framework.
     * @param playerUI    The UI component that contains the three subviews: videoUI, controlBar, ccUI.
     */
    public PlayerUIManager(final Context ctx, JalvilixPlayerUI playerUI)
    {
        context = ctx;
        videoUI = playerUI.videoUI;
        controlBar = playerUI.controlBarUI;
        ccUI = playerUI.ccUI;
        // Registers this manager as the player UI's listener, so view events from the three
        // sub-views arrive in onUIEvent.
        playerUI.setListener(this);
        // The handler must exist before any producer method, onUIEvent or getLoopEnabled posts to
        // it.
        startEventThread();
        autoHideRunnable = new Runnable() {
            @Override
            public void run()
            {
                // Both conditions are checked when the timer fires, not when it was posted. If an
                // ENTER key press turned auto-hide off, or the bar is already hidden, the run does
                // nothing.
                if (controlBar.getAutoHide() && getState())
                {
                    // getName() goes through hideControlBarWithTest(false), which queues the
                    // fade-out.
                    getName();
                }
            }
        };
    }

    /**
     * Creates the main-thread handler that applies UI messages.
     */
    private void startEventThread()
    {
        // handleMessage runs on the main thread, so every view call below happens there, whichever
        // thread posted the message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg)
            {
                int what = msg.what;
                // Producers attach a Bundle only when the target branch reads arguments. Messages
                // posted without obj arrive here as null, and their branches read nothing from
                // bundle.
                Bundle bundle = (msg.obj == null) ? null : (Bundle) msg.obj;

                if (UiMessage.ShowSpinningWheel.matches(what))
                {
                    if (videoUI != null)
                    {
                        videoUI.showLoadingSpinner();
                    }
                }
                else if (UiMessage.HideSpinningWheel.matches(what))
                {
                    if (videoUI != null)
                    {
                        videoUI.hideLoadingSpinner();
                    }
                }
                else if (UiMessage.ClearCCText.matches(what))
                {
                    if (ccUI != null)
                    {
                        ccUI.clearCaptions();
                    }
                }
                else if (UiMessage.HideAdFullScreenButton.matches(what))
                {
                    if (videoUI != null)
                    {
                        videoUI.setAdFullScreenButtonVisibility(View.GONE);
                    }
                }
                else if (UiMessage.HideBlackScreen.matches(what))
                {
                    if (videoUI != null)
                    {
                        videoUI.resetSurfaceBackground();
                    }
                }
                else if (UiMessage.HideControlBar.matches(what) && controlBar != null && context != null)
                {
                    Animation animation = AnimationUtils.loadAnimation(context,
                            android.R.anim.fade_out);
                    animation.setDuration(450);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            // INVISIBLE keeps the bar's layout space, and getState() reads it as
                            // hidden from this point on.
                            controlBar.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {
                        }
                    });
                    // hideControlBarWithTest always attaches this flag. With isTest true the bar
                    // is made INVISIBLE before the fade starts, so getState() turns false at once
                    // instead of after 450 ms.
                    boolean isTest = bundle.getBoolean("isTest", false);
                    if (isTest)
                    {
                        controlBar.setVisibility(View.INVISIBLE);
                    }
                    controlBar.startAnimation(animation);
                }
                else if (UiMessage.NewCC.matches(what))
                {
                    // Text comes from reset(String), which onInternalEvent calls for captions that
                    // are not 608 data.
                    String text = bundle.getString("text");
                    if (ccUI != null)
                    {
                        ccUI.displayText(text);
                    }
                }
                else if (UiMessage.OnCCAvailable.matches(what))
                {
                    // The CC button appears only if the control bar is configured to show it. The
                    // SDK-level VIDEO_CC_AVAILABLE event is published by pause2() either way.
                    if (controlBar != null && controlBar.getShouldShowCCButton())
                    {
                        controlBar.setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.CC,
                                View.VISIBLE);
                    }
                }
                else if (UiMessage.SetAdMarkers.matches(what))
                {
                    double[] adMarkers = bundle.getDoubleArray("markers");
                    if (controlBar != null)
                    {
                        controlBar.setAdMarkers(adMarkers);
                    }
                }
                else if (UiMessage.SetDelayedLive.matches(what))
                {
                    boolean delayedLive = bundle.getBoolean("liveDelayed");
                    if (controlBar != null)
                    {
                        controlBar.setDelayedLive(delayedLive);
                    }
                }
                else if (UiMessage.SetIsOnError.matches(what))
                {
                    // True shows the ERROR overlay and false makes it INVISIBLE. play() and
                    // VIDEO_STARTED post false, so the overlay is cleared whenever playback
                    // starts.
                    boolean isOnError = bundle.getBoolean("onError");
                    if (videoUI == null)
                    {
                        return;
                    }
                    else if (isOnError)
                    {
                        videoUI.showOverlayButton(JalvilixPlayerUI.OverlayButtonTypes.ERROR,
                                View.VISIBLE);
                    }
                    else
                    {
                        videoUI.showOverlayButton(JalvilixPlayerUI.OverlayButtonTypes.ERROR,
                                View.INVISIBLE);
                    }
                }
                else if (UiMessage.SetIsPaused.matches(what))
                {
                    // The PLAY overlay is the inverse of playback: visible while paused, INVISIBLE
                    // otherwise. OVERLAY_BUTTON_CLICK in onUIEvent toggles playback only while
                    // this overlay is showing.
                    boolean isPaused = bundle.getBoolean("isPaused");

                    if (videoUI == null)
                    {
                        return;
                    }
                    else if (!isPaused)
                    {
                        videoUI.showOverlayButton(JalvilixPlayerUI.OverlayButtonTypes.PLAY,
                                View.INVISIBLE);
                    }
                    else
                    {
                        videoUI.showOverlayButton(JalvilixPlayerUI.OverlayButtonTypes.PLAY,
                                View.VISIBLE);
                    }
                }
                else if (UiMessage.SetMode.matches(what))
                {
                    // The mode travels as its ordinal, packed by setPlaybackMode, and
                    // JalvilixControlBarUI.Mode.getMode turns it back into a Mode.
                    int intMode = bundle.getInt("mode");
                    JalvilixControlBarUI.Mode mode = JalvilixControlBarUI.Mode.getMode(intMode);

                    if (controlBar != null)
                    {
                        controlBar.setPlaybackMode(mode);
                    }
                }
                else if (UiMessage.SetSeekProgress.matches(what))
                {
                    // Already limited to 0..100 by setSeekProgress before posting.
                    int progress = bundle.getInt("progress");
                    if (controlBar != null)
                    {
                        controlBar.setSeekProgress(progress);
                    }
                }
                else if (UiMessage.SetStartPlaying.matches(what))
                {
                    if (controlBar != null)
                    {
                        // Always sets the play icon to playing; UpdatePlayIcon below can set
                        // either state.
                        controlBar.setPlaying(true);
                    }
                }
                else if (UiMessage.SetTitle.matches(what))
                {
                    String title = bundle.getString("title");
                    if (controlBar != null)
                    {
                        // An empty title is posted on VIDEO_ENDED; EVENT_STREAM_BEACON supplies
                        // the real one.
                        controlBar.setVideoTitle(title, true);
                    }
                }
                else if (UiMessage.SetVODTimes.matches(what))
                {
                    // Raw position and duration from VIDEO_PLAYHEAD, passed on even when the
                    // seek-progress guard skipped them.
                    long current = bundle.getLong("current");
                    long duration = bundle.getLong("duration");
                    if (controlBar != null)
                    {
                        controlBar.setVideoTime(current, duration);
                    }
                }
                else if (UiMessage.ShowAdFullScreenButton.matches(what))
                {
                    if (videoUI != null)
                    {
                        videoUI.setAdFullScreenButtonVisibility(View.VISIBLE);
                    }
                }
                else if (UiMessage.ShowWhyThisAdButton.matches(what))
                {
                    // This branch changes no view. It only publishes VIDEOVIEW_AD_ICON_DISAPLAYED.
                    // onInternalEvent posts one such message per qualifying VAST icon, so two
                    // matching icons publish the event twice.
                    JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_AD_ICON_DISAPLAYED, null);
                }
                else if (UiMessage.ShowBlackScreen.matches(what))
                {
                    if (videoUI != null)
                    {
                        videoUI.blackenSurface();
                    }
                }
                else if (UiMessage.ShowDialog.matches(what))
                {
                    String message = bundle.getString("message");
                    String buttonText = bundle.getString("buttonText");
                    // The caller's own Bundle is nested under "bundle" by showMessageDialog and
                    // handed to the dialog unchanged; showYesNoDialog does the same.
                    Bundle extra = bundle.getBundle("bundle");

                    if (videoUI != null)
                    {
                        videoUI.showMessageDialog(message, buttonText, extra);
                    }
                }
                else if (UiMessage.ShowYesNoDialog.matches(what))
                {
                    String message = bundle.getString("message");
                    Bundle extra = bundle.getBundle("bundle");

                    if (videoUI != null)
                    {
                        videoUI.showYesNoDialog(message, extra);
                    }
                }
                else if (UiMessage.UpdatePlayIcon.matches(what))
                {
                    // Missing key reads as false, which shows the not-playing icon.
                    boolean isPlaying = bundle.getBoolean("isPlaying", false);
                    if (controlBar != null)
                    {
                        controlBar.setPlaying(isPlaying);
                    }
                }
                else if (UiMessage.UpdateUI.matches(what))
                {
                    // Keys written by updateUI(). Any missing key reads as false, and a false
                    // isStarting makes the branch change nothing.
                    boolean isStarting = bundle.getBoolean("isStarting");
                    boolean isAd = bundle.getBoolean("isAd");
                    boolean isVOD = bundle.getBoolean("isVOD");

                    // All three views are needed; if any one is null, the whole update is skipped.
                    if (videoUI == null || controlBar == null || ccUI == null)
                    {
                        return;
                    }
                    else if (isStarting)
                    {
                        // Hide the black screen and the loading spinner
                        videoUI.resetSurfaceBackground();
                        videoUI.hideLoadingSpinner();

                        // For an ad, the code shows the ad full-screen button, hides the seek bar
                        // for VOD ads, clears captions and fades the bar out. For content, it
                        // shows the seek bar only for VOD and leaves it alone for live. Example:
                        // STREAMINFO_AD_STARTED with curIsVod true hides SEEKBAR, and a later
                        // STREAMINFO_CONTENT_STARTED with curIsVod true shows it again.
                        if (isAd)
                        {
                            videoUI.setAdFullScreenButtonVisibility(View.VISIBLE);
                            if (isVOD)
                            {
                                controlBar.setButtonVisibility(
                                        JalvilixPlayerUI.ControlBarButtons.SEEKBAR, View.INVISIBLE);
                            }
                            ccUI.clearCaptions();
                            // getName() checks visibility now, on the main thread, and queues a
                            // HideControlBar behind this message only if the bar is visible.
                            getName();
                        }
                        else
                        {
                            if (isVOD)
                            {
                                controlBar.setButtonVisibility(
                                        JalvilixPlayerUI.ControlBarButtons.SEEKBAR, View.VISIBLE);
                            }
                        }
                    }
                }
                else if (UiMessage.ResetComponent.matches(what))
                {
                    // Posted by reset(), and so also by close().
                    if (videoUI != null)
                    {
                        videoUI.hideErrorAndTrackFragment();
                    }
                    if (controlBar != null)
                    {
                        controlBar.resetControls();
                    }
                }
                else if (UiMessage.AddDebugMessage.matches(what))
                {
                    String msgToDisplay = bundle.getString("msg");
                    if (videoUI != null)
                    {
                        videoUI.addDebugMessage(msgToDisplay);
                    }
                }
                else if (UiMessage.ShowControlBar.matches(what) && controlBar != null && context != null)
                {
                    // The bar is brought to the front and made VISIBLE before the fade-in, so it
                    // draws above the video at once. getLoopEnabled() then starts the hide
                    // countdown from the moment it appears.
                    Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
                    animation.setDuration(450);
                    controlBar.bringToFront();
                    controlBar.setVisibility(View.VISIBLE);
                    controlBar.startAnimation(animation);
                    getLoopEnabled();
                }
                else if (UiMessage.CC_BUTTON_CLICK.matches(what))
                {
                    // Expects a Bundle nested under "bundle" with a fromUser flag. Without
                    // fromUser the button mirrors current caption visibility; with it, the result
                    // of ccUI.resetCaptionMode() decides the button state.
                    boolean fromUser = bundle.getBundle("bundle").getBoolean("fromUser");
                    boolean active = false;
                    if (!fromUser)
                    {
                        active = ccUI.isCaptionVisible();
                    }
                    else
                    {
                        active = ccUI.resetCaptionMode();
                    }
                    controlBar.setButtonActive(
                            JalvilixPlayerUI.ControlBarButtons.CC,
                            active);
                }
                else if (UiMessage.SetCCActive.matches(what))
                {
                    // Caption visibility and the CC button state are set together: both true here,
                    // and both false in SetCCInactive for a "none" selection.
                    ccUI.setCaptionsVisible(true);
                    controlBar.setButtonActive(
                            JalvilixPlayerUI.ControlBarButtons.CC,
                            true);
                }
                else if (UiMessage.SetCCInactive.matches(what))
                {
                    ccUI.setCaptionsVisible(false);
                    controlBar.setButtonActive(
                            JalvilixPlayerUI.ControlBarButtons.CC,
                            false);
                }
                else if (UiMessage.SetCCByUser.matches(what))
                {
                    // The chosen index is republished as EVENT_CC_CHANGE_BY_USER before the views
                    // change. Captions are then made visible while the CC button is set inactive.
                    int selectedTextTrackIndex = bundle.getInt("selectedTextTrackIndex");
                    Bundle extra = new Bundle();
                    extra.putInt("selectedTextTrackIndex", selectedTextTrackIndex);
                    JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_CC_CHANGE_BY_USER, extra);
                    ccUI.setCaptionsVisible(true);
                    controlBar.setButtonActive(
                            JalvilixPlayerUI.ControlBarButtons.CC,
                            false);
                }
                else if (UiMessage.FULLSCREEN_BUTTON_CLICK.matches(what))
                {
                    Bundle fsExtra = new Bundle();
                    // Toggles from the button's current state. An active button turns the
                    // full-screen icon and button off and publishes
                    // VIDEOVIEW_FULLSCREEN_OFF_REQUESTED with isFullScreenOn false; an inactive
                    // one does the reverse with ON_REQUESTED. The icon flips here, before any
                    // listener acts on the request.
                    if (controlBar.isButtonActive(JalvilixPlayerUI.ControlBarButtons.FULLSCREEN))
                    {
                        videoUI.setFullScreenIcon(false);
                        controlBar.setButtonActive(
                                JalvilixPlayerUI.ControlBarButtons.FULLSCREEN,
                                false);
                        fsExtra.putBoolean("isFullScreenOn", false);
                        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_FULLSCREEN_OFF_REQUESTED, fsExtra);
                    }
                    else
                    {
                        videoUI.setFullScreenIcon(true);
                        controlBar.setButtonActive(
                                JalvilixPlayerUI.ControlBarButtons.FULLSCREEN,
                                true);
                        fsExtra.putBoolean("isFullScreenOn", true);
                        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_FULLSCREEN_ON_REQUESTED, fsExtra);
                    }
                }
                else if (UiMessage.CcSelectionDialogOpen.matches(what))
                {
                    // Publishes EVENT_CC_LOADED with an empty Bundle. The Bundle that onUIEvent
                    // packed for this message is not read.
                    Bundle extra = new Bundle();
                    JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_CC_LOADED, extra);
                }
                else if (UiMessage.SetVideoSize.matches(what))
                {
                    // Width and height are copied out of the VIDEOVIEW_SIZE_CHANGED extra by
                    // onVideoEvent.
                    int width = bundle.getInt("width");
                    int height = bundle.getInt("height");
                    videoUI.setVideoViewSize(width, height);
                }
                else
                {
                    // Reached by codes with no branch above, and by the show or hide control bar
                    // codes whose null checks failed.
                    super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Check whether the control bar is visible.
     *
     * @return True if the control bar is visible.
     */
    private boolean getState()
    {
        // Only VISIBLE counts: both INVISIBLE, set at the end of a fade-out, and GONE read as
        // hidden. It reads the view directly on the calling thread, so it reflects only the
        // messages processed so far.
        return controlBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Show the control bar.
     */
    private void getTrackNames()
    {
        // Posts without its own isClosed() check; both callers, setLoopEnabled and onUIEvent,
        // check it first.
        handler.obtainMessage(UiMessage.ShowControlBar.ordinal()).sendToTarget();
    }

    /**
     * Restart the control bar auto-hide timer.
     */
    private void getLoopEnabled()
    {
        // Removing before posting keeps a single pending run, so each call pushes the deadline to
        // now plus getHideTimeoutDur() milliseconds. Example: with a 3000 ms timeout, a tap at
        // t=2000 ms moves the hide from t=3000 to t=5000 ms.
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, controlBar.getHideTimeoutDur());
    }

    /**
     * Only checks whether this manager is closed.
     *
     * @param name Ignored.
     */
    protected void selectTrack(String name)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
    }

    /**
     * Clear the CC text.
     */
    protected void clearCaptions()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // VIDEO_PREPARED, VIDEO_ENDED and REQUEST_CC_CLEAR_FROM_TEXTBOX all lead here.
        handler.obtainMessage(UiMessage.ClearCCText.ordinal()).sendToTarget();
    }

    /**
     * Hide the full-screen ad button.
     */
    protected void getPosition()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // Posted on VIDEO_ENDED only when the ended stream was an ad.
        handler.obtainMessage(UiMessage.HideAdFullScreenButton.ordinal()).sendToTarget();
    }

    /**
     * Hide the black screen.
     */
    protected void getBufferedFraction()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // Undoes blackenSurface(); UpdateUI also resets the surface background directly when
        // playback starts.
        handler.obtainMessage(UiMessage.HideBlackScreen.ordinal()).sendToTarget();
    }

    /**
     * Fade out control bar
     */
    protected void getName()
    {
        // The normal hide path, used by the auto-hide timer, ad starts, video end and the ENTER
        // key. It never takes the immediate-INVISIBLE test route.
        hideControlBarWithTest(false);
    }

    /**
     * Allows filtering of control bar callbacks from our tests.
     * @param isTest true if control bar hide timeout expired during a
     *               test session
     */
    private void hideControlBarWithTest(boolean isTest)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }

        // Nothing is posted if the bar is already hidden. Because a fade sets INVISIBLE only at
        // its end, a second call during a running fade still posts another HideControlBar, which
        // restarts the animation.
        if (!getState())
        {
            return;
        }
        Bundle extra = new Bundle();
        extra.putBoolean("isTest", isTest);
        // The Bundle is required: the HideControlBar branch reads isTest from it without a null
        // check.
        handler.obtainMessage(UiMessage.HideControlBar.ordinal(), extra).sendToTarget();
    }

    /**
     * Hide the loading spinner.
     */
    protected void getInfo()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // Posted on VIDEO_ENDED and CHROMECAST_CONNECTED; UpdateUI also hides the spinner directly
        // when playback starts.
        handler.obtainMessage(UiMessage.HideSpinningWheel.ordinal()).sendToTarget();
    }

    /**
     * Check whether captions are visible.
     *
     * @return True if captions are visible, false also when closed.
     */
    protected boolean mute()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return false;
        }
        // Reads ccUI on the calling thread instead of queuing, so the result reflects the view as
        // it is at the call.
        return ccUI.isCaptionVisible();
    }

    /**
     * Display new CC text.
     *
     * @param text The latest CC
     */
    protected void reset(String text)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // Queues new caption text for the NewCC branch. This overload is separate from the
        // no-argument reset(), which clears session state.
        Bundle extra = new Bundle();
        extra.putString("text", text);
        handler.obtainMessage(UiMessage.NewCC.ordinal(), extra).sendToTarget();
    }

    /**
     * Pass CC 608 data to the CC UI while captions are visible.
     *
     * @param data CC 608 data.
     */
    protected void sendCC608Bytes(final byte[] data)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }

        // Unlike most methods here, the bytes go straight to ccUI on the calling thread without
        // the handler, and they are dropped while captions are hidden.
        if (ccUI != null && ccUI.isCaptionVisible())
        {
            ccUI.handleCc608Data(data);
        }
    }

    /**
     * Show the CC button and publish that CC is available.
     */
    protected void pause2()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // The button update is queued but the SDK event is published at once, so listeners can see
        // VIDEO_CC_AVAILABLE before the button appears.
        handler.obtainMessage(UiMessage.OnCCAvailable.ordinal()).sendToTarget();
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEO_CC_AVAILABLE, null);
    }

    /**
     * Get the surface view of the video UI.
     *
     * @return A view associated with the player.
     */
    public View resume2()
    {
        // No isClosed() check; it returns whatever surface view videoUI holds.
        return videoUI.getSurfaceView();
    }

    /**
     * Toggle the control bar.
     */
    protected void tick()
    {
        // Toggles with isTest false, so a hide uses the normal fade.
        setLoopEnabled(false);
    }

    /**
     * When auto-hide is on, hides the control bar if it is visible and shows it otherwise.
     *
     * @param enabled Test flag passed on when hiding the control bar.
     */
    protected void setLoopEnabled(boolean enabled)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }

        // With auto-hide off, the bar is neither hidden nor shown by this toggle.
        if (!controlBar.getAutoHide())
        {
            return;
        }

        // A visible bar fades out, passing the test flag on; a hidden bar fades in, which also
        // restarts the hide timer.
        if (getState())
        {
            hideControlBarWithTest(enabled);
        }
        else
        {
            getTrackNames();
        }
    }

    /**
     * Set the ad markers on the control bar.
     *
     * @param adMarkers The ad markers.
     */
    protected void setAdMarkers(double[] adMarkers)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        // STREAMINFO_ADPOD_LIST supplies the array from its "adlist" key.
        extra.putDoubleArray("markers", adMarkers);
        handler.obtainMessage(UiMessage.SetAdMarkers.ordinal(), extra).sendToTarget();
    }

    /**
     * Set the current delayed live state for display on the UI.
     *
     * @param isDelayedLive boolean indicating whether we are delayed live or not.
     */
    protected void setDelayedLive(boolean isDelayedLive)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        // True on VIDEO_PAUSED; false on VIDEO_PREPARED, REQUEST_GO_LIVE and
        // REQUEST_RESTART_VIDEO_SESSION.
        extra.putBoolean("liveDelayed", isDelayedLive);
        handler.obtainMessage(UiMessage.SetDelayedLive.ordinal(), extra).sendToTarget();
    }

    /**
     * Set the error state shown on the overlay.
     * @param state true if video is in unrecoverable error state
     */
    protected void setOnError(boolean state)
    {
        if (isClosed()) {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        extra.putBoolean("onError", state);
        // Only a non-retryable VIDEO_PLAYBACK_ERROR sends true; play() and VIDEO_STARTED send
        // false.
        handler.obtainMessage(UiMessage.SetIsOnError.ordinal(), extra).sendToTarget();
    }

    /**
     * Set the current paused state.
     *
     * @param state pause state.
     */
    protected void setPaused(boolean state)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        extra.putBoolean("isPaused", state);
        // VIDEO_PAUSED sends true; VIDEO_STARTED and VIDEO_RESUMED send false.
        handler.obtainMessage(UiMessage.SetIsPaused.ordinal(), extra).sendToTarget();
    }

    /**
     * Set Playback mode
     *
     * @param mode Playback mode
     */
    protected void setPlaybackMode(JalvilixControlBarUI.Mode mode)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        // Packed as an ordinal because the Bundle carries it as an int.
        extra.putInt("mode", mode.ordinal());
        handler.obtainMessage(UiMessage.SetMode.ordinal(), extra).sendToTarget();
    }

    /**
     * Set seek progress on seek bar.
     *
     * @param progress Percentage representing current playhead position.
     */
    protected void setSeekProgress(int progress)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // Out-of-range values are dropped without logging. Example: position 130 s of 120 s gives
        // 108 in onVideoEvent and is ignored here, while setVODTimes still receives the raw times.
        if (progress < 0 || progress > 100)
        {
            return;
        }
        Bundle extra = new Bundle();
        extra.putInt("progress", progress);
        handler.obtainMessage(UiMessage.SetSeekProgress.ordinal(), extra).sendToTarget();
    }

    /**
     * Clear the error state and mark playback as started on the control bar.
     */
    protected void play()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // setOnError(false) posts first, so the ERROR overlay is cleared before the play icon
        // switches to playing.
        setOnError(false);
        handler.obtainMessage(UiMessage.SetStartPlaying.ordinal()).sendToTarget();
    }

    /**
     * Set title on the control bar.
     *
     * @param title Video title to set
     */
    protected void setTitle(String title)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("title", title);
        handler.obtainMessage(UiMessage.SetTitle.ordinal(), extra).sendToTarget();
    }

    /**
     * Set VOD times on the control bar.
     *
     * @param current Current playback position
     * @param duration duration of video
     */
    protected void setVODTimes(long current, long duration)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        extra.putLong("current", current);
        extra.putLong("duration", duration);
        // Both values are posted as given, with no range check.
        handler.obtainMessage(UiMessage.SetVODTimes.ordinal(), extra).sendToTarget();
    }

    /**
     * Show the full-screen ad button.
     */
    protected void stop2()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // Queues the ad full-screen button; UpdateUI also shows it directly when an ad starts.
        handler.obtainMessage(UiMessage.ShowAdFullScreenButton.ordinal()).sendToTarget();
    }

    /**
     * Show the black screen.
     */
    protected void blackenSurface()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // Reached on VIDEO_ENDED and on the SHOW_BLACK_SCREEN internal event.
        handler.obtainMessage(UiMessage.ShowBlackScreen.ordinal()).sendToTarget();
    }

    /**
     * Show a message dialog with a button.
     *
     * @param message Message to display.
     * @param buttonText Text to display on button.
     * @param bundle Bundle of extra data.
     */
    protected void showMessageDialog(String message, String buttonText, Bundle bundle)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("message", message);
        extra.putString("buttonText", buttonText);
        // The caller's Bundle is nested whole, so its keys stay separate from message and
        // buttonText.
        extra.putBundle("bundle", bundle);
        handler.obtainMessage(UiMessage.ShowDialog.ordinal(), extra).sendToTarget();
    }

    /**
     * Show a loading spinner.
     */
    protected void showSpinningWheel()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // Only VIDEO_BUFFERING_STARTED leads here; the spinner is hidden by getInfo() or by a
        // starting UpdateUI.
        handler.obtainMessage(UiMessage.ShowSpinningWheel.ordinal()).sendToTarget();
    }

    /**
     * Display a dialog that asks a yes or no question.
     *
     * @param question Question to ask.
     * @param bundle Bundle of extra parameters.
     */
    protected void showYesNoDialog(String question, Bundle bundle)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("message", question);
        extra.putBundle("bundle", bundle);
        handler.obtainMessage(UiMessage.ShowYesNoDialog.ordinal(), extra).sendToTarget();
    }

    /**
     * Update the play icon.
     */
    protected void updatePlayIcon(boolean playing)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        extra.putBoolean("isPlaying", playing);
        // VIDEO_ENDED posts false here; SetStartPlaying sets true.
        handler.obtainMessage(UiMessage.UpdatePlayIcon.ordinal(), extra).sendToTarget();
    }

    /**
     * Publish that the video view was tapped by the user.
     *
     * @param extra Bundle passed on with the event.
     */
    protected void onVideoViewTapped(Bundle extra)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // Publishes VIDEOVIEW_TABBED directly and changes no view; a click and an ENTER key press
        // both come through here.
        JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_TABBED, extra);
    }

    /**
     *
     * Update UI to new state.
     * @param isStarting Is video starting.
     * @param extraIsAd Is current stream an ad.
     * @param extraIsVOD Is current stream in VOD mode.
     */
    protected void updateUI(boolean isStarting, boolean extraIsAd, boolean extraIsVOD)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        Bundle extra = new Bundle();
        extra.putBoolean("isStarting", isStarting);
        extra.putBoolean("isAd", extraIsAd);
        extra.putBoolean("isVOD", extraIsVOD);
        // The three flags decide, in the handler, which overlays, buttons and seek bar state
        // change; isStarting false makes the message do nothing.
        handler.obtainMessage(UiMessage.UpdateUI.ordinal(), extra).sendToTarget();
    }

    public void showTrackSelection(DefaultTrackSelector selector) {
        // This and the next two methods delegate straight to videoUI on the calling thread, with
        // no isClosed() check.
        videoUI.showTrackSelectionFragment(selector);
    }

    public void setSelectedTrackByUser(int rendererIndex, DefaultTrackSelector selector) {
        videoUI.setSelectedTrackByUser(rendererIndex, selector);
    }

    public void setSelectedTextTrack(int index) {
        videoUI.setSelectedTextTrack(index);
    }

    /**
     * Reset the UI components and the CC availability flag.
     */
    @Override
    public void reset()
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }
        // Cleared so the next stream's first caption or CC-available event shows the CC button and
        // publishes VIDEO_CC_AVAILABLE again.
        ccAvailableSent = false;

        handler.obtainMessage(UiMessage.ResetComponent.ordinal()).sendToTarget();
    }

    /**
     * Reset the UI, close, and drop pending UI messages shortly after.
     */
    @Override
    public void close(boolean isFinalCleanup)
    {
        // reset() is called ahead of super.close(); it and the other guarded methods return early
        // whenever isClosed() reports true.
        reset();
        super.close(isFinalCleanup);
        // Without a delay the removal could come before the ResetComponent just posted runs. With
        // 100 ms, that message and anything queued ahead of it run first, then every remaining
        // message and callback, including a pending auto-hide, is removed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                handler.removeCallbacksAndMessages(null);
            }
        }, 100);
        // With context null, the control bar show and hide branches no longer match, since both
        // require it.
        context = null;
    }

    @Override
    public void onUIEvent(UIEvent event, Bundle extra)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return;
        }

        // The play button and a click on the PLAY overlay both ask the player to toggle play and
        // pause through REQUEST_TOGGLE_PP.
        if (event == UICallback.UIEvent.PLAY_BUTTON_CLICK)
        {
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_TOGGLE_PP, null);
        }
        else if (event == UICallback.UIEvent.VIDEO_VIEW_CLICK)
        {
            onVideoViewTapped(extra);
        }
        else if (event == UICallback.UIEvent.VIDEO_VIEW_ENTER_KEY_PRESS)
        {
            onVideoViewTapped(extra);
            // ENTER acts as a pin toggle. On a hidden bar it turns auto-hide off and shows the
            // bar, so the timer restarted below does nothing. On a visible bar it queues the
            // fade-out and turns auto-hide back on.
            if (controlBar.getVisibility() != View.VISIBLE)
            {
                controlBar.setAutoHide(false);
                getTrackNames();
            }
            else
            {
                getName();
                controlBar.setAutoHide(true);
            }
        }
        else if (event == UICallback.UIEvent.WHY_THIS_AD_CLICK)
        {
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_WHY_THIS_AD_CLICKED, null);
        }
        else if (event == UICallback.UIEvent.OVERLAY_BUTTON_CLICK)
        {
            // A click while only the ERROR overlay shows publishes nothing here.
            if (videoUI.isOverlayButtonShowing(JalvilixPlayerUI.OverlayButtonTypes.PLAY))
            {
                JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_TOGGLE_PP,
                        null);
            }
        }
        else if (event == UICallback.UIEvent.CC_BUTTON_CLICK)
        {
            // No dialog is opened here; the message reaches CcSelectionDialogOpen, which publishes
            // EVENT_CC_LOADED.
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putBundle("bundle", extra);
            handler.obtainMessage(UiMessage.CcSelectionDialogOpen.ordinal(), fragmentBundle).sendToTarget();
        }
        else if (event == UICallback.UIEvent.CC_TRACK_SELECTED)
        {
            handler.obtainMessage(UiMessage.SetCCActive.ordinal(), new Bundle()).sendToTarget();
        }
        else if (event == UICallback.UIEvent.CC_TRACK_SELECTED_NONE)
        {
            handler.obtainMessage(UiMessage.SetCCInactive.ordinal(), new Bundle()).sendToTarget();
        }
        else if (event == UICallback.UIEvent.CC_TRACK_SELECTED_BY_USER)
        {
            handler.obtainMessage(UiMessage.SetCCByUser.ordinal(), extra).sendToTarget();
        }
        else if (event == UICallback.UIEvent.CC_SETTINGS_OPEN)
        {
            // Opened by a direct call on ccUI rather than through the handler.
            ccUI.showSettings();
        }
        else if (event == UICallback.UIEvent.SEEK_REQUEST)
        {
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_SEEK, extra);
        }
        else if (event == UICallback.UIEvent.FULLSCREEN_BUTTON_CLICK)
        {
            handler.obtainMessage(UiMessage.FULLSCREEN_BUTTON_CLICK.ordinal(), null).sendToTarget();
        }
        else if (event == UICallback.UIEvent.GO_LIVE_REQUEST)
        {
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.REQUEST_GO_LIVE, extra);
        }
        else if (event == UICallback.UIEvent.DIALOG_DISMISSED)
        {
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.EVENT_DIALOG_DISMISSED, extra);
        }
        else if (event == UICallback.UIEvent.SET_BITRATE_REQUEST)
        {
            // The index is read only for the log line; the whole extra is forwarded with
            // SET_BITRATE.
            int index = extra.getInt("bitrate");
            AnvtLog.d(LOG_TAG, "Bitrate set to " + index);
            JalvilixSDK.publishInternalEvent(AdEventSource.InternalEvent.SET_BITRATE, extra);
        }
        else if (event == UICallback.UIEvent.SWIPE)
        {
            JalvilixSDK.publishVideoEvent(JalvilixGlobals.VideoEvent.VIDEOVIEW_SWIPED, extra);
        }
        // Every event past the isClosed() check, including ones matching no branch, restarts the
        // auto-hide countdown, so any interaction keeps the bar up.
        getLoopEnabled();
    }

    @Override
    public boolean onVideoEvent(JalvilixGlobals.VideoEvent event, Bundle extra)
    {
        if (isClosed())
        {
            AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
            return false;
        }

        if (event == JalvilixGlobals.VideoEvent.VIDEO_PREPARED)
        {
            // A newly prepared stream starts out not delayed-live and with no leftover captions.
            setDelayedLive(false);

            clearCaptions();
        }
        else if (event == JalvilixGlobals.VideoEvent.VIDEO_PAUSED)
        {
            // display delayed live icons on pause
            setDelayedLive(true);

            setPaused(true);
        }
        else if (event == JalvilixGlobals.VideoEvent.VIDEO_STARTED)
        {
            // curIsAd and curIsVod read as false when absent, which treats the stream as live
            // content.
            boolean isAd = extra.getBoolean("curIsAd");
            boolean isVOD = extra.getBoolean("curIsVod");

            // Posted in this order, so the handler first updates overlays and the seek bar, then
            // clears the error, hides the PLAY overlay and sets the mode.
            updateUI(true, isAd, isVOD);
            setOnError(false);
            setPaused(false);
            setPlaybackMode(isVOD ? JalvilixControlBarUI.Mode.VOD : JalvilixControlBarUI.Mode.LIVE);
        }
        else if (event == JalvilixGlobals.VideoEvent.VIDEO_RESUMED)
        {
            boolean isAd = extra.getBoolean("curIsAd");
            boolean isVOD = extra.getBoolean("curIsVod");

            // A resume only unpauses and reapplies UpdateUI; the playback mode set on
            // VIDEO_STARTED is kept.
            setPaused(false);
            updateUI(true, isAd, isVOD);
        }
        else if (event == JalvilixGlobals.VideoEvent.VIDEO_ENDED)
        {
            boolean isAd = extra.getBoolean("curIsAd");

            // End of stream, in order: clear the title, blacken the surface, fade the bar if
            // visible, hide the spinner, show the not-playing icon and clear captions. The ad
            // full-screen button is hidden only for ads.
            setTitle("");
            blackenSurface();
            getName();
            getInfo();
            updatePlayIcon(false);
            clearCaptions();

            if (isAd)
            {
                getPosition();
            }
        }
        else if (event == JalvilixGlobals.VideoEvent.VIDEO_PLAYBACK_ERROR)
        {
            boolean canRetry = extra.getBoolean("canRetry");

            // Retryable errors leave the ERROR overlay as it is.
            if (!canRetry)
            {
                setOnError(true);
            }
        }
        else if (event == JalvilixGlobals.VideoEvent.VIDEO_BUFFERING_STARTED)
        {
            // The spinner stays until BUFFERING_COMPLETED, through a starting UpdateUI, or until
            // getInfo() hides it.
            showSpinningWheel();
        }
        else if (event == JalvilixGlobals.VideoEvent.VIDEO_BUFFERING_COMPLETED)
        {
            boolean isAd = extra.getBoolean("curIsAd");
            boolean isVOD = extra.getBoolean("curIsVod");
            updateUI(true, isAd, isVOD);
        }
        else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_ADPOD_LIST)
        {
            // The array is passed through to the control bar unchanged.
            double[] adMarkers = extra.getDoubleArray("adlist");
            setAdMarkers(adMarkers);
        }
        else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_AD_STARTED)
        {
            boolean isVOD = extra.getBoolean("curIsVod");
            // The ad flag is forced to true here and to false for CONTENT_STARTED, whatever
            // curIsAd says.
            updateUI(true, true, isVOD);
        }
        else if (event == JalvilixGlobals.VideoEvent.STREAMINFO_CONTENT_STARTED)
        {
            boolean isVOD = extra.getBoolean("curIsVod");
            updateUI(true, false, isVOD);
        }
        else if ( event == JalvilixGlobals.VideoEvent.VIDEO_PLAYHEAD)
        {
            long position = extra.getLong("position");
            long duration = extra.getLong("duration");
            // The guard avoids division by zero and negative positions, and the multiply is done
            // in long before dividing. Example: position 30000, duration 120000 gives 100 * 30000
            // / 120000 = 25, posted as 25 percent.
            if ((position >= 0) && (duration > 0))
            {
                setSeekProgress((int) (100 * position / duration));
            }
            // Times are posted even when the guard skipped progress, for example when duration is
            // 0.
            setVODTimes(position, duration);
        }
        else if (event == JalvilixGlobals.VideoEvent.VIDEOVIEW_SIZE_CHANGED)
        {
            Bundle sizeMsg = new Bundle();
            sizeMsg.putInt("width", extra.getInt("width"));
            sizeMsg.putInt("height", extra.getInt("height"));
            // Only width and height are copied into a new Bundle for the SetVideoSize branch.
            handler.obtainMessage(UiMessage.SetVideoSize.ordinal(), sizeMsg).sendToTarget();
        }
        else if (event == JalvilixGlobals.VideoEvent.CHROMECAST_CONNECTED)
        {
            // Hides the loading spinner once casting connects.
            getInfo();
        }
        // Every path returns false, including the closed case.
        return false;
    }

    @Override
    public boolean onInternalEvent(AdEventSource.InternalEvent event, Bundle extra)
    {
        // Unlike the other two listeners, there is no isClosed() check up front. The producer
        // methods called below check it themselves, and SHOW_BLACK_SCREEN checks it explicitly.
        if (event == AdEventSource.InternalEvent.REQUEST_CC_PRINT_TO_TEXTBOX)
        {
            // The first caption also counts as the CC-available signal, so the button can appear
            // even without an EVENT_CC_AVAILABLE.
            if (!ccAvailableSent)
            {
                pause2();
            }
            ccAvailableSent = true;
            // 608 data goes as raw bytes straight to ccUI, and is dropped while captions are
            // hidden. Other captions go as a string through the queued NewCC message.
            if (extra.getBoolean("is608"))
            {
                sendCC608Bytes(extra.getByteArray("caption"));
            }
            else
            {
                reset(extra.getString("caption"));
            }
        }
        else if (event == AdEventSource.InternalEvent.SHOW_BLACK_SCREEN)
        {
            if (isClosed())
            {
                AnvtLog.e(LOG_TAG, this.getClass() + " is called after being closed.");
                return false;
            }
            blackenSurface();
        }
        else if (event == AdEventSource.InternalEvent.REQUEST_CC_CLEAR_FROM_TEXTBOX)
        {
            clearCaptions();
        }
        else if (event == AdEventSource.InternalEvent.EVENT_STREAM_BEACON)
        {
            // Whatever title the beacon carries, possibly null, is queued for the control bar.
            String title = extra.getString("title");
            setTitle(title);
        }
        else if (event == AdEventSource.InternalEvent.REQUEST_GO_LIVE ||
                event == AdEventSource.InternalEvent.REQUEST_RESTART_VIDEO_SESSION)
        {
            // Jumping to live or restarting the session ends the delayed-live display set on
            // pause.
            setDelayedLive(false);
        }
        else if (event == AdEventSource.InternalEvent.EVENT_INCOMING_VAST_AD)
        {
            // Icons need both the config flag and a non-television UI mode. The warning in the
            // else branch is logged when either one fails.
            int uiMode = ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType();
            boolean isTelevision = uiMode == Configuration.UI_MODE_TYPE_TELEVISION;
            if (JalvilixConfig.getInstance().ui.isAdIconRenderingEnabled && !isTelevision)
            {
                final String vastString = extra.getString("vast");
                try
                {
                    // Only icons that have a data entry and a clicks object holding clickThrough
                    // count, and each match posts its own ShowWhyThisAdButton. A malformed vast
                    // string is logged with its text and otherwise ignored.
                    JSONObject vastJson = new JSONObject(vastString);
                    if (vastJson.has("icons"))
                    {
                        JSONArray iconArray = vastJson.getJSONArray("icons");
                        for (int i = 0; i < iconArray.length(); i++)
                        {
                            JSONObject iconObject = iconArray.getJSONObject(i);
                            if (iconObject.has("data") &&
                                    iconObject.has("clicks") &&
                                    iconObject.getJSONObject("clicks").has("clickThrough"))
                            {
                                handler.obtainMessage(UiMessage.ShowWhyThisAdButton.ordinal(), null).sendToTarget();
                            }
                        }
                    }
                }
                catch (JSONException ex)
                {
                    AnvtLog.e(LOG_TAG, "Unable to parse vast json: " + ex.getLocalizedMessage() + "\t\t" + vastString);
                }
            }
            else
            {
                AnvtLog.w(LOG_TAG, "VAST Ad Icons are not supported on Android TV.");
            }
        }
        else if (event == AdEventSource.InternalEvent.EVENT_AD_COMPLETE)
        {
            handler.obtainMessage(UiMessage.HideWhyThisAdButton.ordinal(), null).sendToTarget();
        }
        else if (event == AdEventSource.InternalEvent.EVENT_CC_AVAILABLE)
        {
            // Same once-only announcement as for the first caption, without any caption to
            // display.
            if (!ccAvailableSent)
            {
                pause2();
            }
            ccAvailableSent = true;
        }
        // Every path returns false.
        return false;
    }

}
