/*
 * After waiting TIMEOUT_TO_MAXIMIZE_PLAYER, this maximizes the fragment's mini player if the
 * player is ready. It drops the card's corner radius, runs the motion transition to its end, hides
 * the mini seekbar and hides the menu container.
 */
package com.selrano.descarga.tv.ui.channels

import android.view.View

import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.tv.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ChannelsScreenFragmentStartUserIdleHandlerClosure1x1x1(
    private val fragment: ChannelsScreenFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // If the player is not ready when the delay ends, nothing changes.
            delay(TIMEOUT_TO_MAXIMIZE_PLAYER)
            //If player is ready we maximize it
            if (isPlayerReady) {
                binding.viewChannelsMiniplayerContainer.playerContainerCard.radius = 0f
                binding.viewChannelsMiniplayerMotionContainer.transitionToEnd()
                playerViewModel.emitEvent(VideoEvents.HIDE_MINI_SEEKBAR)
                activity?.findViewById<View>(R.id.fragment_menu_container)?.hideView()

                // Focus moves to the player: its container becomes focusable and the pill list's
                // focusability is set to false.
                binding.viewChannelsMiniplayerContainer.playerContainer.isFocusable = true
                binding.categoryPillList.updatePillListViewFocusability(false)
            }
        }
    }
}
