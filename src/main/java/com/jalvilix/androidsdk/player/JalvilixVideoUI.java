/*
 * A RelativeLayout-based player view that inflates the video_ui layout once and exposes its
 * widgets to the player: the video surface or a lazily built VR view, loading spinner, overlay
 * play/pause/error button with error text, sliding debug panel, channel logo, full-screen button
 * and a container for the track-selection fragment. Touches, swipes, clicks, the Enter key and
 * dialog or track choices are turned into UICallback.UIEvent calls with a Bundle, so setListener
 * should run before the user can interact. Methods that may be called off the UI thread post their
 * view work to the main looper. Shared state includes the timestamped debug line buffer, the
 * current overlay button type and the one track-selection fragment, which is created on first show
 * and dropped by hideErrorAndTrackFragment.
 */
package com.jalvilix.androidsdk.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.UICallback;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.vr.sdk.widgets.video.VrVideoView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * JalvilixVideoUI class is a customizable UI to provide minimal user interface of video player.
 * The UI components include
 * <p>
 * - Custom progress bar icon to show the loading state
 * - Overlay button whose icon indicates play/pause/error.
 * - Message dialog - a configurable pop up.
 * - Debug info - overlay panel to show diagnostic debug info.
 * - Video surface view - link with video player for rendering.
 * - Channel logo - display channel icon to represent branding.
 */
public class JalvilixVideoUI extends RelativeLayout {
    /**
     * Log tag for every AnvtLog call in this class.
     */
    private static final String LOG_TAG = JalvilixVideoUI.class.getSimpleName();

    /**
     * The ordinal of a direction is sent under "dir" in the SWIPE bundle, so reordering these
     * constants changes the numbers listeners receive.
     */
    public enum SwipeDirection {
        SWIPE_DOWN,
        SWIPE_LEFT,
        SWIPE_RIGHT,
        SWIPE_UP,
    }

    private ImageButton overlayButton;
    private RelativeLayout iconOverlayLayout;
    private ProgressBar spinner;
    private ImageButton debugCloseButton;
    private RelativeLayout debugArea;
    private TextView debugText;
    /**
     * Set to true on ACTION_DOWN and false on ACTION_UP of the debug text. While it is true,
     * addDebugMessage does not auto-scroll, so the lines the user is reading stay in place.
     */
    protected boolean isDebugTextTouched = false;
    /**
     * Rolling buffer of timestamped debug lines, trimmed to maxDebugMessages and read or written
     * inside a synchronized block on the list.
     */
    private ArrayList<String> debugMessages;
    private ImageButton fullScreenButton;
    private ImageView channelLogoView;
    /**
     * Indexed by OverlayButtonTypes ordinal. A null slot makes showOverlayButton ignore that type.
     */
    private Drawable[] overlayButtonIcons;
    /**
     * Drawable resource ids assigned in initView; -1 only before initView runs.
     */
    private int fullScreenIconOff = -1;
    private int fullScreenIconOn = -1;
    /**
     * Holds the Context without keeping it alive, so every use must handle get() returning null
     * once the activity is freed.
     */
    private WeakReference<Context> contextRef;
    private JalvilixSurfaceView surfaceView;
    /**
     * A VrVideoView built on the first getVrView call and reused afterwards; it is shown only
     * while surfaceView is hidden, and the reverse.
     */
    private View overlayView;
    /**
     * Default cap of ten lines; changes take effect on the next addDebugMessage.
     */
    private int maxDebugMessages = 10;
    private TextView errorText;
    /**
     * Last type passed to showOverlayButton, compared by isOverlayButtonShowing.
     */
    private JalvilixPlayerUI.OverlayButtonTypes currentOverlayButton;
    private Dialog messageDialog;
    /**
     * Built on the first showMessageDialog call and reused, so later dialogs keep the first call's
     * context and non-cancelable setting.
     */
    private AlertDialog.Builder messageDialogBuilder;
    private UICallback listener;
    /**
     * Gates setAdFullScreenButtonVisibility; initView resets it to false.
     */
    private boolean adFullScreenButtonEnabled;
    /**
     * The inflated tree, added as this view's child; the VR view is appended to it.
     */
    RelativeLayout rootLayout;
    /**
     * When false, the ERROR overlay shows neither the error text nor the button.
     */
    private boolean errorScreenEnabled = true;


