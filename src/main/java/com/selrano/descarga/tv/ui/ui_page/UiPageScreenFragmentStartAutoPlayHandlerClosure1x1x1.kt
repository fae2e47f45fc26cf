/*
 * Suspend block that waits five seconds, pauses and hides the fragment's player, and then hands
 * videoItem to the fragment's video player.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.tv.ui.player.PlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class UiPageScreenFragmentStartAutoPlayHandlerClosure1x1x1(
    private val fragment: UiPageScreenFragment,
    private val videoItem: VideoItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000)
        fragment.pauseAndHidePlayer()
        val playerFragment: PlayerFragment? = fragment.videoPlayerFragment
        // When no player fragment is set, the item is not passed on.
        playerFragment?.updatePlaybackItem(videoItem)
    }
}
