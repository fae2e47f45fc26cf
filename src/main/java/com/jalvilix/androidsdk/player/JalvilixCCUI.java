/*
 * Displays closed captions over a player in one of two views: a draggable container holding a raw
 * text view, or a CEA-608 view fed by a Cc608Decoder. Raw strings arrive through displayText and
 * byte data through handleCc608Data. Whichever kind arrives sets the cc608Active flag, and when
 * the flag changes, refreshCaptions is posted to the UI thread by reflection so that only the
 * matching view stays visible. The inner CaptionStyler holds the appearance state shared by both
 * views, merges the values set through the public setters with the system captioning style, and
 * restyles after every change. initViews runs from each constructor and must complete first, since
 * the other methods use the views and objects it creates.
 */
package com.jalvilix.androidsdk.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.RelativeLayout;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.player.cc608.Cc608Decoder;
import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.EnhancedTextView;
import com.jalvilix.androidsdk.util.UICallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class JalvilixCCUI extends RelativeLayout {
    private static final String TAG = JalvilixCCUI.class.getSimpleName();

    private RelativeLayout textContainer;            // CC display container layout
    private EnhancedTextView rawText;                 // Raw text CC view
    private JalvilixCC608UI cc608View;            // CEA-608 CC view
    private JalvilixCCSettingsUI settingsUI;      // CC user settings view
    private CaptionStyler styler;               // Object for changing styles of CC
    private boolean cc608Active = false;        // True if CEA-608 CC in use
    private UICallback callback;                // Host callback
    private Cc608Decoder decoder;               // CEA-608 data decoder
    /**
     * Held weakly and read only by invokeOnUiThread, which does nothing once it has been cleared.
     */
    private WeakReference<Context> contextRef;


    public JalvilixCCUI(Context context) {
        super(context);
        initViews(context);
    }

    public JalvilixCCUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JalvilixCCUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    // Set the host callback
    protected void setListener(UICallback callback) {
        // setClosedCaptionVisibitility calls this callback without a null check, so a listener
        // must be set before captions are shown or hidden through it.
        this.callback = callback;
    }

    // Invalidates the view and refreshes the styles
    public void onResume() {
        // The redraw and layout are always requested, but the style is reapplied only while the
        // raw text view holds text; an empty view picks up the style when displayText next
        // receives text longer than one character.
        this.invalidate();
        this.requestLayout();
        if ((this.styler != null) && (rawText.getText().length() > 0)) {
            this.styler.applyStyle();
        }
    }

    // Set the background color of the CC text view
    public void setClosedCaptionBackgroundColor(String color) {
        AnvtLog.d(TAG, "JalvilixCCGeneralUI::setClosedCaptionBackgroundColor: " + color);

        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException
        // otherwise; the styler marks the background as explicit, so the system caption style no
        // longer replaces it.
        this.styler.setBackgroundColor(Color.parseColor(color));
    }

    // Set the background opacity of the cc text view
    public void setClosedCaptionBackgroundOpacity(int opacity) {
        AnvtLog.d(TAG, "JalvilixCCGeneralUI::setClosedCaptionBackgroundOpacity: " + opacity);

        // Opacity is a percentage clamped to 0..100, then scaled to an alpha byte by integer
        // division, so 50 becomes 50*255/100 = 127, which is 0x7F.
        if (opacity>100) opacity=100;
        else if (opacity<0) opacity=0;

        //Convert percentage to servable opacity
        opacity = (opacity*255)/100;

        //Get current color
        int originalColor = styler.getBackgroundColor() & 0x00FFFFFF;
        // The current alpha is dropped and only the six RGB digits are kept; with the default
        // black background that gives "000000", which after "#7F" forms "#7F000000", a
        // half-transparent black.
        String strColor = String.format("%06X", (0xFFFFFF & originalColor));

        //Get opacity
        String strOpacity = String.format("#%02X", (0xFF & opacity));

        //Get final hex string
        String hexColor = strOpacity+strColor;

        //Set background color
        this.styler.setBackgroundColor(Color.parseColor(hexColor));
    }

    // Set the edge style of the cc text view
    public void setClosedCaptionEdgeStyle(JalvilixPlayerUI.ClosedCaptionEdgeType closedCaptionEdgeStyle, String closedCaptionEdgeColor) {
        AnvtLog.d(TAG, "JalvilixCCGeneralUI::setClosedCaptionEdgeStyle: " + closedCaptionEdgeColor);
        // Only NONE, DROP_SHADOW and UNIFORM are handled, and any other type leaves the edge as it
        // was; the colour string is parsed only in the two coloured branches. Each styler call
        // resets the other edge flags, so the last call wins.
        if (closedCaptionEdgeStyle == JalvilixPlayerUI.ClosedCaptionEdgeType.NONE) {
            this.styler.clearEdge();
        } else if (closedCaptionEdgeStyle == JalvilixPlayerUI.ClosedCaptionEdgeType.DROP_SHADOW) {
            this.styler.setShadowColor(Color.parseColor(closedCaptionEdgeColor));
        } else if (closedCaptionEdgeStyle == JalvilixPlayerUI.ClosedCaptionEdgeType.UNIFORM) {
            this.styler.setStrokeColor(Color.parseColor(closedCaptionEdgeColor));
        }
    }

    // Set the color of the captions' highlight
    public void setClosedCaptionHighlightColor(String highlightColor) {
        AnvtLog.d(TAG, "JalvilixCCGeneralUI::setClosedCaptionHighlightColor: " + highlightColor);

        // Once a highlight is set, applyStyle paints it even while system captioning is on; before
        // that it is applied only when the system setting is off.
        this.styler.setHighlightColor(Color.parseColor(highlightColor));

    }

    // Set the opacity of highlight of the cc text view
    public void setClosedCaptionHighlightOpacity(int highlightOpacity) {
        AnvtLog.d(TAG, "JalvilixCCGeneralUI::highlightOpacity: " + highlightOpacity);

        // This is the same percentage-to-alpha conversion as for the background: 100 maps to 255
        // (FF) and 0 maps to 0, after out-of-range values are clamped.
        if (highlightOpacity>100) highlightOpacity=100;
        else if (highlightOpacity<0) highlightOpacity=0;

        highlightOpacity = (highlightOpacity*255)/100;

        // The highlight colour starts at 0, so before any colour is set, the new alpha is combined
        // with the RGB digits "000000".
        int originalColor = styler.getHighlightColor() & 0x00FFFFFF;
        String strColor = String.format("%06X", (0xFFFFFF & originalColor));

        //Get opacity
        String strOpacity = String.format("#%02X", (0xFF & highlightOpacity));

        //Get final hex string
        String hexColor = strOpacity+strColor;

        //Set highlight color
        this.styler.setHighlightColor(Color.parseColor(hexColor));

    }

    // Get the x coordinate of the CC view's position
    public float getClosedCaptionX() {
        // These coordinates belong to the raw-text container only; the 608 view is placed by
        // margins in onSizeChanged and is not moved here.
        return (float)textContainer.getX();
    }

    // Set the x coordinate of the CC view's position
    public void setClosedCaptionX(float x) {
        textContainer.setX(x);
    }

    // Get the y coordinate of the CC view's position
    public float getClosedCaptionY() {
        return (float)textContainer.getY();
    }

    // Set the y coordinate of the CC view's position
    public void setClosedCaptionY(float y) {
        textContainer.setY(y);
    }

    // Set both the x/y coordinates of the CC view's position
    public void getClosedCaptionPosition(float x, float y) {
        // Sets both coordinates of the raw-text container in one call, the same as calling
        // setClosedCaptionX and then setClosedCaptionY.
        textContainer.setX(x);
        textContainer.setY(y);
    }


    // Set the color of the captions' font
    public void setClosedCaptionTextColor(String textColor) {
        AnvtLog.d(TAG, "JalvilixCCGeneralUI::setClosedCaptionTextColor: " + textColor);

        // The full colour, alpha included, replaces the text colour; setClosedCaptionTextOpacity
        // later keeps only its RGB part.
        this.styler.setTextColor(Color.parseColor(textColor));
    }

    // Set the opacity of the text of the cc text view
    public void setClosedCaptionTextOpacity(int textOpacity) {
        AnvtLog.d(TAG, "JalvilixCCGeneralUI::setClosedCaptionTextOpacity: " + textOpacity);
        if (textOpacity>100) textOpacity=100;
        else if (textOpacity<0) textOpacity=0;

        // For example, 75 percent becomes 75*255/100 = 191, which is 0xBF; with the default white
        // text the result is "#BFFFFFFF".
        textOpacity = (textOpacity*255)/100;

        //Get current color
        int originalColor = styler.getTextColor() & 0x00FFFFFF;
        String strColor = String.format("%06X", (0xFFFFFF & originalColor));

        //Get opacity
        String strOpacity = String.format("#%02X", (0xFF & textOpacity));

        //Get final hex string
        String hexColor = strOpacity+strColor;

        //Set text color
        this.styler.setTextColor(Color.parseColor(hexColor));
    }

    public void setClosedCaptionTextSize(int textSize) {
        AnvtLog.d(TAG, "JalvilixCCGeneralUI::setClosedCaptionTextSize: " + textSize);
        // The size goes to the raw text in scaled pixels and unchanged to the 608 view; once a
        // size is set, the system font scale no longer chooses the text appearance.
        this.styler.setTextSize(textSize);
    }

    // Set the typeface of the captions' font
    public void setClosedCaptionTypeFace(Typeface typeFace) {
        AnvtLog.d(TAG, "JalvilixCCGeneralUI::setClosedCaptionTypeFace: ");
        // Marks the typeface as explicit, so the system caption typeface is no longer used for
        // either view.
        this.styler.setTypeface(typeFace);
    }

    // Set the visibility of the cc text/graphic view
    public void setClosedCaptionVisibitility(int visiblity) {
        AnvtLog.d(TAG, "JalvilixCCGeneralUI::setClosedCaptionVisibitility: " + visiblity);

        // Acts only on a real change: it hides when some caption view is visible, or shows when
        // neither is; a call that matches the current state returns early and the host is not
        // notified.
        if (visiblity != View.VISIBLE && isCaptionVisible()) {
            this.textContainer.setVisibility(View.INVISIBLE);
            this.cc608View.setVisibility(View.INVISIBLE);
        } else if (visiblity == View.VISIBLE && !isCaptionVisible()) {
            // Only the view for the current mode is shown: the raw-text container when cc608Active
            // is false, the 608 view when it is true.
            this.textContainer.setVisibility( (!cc608Active) ? View.VISIBLE : View.INVISIBLE);
            this.cc608View.setVisibility( (cc608Active) ? View.VISIBLE : View.INVISIBLE);
        } else {
            return;
        }

        // The host receives a CC_BUTTON_CLICK event with fromUser set to false on both the hide
        // and the show path.
        Bundle data = new Bundle();
        data.putBoolean("fromUser", false);
        callback.onUIEvent(UICallback.UIEvent.CC_BUTTON_CLICK, data);
    }

    public void toggle() {
        // Forwards to the decoder; this view keeps no channel state of its own.
        decoder.toggleChannel();
    }

    public enum CaptionProperty {
        BACKGROUND_COLOR, FONT_SIZE, FOREGROUND_COLOR, TYPE_FACE
    }

    // Listener that makes the passed view draggable
    private View.OnTouchListener dragListener = new View.OnTouchListener() {
        // The drag state lives in this listener instance, which initViews attaches only to the
        // raw-text container.
        private boolean dragging = false;
        private float lastX;
        private float lastY;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // Each press starts a drag and records the screen position, so each later move is
            // measured from the previous event.
            if (action == MotionEvent.ACTION_DOWN) {
                dragging = true;
                lastX = motionEvent.getRawX();
                lastY = motionEvent.getRawY();
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (dragging) {
                    // The raw coordinates are on screen, so the view moves by the finger's
                    // movement since the previous event.
                    float rawX = motionEvent.getRawX();
                    float rawY = motionEvent.getRawY();
                    view.setX(view.getX() + rawX - lastX);
                    view.setY(view.getY() + rawY - lastY);
                    lastX = rawX;
                    lastY = rawY;
                }
            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                // A release after a press always ends in performClick, so a plain tap still
                // triggers click handling; a cancel only ends the drag.
                if (dragging && action == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
                dragging = false;
            }

            // Returning true consumes every event, so the container keeps receiving the rest of
            // the gesture.
            return true;
        }
    };

    // Utility class to make applying cc appearance properties simpler
    protected class CaptionStyler {
        /**
         * These defaults apply when nothing was set explicitly and system captioning is off: 20
         * sp, white text on black, the default typeface. The value 0 for the shadow, stroke and
         * highlight colours is fully transparent.
         */
        private Typeface typeface = Typeface.DEFAULT;
        private int textSize = 20;
        private int backgroundColor = Color.BLACK;
        private int shadowColor = 0;
        private int strokeColor = 0;
        private int textColor = Color.WHITE;
        private int highlightColor = 0;

        /**
         * Each flag records that the host set a value, which then takes precedence over the system
         * caption style; the edge setters keep the three edge flags mutually exclusive.
         */
        private boolean typefaceSet = false;
        private boolean textSizeSet = false;
        private boolean textColorSet = false;
        private boolean backgroundSet = false;
        private boolean shadowEnabled = false;
        private boolean strokeEnabled = false;
        private boolean highlightSet = false;
        private boolean edgeCleared = false;

        private Context context;
        private RelativeLayout layout;
        private EnhancedTextView rawText;
        private JalvilixCC608UI cc608View;
        private CaptioningManager captioningManager;
        private CaptioningManager.CaptionStyle userStyle;

        public CaptionStyler(Context context, RelativeLayout layout, JalvilixCC608UI cc608View) {
            this.context = context;
            // The captioning manager must be loaded before applyStyle, which reads it. The raw
            // text view is taken from the container's first child, so the layout must keep it at
            // index 0.
            loadUserStyle();
            this.layout = layout;
            this.rawText = (EnhancedTextView)layout.getChildAt(0);
            this.cc608View = cc608View;
            applyStyle();
        }

        protected Typeface getTypeface() {
            return typeface;
        }

        /**
         * Every setter stores its value, marks it explicit and immediately restyles both views, so
         * each call runs a full applyStyle.
         */
        protected void setTypeface(Typeface typeface) {
            this.typeface = typeface;
            this.typefaceSet = true;
            applyStyle();
        }

        protected int getTextSize() {
            return textSize;
        }

        protected void setTextSize(int textSize) {
            this.textSize = textSize;
            this.textSizeSet = true;
            applyStyle();
        }

        protected int getBackgroundColor() {
            return backgroundColor;
        }

        protected void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            this.backgroundSet = true;
            applyStyle();
        }

        protected int getTextColor() {
            return textColor;
        }

        protected void setTextColor(int textColor) {
            this.textColor = textColor;
            this.textColorSet = true;
            applyStyle();
        }

        protected int getHighlightColor() {
            return this.highlightColor;
        }

        protected void setHighlightColor(int color) {
            this.highlightColor = color;
            this.highlightSet = true;
            applyStyle();
        }

        private void applyStyle() {
            // The text size follows the system font scale only when no size was set and system
            // captioning is on. A scale of 1.3, for example, falls between 1.0 and 1.5 and selects
            // the Medium appearance; otherwise the stored size, 20 by default, is applied.
            if (!textSizeSet && isCaptionEnabled()) {
                double fontScale = captioningManager.getFontScale();
                if (fontScale >= 1.5) {
                    rawText.setTextAppearance(context, android.R.style.TextAppearance_Large);
                    cc608View.setTextAppearance(android.R.style.TextAppearance_Large);
                } else if (fontScale >= 1.0) {
                    rawText.setTextAppearance(context, android.R.style.TextAppearance_Medium);
                    cc608View.setTextAppearance(android.R.style.TextAppearance_Medium);
                } else {
                    rawText.setTextAppearance(context, android.R.style.TextAppearance_Small);
                    cc608View.setTextAppearance(android.R.style.TextAppearance_Small);
                }
            } else {
                rawText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                cc608View.setTextSize(textSize);
            }

            // Typeface, text colour and background follow the same rule: an explicit value wins,
            // then the system user style if captioning is enabled, then the defaults.
            if (!typefaceSet && isCaptionEnabled()) {
                rawText.setTypeface(userStyle.getTypeface());
                cc608View.setTypeface(userStyle.getTypeface());
            } else {
                rawText.setTypeface(typeface);
                cc608View.setTypeface(typeface);
            }

            if (!textColorSet && isCaptionEnabled()) {
                rawText.setTextColor(userStyle.foregroundColor);
                cc608View.setTextColor(userStyle.foregroundColor);
            } else {
                rawText.setTextColor(textColor);
                cc608View.setTextColor(textColor);
            }

            // The background goes on the container rather than the text view, so it fills the
            // whole caption box; the text view's own background carries the highlight below.
            if (!backgroundSet && isCaptionEnabled()) {
                layout.setBackgroundColor(userStyle.backgroundColor);
                cc608View.setBackgroundColor(userStyle.backgroundColor);
            } else {
                layout.setBackgroundColor(backgroundColor);
                cc608View.setBackgroundColor(backgroundColor);
            }

            // With no explicit highlight and system captioning on, the highlight is left as a
            // previous call painted it.
            if (highlightSet || !isCaptionEnabled()) {
                rawText.setBackgroundColor(highlightColor);
                cc608View.setHighlightColor(highlightColor);
            }

            // Edge precedence is shadow, then stroke, then cleared, then the system edge type. A
            // shadow first removes any stroke by setting its width to 0, and both views get the
            // same 2 and -2 offsets.
            if (shadowEnabled) {
                rawText.clearOuterShadows();
                rawText.setStroke(0.0f, getTextColor());
                cc608View.clearOuterShadows();
                cc608View.setStroke(0, getTextColor());
                rawText.addOuterShadow(1.0f, 2.0f, -2.0f, shadowColor);
                cc608View.addOuterShadow(1, 2, -2, shadowColor);
            } else if (strokeEnabled) {
                rawText.clearOuterShadows();
                cc608View.clearOuterShadows();
                rawText.setStroke(1.0f, strokeColor, Paint.Join.BEVEL, 0.0f);
                cc608View.setStroke(1, strokeColor, Paint.Join.BEVEL, 0);
            } else if (edgeCleared) {
                rawText.clearOuterShadows();
                rawText.setStroke(0.0f, getTextColor());
                cc608View.clearOuterShadows();
                cc608View.setStroke(0, getTextColor());
            } else {
                // With system captioning on, only the none, drop-shadow and outline edge types are
                // mapped, and other system edge types leave the edges unchanged; with captioning
                // off, the edges are removed.
                if (isCaptionEnabled()) {
                    if (userStyle.edgeType == CaptioningManager.CaptionStyle.EDGE_TYPE_NONE) {
                        rawText.clearOuterShadows();
                        rawText.setStroke(0.0f, getTextColor());
                        cc608View.clearOuterShadows();
                        cc608View.setStroke(0, getTextColor());
                    } else if (userStyle.edgeType == CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW) {
                        rawText.clearOuterShadows();
                        rawText.setStroke(0.0f, getTextColor());
                        cc608View.clearOuterShadows();
                        cc608View.setStroke(0, getTextColor());
                        rawText.addOuterShadow(1.0f, 2.0f, -2.0f, userStyle.edgeColor);
                        cc608View.addOuterShadow(1, 2, -2, userStyle.edgeColor);
                    } else if (userStyle.edgeType == CaptioningManager.CaptionStyle.EDGE_TYPE_OUTLINE) {
                        rawText.clearOuterShadows();
                        cc608View.clearOuterShadows();
                        rawText.setStroke(1.0f, userStyle.edgeColor, Paint.Join.BEVEL, 0.0f);
                        cc608View.setStroke(1, userStyle.edgeColor, Paint.Join.BEVEL, 0);
                    }
                } else {
                    rawText.clearOuterShadows();
                    rawText.setStroke(0.0f, getTextColor());
                    cc608View.clearOuterShadows();
                    cc608View.setStroke(0, getTextColor());
                }
            }

            // The container, its first child and the 608 view are all invalidated so that the new
            // style is drawn at once.
            layout.invalidate();
            layout.getChildAt(0).invalidate();
            cc608View.invalidate();
        }

        /**
         * A cleared edge overrides the system edge style until setShadowColor or setStrokeColor is
         * called again.
         */
        protected void clearEdge() {
            shadowEnabled = false;
            strokeEnabled = false;
            edgeCleared = true;
            applyStyle();
        }

        protected void loadUserStyle() {
            // userStyle is fetched only here, from the constructor, while the enabled state and
            // the font scale are queried again on each applyStyle.
            captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
            userStyle = captioningManager.getUserStyle();
        }

        protected void setShadowColor(int color) {
            this.shadowColor = color;
            this.shadowEnabled = true;
            this.edgeCleared = false;
            this.strokeEnabled = false;
            applyStyle();
        }

        protected void setStrokeColor(int color) {
            this.strokeColor = color;
            this.strokeEnabled = true;
            this.edgeCleared = false;
            this.shadowEnabled = false;
            applyStyle();
        }

        private boolean isCaptionEnabled() {
            return captioningManager.isEnabled();
        }
    }

    // Returns true if some cc view is visible
    protected boolean isCaptionVisible() {
        // True when at least one of the two caption views is VISIBLE; the visibility and reset
        // methods use this to decide whether captions are currently on.
        return (textContainer.getVisibility() == View.VISIBLE ||
                cc608View.getVisibility() == View.VISIBLE);
    }

    // Returns true if all variables have been initialized
    protected boolean isInitialized() {
        // Checks only textContainer, which initViews assigns first; resetCc608Mode uses this so
        // that it does not touch views before they exist.
        return (this.textContainer != null);
    }

    // Clears the captions from the raw text view and the cc608 view
    protected void clearCaptions() {
        // Both backgrounds become transparent so that an empty caption box shows no coloured
        // rectangle; the next styled displayText restores them.
        rawText.setText("");
        rawText.setBackgroundColor(Color.TRANSPARENT);
        textContainer.setBackgroundColor(Color.TRANSPARENT);
        // Buffered 608 data is discarded as well, so earlier text does not reappear after a mode
        // switch or a visibility change.
        decoder.clearBuffers();
    }

    // Prepares the raw text view for displaying the given text
    protected void displayText(String text) {
        if (text == null) return;

        // Raw text arriving switches the view out of 608 mode, and refreshCaptions runs only on
        // the actual transition.
        if (cc608Active) {
            cc608Active = false;
            invokeOnUiThread("refreshCaptions");
        }

        // Only text longer than one character restyles the box; empty or one-character text leaves
        // the container transparent.
        if (text.length() > 1) {
            styler.applyStyle();
        } else {
            textContainer.setBackgroundColor(Color.TRANSPARENT);
        }
        rawText.setText(text);
    }

    // Hands off the cc608 data to the decoder
    protected void handleCc608Data(byte[] data) {
        // A null packet is ignored and the mode stays as it is. The first packet after raw text
        // switches to 608 mode; the refresh is only queued on the UI thread, so the decode below
        // can run before the views swap.
        if (data == null) return;
        if (!cc608Active) {
            cc608Active = true;
            invokeOnUiThread("refreshCaptions");
        }
        decoder.decode(data);
    }

    // Refreshes the displayed captions
    protected boolean refreshCaptions() {
        // Clearing first keeps stale text out of the view about to be shown. Captions stay on or
        // off as before, moved to the view that matches the current mode, and the result is always
        // true.
        clearCaptions();

        if (isCaptionVisible()) {
            textContainer.setVisibility( (!cc608Active) ? View.VISIBLE : View.INVISIBLE);
            cc608View.setVisibility( (cc608Active) ? View.VISIBLE : View.INVISIBLE);
        } else {
            textContainer.setVisibility(View.INVISIBLE);
            cc608View.setVisibility(View.INVISIBLE);
        }

        return true;
    }

    // Clears the display and switches which is visible
    protected boolean resetCaptionMode() {
        // Toggles captions: when neither view is visible, the view for the current mode is shown
        // and true is returned; otherwise both views are hidden and false is returned.
        clearCaptions();

        if (!isCaptionVisible()) {
            textContainer.setVisibility( (!cc608Active) ? View.VISIBLE : View.INVISIBLE);
            cc608View.setVisibility( (!cc608Active) ? View.INVISIBLE : View.VISIBLE);
            return true;
        } else {
            textContainer.setVisibility(View.INVISIBLE);
            cc608View.setVisibility(View.INVISIBLE);

            return false;
        }
    }

    // Sets the visibility of the captions
    protected boolean setCaptionsVisible(boolean visible) {
        // Unlike resetCaptionMode, the caller chooses the state, and the result is always true.
        clearCaptions();

        if (visible) {
            textContainer.setVisibility( (!cc608Active) ? View.VISIBLE : View.INVISIBLE);
            cc608View.setVisibility( (cc608Active) ? View.VISIBLE : View.INVISIBLE);
        } else {
            textContainer.setVisibility(View.INVISIBLE);
            cc608View.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    // Leaves cc608 mode and clears the captions if the views exist
    protected void resetCc608Mode() {
        // The flag is reset at any time, but clearing uses the views and the decoder, so that step
        // is skipped until they exist.
        cc608Active = false;
        if (isInitialized()) {
            clearCaptions();
        }
    }

    // Invoked when the size of this view changes
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The 608 view is inset by 10 percent of this view's size: at 1280 by 720, the left margin
        // becomes 128 and the top and bottom margins 72. The cast requires the 608 view's parent
        // to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)cc608View.getLayoutParams();
        params.leftMargin = (int)(w * 0.1);
        params.bottomMargin = (int)(h * 0.1);
        params.topMargin = (int)(h * 0.1);
        cc608View.setLayoutParams(params);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    // Shows the CC user settings view
    protected void showSettings() {
        settingsUI.show(styler);
    }

    // Executes a method on the UI thread
    private void invokeOnUiThread(final String methodName) {
        // Posts the named no-argument method of this class to the UI thread by reflection. Nothing
        // happens when the context is gone, the name is not declared here, or the call throws, and
        // the context must be an Activity for the cast.
        Context context = contextRef.get();
        if (context == null) return;

        final Method method;
        try {
            method = JalvilixCCUI.class.getDeclaredMethod(methodName);
        } catch (NoSuchMethodException e) {
            return;
        }

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    method.invoke(JalvilixCCUI.this);
                } catch (Exception e) {
                    return;
                }
            }
        });
    }

    // Initializes the view and its member views and objects
    private void initViews(Context context) {
        this.contextRef = new WeakReference<Context>(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent and then added to this view with addView at the
        // end of initViews.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.cc_ui, null);

        textContainer = (RelativeLayout) layout.findViewById(R.id.ccText);
        rawText = (EnhancedTextView) layout.findViewById(R.id.ccRawText);
        // Only the raw-text container is draggable; the 608 view keeps its position from the
        // margins.
        this.textContainer.setOnTouchListener(dragListener);
        cc608View = (JalvilixCC608UI)layout.findViewById(R.id.cc608Holder);
        // The decoder writes into the 608 view, so that view must be found before the decoder is
        // built.
        decoder = new Cc608Decoder(cc608View);

        // The styler is built after the views because its constructor styles them at once.
        styler = new CaptionStyler(context, textContainer, cc608View);

        settingsUI = (JalvilixCCSettingsUI)layout.findViewById(R.id.cc_settings_ui);

        addView(layout);
    }
}
