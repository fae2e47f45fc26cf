package com.jalvilix.androidsdk.player;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface SeekBarView extends View.OnTouchListener {

    /**
     * Progress values are percentages from 0 to 100.
     */
    public static final float MIN_PROGRESS = 0f;
    public static final float MAX_PROGRESS = 100f;
    public static final float MAX_SECONDARY_PROGRESS = 100f;

    void onProgressChangeEvent(float progress);

    void onStartTrackTouchEvent();

    /**
     * Receives the progress where the user released the thumb.
     */
    void onStopTrackTouchEvent(float progress);

    /**
     * Set progress value on the seekbar
     *
     * @param progress progress value in percentage
     */
    void setProgress(float progress);

    void setJalvilixSeekBarUIListener(SeekBarListener listener);

    /**
     * Set drawable object for the progress bar
     *
     * @param drawable progress bar drawable object
     */
    void setProgressDrawable(Drawable drawable);

    /**
     * Set Drawable object for secondary progress bar
     *
     * @param drawable progress bar drawable object
     */
    void setSecondaryProgressDrawable(Drawable drawable);

    /**
     * Set thumb drawable
     *
     * @param drawable thumb bar drawable object
     */
    void setThumbDrawable(Drawable drawable);

    /**
     * Sets ad markers to the seekbar
     *
     * @param breaks marker times
     */
    void setAdMarkers(double[] breaks);

    // Listener for seek bar progress and touch events
    public interface SeekBarListener {

        public void onProgressChangeEvent(float progress);

        public void onStartTrackTouchEvent();

        public void onStopTrackTouchEvent(float progress);
    }

}
