/*
 * A callable that, when invoked, writes the expected player width and height into the given
 * PalConfig as Long values, computed from the display metrics and the player's landscape-lock
 * flag.
 */
package com.selrano.descarga.videoplayer.player

import android.util.DisplayMetrics
import com.jalvilix.androidsdk.integration.configs.PalConfig
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.PlayerUtilities

internal class VideoAktaPlayerInitPalPluginClosure1x1x1(
    private val palSdk: PalConfig,
    private val display: DisplayMetrics,
    private val player: VideoAktaPlayer
): () -> Unit {
    override fun invoke() {
        // The lock flag is read at call time, so it reflects the player's state when invoke runs
        // rather than when the closure was built.
        palSdk.expectedVideoPlayerWidth = PlayerUtilities.getPlayerWidth(display, player.isLandscapeLocked).toLong()
        palSdk.expectedVideoPlayerHeight = PlayerUtilities.getPlayerHeight(
            display,
            player.isLandscapeLocked
        ).toLong()
    }
}
