/*
 * Process-wide holder for the current item and config, read by CustomUIController. Both setters
 * recompute isCastingSameVideo from the casting id; a null item never matches.
 */
package com.selrano.descarga.videoplayer.utilities.chromecast

import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoItem

object VideoItemHelper {
    private var _videoItem: VideoItem? = null
    val videoItem: VideoItem?
        get() = _videoItem

    private var _playerConfig: PlayerConfig? = null
    val playerConfig: PlayerConfig?
        get() = _playerConfig

    var isCastingSameVideo: Boolean = false

    fun setCurrentVideoItem(video: VideoItem?, currentCastingId: String) {
        isCastingSameVideo = currentCastingId == video?.id
        _videoItem = video
    }

    fun setCurrentPlayerConfig(config: PlayerConfig?, currentCastingId: String) {
        // Only the first playlist entry becomes the item; an empty or missing playlist sets it to
        // null.
        val video = config?.playlist?.getOrNull(0)
        isCastingSameVideo = currentCastingId == video?.id
        _playerConfig = config
        _videoItem = video
    }

    fun resetCast() {
        // Only the flag is cleared; the stored item and config stay.
        isCastingSameVideo = false
    }
}
