/*
 * Builds the player's on-screen control bar by inflating a layout, keeping its button views in
 * arrays indexed by enum ordinals, and turning clicks and seek-bar drags into UICallback events.
 * Callers change icons, button order, visibility, colors, titles and live text, and each change is
 * funnelled through layoutButtons or updateButtonIcons, which rebuild RelativeLayout rules and
 * button images from the shared state (playing, buttonActive, iconDrawables and the left and right
 * order lists). Every event passes through fireUIEvent to the one uiCallback given to setListener.
 * The hidden flag overrides both setVisibility and startAnimation. setVideoTime stores the
 * duration that seek percentages are later converted against, so it must run before a seek can
 * yield a real position.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.InteractionListener;
import com.jalvilix.androidsdk.util.UICallback;
import com.jalvilix.androidsdk.util.UtilityDateFunctions;

import java.util.ArrayList;
import java.util.Date;

/**
 * JalvilixControlBarUI displays the JalvilixPlayer buttons such as play/pause, fullscreen and CC buttons.
 */
public class JalvilixControlBarUI extends RelativeLayout implements View.OnClickListener, SeekBarView.SeekBarListener {
    /**
     * True from the start to the end of a seek-bar drag; set by onStartTrackTouchEvent before its
     * event fires and cleared by onStopTrackTouchEvent.
     */
    protected boolean seeking = false;
    /***********************************************************************************************
     Const
     **********************************************************************************************/
    private static final String TAG = "JalvilixControlBar";
    /**
     * Applied only when the title sits at BOTTOM; a 60-character title becomes its first 50
     * characters followed by "...".
     */
    private static final int TITLE_MAX_LENGTH = 50;
    /***********************************************************************************************
     Vars
     **********************************************************************************************/
    private Context context;
    /**
     * Root of the inflated layout; hasControlBar tests it for null and layoutButtons requests a
     * layout pass on it.
     */
    private RelativeLayout controlBar;
    /**
     * Last endPosition given to setVideoTime, in milliseconds; -1 or less means live or unknown.
     * Seek-bar percentages are multiplied against it.
     */
    private long duration;
    private boolean playing = false;
    /**
     * Epoch milliseconds of the last accepted go-live click. Starting at -1 lets the first click
     * through, since now minus -1 is far above 4000.
     */
    private long lastGoLiveRequestTime = -1;
    // should control bar be hidden.
    private boolean autoHide;
    /**
     * When false, setVideoTitle drops titles flagged as coming from the SDK and keeps only
     * caller-supplied ones.
     */
    private boolean autoTitle;
    /**
     * Milliseconds; only stored and returned here through setHideTimeoutDur and getHideTimeoutDur.
     */
    private int hideTimeoutDur = 2500; // default is 2.5 secs
    /**
     * While true, setVisibility forces INVISIBLE and startAnimation does nothing, so no call path
     * can show the bar.
     */
    private boolean hidden = false;
    private View topBarBackground;
    private View bottomBarBackground;
    // livetext settings
    private String liveColor = "#FFFFFF";
    private String nonLiveColor = "#FFFFFF";
    private String liveText = "LIVE";
    private String nonLiveText = "Go LIVE";
    private TextView videoTitleView;
    /**
     * Read by setVideoTitle to decide whether to truncate; kept in step with the layout by
     * setVideoTitlePosition.
     */
    private JalvilixPlayerUI.TitleBarPosition titlePosition = JalvilixPlayerUI.TitleBarPosition.TOP;
    /**
     * Holds the title row; setVideoTitlePosition moves it to the top or bottom edge, and
     * getMediaRouteButton adds the cast button to it.
     */
    private RelativeLayout topBarHolder;
    private RelativeLayout bottomBarHolder;
    /***********************************************************************************************
     Listeners
     **********************************************************************************************/
    // interaction listener to notify when user touches control bar
    private InteractionListener interactionListener;
    /***********************************************************************************************
     Vars - Control bar buttons
     **********************************************************************************************/
    /**
     * Holds the images/drawables for different ui buttons. Use JalvilixPlayerUI.ControlBarButtonIcons ordinals as index
     */
    private Drawable[] iconDrawables;
    /**
     * Use this array to set if various buttons are active.
     */
    private boolean[] buttonActive;
    /**
     * Views for the different buttons. Indices follow JalvilixPlayerUI.ControlBarButtons ordinals.
     */
    private View[] buttonViews;
    /**
     * Allows configuration of rendering button order on the left
     */
    private ArrayList<JalvilixPlayerUI.ControlBarButtons> leftButtons;
    /**
     * Allows configuration of rendering button order on the right
     */
    private ArrayList<JalvilixPlayerUI.ControlBarButtons> rightButtons;
    /**
     * Whether the default CC button should be shown
     */
    private boolean showCCButton = true;
    // reference to control bar listener
    private UICallback uiCallback;
    /**********************************************************************************************
     Constructor
     **********************************************************************************************/
    public JalvilixControlBarUI(Context context) {
        // Every constructor runs initViews, so all view arrays and default lists exist before any
        // setter can be called.
        super(context);
        initViews(context);
    }

