/*
 * Prepares playback for one video item. It picks a media source builder by the item's format, then
 * either prepares that source directly or, when a pre-roll ad is needed, prepares a filler item
 * carrying the ad configuration and appends the content source afterwards. The data source
 * factory, the DASH cookie and the underlying player all live on the VideoExoPlayer.
 */
package com.selrano.descarga.videoplayer.player

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.selrano.descarga.presentation.models.video.VideoFormat
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.videoplayer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VideoExoPlayerSetupMediaItemClosure(
    private val videoItem: VideoItem,
    private val player: VideoExoPlayer,
    private val streamUrl: String?,
    private val item: MediaItem,
    private val needsPrerollAd: Boolean,
    private val adStream: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only DASH items trigger the cookie request, and it runs before any media source is
        // built.
        if (videoItem.videoFormat == VideoFormat.DASH) {
            player.setDashCookie(streamUrl)
        }
        // The when is used as an expression without else, so it must cover every VideoFormat
        // value; adding a format needs a new branch here.
        val mediaSource = when (videoItem.videoFormat) {
            VideoFormat.HLS -> player.buildHlsMedia(player.dataSourceFactory, item)
            VideoFormat.DASH -> player.buildDashMedia(player.dataSourceFactory, item)
            VideoFormat.DEFAULT -> player.buildDefaultMedia(player.dataSourceFactory, item)
            VideoFormat.SMOOTHSTREAMING -> player.buildSSMedia(player.dataSourceFactory, item)
        }
        // The ad path needs both the flag and a non-null ad stream URL; otherwise the content
        // source is prepared directly.
        if (needsPrerollAd && adStream != null) {
            val mediaItem =
                MediaItem.AdsConfiguration.Builder(Uri.parse(adStream) ?: return)
                    .build()
            // A short filler clip carries the ad configuration; the content is appended afterwards
            val adItem = MediaItem.Builder()
                .setUri(
                    RawResourceDataSource
                        .buildRawResourceUri(
                            R.raw.filler
                        )
                )
                .setAdsConfiguration(mediaItem)
                .build()
            // The player is prepared with no source and only the ad item. The content source is
            // then added on the main thread in a separate coroutine scope that is not awaited, so
            // it is queued after the filler item. If player.player is null, nothing is appended.
            player.preparePlayer(null, adItem)
            CoroutineScope(Dispatchers.Main).launch {
                player.player
                    ?.addMediaSource(mediaSource)
            }
        } else {
            player.preparePlayer(mediaSource, null)
        }
    }
}
