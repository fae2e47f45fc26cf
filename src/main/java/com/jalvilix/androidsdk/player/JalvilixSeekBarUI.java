package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvilix.androidsdk.R;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.lang.ref.WeakReference;

/**
 * Custom seek bar for streaming videos. Does not seek, but simply
 * reports the seekbar progress percentage.
 */
public class JalvilixSeekBarUI extends RelativeLayout implements SeekBarView {

    private enum SeekBarPart {
        PROGRESS,
        SECONDARY_PROGRESS,
        THUMB,
        MARKER_HOLDER;

        public static int countParts() {
            return values().length;
        }
    }

    // log tag
    private static final String TAG = "JalvilixSeekBarUI";
    private WeakReference<Context> contextRef;

    // Part views
    private View[] partViews;

    // Current progress
    private float progress;
    private boolean tracking;

    private SeekBarView.SeekBarListener listener;

    private RelativeLayout.LayoutParams markerParams;

    // ad marker positions
    private double[] adMarkers;

    public JalvilixSeekBarUI(Context context) {
        super(context);

        progress = 0.0f;
        tracking = false;

        partViews = new View[SeekBarPart.countParts()];
        markerParams = null;

        initViews(context);
    }

    public JalvilixSeekBarUI(Context context, AttributeSet attrs) {
        super(context, attrs);

        progress = 0.0f;
        tracking = false;

        partViews = new View[SeekBarPart.countParts()];
        markerParams = null;

        initViews(context);
    }

    public JalvilixSeekBarUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        progress = 0.0f;
        tracking = false;

        partViews = new View[SeekBarPart.countParts()];
        markerParams = null;