    /**
     * Constructors
    **/
    public JalvilixVideoUI(Context context) {
        // Every constructor ends in initView, so all widget fields are set once any constructor
        // returns.
        super(context);
        initView(context);
    }

    public JalvilixVideoUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JalvilixVideoUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Receives every UIEvent. The swipe, yes/no and track-selection paths call it without a null
     * check, so it needs to be set before those can fire.
     */
    protected void setListener(UICallback callback) {
        this.listener = callback;
    }

    /**
     * Refresh the layout on resume
     */
    public void onResume() {
        // invalidate forces a redraw and requestLayout a new measure and layout pass, so the view
        // catches up after the activity resumes.
        invalidate();
        requestLayout();
    }

    /**
     * Enable/disable full screen button
     */
    public void setAdFullScreenButtonEnabled(boolean flag) {
        // Only stores the flag; the button's current visibility stays as it is until
        // setAdFullScreenButtonVisibility is called.
        this.adFullScreenButtonEnabled = flag;
    }

    /**
     * Set visibility of the ad full screen button, applied only when the button is enabled
     *
     */
    public void setAdFullScreenButtonVisibility(int visibility) {
        AnvtLog.d(LOG_TAG, "JalvilixVideoUI::setAdFullScreenButtonVisibility: " + visibility);
        // While the button is disabled, the request is ignored and the button keeps whatever
        // visibility it had.
        if (!adFullScreenButtonEnabled) {
            return;
        }

        fullScreenButton.setVisibility(visibility);
    }

