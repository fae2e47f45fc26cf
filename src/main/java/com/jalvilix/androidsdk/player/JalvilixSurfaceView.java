package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.util.AnvtLog;

import java.lang.ref.WeakReference;

/**
 * A view used to display the play out
 */

public class JalvilixSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Holds the view size matched to the video aspect ratio and forwards SurfaceHolder callbacks
     * to a single listener.
     */
    private final String TAG = JalvilixSurfaceView.class.getSimpleName();
    private WeakReference<Context> contextRef;

    private int videoWidth;
    private int videoHeight;
    /**
     * Guards videoWidth and videoHeight, which setVideoSize may change while onMeasure reads them.
     */
    private final Object lock = new Object();

    private SurfaceHolder holder = null;
    private SurfaceChangeListener surfaceChangeListener = null;

    public JalvilixSurfaceView(Context context) {
        super(context);
        initialize(context);
    }

    public JalvilixSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public JalvilixSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        contextRef = new WeakReference<>(context);
        synchronized (lock) {
            videoWidth = 0;
            videoHeight = 0;
        }

        getHolder().addCallback(this);
    }

    protected void setVideoSize(int videoWidth, int videoHeight) {
        synchronized (lock) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
        }
        // requestLayout makes onMeasure run again with the new video size.
        this.invalidate();
        this.requestLayout();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        try {
            // Any RuntimeException from the superclass is logged and swallowed, so a visibility
            // change never crashes the host.
            super.onWindowVisibilityChanged(visibility);
        }
        catch (RuntimeException ex) {
            ex.printStackTrace();
            AnvtLog.e(TAG, "Caught(onWindowVisibilityChanged) "+ex.getMessage()+" and do nothing");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width,height;
        float screenAspectRatio,videoAspectRatio,scaleFactor;

        if (contextRef == null || contextRef.get() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // get screen size
        synchronized (lock) {
            // Without a known video size, the default SurfaceView measurement is used.
            if (  videoWidth <= 0 || videoHeight <= 0 ) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;  // TBD -- how do we set video height so it shrinks to show black bars on widescreen AVD?
            }

            height = MeasureSpec.getSize(heightMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            screenAspectRatio = ((float)width)/height;
            videoAspectRatio = ((float)videoWidth) / videoHeight;
            // Zero when the aspect ratios match, positive when the video is wider than the
            // available space. Example: 16:9 video in a 4:3 space gives about 0.33.
            scaleFactor = videoAspectRatio / screenAspectRatio -1; //get positive or negative depending on aspect ratio

            //allow for rounding, do not change src ratio if difference is under 1%
            if (Math.abs(scaleFactor) <= 0.01f) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            //***PRODUCT SPECIFIC ZOOM TO FIT SCREEN
            //Hide any banding bars
            if (JalvilixConfig.getInstance().ui.isCropToFit) {

                //by default the aspect ratio is kept and 1 side is 100% of space
                //above, scaleFactor will be positive if video is wider than screen
                //the value depends on the aspect ratios

                if (scaleFactor > 0) { //increase width
                    // Expands the other side so the frame overfills the space; the overflow is
                    // cropped rather than shown as bars.
                    width = (int) (height * videoAspectRatio);

                } else { //increase height
                    height = (int) (width / videoAspectRatio);
                }

                // EXACTLY forces this size even where it is larger than what the parent offered.
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                return;
            }


            //Otherwise show the full video frame, but keep aspect ratio by adding black banding
            int newWidth = (int) (height * videoAspectRatio); //will be width if used
            // Both fitted sizes are computed up front; the branch below picks the one that fits
            // inside the space.
            int newHeight = (int) ((((double) videoHeight) / videoWidth) * width); //will be height if used

            // The axis that fills the space is chosen by orientation first, and the other axis is
            // used only if the first candidate would overflow.
            if (width > height) { // landscape mode

                if (newWidth <= width) {
                    //choose the one that is at the height of the screen, so there are side bars
                    setMeasuredDimension(newWidth, height);
                } else {
                    setMeasuredDimension(width, newHeight);
                }
            } else { // portrait
                if (newHeight <= height) {
                    setMeasuredDimension(width, newHeight);
                } else {
                    setMeasuredDimension(newWidth, height);
                }
            }
        } // synchronized
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (surfaceChangeListener != null) {
            surfaceChangeListener.onSurfaceCreated(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
        if (surfaceChangeListener != null) {
            surfaceChangeListener.onSurfaceChanged(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
        if (surfaceChangeListener != null) {
            // Passes null rather than the destroyed holder, matching the holder field that was
            // just cleared.
            surfaceChangeListener.onSurfaceDestroyed(null);
        }
    }

    protected void setSurfaceChangeListener(SurfaceChangeListener listener) {
        surfaceChangeListener = listener;
        if (listener !=null) {
            // Reports the current holder at once, which is null if no surface exists yet, so a
            // late listener still learns the surface state.
            listener.onSurfaceChanged(holder);
        }
    }


    protected interface SurfaceChangeListener {
        void onSurfaceCreated(SurfaceHolder holder);
        void onSurfaceChanged(SurfaceHolder holder);
        void onSurfaceDestroyed(SurfaceHolder holder);
    };
}