        initViews(context);
    }

    @Override
    public void setJalvilixSeekBarUIListener(SeekBarListener l) {
        listener = l;
    }

    /**
     * Method to inflate the views and load set them.
     */
    private void initViews(Context context) {
        contextRef = new WeakReference<>(context);
        // Inflate the seek bar layout
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout seekBar = (RelativeLayout) inflater.inflate(R.layout.seekbar, null);

        // Get views
        partViews[SeekBarPart.PROGRESS.ordinal()] = seekBar.findViewById(R.id.progress);
        partViews[SeekBarPart.SECONDARY_PROGRESS.ordinal()] = seekBar.findViewById(R.id.secondaryProgress);
        partViews[SeekBarPart.THUMB.ordinal()] = seekBar.findViewById(R.id.thumb);
        partViews[SeekBarPart.MARKER_HOLDER.ordinal()] = seekBar.findViewById(R.id.markerHolder);

        // Scale progress views from their top left corner
        View progressView = partViews[SeekBarPart.PROGRESS.ordinal()];
        progressView.setPivotX(0);
        progressView.setPivotY(0);

        View secondaryProgressView = partViews[SeekBarPart.SECONDARY_PROGRESS.ordinal()];
        secondaryProgressView.setPivotX(0);
        secondaryProgressView.setPivotY(0);

        // set touch event listener
        seekBar.setOnTouchListener(this);

        addView(seekBar);
    }

    @Override
    public void setProgress(float perProgress) {
        updateProgress(perProgress, false);
    }

    /**
     * While a drag is being tracked, external progress updates are ignored so playback does not
     * pull the thumb away from the finger; force bypasses this and also turns on notification.
     */
    private void updateProgress(float perProgress, boolean force) {
        // don't update progress when it is tracking (but exception when forced update)
        if (tracking && !force) {
            return;
        }

        // update progress value
        if (applyProgressValue(perProgress)) {
            // update progress icon
            updatePart(SeekBarPart.PROGRESS, this.progress, force);
        }
    }

    /**
     * Progress is clamped to 0..100, so -5 becomes 0 and 130 becomes 100. It returns true only
     * when the stored value changes, which avoids redraws and listener events when nothing moved.
     */
    private boolean applyProgressValue(float perProgress) {
        // update current progress
        float updatedProgress;
        if (perProgress < 0) {
            updatedProgress = 0;
        } else if (perProgress > 100) {
            updatedProgress = 100;
        } else {
            updatedProgress = perProgress;
        }

        // update progress value
        if (updatedProgress != progress) {
            progress = updatedProgress;
            return true;
        }

        // didn't change
        return false;
    }

    /**
     * Scales the given part to the given progress.
     *
     * @param part Type of part that can exist in the seek bar, such as PROGRESS, SECONDARY_PROGRESS, THUMB, and MARKER_HOLDER.
     * @param partProgress Progress in percentage.
     * @param notify Boolean to see if an event should be posted.
     */
    private synchronized void updatePart(SeekBarPart part, float partProgress, boolean notify) {
        // get view
        View partView = partViews[part.ordinal()];

        if (partView != null) {
            // scale
            float scale = partProgress / 100;
            partView.setScaleX(scale);

            // positioning for thumb drawable
            if (part == SeekBarPart.PROGRESS) {
                // The thumb's x comes from the unscaled width of the progress view, because
                // getWidth ignores scaleX. For example, width 500 at scale 0.4 puts the thumb at
                // x=200.
                positionPart(partView.getWidth(), SeekBarPart.THUMB, scale);
            }

            // notify progress change event
            if (notify) {
                // Only forced or touch-driven updates reach the listener; plain setProgress calls
                // stay silent so they do not echo back as user seeks.
                onProgressChangeEvent(progress);
            }
        }
    }

    private void positionPart(int controllerWidth, SeekBarPart part, float scale) {
        // get view
        View partView = partViews[part.ordinal()];

        if (partView != null) {
            float x = controllerWidth * scale;
            partView.setX(x);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                // notify start-track event
                onStartTrackTouchEvent();
                // update progress value based on touching location
                handleTouch(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                // update progress value based on touching location
                handleTouch(motionEvent);
                break;
            case MotionEvent.ACTION_CANCEL: // fall-through
            case MotionEvent.ACTION_UP:
                // A click is performed only for ACTION_UP during a tracked gesture, not on cancel.
                // The stop event still fires on both, carrying the last clamped progress.
                if (tracking && action == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
                // notify stop-track event
                onStopTrackTouchEvent(progress);
                tracking = false;
                break;
            default:
                break;
        }
        // Every event is consumed, so touches inside the bar never reach views behind it.
        return true;
    }

    private void handleTouch(MotionEvent motionEvent) {
        // touching position
        float x = motionEvent.getX();

        // progress value based on touching position
        int controllerWidth = partViews[SeekBarPart.PROGRESS.ordinal()].getWidth();
        // The touch x is turned into a percentage of the progress view's width. For example, x=150
        // on a 600px bar gives 25; values outside the bar are clamped later. A zero width yields
        // infinity or NaN before the clamp.
        float partProgress = x / controllerWidth * 100;

        // update progress
        if (applyProgressValue(partProgress)) {
            // update progress icon
            updatePart(SeekBarPart.PROGRESS, progress, true);
        }
    }

    /**
     * Notifies the listener that touch tracking has started.
     */
    @Override
    public void onStartTrackTouchEvent() {
        if (listener != null) {
            listener.onStartTrackTouchEvent();
        }
    }

    @Override
    public void onStopTrackTouchEvent(float finalProgress) {
        if (listener != null) {
            listener.onStopTrackTouchEvent(finalProgress);
        }
    }

    @Override
    public void onProgressChangeEvent(float currentProgress) {
        if (listener != null) {
            listener.onProgressChangeEvent(currentProgress);
        }
    }

    @Override
    public void setProgressDrawable(Drawable progressDrawable) {
        partViews[SeekBarPart.PROGRESS.ordinal()].setBackground(progressDrawable);
    }

    @Override
    public void setSecondaryProgressDrawable(Drawable secondaryProgressDrawable) {
        partViews[SeekBarPart.SECONDARY_PROGRESS.ordinal()].setBackground(secondaryProgressDrawable);
    }

    @Override
    public void setThumbDrawable(Drawable thumbDrawable) {
        partViews[SeekBarPart.THUMB.ordinal()].setBackground(thumbDrawable);
    }

    /**
     * Puts the ad markers along the seek bar at the given percentage positions.
     *
     * @param adsTimeMarker marker positions
     */
    @Override
    public void setAdMarkers(double[] adsTimeMarker) {
        // check reference for context
        Context context = contextRef.get();
        // The context is held weakly, so marker creation is skipped with a log once it has been
        // collected.
        if (context == null) {
            AnvtLog.e(TAG, "Context is released. setAdMarkers() fails. ");
            return;
        }

        // A null array leaves the existing markers and the stored array unchanged, so the deferred
        // resize call can pass null safely.
        if (adsTimeMarker == null) {
            return;
        }

        // update ad markers
        adMarkers = adsTimeMarker;

        // marker holder
        RelativeLayout markersHolderView = (RelativeLayout) partViews[SeekBarPart.MARKER_HOLDER.ordinal()];
        // remove all markers from holder
        markersHolderView.removeAllViews();

        View secondaryProgressView = partViews[SeekBarPart.SECONDARY_PROGRESS.ordinal()];

        // scale
        float scale = (float) (secondaryProgressView.getWidth()/ (double) 100);

        // layout of the marker views
        if (markerParams == null) {
            // One LayoutParams instance is created once and shared by every marker view.
            markerParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            markerParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        }
        for (double adTimeMarker : adsTimeMarker) {
            ImageView marker = new ImageView(context);
            marker.setLayoutParams(markerParams);
            marker.setImageResource(R.drawable.ad_marker);
            marker.setX((float) (adTimeMarker * scale));

            // add image view to holder
            markersHolderView.addView(marker);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // check reference for context
        Context context = contextRef.get();
        if (context == null) {
            AnvtLog.e(TAG, "Context is released. onSizeChanged() fails. ");
            return;
        }

        // call UI Update after views finished preparing
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // update progress icon
                updatePart(SeekBarPart.PROGRESS, progress, false);
                // update ad markers
                setAdMarkers(adMarkers);
            }
        }, 50);
    }
}
