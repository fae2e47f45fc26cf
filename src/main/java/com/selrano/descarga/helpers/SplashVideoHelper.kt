/*
 * Plays a raw-resource video in a VideoView as an intro and reports to a single listener. PREPARED
 * is sent when the first frame renders. COMPLETED is sent when playback ends, fails or cannot
 * start. On prepare, the view may be re-constrained to fit its parent, and it starts muted if
 * asked. destroyIntroVideo drops the listener so that later events reach nobody.
 */
package com.selrano.descarga.helpers

import android.media.MediaPlayer
import android.widget.VideoView
import androidx.annotation.IdRes
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri

class SplashVideoHelper {

    enum class IntroVideoState {
        PREPARED,
        COMPLETED
    }

    /**
     * This is nullable so destroyIntroVideo can detach it, and every callback checks it before
     * invoking.
     */
    private var introVideoStateListener: ((IntroVideoState) -> Unit)? = null

    fun setVideoStateListener(listener: ((IntroVideoState) -> Unit)) {
        introVideoStateListener = listener
    }

    fun destroyIntroVideo() {
        introVideoStateListener = null
    }

    fun playIntroVideo(
        videoView: VideoView,
        @RawRes videoId: Int,
        @IdRes parentViewId: Int,
        @IdRes guidelineId: Int,
        isMuted: Boolean
    ) {
        videoView.setVideoURI(
            (
                "android.resource://" +
                    videoView.context?.packageName +
                    "/" +
                    videoId
                ).toUri()
        )
        videoView.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    introVideoStateListener?.invoke(IntroVideoState.PREPARED)
                }
                else -> {
                    // Do nothing
                }
            }
            // Returning true marks every info event as handled.
            true
        }
        videoView.setOnPreparedListener { mp ->
            val videoViewParent = (videoView.parent as ConstraintLayout)
            val videoAspectRatio = mp.videoHeight.toFloat() / mp.videoWidth
            val screenAspectRatio = videoViewParent.height.toFloat() / videoViewParent.width
            // Only a video that is taller for its width than the parent is pinned from start to
            // end of parentViewId, with both vertical edges on the guideline. For example, a
            // 1920x1080 video (1080/1920 = 0.5625) in a 1080x1920 parent (1.78) fails the check
            // and keeps its layout.
            if (videoAspectRatio > screenAspectRatio) {
                ConstraintSet().apply {
                    clone(videoViewParent)
                    connect(
                        videoView.id,
                        ConstraintSet.START,
                        parentViewId,
                        ConstraintSet.START,
                        0
                    )
                    connect(videoView.id, ConstraintSet.END, parentViewId, ConstraintSet.END, 0)
                    connect(videoView.id, ConstraintSet.TOP, guidelineId, ConstraintSet.TOP, 0)
                    connect(videoView.id, ConstraintSet.BOTTOM, guidelineId, ConstraintSet.BOTTOM, 0)
                    applyTo(videoViewParent)
                }
            }
            // If the player is in the wrong state to start, the intro is treated as finished.
            try {
                if (isMuted) {
                    mp.setVolume(0f, 0f)
                }
                mp.start()
            } catch (e: IllegalStateException) {
                introVideoStateListener?.invoke(IntroVideoState.COMPLETED)
            }
        }
        videoView.setOnCompletionListener {
            introVideoStateListener?.invoke(IntroVideoState.COMPLETED)
        }
        videoView.setOnErrorListener { _, _, _ ->
            introVideoStateListener?.invoke(IntroVideoState.COMPLETED)
            // Returning true stops the completion listener from also being called after an error.
            true
        }
    }
}
