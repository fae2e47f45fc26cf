/*
 * Turns UI events into analytics calls on a Welredor instance taken from WelredorSingleton.
 * handleEvent sends each Event to a private helper, and each helper launches a coroutine on
 * viewModelScope that reads or replaces the shared welredor, pageTracker and videoTracker fields.
 * The calls depend on order: getInitialStates fetches the instance, InitPageTracker and
 * InitVideoTracker build trackers from it, and track or close calls reach the SDK only after a
 * tracker exists, since every use goes through ?. and is skipped on null. getWelredorTargeting
 * reads the instance's current "dfp" reactions as a comma-joined string.
 */
package com.selrano.descarga.presentation.viewmodels.tracking

import androidx.lifecycle.viewModelScope
import com.welredor.android.EventProperties
import com.welredor.android.EventTracker
import com.welredor.android.PageTracker
import com.welredor.android.Welredor
import com.selrano.descarga.domain.extensions.getSafeString
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.models.video.AdInfo
import com.selrano.descarga.presentation.models.video.AppInfo
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.viewmodels.tracking.states.WelredorContract.Effect
import com.selrano.descarga.presentation.viewmodels.tracking.states.WelredorContract.Event
import com.selrano.descarga.presentation.viewmodels.tracking.states.WelredorContract.WelredorState
import kotlinx.coroutines.launch

/**
 * No method here emits a new state or effect, so the state stays at NotStarted from
 * getInitialStates.
 */
class WelredorViewModel : BaseViewModelNew<Event, WelredorState, Effect>() {

    /**
     * Public and mutable, so code outside this class can also replace the instance the trackers
     * are built from.
     */
    var welredor: Welredor? = null
    /**
     * Set by InitPageTracker and closed by ClosePageTracker, but never reset to null, so a second
     * close reaches the same tracker again.
     */
    var pageTracker: PageTracker? = null
    /**
     * Shared by both track methods; trackVideoStart and trackAdStart send nothing until
     * InitVideoTracker has built it from a non-null welredor.
     */
    var videoTracker: EventTracker? = null

    private fun getWelredorInstance() {
        // The instance is read inside a coroutine, so welredor can still be null right after
        // construction and any call before it is set does nothing.
        viewModelScope.launch {
            // _instance is read once, so an instance set on the singleton later is not picked up
            // by this view model.
            welredor = WelredorSingleton._instance
        }
    }

    override fun getInitialStates(): List<WelredorState> {
        // When Welredor is inactive, welredor is never assigned and stays null for the life of
        // this view model.
        if (WelredorSingleton.isWelredorActive) {
            getWelredorInstance()
        }
        // Returns a single initial state whatever the active flag is.
        return listOf(WelredorState.NotStarted)
    }

    override fun handleEvent(event: Event) {
        // Every event is ignored while Welredor is inactive, so the trackers stay null and the
        // track calls below do nothing.
        if (!WelredorSingleton.isWelredorActive) return

        // Any other Event subtype falls into the empty else branch and is dropped without effect.
        when (event) {
            is Event.InitVideoTracker -> createVideoTracker(event.videoSelected)
            is Event.ClosePageTracker -> closePageTracker()
            is Event.InitPageTracker -> createPageTrackerInstance(
                event.screenName,
                event.appInfo,
                event.channelName
            )
            is Event.TrackAdStart -> trackAdStart(
                event.videoSelected,
                event.adInfo,
                event.appInfo,
                event.currentProgress
            )
            is Event.TrackVideoPlay -> trackVideoStart(event.videoSelected)
            else -> {}
        }
    }

    private fun createVideoTracker(videoSelected: VideoItem?) {
        viewModelScope.launch {
            // A new tracker replaces the previous one on every InitVideoTracker, and the selected
            // video is not used here. If welredor is still null, videoTracker is set to null.
            videoTracker = welredor?.eventTracker()
        }
    }

    private fun trackVideoStart(videoSelected: VideoItem?) {
        viewModelScope.launch {
            // When videoSelected is null, every field becomes "" and the event is still sent with
            // those empty values.
            videoTracker?.track(
                eventName = "VideoPlay",
                properties = EventProperties.Builder().with(
                    "video",
                    EventProperties.Builder().with(
                        "channelName",
                        videoSelected?.channelName ?: ""
                    ).with(
                        "description",
                        videoSelected?.channelDescription ?: ""
                    ).with(
                        "title",
                        videoSelected?.title ?: ""
                    ).with(
                        "type",
                        getVideoType(videoSelected)
                    ).build()
                ).build()
            )
        }
    }