    public JalvilixControlBarUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JalvilixControlBarUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /***********************************************************************************************
     getters
     **********************************************************************************************/
    protected boolean getAutoHide() {
        return autoHide;
    }

    /***********************************************************************************************
     setters
     **********************************************************************************************/
    public void setAutoHide(boolean val) {
        // Changing autoHide fires CONTROL_BAR_AUTO_HIDE_CHANGED with no data; a listener has to
        // read the new value back through getAutoHide.
        AnvtLog.d(TAG, "JalvilixControlBarUI::setAutoHide: " + val);
        autoHide = val;
        fireUIEvent(UICallback.UIEvent.CONTROL_BAR_AUTO_HIDE_CHANGED, null);
    }

    public View getBottomView() {
        // The logged flag is true when the holder was not found in the layout.
        AnvtLog.d(TAG, "JalvilixControlBarUI::getBottomView: " + (null == bottomBarHolder));
        return bottomBarHolder;
    }

    public View getTopView() {
        AnvtLog.d(TAG, "JalvilixControlBarUI::getTopView: " + (null == topBarHolder));
        return topBarHolder;
    }

    @Override
    public void onClick(View v) {
        // evt stays null for views with no branch below, such as the time text or seek bar;
        // fireUIEvent then drops it, but onTouchUp still runs.
        UICallback.UIEvent evt = null;
        Bundle evtData = null;
        if (v == buttonViews[JalvilixPlayerUI.ControlBarButtons.PLAY.ordinal()]) {
            evt = UICallback.UIEvent.PLAY_BUTTON_CLICK;
        } else if (v == buttonViews[JalvilixPlayerUI.ControlBarButtons.GO_LIVE.ordinal()]) {
            // only call if allowed threshold has passed
            if (new Date().getTime() - lastGoLiveRequestTime > 4000) {
                // Throttle: a click within 4000 ms of the last accepted one is ignored. Accepted
                // at 10000, a click at 13000 gives 3000 and is dropped; one at 14001 gives 4001
                // and is sent. The timestamp moves only on accepted clicks.
                evt = UICallback.UIEvent.GO_LIVE_REQUEST;
                lastGoLiveRequestTime = new Date().getTime();
            } else {
                AnvtLog.d(TAG, "Go live request ignored.");
            }
        } else if (v == buttonViews[JalvilixPlayerUI.ControlBarButtons.CC.ordinal()]) {
            evt = UICallback.UIEvent.CC_BUTTON_CLICK;
            // The "fromUser" flag marks this caption toggle as coming from a tap on the button.
            evtData = new Bundle();
            evtData.putBoolean("fromUser", true);
        } else if (v == buttonViews[JalvilixPlayerUI.ControlBarButtons.FULLSCREEN.ordinal()]) {
            evt = UICallback.UIEvent.FULLSCREEN_BUTTON_CLICK;
        }
        // fire event
        fireUIEvent(evt, evtData);
        // inform listener
        if (null != interactionListener) {
            // Runs after the event for every click, including ignored go-live taps, so the
            // listener can track user activity.
            interactionListener.onTouchUp();
        }
    }

    /**
     * While hidden, any visibility request becomes INVISIBLE. setHidden(false) does not show the
     * bar by itself; the next setVisibility call does.
     */
    @Override
    public void setVisibility(int visibility) {
        // prevent showing if hidden prop is set.
        super.setVisibility((hidden) ? INVISIBLE : visibility);
    }

    // override to prevent control bar from showing up if set.
    @Override
    public void startAnimation(Animation animation) {
        // Skipping animations while hidden stops a show animation from revealing the bar.
        if (hidden) {
            return;
        }
        super.startAnimation(animation);
    }

    @Override
    public void onStartTrackTouchEvent() {
        // seeking is set before the event fires, so a callback reacting to UI_INTERRACT already
        // sees the drag in progress.
        seeking = true;
        // interract
        fireUIEvent(UICallback.UIEvent.UI_INTERRACT, null);
    }