    /**
     * Set icon, position and scale of channel logo
     *
     */
    public void setChannelLogo(Bitmap bitmap, JalvilixPlayerUI.LogoPosition logoPosition, float scale) {
        AnvtLog.d(LOG_TAG, "JalvilixVideoUI::setChannelLogo: ");

        // All four parent-alignment rules are cleared first (a value of 0 removes a rule). Without
        // this, moving from TOP_LEFT to BOTTOM_RIGHT would leave LEFT and RIGHT both set and
        // stretch the view across the width.
        RelativeLayout.LayoutParams mParams  = (RelativeLayout.LayoutParams) channelLogoView.getLayoutParams();
        mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        channelLogoView.setImageBitmap(bitmap);

        // If logoPosition matches none of the four cases, no alignment rule remains and
        // RelativeLayout places the logo at its default top-left spot.
        if (logoPosition == JalvilixPlayerUI.LogoPosition.TOP_LEFT) {
            mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (logoPosition == JalvilixPlayerUI.LogoPosition.TOP_RIGHT) {
            mParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (logoPosition == JalvilixPlayerUI.LogoPosition.BOTTOM_LEFT) {
            mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (logoPosition == JalvilixPlayerUI.LogoPosition.BOTTOM_RIGHT) {
            mParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        // Scaling is applied when the view is drawn and does not change its measured layout size.
        channelLogoView.setScaleX(scale);
        channelLogoView.setScaleY(scale);
        channelLogoView.setLayoutParams(mParams);
        // Setting a logo always makes it visible, even if it was hidden before.
        setChannelLogoVisibility(View.VISIBLE);
    }

    public void setChannelLogoVisibility(int visibility) {
        AnvtLog.d(LOG_TAG, "JalvilixVideoUI::setChannelLogoVisibility: " + visibility);
        channelLogoView.setVisibility(visibility);
    }

    /**
     * Customize loading spinner animation
     *
     * @param customProgress custom progress animation drawable object
     */
    public void setProgressBarIcon(Drawable customProgress) {
        // The log records only whether the drawable is null, not the drawable itself.
        AnvtLog.d(LOG_TAG, "JalvilixControlBarUI::setCustomProgress: " + (customProgress == null));
        // Indeterminate mode is forced so the custom drawable animates as a spinner instead of
        // showing as a progress level.
        spinner.setIndeterminate(true);
        spinner.setIndeterminateDrawable(customProgress);
    }

    /**
     * Set maximum number of debug info lines to show
     *
     * @param maxDebugMessages max number of lines
     */
    public void setMaxNumDebugMessages(int maxDebugMessages) {
        AnvtLog.d(LOG_TAG, "JalvilixVideoUI::setMaxNumDebugMessages: " + maxDebugMessages);
        // Existing lines are trimmed only on the next add. For example, with ten stored lines and
        // a new cap of 3, the next add makes eleven and the loop removes eight, leaving three.
        this.maxDebugMessages = maxDebugMessages;
    }

    /**
     * Associate a icon with overlay play/pause/error button
     *
     */
    public void setOverlayButtonIcon(JalvilixPlayerUI.OverlayButtonTypes overlayButtonType, Drawable icon) {
        AnvtLog.d(LOG_TAG, "JalvilixVideoUI::setOverlayButtonIcon: ");
        // Only the array slot is replaced. The visible button picks up the new icon on the next
        // showOverlayButton call for that type.
        this.overlayButtonIcons[overlayButtonType.ordinal()] = icon;
    }

    /**
     * Display message dialog
     */
    public void showMessageDialog(String message, String buttonLabels, final Bundle data) {
        // The context check runs on the calling thread, before any logging or dialog work.
        final Context context = contextRef.get();
        if (context == null) { // cannot proceed if activity gets freed
            AnvtLog.e(LOG_TAG, "showMessageDialog() fails as context is freed");
            return;
        }

        AnvtLog.d(LOG_TAG, "JalvilixVideoUI::showMessageDialog: " + message);
        if (data == null) {
            AnvtLog.e(LOG_TAG, "Bundle is null for MessageDialog dialog");
            return;
        }
        // The "id" key tags the bundle as coming from this dialog. The same bundle is later passed
        // with DIALOG_DISMISSED, so the caller's Bundle is modified.
        data.putString("id", "message");
        // The builder is created once, with the context from the first call; later calls only
        // replace its message and positive button.
        if (messageDialogBuilder == null) {
            messageDialogBuilder = new AlertDialog.Builder(context);
            messageDialogBuilder.setCancelable(false);
        }
        messageDialogBuilder.setMessage(message);
        // buttonLabels is the text of the single positive button. Dismissal reports to the
        // listener only if one is set at click time.
        messageDialogBuilder.setPositiveButton(buttonLabels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (listener == null) {
                    return;
                }
                listener.onUIEvent(UICallback.UIEvent.DIALOG_DISMISSED, data);
            }
        });

        // create and show run on the main thread; messageDialog keeps only the most recently shown
        // dialog.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                messageDialog = messageDialogBuilder.create();
                messageDialog.show();
            }
        });
    }

    /**
     * Show Yes/No dialog
     *
     * @param message User prompt message
     */
    public void showYesNoDialog(final String message, final Bundle data) {
        AnvtLog.d(LOG_TAG, "JalvilixVideoUI::showYesNoDialog: " + message);
        // All of the work, including the context and bundle checks, runs on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Context context = contextRef.get();
                if (context == null) { // cannot proceed if activity gets freed
                    AnvtLog.e(LOG_TAG, "showMessageDialog() fails as context is freed");
                    return;
                }

                final Bundle data1 = data;
                if (data1 == null) {
                    AnvtLog.e(LOG_TAG, "Bundle is null for YesNoDialog dialog");
                    return;
                }
                // "YesNo" lets the listener tell this dismissal apart from the message dialog's
                // "message".
                data1.putString("id", "YesNo");

                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes stores isPositive=true and No stores false; any other button value
                        // leaves the key unset before the event is sent.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                data1.putBoolean("isPositive", true);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                data1.putBoolean("isPositive", false);
                                break;
                        }
                        listener.onUIEvent(UICallback.UIEvent.DIALOG_DISMISSED, data1);
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // The builder is not made non-cancelable, and cancelling the dialog without a
                // button sends no event.
                builder.setMessage(message).setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener).show();
            }
        });
    }

    /**
     * Set video view size
     */
    public void setVideoViewSize(final int width, final int height) {
        AnvtLog.d(LOG_TAG, "JalvilixVideoUI::setVideoViewSize: " + width + " x " + height);

        // The size is forwarded to the surface view on the main thread, so callers on other
        // threads can use this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                surfaceView.setVideoSize(width, height);
            }
        });
    }

    /**
     * Toggle on/off debug info overlay panel
     */
    public void toggleDebugMenu() {
        AnvtLog.d(LOG_TAG, "JalvilixVideoUI::toggleDebugMenu: " + debugArea.getVisibility());
        // Only VISIBLE counts as shown. GONE or INVISIBLE both lead to the slide-in.
        if (debugArea.getVisibility() == View.VISIBLE) {
            hideDebugMenu();
        } else {
            showDebugMenu();
        }
    }

    /**
     * Add a message in debug info overlay panel
     */
    public void addDebugMessage(String message) {
        // A new formatter is created on each call. Lines look like "14:03:07> message", using the
        // device's local time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        String timedMessage = dateFormat.format(new Date()) + "> " + message;

        String finalMessage = "";
        // Add, trim and join happen under one lock, so concurrent callers cannot interleave or
        // read a half-trimmed list. Each line is followed by a blank line in the joined text.
        synchronized (debugMessages) {
            debugMessages.add(timedMessage);

            // The oldest lines are removed from the front. With a cap of 10 and ten stored lines,
            // one add leaves ten; a cap of 0 or less empties the list.
            while (debugMessages.size() > maxDebugMessages) {
                debugMessages.remove(0);
            }
            for (String child : debugMessages) {
                finalMessage += (child + "\n\n");
            }
        }
        final String textMessage = finalMessage;
        // The joined snapshot is applied on the main thread, since views must be changed there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                debugText.setText(textMessage);
                debugText.setTextColor(Color.parseColor("#AAAAAA"));
                // getLayout is null before the TextView's first layout, so scrolling is skipped
                // until then and while the user is touching the text.
                if (!isDebugTextTouched && debugText.getLayout() != null) {
                    // Bottom of the last line minus the view height. For example, with 900 px of
                    // text in a 300 px view the scroll is 600, showing the newest lines. Shorter
                    // text gives a value of 0 or less and scrolls back to the top.
                    int targetScrollY = debugText.getLayout().getLineTop(debugText.getLineCount()) - debugText.getHeight();
                    if (targetScrollY > 0) {
                        debugText.scrollTo(0, targetScrollY);
                    } else {
                        debugText.scrollTo(0, 0);
                    }
                }
            }
        });
    }

    /**
     * Enable/Disable error screen
     */
    public void isErrorScreenEnabled(boolean errorScreenEnabled) {
        // A setter despite its name; it affects later showOverlayButton calls for ERROR.
        this.errorScreenEnabled = errorScreenEnabled;
    }

    /**
     * Hides the VR view so only the flat surface is visible before it is handed to the player.
     */
    protected JalvilixSurfaceView getSurfaceView() {
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
        surfaceView.setVisibility(View.VISIBLE);
        return surfaceView;
    }

    /**
     * Hides the flat surface and returns the VR view, creating it only on the first call.
     */
    protected VrVideoView getVrView() {
        if (surfaceView != null) {
            surfaceView.setVisibility(View.GONE);
        }
        if (overlayView != null) {
            overlayView.setVisibility(View.VISIBLE);
            return (VrVideoView) overlayView;
        }

        // The new view is added after rootLayout's existing children, so it draws above them. It
        // fills the parent on a black background.
        overlayView = new VrVideoView(contextRef.get());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.END_OF);
        overlayView.setLayoutParams(layoutParams);
        overlayView.setBackgroundColor(Color.BLACK);
        rootLayout.addView(overlayView);
        overlayView.setVisibility(View.VISIBLE);
        return (VrVideoView) overlayView;
    }

    protected void resetSurfaceBackground() {
        // After 500 ms the surface background becomes transparent so video frames show through;
        // blackenSurface sets it back to black.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                surfaceView.setBackgroundColor(Color.TRANSPARENT);
            }
        }, 500);
    }

    protected void hideLoadingSpinner() {
        spinner.setVisibility(View.INVISIBLE);
    }

    protected boolean isOverlayButtonShowing(JalvilixPlayerUI.OverlayButtonTypes overlayButtonType) {
        // True only when the button is visible and its last assigned type equals the requested
        // one.
        if (overlayButton.getVisibility() != View.VISIBLE) {
            return false;
        }

        return overlayButtonType.equals(currentOverlayButton);
    }

    protected void hideErrorAndTrackFragment() {
        // Hides the error text as well as removing the track-selection fragment.
        errorText.setVisibility(View.INVISIBLE);
        // The fragment is removed from the fragment manager and dropped so the next
        // showTrackSelectionFragment builds a new one.
        if (trackSelectionFragment != null) {
            Context context = contextRef.get();
            // If the context has been freed, the removal transaction is skipped but the reference
            // is still cleared. commitAllowingStateLoss lets the removal run even after the
            // activity has saved its state.
            if (context != null) {
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                        .remove(trackSelectionFragment).commitAllowingStateLoss();
            }
            trackSelectionFragment = null;
        }
    }

    protected void showOverlayButton(JalvilixPlayerUI.OverlayButtonTypes overlayButtonType, int visibility) {
        // show overlay button or error screen based on input flags, also ignore where button icon is not set
        if (overlayButtonIcons[overlayButtonType.ordinal()] == null) {
            return;

        }
        // The error text appears only for ERROR with VISIBLE while the error screen is enabled.
        // Any other call hides it, so showing PLAY clears an earlier error message.
        if (overlayButtonType == JalvilixPlayerUI.OverlayButtonTypes.ERROR
                && visibility == View.VISIBLE && errorScreenEnabled) {
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.INVISIBLE);
        }
        // Recorded even when the button is being hidden; isOverlayButtonShowing also checks
        // visibility for this reason.
        currentOverlayButton = overlayButtonType;

        // assign icon associated with current overlay state
        this.overlayButton.setImageDrawable(overlayButtonIcons[overlayButtonType.ordinal()]);
        this.overlayButton.setVisibility(visibility);
        // ERROR with the error screen disabled overrides the requested visibility to INVISIBLE,
        // while currentOverlayButton still becomes ERROR.
        if (overlayButtonType == JalvilixPlayerUI.OverlayButtonTypes.ERROR && !errorScreenEnabled) {
            overlayButton.setVisibility(View.INVISIBLE);
        }
        // Raises the button above its siblings so the surface or VR view cannot cover it.
        this.overlayButton.bringToFront();
    }

    protected void blackenSurface() {
        // The opposite of resetSurfaceBackground; it hides the surface contents behind black.
        surfaceView.setBackgroundColor(Color.BLACK);
    }

    protected void showLoadingSpinner() {
        // spin wheel as progress indicator
        if (JalvilixConfig.getInstance().ui.isLoadingSpinnerActive) {
            spinner.setIndeterminate(true);
            spinner.setKeepScreenOn(true);
            spinner.bringToFront();
            spinner.setVisibility(View.VISIBLE);
        }
    }

    protected void setFullScreenIcon(boolean on) {
        if (on) {
            // Both ids are set in initView; fullScreenIconOn is used when on is true.
            fullScreenButton.setImageResource(fullScreenIconOn);
        } else {
            fullScreenButton.setImageResource(fullScreenIconOff);
        }
    }

    /**
     * Runs from the debug close button: it drops all buffered lines, blanks the text and slides
     * the panel out. The list is replaced with a new one rather than cleared.
     */
    private void clearDebugMessages() {
        synchronized (debugMessages) {
            debugMessages = new ArrayList<String>();
        }
        debugText.setText("");
        hideDebugMenu();
    }

    private void hideDebugMenu() {
        // Slides left by the panel width minus 10 px; a 400 px panel moves to -390.
        // setFillAfter(false) means the GONE set at the end, not the animation, is what hides the
        // panel.
        float depth = ((debugArea.getWidth() - 10) * -1);
        TranslateAnimation animation = new TranslateAnimation(0, depth, 0, 0);
        animation.setDuration(500);
        animation.setFillAfter(false);
        debugArea.startAnimation(animation);

        // The panel becomes GONE only when the slide finishes, so it stays visible while it moves.
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation arg0) {
                debugArea.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) { }
            public void onAnimationStart(Animation animation) { }
        });
    }

    private void initView(final Context context) {
        // Stored weakly so this view does not keep the activity alive.
        contextRef = new WeakReference<>(context);
        this.adFullScreenButtonEnabled = false;
        debugMessages = new ArrayList<String>();

        // layout related variables
        RelativeLayout.LayoutParams params = null;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's XML layout_ attributes are not applied; layout
        // params are set explicitly at the end of initView.
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.video_ui, null);

        // Holds the track-selection fragment added in showTrackSelectionFragment.
        containerLayout = rootLayout.findViewById(R.id.containerCont);

        spinner = (ProgressBar) rootLayout.findViewById(R.id.spinningWheel);
        debugArea = (RelativeLayout) rootLayout.findViewById(R.id.debugArea);
        debugText = (TextView) rootLayout.findViewById(R.id.debugText);
        // A long press copies the whole debug text to the clipboard and shows a toast. Returning
        // false reports the long click as unhandled.
        debugText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Vexora Debug Message",
                        debugText.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        });
        debugCloseButton = (ImageButton) rootLayout.findViewById(R.id.debugCloseButton);
        channelLogoView = (ImageView) rootLayout.findViewById(R.id.channelLogo);
        surfaceView = (JalvilixSurfaceView) rootLayout.findViewById(R.id.surfaceView);
        fullScreenButton = (ImageButton) rootLayout.findViewById(R.id.adFullScreenButton);
        iconOverlayLayout = (RelativeLayout) rootLayout.findViewById(R.id.iconOverlayLayout);
        overlayButton = (ImageButton) rootLayout.findViewById(R.id.overlayButton);
        // The overlay button starts hidden until showOverlayButton assigns an icon and a
        // visibility.
        overlayButton.setVisibility(View.INVISIBLE);

        errorText = (TextView) rootLayout.findViewById(R.id.errorText);
        errorText.setVisibility(View.INVISIBLE);
        errorText.setTextColor(Color.rgb(255, 255, 255));
        errorText.setTextSize(18);

        // Sized to the enum, so every overlay type has a slot; the three built-in types get
        // default icons.
        overlayButtonIcons = new Drawable[JalvilixPlayerUI.OverlayButtonTypes.values().length]; // initialize with defaults
        overlayButtonIcons[JalvilixPlayerUI.OverlayButtonTypes.PLAY.ordinal()] = getResources().getDrawable(R.drawable.play);
        overlayButtonIcons[JalvilixPlayerUI.OverlayButtonTypes.PAUSE.ordinal()] = getResources().getDrawable(R.drawable.pause);
        overlayButtonIcons[JalvilixPlayerUI.OverlayButtonTypes.ERROR.ordinal()] = getResources().getDrawable(R.drawable.error);
        fullScreenIconOn = R.drawable.fullscreen;
        fullScreenIconOff = R.drawable.fullscreen_none;

        // setup user event callback
        rootLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return surfaceView.dispatchTouchEvent(arg1);
            }
        });
        // Each detected swipe is sent as a SWIPE event carrying the direction ordinal under "dir".
        surfaceView.setOnTouchListener(new SwipeGestureDetector(context) {
            @Override
            public void onSwipe(SwipeDirection direction) {
                Bundle data = new Bundle();
                data.putInt("dir", direction.ordinal());
                listener.onUIEvent(UICallback.UIEvent.SWIPE, data);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN reports VIDEO_VIEW_CLICK, so a swipe also sends a click first.
                // Every event is still passed to the detector's own onTouch.
                if (event.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
                    Bundle data = new Bundle();
                    // The raw MotionEvent is sent under "motionEvent" so the listener can read the
                    // touch position.
                    data.putParcelable("motionEvent", event);
                    listener.onUIEvent(UICallback.UIEvent.VIDEO_VIEW_CLICK, data);
                    v.performClick();
                }

                return super.onTouch(v, event);
            }
        });

        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (listener != null) {
                    listener.onUIEvent(UICallback.UIEvent.FULLSCREEN_BUTTON_CLICK, null);
                }
            }
        });

        overlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUIEvent(UICallback.UIEvent.OVERLAY_BUTTON_CLICK, null);
                }
            }
        });

        debugCloseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearDebugMessages();
            }
        });

        // Returns false so scrolling and long press still receive the events after the touch flag
        // is updated.
        debugText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isDebugTextTouched = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        isDebugTextTouched = false;
                        break;
                }
                return false;
            }
        });
        debugText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Vexora Debug Message",
                        debugText.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        });
        // Lets the TextView scroll by touch; addDebugMessage also scrolls it in code.
        debugText.setMovementMethod(new ScrollingMovementMethod());

        // rootLayout fills this view and is aligned to the top-left and centered.
        this.addView(rootLayout);
        params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.setLayoutParams(params);
    }

    private void showDebugMenu() {
        // Starts from the same offset hideDebugMenu slides to, so opening mirrors closing.
        float depth = ((debugArea.getWidth() - 10) * -1);
        TranslateAnimation animation = new TranslateAnimation(depth, 0, 0, 0);
        animation.setDuration(500);
        animation.setFillAfter(false);

        // Made visible before the animation starts so the panel draws while it slides in.
        debugArea.setVisibility(View.VISIBLE);
        debugArea.startAnimation(animation);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only Enter is reported, as VIDEO_VIEW_ENTER_KEY_PRESS; every key is still passed on to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if(listener != null) {
                listener.onUIEvent(UICallback.UIEvent.VIDEO_VIEW_ENTER_KEY_PRESS, null);
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    //region Track Selection

    public void showTrackSelectionFragment(final DefaultTrackSelector ts) {
        AnvtLog.d(LOG_TAG, "JalvilixVideoUI::showTrackSelectionFragment: ");

        // Runs on the main thread. A fragment is created only when none exists; otherwise the
        // existing one is shown again by revealing its container.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = contextRef.get();
                if (context == null) {
                    AnvtLog.e(LOG_TAG, "showTrackSelectionFragment() fails as context is freed");
                    return;
                }
                if (trackSelectionFragment == null) {
                    // The fragment's three callbacks route to trackSelected, noneTrackSelected and
                    // trackSelectionDismissed, and each of them hides the container.
                    trackSelectionFragment = TrackSelectionFragment.newInstance(ts, context, new TrackSelectionListener() {
                        @Override
                        public void onTrackSelected() {
                            trackSelected();
                        }

                        @Override
                        public void onNoneSelected() {
                            noneTrackSelected();
                        }

                        @Override
                        public void onDismissed() {
                            trackSelectionDismissed();
                        }
                    });
                    // Requires the context to be an AppCompatActivity, because the support
                    // fragment manager is taken from it.
                    AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                    FragmentManager fm = appCompatActivity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.containerCont, trackSelectionFragment);
                    ft.commit();
                    containerLayout.setVisibility(View.VISIBLE);
                } else {
                    containerLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Applies the user's text track choice to the track selector; -1 disables text renderers.
     *
     * @return true if a track override was applied
     */
    public boolean setSelectedTrackByUser(int selectedIndex, DefaultTrackSelector trackSelector) {
        // Changes are collected in a builder from the current parameters and applied in a single
        // setParameters call at the end.
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        DefaultTrackSelector.Parameters.Builder builder = parameters.buildUpon();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        boolean selectedTrack = false;
        // An index of -1 means disable text; any other index is a track group to select.
        boolean selectNone = (selectedIndex == -1);

        if (mappedTrackInfo != null) {
            for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {

                // Only text renderers are considered.
                if (mappedTrackInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                    // Checked for each text renderer. An index at or past its group count returns
                    // false before setParameters runs, so nothing changes; with 2 groups, index 2
                    // returns false.
                    if (selectedIndex >= mappedTrackInfo.getTrackGroups(rendererIndex).length)
                        return false;

                    // Each text renderer is reset and disabled first; for -1 this is the final
                    // state.
                    builder.clearSelectionOverrides(rendererIndex).setRendererDisabled(rendererIndex, true);
                    if (!selectNone) {

                        //Apply the selected track
                        builder.setRendererDisabled(rendererIndex, false).setSelectionOverride(
                                rendererIndex,
                                mappedTrackInfo.getTrackGroups(rendererIndex),
                                new DefaultTrackSelector.SelectionOverride(selectedIndex, 0));

                        // The override selects track 0 of group selectedIndex, so index 1 means
                        // group 1, track 0. Only a successful override makes the method return
                        // true.
                        selectedTrack = true;
                    }
                }
            }
        }
        // Applied even when there is no mapped track info, in which case the parameters are
        // unchanged.
        trackSelector.setParameters(builder);
        return selectedTrack;
    }

    /**
     * Package-visible; null until first shown and again after hideErrorAndTrackFragment.
     */
    TrackSelectionFragment trackSelectionFragment = null;

    /**
     * Bound in initView from the layout's containerCont.
     */
    FrameLayout containerLayout;

    /**
     * Only reports the chosen index as CC_TRACK_SELECTED_BY_USER; applying it to a selector is
     * left to the listener.
     */
    public void setSelectedTextTrack(int selectedTextTrackIndex) {
        Bundle data = new Bundle();
        data.putInt("selectedTextTrackIndex", selectedTextTrackIndex);
        listener.onUIEvent(UICallback.UIEvent.CC_TRACK_SELECTED_BY_USER, data);
    }

    /**
     * Reports CC_TRACK_SELECTED with an empty bundle, then hides the container.
     */
    public void trackSelected() {
        listener.onUIEvent(UICallback.UIEvent.CC_TRACK_SELECTED, new Bundle());
        hideTrackSelectionDialog();
    }

    /**
     * Reports CC_TRACK_SELECTED_NONE with an empty bundle, then hides the container.
     */
    public void noneTrackSelected() {
        listener.onUIEvent(UICallback.UIEvent.CC_TRACK_SELECTED_NONE, new Bundle());
        hideTrackSelectionDialog();
    }

    /**
     * A dismissal sends no event; it only hides the container.
     */
    public void trackSelectionDismissed() {
        hideTrackSelectionDialog();
    }

    /**
     * Hides the container only. The fragment stays attached and is reused by the next
     * showTrackSelectionFragment.
     */
    public void hideTrackSelectionDialog() {
        containerLayout.setVisibility(View.GONE);
    }



    //endregion
}