    /**
     * Public, so a direct call skips the isWelredorActive check that handleEvent makes.
     */
    fun trackAdStart(
        videoSelected: VideoItem?,
        adInfo: AdInfo?,
        appInfo: AppInfo,
        currentProgress: Int
    ) {
        viewModelScope.launch {
            // Read once and used for several fields; each getSafeString lookup falls back to ""
            // when the node or the key is missing.
            val analyticsData = videoSelected?.analyticsNode
            // Some values go out twice: adId as both ad_id and id, adTitle as both ad_title and
            // title, and "video_id" as both play_id and video.video_id. The bitrate is cut to Int
            // with toInt, and minutes_watched is currentProgress / 60, so 150 seconds gives 2.
            videoTracker?.track(
                eventName = "VideoAdPlay",
                properties = EventProperties.Builder().with(
                    "stream",
                    EventProperties.Builder().with(
                        "type",
                        getVideoType(videoSelected)
                    ).build()
                ).with(
                    "ad",
                    EventProperties.Builder().with(
                        "ad_id",
                        adInfo?.adId ?: ""
                    ).with(
                        "ad_pod_info",
                        EventProperties.Builder().with(
                            "pod_index",
                            adInfo?.adPodIndex ?: 0
                        ).with(
                            "total_ads",
                            adInfo?.adPodSize ?: 0
                        ).with(
                            "is_bumper",
                            false
                        ).build()
                    ).with(
                        "ad_title",
                        adInfo?.adTitle ?: ""
                    ).with(
                        "duration",
                        adInfo?.adDuration ?: 0L
                    ).with(
                        "id",
                        adInfo?.adId ?: ""
                    ).with(
                        "title",
                        adInfo?.adTitle ?: ""
                    ).with(
                        "vast_media_bitrate",
                        adInfo?.bitrate?.toInt() ?: 0
                    ).build()
                ).with(
                    "play_id",
                    analyticsData?.getSafeString("video_id") ?: ""
                ).with(
                    "user",
                    EventProperties.Builder().with(
                        "authenticatedSub",
                        false
                    ).with(
                        "mvpdAuthenticated",
                        false
                    ).build()
                ).with(
                    "video",
                    EventProperties.Builder().with(
                        "channelName",
                        videoSelected?.channelName ?: ""
                    ).with(
                        "description",
                        analyticsData?.getSafeString("description") ?: ""
                    ).with(
                        "duration",
                        videoSelected?.videoDuration ?: 0
                    ).with(
                        "title",
                        videoSelected?.title ?: ""
                    ).with(
                        "type",
                        analyticsData?.getSafeString("stream_type") ?: ""
                    ).with(
                        "video_id",
                        analyticsData?.getSafeString("video_id") ?: ""
                    ).with(
                        "minutes_watched",
                        currentProgress.secondsToMinutes()
                    ).build()
                ).with(
                    "app",
                    EventProperties.Builder().with(
                        "name",
                        appInfo.appName
                    ).with(
                        "version",
                        appInfo.version
                    ).build()
                ).with(
                    "content",
                    EventProperties.Builder().with(
                        "type",
                        getVideoType(videoSelected)
                    ).with(
                        "vertical",
                        analyticsData?.getSafeString("video_content_vertical") ?: ""
                    ).build()
                ).build()
            )
        }
    }

    /**
     * video.type in trackAdStart uses the "stream_type" key, while this method reads "video_type"
     * for stream.type, content.type and the VideoPlay event.
     */
    fun getVideoType(videoSelected: VideoItem?): String {
        val analyticsNode = videoSelected?.analyticsNode
        // Returns "" when there is no video, when it has no analyticsNode, or when the key is
        // absent.
        return if (videoSelected != null && analyticsNode != null) {
            analyticsNode.getSafeString("video_type") ?: ""
        } else {
            ""
        }
    }

    /**
     * The "" default applies only to direct calls, because handleEvent always passes
     * event.channelName.
     */
    private fun createPageTrackerInstance(
        screenName: String,
        appInfo: AppInfo,
        channelName: String = ""
    ) {
        viewModelScope.launch {
            // Sends three nested groups: channel.name, screen.title, and app.name plus
            // app.version.
            val properties = EventProperties.from(
                "channel" to EventProperties.from("name" to channelName),
                "screen" to EventProperties.from(
                    "title" to screenName
                ),
                "app" to EventProperties.from(
                    "name" to appInfo.appName,
                    "version" to appInfo.version
                )
            )
            // Each InitPageTracker overwrites any earlier tracker, and becomes null when welredor
            // has not been assigned yet.
            pageTracker = welredor?.trackPage(properties, screenName)
        }
    }

    private fun closePageTracker() {
        viewModelScope.launch {
            pageTracker?.close()
        }
    }

    // Comma-separated list of the current "dfp" reaction segments
    fun getWelredorTargeting() = welredor
        ?.currentReactions
        ?.get("dfp")?.let {
            // If the "dfp" value is not a List, the result is an empty list and the method returns
            // "". The cast does not check the element type.
            val reactions = it as? List<Int> ?: emptyList()
            // For example, reactions [12, 34] become "12,34". A null welredor or a missing "dfp"
            // key gives null here, which orEmpty turns into "".
            reactions.joinToString(separator = ",")
        }.orEmpty()

    /**
     * Integer division drops the remainder, so 59 seconds gives 0 and 125 gives 2. As a member
     * extension it can only be called inside this class.
     */
    fun Int.secondsToMinutes(): Int = this / 60
}
