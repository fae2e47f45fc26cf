/*
 * Adapts ControlsUI.sendEvent to a plain function type, so swipe handling can hand each
 * VideoPlayerEventModel straight to the controls.
 */
package com.selrano.descarga.videoplayer.ui.base

import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel

/**
 * Forwards swipe events to [ControlsUI.sendEvent].
 */
internal class ControlsUIStartSwipeAnimationClosure1x1(
    private val receiver: ControlsUI
) : (VideoPlayerEventModel) -> Unit {
    override fun invoke(event: VideoPlayerEventModel) {
        receiver.sendEvent(event)
    }
}
