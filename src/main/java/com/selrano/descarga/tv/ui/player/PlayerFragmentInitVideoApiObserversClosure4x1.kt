/*
 * Feeds up-next video states into the player view model and the embedded TV video player. A
 * Loading state passes along any data it already carries. Success stores the data, then reads back
 * the up-next content and current content type to configure the child player's countdown.
 */
package com.selrano.descarga.tv.ui.player

import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.videoplayer.VideoPlayerFragmentTV
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for "up next" video state updates.
 * Handles updating playback properties and notifying the player of upcoming content.
 */
internal class PlayerFragmentInitVideoApiObserversClosure4x1(private val fragment: PlayerFragment) :
    FlowCollector<VideoContract.UpNextVideoState> {
    override suspend fun emit(value: VideoContract.UpNextVideoState) {
        if (value is VideoContract.UpNextVideoState.Loading) {
            value.data?.let {
                fragment.playerViewModel.updateUpNextContent(it)
            }
        } else if (value is VideoContract.UpNextVideoState.Success) {
            // The child player is looked up by its tag and may be absent, in which case only the
            // view model is updated.
            val playerFragment =
                fragment.childFragmentManager.findFragmentByTag("videoplayertv") as? VideoPlayerFragmentTV
            fragment.playerViewModel.updateUpNextContent(value.data)
            val nextContent = fragment.playerViewModel.getUpNextContent()
            val contentType = fragment.playerViewModel.currentContentType

            playerFragment?.apply {
                setCurrentContentType(contentType)
                // When the up-next content has no post-play countdown value, the player is given
                // 10 seconds.
                setPostPlayTimeToReproduceNextVideo(nextContent?.postPlayCountdownTimeSeconds ?: 10)
            }
        }
    }
}
