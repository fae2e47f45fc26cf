/*
 * A suspend callable that creates the SDK instance for a VideoAktaPlayer and then, on the main
 * thread, starts playback into the player's view and sets UI defaults. The SDK instance is stored
 * on the player first, and the launched block reads it back through safe calls, so each UI step is
 * skipped if any link is null.
 */
package com.selrano.descarga.videoplayer.player

import android.content.Context
import android.view.View
import com.jalvilix.androidsdk.integration.JalvilixSDK
import com.jalvilix.androidsdk.player.JalvilixPlayerUI
import com.selrano.descarga.presentation.models.video.PlayerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VideoAktaPlayerSetupCreatedClosure1x2(
    private val player: VideoAktaPlayer,
    private val context: Context?,
    private val playerConfig: PlayerConfig
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is assigned before the launch so that the main-thread block below reads this same
        // instance from the player.
        player.anvSDK = JalvilixSDK.getInstance(context, player, player)
        // View and UI calls run on Dispatchers.Main. The launched job is not awaited, so invoke
        // returns before these steps finish.
        scope.launch(Dispatchers.Main) {
            player.anvSDK?.video?.initPlayer(
                context,
                player.playerView
            )

            player.anvSDK?.ui?.controlBar?.setVisibility(View.INVISIBLE)

            player.anvSDK?.ui?.player?.setOverlayButtonIcon(
                JalvilixPlayerUI.OverlayButtonTypes.ERROR,
                null
            )

            player.anvSDK?.ui?.player?.setProgressBarIcon(null)
            player.anvConfig?.ui?.isAdClickPopupActive = false

            // Television devices skip caption resizing. Elsewhere, a missing features block or
            // flag counts as not locked (false).
            if (!player.isTelevision()) {
                val lockState = playerConfig.features?.lockFullscreen ?: false
                player.resizeCC(lockState)
            }
        }
    }
}
