package com.selrano.descarga.videoplayer.utilities

import android.view.View
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel

/**
 * Small view animations of the player controls: the channel swipe hint of live EPG playback and
 * the arrow nudge of the TV channel switcher.
 */
object Animations {

    private const val NUDGE_DURATION_MS = 150L
    private const val SWIPE_DURATION_MS = 300L

    /**
     * Shows the swipe overlay and listens for vertical swipes on it; each swipe slides the hint in
     * the swipe's direction and reports SWIPE_UP or SWIPE_DOWN through onSwipe.
     */
    fun swipeAnimation(root: View, swipeUi: View?, onSwipe: (VideoPlayerEventModel) -> Unit) {
        // Made visible first, since a view that is not visible gets no touches.
        root.visibility = View.VISIBLE
        root.setOnTouchListener(object : OnSwipeTouchListener(root.context) {
            override fun onSwipeUp() {
                // Slides by the hint's own height. A hint not yet laid out has height 0 and only
                // fades.
                swipeUi?.let { slide(it, -it.height.toFloat()) }
                // Reported at once, without waiting for the slide to end.
                onSwipe(VideoPlayerEventModel(VideoEvents.SWIPE_UP))
            }

            override fun onSwipeDown() {
                swipeUi?.let { slide(it, it.height.toFloat()) }
                onSwipe(VideoPlayerEventModel(VideoEvents.SWIPE_DOWN))
            }
        })
    }

    /**
     * Nudges the channel arrow a few pixels in the direction of the change and back, so a remote
     * press on a live channel shows which way the list moved.
     */
    fun animateChannelSwitcher(arrow: View?, isDown: Boolean) {
        arrow ?: return
        // A quarter of the arrow's height; e.g. a 48 px arrow moves 12 px.
        val offset = arrow.height / 4f
        arrow.animate()
            .translationY(if (isDown) offset else -offset)
            .setDuration(NUDGE_DURATION_MS)
            .withEndAction {
                // The return takes the same time, so a whole nudge lasts 300 ms.
                arrow.animate().translationY(0f).setDuration(NUDGE_DURATION_MS).start()
            }
            .start()
    }

    private fun slide(view: View, distance: Float) {
        view.animate()
            .translationY(distance)
            .alpha(0f)
            .setDuration(SWIPE_DURATION_MS)
            .withEndAction {
                // Back in place for the next swipe.
                view.translationY = 0f
                view.alpha = 1f
            }
            .start()
    }
}
