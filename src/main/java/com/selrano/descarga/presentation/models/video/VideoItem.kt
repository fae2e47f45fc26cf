/*
 * Holds one video's playback, catalogue and analytics data as a mutable Parcelable record, and
 * derives facts about that video from its fields. The type flags all read videoType. The premium
 * status, carousel and content-group values read keys from analyticsNode. Durations and positions
 * come from streamMetadata for VOD types and from the startTime/endTime dates otherwise, and are
 * returned as whole seconds in strings. Every construction, copy() included, gives streamId a
 * fresh random value.
 */
package com.selrano.descarga.presentation.models.video

import android.os.Parcelable
import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.VideoContentStreamBlockReason
import com.selrano.descarga.domain.extensions.getSafeString
import com.selrano.descarga.presentation.JsonParceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import java.util.Date
import java.util.UUID

@Parcelize
data class VideoItem(
    var title: String = "",
    var videoType: VideoType = VideoType.VOD,
    var cast: String = "",
    var id: String = "",
    var castId: String = "",
    var canonicalId: String = "",
    var genre: String = "",
    var genres: List<String>? = emptyList(),
    var ratings: List<Ratings>? = emptyList(),
    var contributors: List<Contributors>? = emptyList(),
    var keywords: List<String>? = emptyList(),
    var rating: String = "",
    var airDate: String = "",
    var category: String = "",
    var playUrl: String = "",
    var videoFormat: VideoFormat = VideoFormat.DEFAULT,
    var assetKey: String? = null,
    var contentSourceId: String? = null,
    var videoId: String? = null,
    var currentEpisode: String = "",
    var startTime: Date? = null,
    var endTime: Date? = null,
    var channelIcon: String = "",
    var channelNumber: String = "",
    @TypeParceler<JsonObject, JsonParceler>()
    var analyticsNode: JsonObject = JsonObject(),
    var streamMetadata: StreamMetadata? = null,
    var progressPosition: Long = 0L,
    var currentWindowIndex: Int = 0,
    var leagueName: String = "",
    var seriesId: String = "",
    var seriesTitle: String = "",
    var advertisingMetadata: AdvertisingMetadata? = null,
    var isVideoRepeated: Boolean = false,
    var channelName: String = "",
    val channelDescription: String = "",
    var isVideoBlocked: Boolean? = false,
    val blockedReason: String? = "",
    var hasNextEpisode: Boolean? = null,
    var streamId: String = "",
    var subscriptionPlan: String = "",
    var isExtra: Boolean = false,
    var isSubtitleEnabled: Boolean = false,
    var subtitleLanguage: String = ""
) : Parcelable {

    val isVODSports: Boolean
        get() = videoType == VideoType.SPORTS_VOD

    val isVOD: Boolean
        get() = videoType == VideoType.VOD

    val isAnyVOD: Boolean
        get() = isVODSports || isVOD

    val isEPGLive: Boolean
        get() = videoType == VideoType.EPG_LIVE

    // Also true for LIVE_SPORTS, so isLiveEvent and isLiveSports overlap for sports streams.
    val isLiveEvent: Boolean
        get() = videoType == VideoType.LIVE_EVENT || videoType == VideoType.LIVE_SPORTS

    val isLiveSports: Boolean
        get() = videoType == VideoType.LIVE_SPORTS

    // Needs an exact "premium" match; a missing content_group key gives false.
    val isContentPremium: Boolean
        get() = analyticsNode.getSafeString("content_group") == "premium"

    val isSports: Boolean
        get() = videoType == VideoType.LIVE_SPORTS || videoType == VideoType.SPORTS_VOD

    val isKids: Boolean
        get() = advertisingMetadata?.adConfiguration?.tfcd == "1"

    // Same as isLiveEvent plus EPG_LIVE.
    val isLive: Boolean
        get() = (videoType == VideoType.LIVE_EVENT || videoType == VideoType.LIVE_SPORTS) || videoType == VideoType.EPG_LIVE

    val carouselId: String
        get() = analyticsNode.getSafeString("carousel_id").orEmpty()

    val carouselTitle: String
        get() = analyticsNode.getSafeString("carousel_title").orEmpty()

    val contentGroup: String?
        get() = analyticsNode.getSafeString("content_group")


    val videoVodType: String?
        get() = analyticsNode.getSafeString("video_vod_type")

    // Live and EPG types always give 0. VOD types also give 0 when streamMetadata or its duration
    // is absent.
    val videoDuration: Int
        get() = when (videoType) {
            VideoType.SPORTS_VOD, VideoType.VOD -> streamMetadata?.duration ?: 0
            else -> 0
        }

    val introEndPosition: Int
        get() = when (videoType) {
            VideoType.SPORTS_VOD, VideoType.VOD -> streamMetadata?.introEndPosition ?: 0
            else -> 0
        }

    // For VOD types this is videoDuration as text.
    val videoPlaybackDuration: String
        get() {
            if (!isVODSports && !isVOD) {
                val startTimeLong = startTime?.let { it.time }
                val endTimeLong = endTime?.let { it.time }
                // Needs both dates. For example, 10:00:00 to 11:30:00 is 5,400,000 ms, which
                // becomes "5400"; a missing date gives "0".
                if (startTimeLong != null && endTimeLong != null) {
                    return ((endTimeLong - startTimeLong) / 1000).toString()
                }
                return "0"
            }

            return videoDuration.toString()
        }


    override fun describeContents() = 0

    // Runs on every construction, so any streamId passed to the constructor or to copy() is
    // replaced.
    init {
        streamId = UUID.randomUUID().toString()
    }

    /**
     * Returns the playback position in seconds, as a string.
     */
    fun getVideoPlaybackPosition(currentProgressInMilliseconds: Int): String {
        // VOD progress is relative to the file. Integer division truncates, so 125,500 ms becomes
        // "125".
        if (isVODSports || isVOD) {
            return (currentProgressInMilliseconds / 1000).toString()
        }
        val startTimeLong = startTime?.let { it.time }
        val endTimeLong = endTime?.let { it.time }
        val currentDate = Date()

        // An event that has not started yet reports "0", but only when both dates are set.
        if (startTimeLong != null && endTimeLong != null && startTime?.after(currentDate) == true) {
            return "0"
        }

        // For live content the position is wall-clock time since startTime, not the player
        // progress argument. For example, a start 90 s ago gives "90".
        if (startTimeLong != null) {
            return ((currentDate.time - startTimeLong) / 1000).toString()
        }

        return "0"
    }

    fun setProgress(progressPosition: Long) {
        this.progressPosition = progressPosition
    }

    fun setWindowIndex(windowIndex: Int) {
        this.currentWindowIndex = windowIndex
    }

    fun getStreamID() = this.streamId

    // Both live-event types report "live"; every other type reports its enum toString().
    val videoTypeForAnalytics: String
        get() {
            return when (videoType) {
                VideoType.LIVE_EVENT, VideoType.LIVE_SPORTS -> "live"
                else -> videoType.toString()
            }
        }

    // Mutates this instance and returns it for chaining. The block is cleared only when
    // blockedReason equals REQUIRES_SUBSCRIPTION's string and the user subscribes; otherwise
    // isVideoBlocked is kept as is.
    fun updateSubscription(isUserSubscriber: Boolean = false): VideoItem {
        isVideoBlocked = if (blockedReason == VideoContentStreamBlockReason.REQUIRES_SUBSCRIPTION.toString() && isUserSubscriber) false else isVideoBlocked
        return this
    }
}
