/*
 * Turns touch events on a view into four-way swipe callbacks. onTouch passes each event to a
 * GestureDetector, whose listener classifies each fling by its dominant axis, distance and speed,
 * and then calls the subclass's onSwipe.
 */
package com.jalvilix.androidsdk.player;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

abstract class SwipeGestureDetector implements View.OnTouchListener {

    /**
     * Minimum travel in pixels along the dominant axis.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;

    /**
     * Minimum fling velocity in pixels per second along the dominant axis.
     */
    private static final int SWIPE_MIN_VELOCITY = 200;

    private final GestureDetector gestureDetector;

    public SwipeGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeListener());
    }

    public abstract void onSwipe(JalvilixVideoUI.SwipeDirection direction);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }


    private final class SwipeListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event keeps the rest of the gesture flowing to the detector, so a
            // fling can be recognised.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // The axis with the larger travel decides, and ties count as horizontal. Example:
                // a move from (100,500) to (130,300) is vertical (200 > 30) and upward by 200 >
                // 120, so with |velocityY| > 200 it reports SWIPE_UP.
                if (Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX() - e2.getX())) {
                    if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_MIN_VELOCITY) {
                        onSwipe(JalvilixVideoUI.SwipeDirection.SWIPE_UP);
                    } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_MIN_VELOCITY) {
                        onSwipe(JalvilixVideoUI.SwipeDirection.SWIPE_DOWN);
                    }
                } else {
                    if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
                        onSwipe(JalvilixVideoUI.SwipeDirection.SWIPE_LEFT);
                    } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
                        onSwipe(JalvilixVideoUI.SwipeDirection.SWIPE_RIGHT);
                    }
                }
            } catch (Exception e) {
                // Any exception is printed and the fling is ignored.
                e.printStackTrace();
            }

            // Returns false even after reporting a swipe.
            return false;
        }

    }
}
