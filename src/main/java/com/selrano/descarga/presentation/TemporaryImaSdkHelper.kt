/*
 * Holds fixed IMA stream descriptors used during development. On-demand entries are identified by
 * a content source ID plus a video ID and have no asset key. Live entries are identified by an
 * asset key alone. Each stream format gets its own entry.
 */
package com.selrano.descarga.presentation

import com.selrano.descarga.presentation.models.video.VideoFormat

@Deprecated("this only exists to make development progress on the IMA SDK integration")
class TemporaryImaSdkHelper {
    companion object {
        /*
        * VOD streams with a preroll ad
        * */
        val hlsVodWithPreroll = ImaVideo(
            videoFormat = VideoFormat.HLS,
            assetKey = null,
            contentSourceId = "2635471",
            videoId = "87AB13AD-A68B-448B-BC21-FB2A829AA412"
        )
        /**
         * Uses the same IDs as the HLS entry, so only the format differs between the two.
         */
        val dashVodWithPreroll = ImaVideo(
            videoFormat = VideoFormat.DASH,
            assetKey = null,
            contentSourceId = "2635471",
            videoId = "87AB13AD-A68B-448B-BC21-FB2A829AA412"
        )

        /*
        * Live streams, identified by asset key
        * */
        val hlsLiveStream = ImaVideo(
            videoFormat = VideoFormat.HLS,
            assetKey = "eerBfLrjRx60nN7PA6cGYg",
            contentSourceId = null,
            videoId = null,
        )
        val dashLiveStream = ImaVideo(
            videoFormat = VideoFormat.DASH,
            assetKey = "jP8-YcybRXycg5_pXitjsg",
            contentSourceId = null,
            videoId = null,
        )

        /**
         * A second DASH live entry with its own asset key.
         */
        val dashLiveStreamNoCookie = ImaVideo(
            videoFormat = VideoFormat.DASH,
            assetKey = "RTsiQlhgSVGOhPNIUjtsCQ",
            contentSourceId = null,
            videoId = null,
        )
    }

    /**
     * Each entry above fills exactly one way of identifying the stream: either assetKey, or
     * contentSourceId together with videoId. The other fields stay null.
     */
    data class ImaVideo(
        val videoFormat: VideoFormat,
        val assetKey: String?,
        val contentSourceId: String?,
        val videoId: String?
    )
}