    @Override
    public void onStopTrackTouchEvent(float val) {
        // Values at or above 99.5 are clamped so a drag to the end seeks just short of it: with
        // duration 200000 ms, val 100 becomes 99.5 and yields 199000; val 50 yields 100000.
        float fVal = val >= 99.5 ? 99.5f : val;
        seeking = false;
        Bundle data = new Bundle();
        // The product is cast to long, dropping any fraction of a millisecond.
        data.putLong("seekPosition", (long) (((float) duration) * (fVal / 100)));
        fireUIEvent(UICallback.UIEvent.SEEK_REQUEST, data);
    }

    /**
     * The cast binds to val before the multiply, so the percentage is truncated first: val 33.7
     * with duration 90000 gives 33 * 90000 / 100 = 29700 ms. The time text updates while dragging
     * and each change signals an interaction.
     */
    @Override
    public void onProgressChangeEvent(float val) {
        // update the timer
        setVideoTime((int) val * duration / 100, duration);
        // interract
        fireUIEvent(UICallback.UIEvent.UI_INTERRACT, null);
    }

    public void setAutoTitle(boolean val) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setAutoTitle: " + val);
        autoTitle = val;
    }

    /**********************************************************************************************
     methods called by JalvilixPlayerUI
     **********************************************************************************************/
    public void setBackgroundColor(String color, float a) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The alpha,
        // from 0 to 1, goes only to the two background views, leaving buttons opaque.
        AnvtLog.d(TAG, "JalvilixControlBarUI::setBackgroundColor: " + color + "|" + a);
        bottomBarBackground.setBackgroundColor(Color.parseColor(color));
        topBarBackground.setBackgroundColor(Color.parseColor(color));
        bottomBarBackground.setAlpha(a);
        topBarBackground.setAlpha(a);
    }

    /**
     * Update the specified button icon.
     */
    public void setButtonIcon(JalvilixPlayerUI.ControlBarButtonIcons ctlBtnIcon, Drawable drawable) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setButtonIcon: " + ctlBtnIcon + "|" + (null == drawable));
        // The icon is redrawn at once. A null for a seek-bar slot leaves the seek bar's current
        // drawable, since updateButtonIcons skips nulls there; a null for other slots clears that
        // button's image.
        iconDrawables[ctlBtnIcon.ordinal()] = drawable;
        updateButtonIcons();
    }

    /**
     * set the button orders.
     * controlBar left(leftButtons, i.e. play) and right (rightButtons, i.e. CC, Live, etc)
     */
    public void setButtonOrder(ArrayList<JalvilixPlayerUI.ControlBarButtons> leftButtonsOrder, ArrayList<JalvilixPlayerUI.ControlBarButtons> rightButtonsOrder) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setButtonOrder: ");
        // The lists are kept by reference, so later edits by the caller take effect on the next
        // layoutButtons run. Every listed entry needs a non-null view, because layoutButtons calls
        // getVisibility on each.
        leftButtons = leftButtonsOrder;
        rightButtons = rightButtonsOrder;
        layoutButtons();
    }

    // assume not valid
    public boolean setButtonTextColor(JalvilixPlayerUI.ControlBarButtons button, String color) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setButtonTextColor: ");
        // Returns false on any exception: a view that is not a TextView, a null view, or an
        // unparsable color. Button extends TextView, but ImageButton does not.
        boolean isValid = false;
        try {
            ((TextView) buttonViews[button.ordinal()]).setTextColor(Color.parseColor(color));
            isValid = true;
        } catch (Exception e) {
            AnvtLog.d(TAG, "Unable to set the text color for this button: " + button);
        }
        return isValid;
    }

    /**
     * Set the visibility of button; INVISIBLE is applied as GONE.
     */
    public void setButtonVisibility(JalvilixPlayerUI.ControlBarButtons button, int vis) {
        // safety check
        View v = buttonViews[button.ordinal()];
        if (null != v) {
            // INVISIBLE is turned into GONE so the button gives up its space, and the relayout
            // re-chains its neighbours past it, since layoutButtons only chains VISIBLE views.
            // Null views are skipped without effect.
            v.setVisibility((vis == View.INVISIBLE) ? View.GONE : vis);
            layoutButtons();
        }
    }

    public void setHidden(boolean val) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setHidden: ");
        // Only hiding acts at once; clearing the flag leaves the current visibility as it is.
        hidden = val;
        if (hidden) {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * The text is set before the check, so null or empty still replaces the old title. The view is
     * then made INVISIBLE, which keeps its space in the right-hand chain instead of collapsing it.
     */
    public void setChannelTitle(String title) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setChannelTitle: " + title);
        // show channel title
        ((TextView) buttonViews[JalvilixPlayerUI.ControlBarButtons.CHANNEL_TITLE.ordinal()]).setText(title);
        // safety check: if not title available, don't show
        if (null != title && title.length() > 0) {
            buttonViews[JalvilixPlayerUI.ControlBarButtons.CHANNEL_TITLE.ordinal()].setVisibility(VISIBLE);
        } else {
            buttonViews[JalvilixPlayerUI.ControlBarButtons.CHANNEL_TITLE.ordinal()].setVisibility(INVISIBLE);
        }
    }

    /**
     * Set the interaction listener for control bar
     */
    public void setInteractionListener(InteractionListener val) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setInteractionListener: " + (null == val));
        interactionListener = val;
    }

    public void setButtonActive(JalvilixPlayerUI.ControlBarButtons button, boolean active) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setButtonActive: " + button + " | " + active);
        // updateButtonIcons reads this flag only for CC and FULLSCREEN; for other buttons it is
        // just stored for isButtonActive.
        buttonActive[button.ordinal()] = active;
        updateButtonIcons();
    }

    public boolean isButtonActive(JalvilixPlayerUI.ControlBarButtons button) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::isButtonActive: " + button);
        return buttonActive[button.ordinal()];
    }

    public void setLiveIndicatorSettings(String liveTxt, String liveCol, String nonLiveTxt, String nonLiveCol) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setLiveIndicatorSettings: " + liveTxt);
        // The new texts and colors show only on the next setDelayedLive call, where the colors are
        // parsed.
        liveText = liveTxt;
        liveColor = liveCol;
        nonLiveText = nonLiveTxt;
        nonLiveColor = nonLiveCol;
    }

    // colorStr: color - format #rrggbb
    // styleInt: typeFace - Typeface.BOLD, Typeface.NORMAL, ...
    public void setTitleTextStyle(String colorStr, int styleInt) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setTitleTextStyle: " + colorStr + "|" + styleInt);
        // A null typeface with a style picks the default family in that style.
        videoTitleView.setTextColor(Color.parseColor(colorStr));
        videoTitleView.setTypeface(null, styleInt);
    }

    // set the title position: TOP or BOTTOM
    public void setVideoTitlePosition(JalvilixPlayerUI.TitleBarPosition pos) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setVideoTitlePosition: " + pos);
        titlePosition = pos;
        // addRule with 0 removes a rule, so each branch clears the opposite edge before anchoring.
        // BOTTOM also hides the top background, leaving the bottom background behind the title.
        // Other values leave the params unchanged.
        RelativeLayout.LayoutParams tlp = (RelativeLayout.LayoutParams) topBarHolder.getLayoutParams();
        if (pos == JalvilixPlayerUI.TitleBarPosition.TOP) {
            tlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            tlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
            topBarBackground.setVisibility(VISIBLE);
        } else if (pos == JalvilixPlayerUI.TitleBarPosition.BOTTOM) {
            tlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
            tlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            topBarBackground.setVisibility(INVISIBLE);
        }
        // Reassigning the params makes the holder lay out again with the new anchor.
        topBarHolder.setLayoutParams(tlp);
    }

    protected boolean hasControlBar() {
        // False only if the inflated layout lacked the controlBar id.
        return (null != controlBar);
    }

    protected void resetControls() {
        // Restores the default state: live text showing, empty title, and the CC button GONE with
        // the buttons re-chained.
        setDelayedLive(false);
        videoTitleView.setText("");
        setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.CC, View.INVISIBLE);
    }

    /**
     * Set an array of ad marker positions on the seek bar
     */
    protected void setAdMarkers(double[] positions) {
        ((SeekBarView) buttonViews[JalvilixPlayerUI.ControlBarButtons.SEEKBAR.ordinal()]).setAdMarkers(positions);
    }

    protected int getHideTimeoutDur() {
        return hideTimeoutDur;
    }

    public void setHideTimeoutDur(int val) {
        AnvtLog.d(TAG, "JalvilixControlBarUI::setHideTimeoutDur: " + val);
        hideTimeoutDur = val;
    }

    // indicate if stream is delayed live.
    protected void setDelayedLive(boolean isDelayedLive) {
        // true shows nonLiveText (default "Go LIVE") as a prompt to return to the live edge; false
        // shows liveText (default "LIVE").
        if (isDelayedLive) {
            setGoLiveText(nonLiveText, Color.parseColor(nonLiveColor));
        } else {
            setGoLiveText(liveText, Color.parseColor(liveColor));
        }
    }

    /**
     * Callback for control bar button is clicked.
     */
    protected void setListener(UICallback listener) {
        // Only one callback is held; a new one replaces the old, and null silences every event.
        this.uiCallback = listener;
    }

    protected void setPlaybackMode(Mode mode) {
        // VOD shows the seek bar and time and removes go-live; any other mode does the reverse.
        // Each call relayouts the buttons, and PLAY is shown in both modes.
        if (mode == JalvilixControlBarUI.Mode.VOD) {
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.GO_LIVE, View.INVISIBLE);
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.SEEKBAR, View.VISIBLE);
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.TOTAL_TIME, View.VISIBLE);

        } else {
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.GO_LIVE, View.VISIBLE);
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.SEEKBAR, View.INVISIBLE);
            setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.TOTAL_TIME, View.INVISIBLE);

        }
        setButtonVisibility(JalvilixPlayerUI.ControlBarButtons.PLAY, View.VISIBLE);
    }

    protected void setPlaying(boolean val) {
        // The icon is refreshed at once, showing PAUSE while playing and PLAY otherwise.
        playing = val;
        updateButtonIcons();
    }

    protected void setSeekProgress(int position) {
        ((SeekBarView) buttonViews[JalvilixPlayerUI.ControlBarButtons.SEEKBAR.ordinal()]).setProgress(position);
    }

    /**
     * @param curPosition Current position in milliseconds.
     * @param endPosition Total duration; -1 or less for live or unknown endpoint.
     */
    public void setVideoTime(long curPosition, long endPosition) {
        // duration is updated even for live, so a later seek request converts its percentage
        // against this value.
        duration = endPosition; // for interaction and track use
        // For -1 or less only the current position is shown; otherwise the text reads
        // "current/total", each part formatted by getTimeString.
        if (endPosition <= -1) {
            // live or unknown endpoint
            ((TextView) buttonViews[JalvilixPlayerUI.ControlBarButtons.TOTAL_TIME.ordinal()]).setText(UtilityDateFunctions.getTimeString(curPosition));
        } else {
            String timeText = "";
            timeText += UtilityDateFunctions.getTimeString(curPosition);
            timeText += "/";
            timeText += UtilityDateFunctions.getTimeString(endPosition);
            ((TextView) buttonViews[JalvilixPlayerUI.ControlBarButtons.TOTAL_TIME.ordinal()]).setText(timeText);
        }
    }

    public void setVideoTitle(String val, boolean isJalvilix) {
        // Caller-supplied titles (isJalvilix false) are always shown; SDK titles only when
        // autoTitle is true.
        if (!autoTitle && isJalvilix) {
            return; // autoTitle is false and this update is from the SDK, so return instead.
        }
        String txtVal = val;
        if (titlePosition == JalvilixPlayerUI.TitleBarPosition.BOTTOM) {
            // Truncation only for the bottom position, where the title shares a row; at TOP any
            // length is shown.
            if (val.length() > TITLE_MAX_LENGTH) {
                txtVal = val.substring(0, TITLE_MAX_LENGTH) + "...";
            }
        }
        videoTitleView.setText(txtVal);
    }

    /**********************************************************************************************
     methods
     **********************************************************************************************/
    private void initViews(Context context) {
        // Kept so getMediaRouteButton can build a cast button later.
        this.context = context;

        // inflate control bar layout and save for future use
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With a null root, the layout's own root layout_ attributes are not applied; addView
        // below gives it default params.
        View layout = layoutInflater.inflate(R.layout.control_bar, null);
        controlBar = (RelativeLayout) layout.findViewById(R.id.controlBar);
        topBarHolder = (RelativeLayout) layout.findViewById(R.id.topBarHolder);
        bottomBarHolder = (RelativeLayout) layout.findViewById(R.id.bottomBarHolder);
        topBarBackground = layout.findViewById(R.id.topBarBackground);
        bottomBarBackground = layout.findViewById(R.id.bottomBarBackground);
        videoTitleView = (TextView) layout.findViewById(R.id.videoTitle);

        // setup button drawables
        iconDrawables = new Drawable[JalvilixPlayerUI.ControlBarButtonIcons.values().length];
        // Note: if no icons are provided, we default here.
        iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.PLAY.ordinal()] = getResources().getDrawable(R.drawable.play);
        // Default icons, each replaceable later through setButtonIcon.
        iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.PAUSE.ordinal()] = getResources().getDrawable(R.drawable.pause);
        iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.CC_ON.ordinal()] = getResources().getDrawable(R.drawable.captions_selected);
        iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.CC_OFF.ordinal()] = getResources().getDrawable(R.drawable.captions);
        iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.BITRATE.ordinal()] = getResources().getDrawable(R.drawable.settings);
        iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.BITRATE_ON.ordinal()] = getResources().getDrawable(R.drawable.settings_selected);
        iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.FULLSCREEN_ON.ordinal()] = getResources().getDrawable(R.drawable.fullscreen);
        iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.FULLSCREEN_OFF.ordinal()] = getResources().getDrawable(R.drawable.fullscreen_none);
        // Null seek-bar slots make updateButtonIcons leave the seek bar's own drawables until a
        // caller supplies one.
        iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.SEEKBAR_PROGRESS.ordinal()] = null; // no icon is defined at this time
        iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.SEEKBAR_THUMB.ordinal()] = null; // no icon is defined at this time

        // set button and the different views
        buttonViews = new View[JalvilixPlayerUI.ControlBarButtons.values().length];
        // Slots without a line here, such as MEDIA_ROUTE, stay null until getMediaRouteButton or
        // setMediaRouteButton fills them.
        buttonViews[JalvilixPlayerUI.ControlBarButtons.PLAY.ordinal()] = layout.findViewById(R.id.playToggle);
        buttonViews[JalvilixPlayerUI.ControlBarButtons.FULLSCREEN.ordinal()] = layout.findViewById(R.id.fullscreenButton);
        buttonViews[JalvilixPlayerUI.ControlBarButtons.GO_LIVE.ordinal()] = layout.findViewById(R.id.liveButton);
        buttonViews[JalvilixPlayerUI.ControlBarButtons.CC.ordinal()] = layout.findViewById(R.id.closedCaptionButton);
        buttonViews[JalvilixPlayerUI.ControlBarButtons.CHANNEL_TITLE.ordinal()] = layout.findViewById(R.id.channelTitle);
        buttonViews[JalvilixPlayerUI.ControlBarButtons.TOTAL_TIME.ordinal()] = layout.findViewById(R.id.videoTime);
        buttonViews[JalvilixPlayerUI.ControlBarButtons.SEEKBAR.ordinal()] = layout.findViewById(R.id.seekBar);

        // all buttons start inactive except fullscreen
        buttonActive = new boolean[JalvilixPlayerUI.ControlBarButtons.values().length];
        for (int i = 0; i < buttonActive.length; i++) {
            buttonActive[i] = false; // all buttons are inactive except fullscreen
        }
        // FULLSCREEN starts active, so its first icon is FULLSCREEN_ON; CC starts inactive and
        // shows CC_OFF.
        buttonActive[JalvilixPlayerUI.ControlBarButtons.FULLSCREEN.ordinal()] = true;

        // setup defaults
        autoTitle = true;
        // Defaults: SDK titles are shown and the bar is marked as auto-hiding.
        autoHide = true;

        // The inflated layout becomes this view's only child, so every lookup above points into
        // this view's own tree.
        addView(layout);

        // associate seekbar gui to control bar listener
        ((SeekBarView) buttonViews[JalvilixPlayerUI.ControlBarButtons.SEEKBAR.ordinal()]).setJalvilixSeekBarUIListener(this);

        // setup button placement order
        leftButtons = new ArrayList<JalvilixPlayerUI.ControlBarButtons>();
        // By default PLAY is the only left button. Right buttons are chained from the right edge
        // inward: FULLSCREEN at the corner, GO_LIVE to its left, then CC, the channel title and
        // the time. SEEKBAR is in neither list, so its place comes from the layout file.
        leftButtons.add(JalvilixPlayerUI.ControlBarButtons.PLAY);

        rightButtons = new ArrayList<JalvilixPlayerUI.ControlBarButtons>();
        rightButtons.add(JalvilixPlayerUI.ControlBarButtons.FULLSCREEN);
        rightButtons.add(JalvilixPlayerUI.ControlBarButtons.GO_LIVE);
        rightButtons.add(JalvilixPlayerUI.ControlBarButtons.CC);
        rightButtons.add(JalvilixPlayerUI.ControlBarButtons.CHANNEL_TITLE);
        rightButtons.add(JalvilixPlayerUI.ControlBarButtons.TOTAL_TIME);

        // Register current class to listen when various control bar buttons are clicked
        for (JalvilixPlayerUI.ControlBarButtons b : JalvilixPlayerUI.ControlBarButtons.values()) {
            // Null views are skipped. Every found view gets this class as click listener and
            // starts VISIBLE, which layoutButtons needs in order to chain it.
            View view = buttonViews[b.ordinal()];
            if (null != view) {
                view.setOnClickListener(this);
                view.setVisibility(View.VISIBLE);
            }
        }

        // layout buttons according to configured settings
        layoutButtons();
    }

    // set the liveText message, and set the color.
    private void setGoLiveText(String msg, int color) {
        // A bold span over the whole string; flags 0 sets no span-extension behavior.
        SpannableString string = new SpannableString(msg);
        string.setSpan(new StyleSpan(Typeface.BOLD), 0, string.length(), 0);
        ((Button) buttonViews[JalvilixPlayerUI.ControlBarButtons.GO_LIVE.ordinal()]).setText(string);

        ((Button) buttonViews[JalvilixPlayerUI.ControlBarButtons.GO_LIVE.ordinal()]).setTextColor(color);
    }

    /**
     * re-arrange left and right buttons
     */
    private void layoutButtons() {

        // Right buttons are chained leftwards: the first visible one is pinned to the parent's
        // right edge with the corner margin, and each later one goes LEFT_OF the one before with
        // the between-views margin. If GO_LIVE is GONE, CC lands directly left of FULLSCREEN.
        View prevRightView = null;
        // Right buttons
        for (JalvilixPlayerUI.ControlBarButtons b : rightButtons) {

            View view = buttonViews[b.ordinal()];
            // Only VISIBLE views join the chain; INVISIBLE or GONE views keep stale rules but are
            // passed over by their neighbours.
            if (view.getVisibility() == VISIBLE) {

                // derive layout
                RelativeLayout.LayoutParams nlp = (RelativeLayout.LayoutParams) view.getLayoutParams();

                // remove all alignment rules
                nlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                // Clearing rules for both sides lets a button moved from the left list to the
                // right one drop its old anchors.
                nlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                // remove rules relative to other views
                nlp.addRule(RelativeLayout.RIGHT_OF, 0);
                // remove previous layout margin
                nlp.leftMargin = 0;
                // getDimension returns pixels, and dividing by density gives back the dp number
                // used as raw pixels: 8dp on a 2.0-density screen is 16, and 16 / 2 = 8 px.
                nlp.rightMargin =
                        (int) (getResources().getDimension(R.dimen.control_bar_margin_between_views) / getResources().getDisplayMetrics().density);

                // update the rule
                if (null == prevRightView) { // first crtl bar btn
                    // LEFT_OF is cleared so a button that was once further along the chain is no
                    // longer tied to its old neighbour.
                    nlp.addRule(RelativeLayout.LEFT_OF, 0);
                    nlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    nlp.rightMargin =
                            (int) (getResources().getDimension(R.dimen.control_bar_margin_between_corner)
                                    / getResources().getDisplayMetrics().density);
                } else {
                    // The chain anchors on the previous view's id, so each chained view needs an
                    // id.
                    nlp.addRule(RelativeLayout.LEFT_OF, prevRightView.getId());
                }

                // apply the new layout to the control bar button
                view.setLayoutParams(nlp);
                // Requested per view so the new rules apply on the next layout pass.
                view.requestLayout();

                // for next iteration: capture current right view
                prevRightView = view;
            }
        }

        // Left buttons
        View prevLeftView = null;

        // Mirror of the right side: the first visible left button is pinned to the left edge, and
        // each later one goes RIGHT_OF the previous.
        for (JalvilixPlayerUI.ControlBarButtons b : leftButtons) {

            View view = buttonViews[b.ordinal()];
            if (view.getVisibility() == VISIBLE) {
                // derive control bar button layout
                RelativeLayout.LayoutParams nlp = (RelativeLayout.LayoutParams) view.getLayoutParams();

                // remove all alignment rules
                nlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                nlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                // remove rules relative to other views
                nlp.addRule(RelativeLayout.LEFT_OF, 0);
                // remove previous layout margin
                nlp.rightMargin = 0;
                nlp.leftMargin =
                        (int) (getResources().getDimension(R.dimen.control_bar_margin_between_views) / getResources().getDisplayMetrics().density);

                // update with the new rule
                if (null == prevLeftView) { // first ctrl bar btn
                    nlp.addRule(RelativeLayout.RIGHT_OF, 0);
                    nlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    nlp.leftMargin =
                            (int) (getResources().getDimension(R.dimen.control_bar_margin_between_corner)
                                    / getResources().getDisplayMetrics().density);
                } else {
                    // Anchors on the previous visible left button, skipping any that are not
                    // VISIBLE.
                    nlp.addRule(RelativeLayout.RIGHT_OF, prevLeftView.getId());
                }
                // apply the new layout to the control bar button
                view.setLayoutParams(nlp);
                view.requestLayout();

                // for next iteration: capture current button
                prevLeftView = view;
            }
        }

        // now apply the new control bar layout
        controlBar.requestLayout();
    }

    // update button icons, based on active setting
    private void updateButtonIcons() {

        // update play/pause state
        if (playing) {
            ((ImageButton) buttonViews[JalvilixPlayerUI.ControlBarButtons.PLAY.ordinal()]).setImageDrawable(iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.PAUSE.ordinal()]);
        } else {
            ((ImageButton) buttonViews[JalvilixPlayerUI.ControlBarButtons.PLAY.ordinal()]).setImageDrawable(iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.PLAY.ordinal()]);
        }

        // update cc
        if (buttonActive[JalvilixPlayerUI.ControlBarButtons.CC.ordinal()]) {
            ((ImageButton) buttonViews[JalvilixPlayerUI.ControlBarButtons.CC.ordinal()]).setImageDrawable(iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.CC_ON.ordinal()]);
        } else {
            ((ImageButton) buttonViews[JalvilixPlayerUI.ControlBarButtons.CC.ordinal()]).setImageDrawable(iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.CC_OFF.ordinal()]);
        }

        // update fullscreen icon
        if (buttonActive[JalvilixPlayerUI.ControlBarButtons.FULLSCREEN.ordinal()]) {
            ((ImageButton) buttonViews[JalvilixPlayerUI.ControlBarButtons.FULLSCREEN.ordinal()]).setImageDrawable(iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.FULLSCREEN_ON.ordinal()]);
        } else {
            ((ImageButton) buttonViews[JalvilixPlayerUI.ControlBarButtons.FULLSCREEN.ordinal()])
                    .setImageDrawable(iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.FULLSCREEN_OFF.ordinal()]);
        }
        // update seekbar progress and thumb
        SeekBarView seekBar = ((SeekBarView) buttonViews[JalvilixPlayerUI.ControlBarButtons.SEEKBAR.ordinal()]);
        // Each call re-applies every icon from current state, so any change to playing, an active
        // flag or a drawable refreshes all buttons; PLAY, CC and FULLSCREEN must be ImageButtons
        // for the casts above. Seek-bar drawables are applied only when non-null.
        if (null != iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.SEEKBAR_PROGRESS.ordinal()]) {
            seekBar.setProgressDrawable(iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.SEEKBAR_PROGRESS.ordinal()]);
        }
        if (null != iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.SEEKBAR_THUMB.ordinal()]) {
            seekBar.setThumbDrawable(iconDrawables[JalvilixPlayerUI.ControlBarButtonIcons.SEEKBAR_THUMB.ordinal()]);
        }
    }

    // common firing of events to the UI callback
    private void fireUIEvent(UICallback.UIEvent evt, Bundle data) {
        // safety check
        if (null == evt) {
            // Null events, from unmatched clicks or throttled go-live taps, end here.
            return;
        }

        // safety check
        if (null != uiCallback) {
            // The callback runs at once on the calling thread, before fireUIEvent returns.
            uiCallback.onUIEvent(evt, data);
        }
    }

    protected MediaRouteButton getMediaRouteButton() {
        // Returns the cached cast button, creating it once on the first call; setMediaRouteButton
        // can preset the cached one.
        MediaRouteButton castButton = (MediaRouteButton) buttonViews[JalvilixPlayerUI.ControlBarButtons.MEDIA_ROUTE.ordinal()];
        if (null == castButton) {
            // create a chromecast button and add it to view
            castButton = new MediaRouteButton(context);
            // The new button is placed by its own rules at the top-right of topBarHolder, outside
            // the left and right chains, with margins of 10 raw pixels.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 10;
            lp.rightMargin = 10;
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            castButton.setLayoutParams(lp);
            // It starts INVISIBLE; the caller decides when to show it.
            castButton.setVisibility(INVISIBLE);
            castButton.setBackgroundColor(Color.WHITE);
            // Added to topBarHolder, so it moves with the title row when setVideoTitlePosition
            // changes.
            topBarHolder.addView(castButton);
            // cache reference for later calls
            buttonViews[JalvilixPlayerUI.ControlBarButtons.MEDIA_ROUTE.ordinal()] = castButton;
        }
        return castButton;
    }

    public void setMediaRouteButton(MediaRouteButton castBtn) {
        // Only replaces the cached reference without adding the view anywhere; later
        // getMediaRouteButton calls return this button instead of creating one.
        buttonViews[JalvilixPlayerUI.ControlBarButtons.MEDIA_ROUTE.ordinal()] = castBtn;
    }

    public void showDefaultCCButton(boolean val) {
        // Only stored here; read back through getShouldShowCCButton.
        showCCButton = val;
    }

    public boolean getShouldShowCCButton() {
        return showCCButton;
    }

    /**
     * Playback modes for setPlaybackMode, which treats every value other than VOD as live.
     */
    protected enum Mode {
        LIVE,
        VOD;

        public static Mode getMode(int id) {
            // Looks up by ordinal: 0 gives LIVE and 1 gives VOD; any other id throws
            // ArrayIndexOutOfBoundsException.
            return Mode.values()[id];
        }
    }
}
