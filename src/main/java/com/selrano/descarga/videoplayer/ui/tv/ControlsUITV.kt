/*
 * The TV variant of the player controls wires D-pad focus, click listeners and visibility on the
 * bound controls layout, and leaves the orientation and swipe hooks empty. Members that touch
 * views go through the nullable `view` and do nothing when it is absent. Button clicks do not act
 * on playback themselves; they send VideoPlayerEventModel events through sendEvent. EPG live items
 * show the channel controls and hide the top bar, while live events hide the seekbar and keep
 * focus on captions.
 */
package com.selrano.descarga.videoplayer.ui.tv

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.videoplayer.databinding.VideoPlayerControlsBinding
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.removeMarginsStart
import com.selrano.descarga.videoplayer.extensions.show
import com.selrano.descarga.videoplayer.ui.base.ControlsUI
import com.selrano.descarga.videoplayer.utilities.Animations
import com.selrano.descarga.videoplayer.utilities.seekbar.CustomSeekbar

class ControlsUITV(controlsUI: VideoPlayerControlsBinding?) : ControlsUI(controlsUI) {

    override fun portrait(drawable: Drawable?) {
        // do nothing
    }

    override fun landscape(drawable: Drawable?) {
        // do nothing
    }

    override fun refactorCaptionsFocus() {
        // For EPG live items, the captions button's left neighbour is the channels selector and
        // its other three directions point to itself. The selector's right neighbour points back
        // to captions, so the D-pad moves only between these two. For live events, all four
        // directions point to captions itself. Any other item keeps its existing focus links.
        view?.let { controlsBinding ->
            if (videoItem?.isEPGLive == true) {
                controlsBinding.bottomControls.captions.apply {
                    nextFocusLeftId = controlsBinding.liveControls.channelsSelector?.id ?: 0
                    nextFocusRightId = id
                    nextFocusUpId = id
                    nextFocusDownId = id
                }
                controlsBinding.liveControls.channelsSelector?.nextFocusRightId =
                    controlsBinding.bottomControls.captions.id
            } else if (videoItem?.isLiveEvent == true) {
                controlsBinding.bottomControls.captions.apply {
                    nextFocusLeftId = id
                    nextFocusRightId = id
                    nextFocusUpId = id
                    nextFocusDownId = id
                }
            }
        }
    }

    override fun initializeControlsLiveTV() {
        // Only EPG live items change here; for any other item this method leaves every view as it
        // was.
        if (videoItem?.isEPGLive == true) {
            view?.let {
                show(it.liveControls.root)
                show(it.liveDetails.root)
                hide(it.topControls.topControls)
                // The previous-channel button emits SWIPE_DOWN and the next-channel button emits
                // SWIPE_UP.
                it.liveControls.prevChannel?.setOnClickListener {
                    sendEvent(VideoPlayerEventModel(VideoEvents.SWIPE_DOWN))
                }
                it.liveControls.nextChannel?.setOnClickListener {
                    sendEvent(VideoPlayerEventModel(VideoEvents.SWIPE_UP))
                }
                it.middleControls.root.apply {
                    // Making the middle container non-focusable keeps D-pad focus off the
                    // container itself.
                    isFocusable = false
                    removeMarginsStart(this)
                }
                it.bottomControls.root.apply {
                    removeMarginsStart(this)
                }
            }
        }
    }

    override fun setPlaybackIcon(drawable: Drawable?) {
        // With no binding, changeIcon receives null for the target view.
        val playbackAction = view?.bottomControls?.playbackAction
        changeIcon(playbackAction, drawable)
    }

    override fun initializeControlsCustomDevice() {
        view?.let {
            // Fullscreen and volume are hidden. The safe-call lookups skip layouts that lack
            // either button.
            it.bottomControls.fullscreen?.let { fullscreen ->
                hide(fullscreen)
            }
            it.bottomControls.volume?.let { volume ->
                hide(volume)
            }
            it.bottomControls.rewind?.setOnClickListener {
                sendEvent(VideoPlayerEventModel(VideoEvents.REWIND_TRIGGER))
            }
            it.bottomControls.playbackAction?.setOnClickListener {
                sendEvent(VideoPlayerEventModel(VideoEvents.PLAY_PAUSE_TOGGLE))
            }
            it.bottomControls.forward?.setOnClickListener {
                sendEvent(VideoPlayerEventModel(VideoEvents.FAST_FORWARD_TRIGGER))
            }
            // Live events hide the whole seekbar container, so no seeking UI is shown.
            if (videoItem?.isLiveEvent == true) {
                it.middleControls.seekbarContainer?.let { seekbarContainer ->
                    hide(seekbarContainer)
                }
            }
            // The thumb is visible only when the controller's current item reports isLive true; it
            // is hidden when the item or controller is null.
            seekbar?.isThumbVisible(controller?.videoItem?.isLive == true, true)
        }
    }

    override fun channelChangerAnimator(isDown: Boolean) {
        view?.let {
            // When isDown is true the next-channel button is animated; otherwise the
            // previous-channel button is. The flag is also passed on to the animation.
            it.liveControls.let { controls ->
                Animations.animateChannelSwitcher(
                    controls.let { viewControl ->
                        if (isDown) viewControl.nextChannel else viewControl.prevChannel
                    },
                    isDown
                )
            }
        }
    }

    override fun startSwipeAnimation() {
        // do nothing
    }

    /**
     * These getters re-read the binding on every access, so they return null once the binding is
     * gone.
     */
    override val seekbar: CustomSeekbar? get() = view?.middleControls?.seekbar

    override val seekbarDuration: TextView? get() = view?.middleControls?.seekbarDuration

    override val seekbarPosition: TextView? get() = view?.middleControls?.seekbarPosition

    /**
     * The height comes from the middle-controls root and falls back to 0 without a binding.
     */
    override fun getBottomControlsHeight(): Int = view?.middleControls?.root?.height ?: 0
}
