/*
 * Connects the IMA dynamic ad insertion SDK to a VideoExoPlayer. It builds a live or VOD stream
 * request with ad tag parameters, lets the SDK return a stream URL that the player loads, and
 * turns SDK ad events into player state updates and VideoEvents sent to an EventHandler. Callers
 * set content with setImaContent, may set the id type and bid strings, register an EventHandler,
 * then call requestAndPlayAds. The SDK answers through onAdsManagerLoaded, which adopts one
 * StreamManager whose cue points feed adPodStartTimes and cuePoints. setImaContent and release
 * both tear down the current StreamManager and clear those lists.
 */
package com.selrano.descarga.videoplayer

import android.content.Context
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.CuePoint
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.StreamManager
import com.google.ads.interactivemedia.v3.api.StreamRequest
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import com.selrano.descarga.presentation.extensions.encode
import com.selrano.descarga.presentation.models.video.AdController
import com.selrano.descarga.presentation.models.video.AdInfo
import com.selrano.descarga.presentation.models.video.AdType
import com.selrano.descarga.presentation.models.video.AdvertisingMetadata
import com.selrano.descarga.presentation.models.video.CustomCuePoint
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoFormat
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.EventHandler
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.PlayerUtilities
import com.selrano.descarga.videoplayer.extensions.deviceType
import com.selrano.descarga.videoplayer.player.VideoExoPlayer

/**
 * The class implements the three SDK listener interfaces itself, so the same instance is
 * registered on both the loader and the stream manager and can later be removed by identity.
 */
class AdsWrapper(
    private val context: Context?,
    private val videoPlayer: VideoExoPlayer?,
    private val adUiContainer: ViewGroup?
) :
    AdEvent.AdEventListener,
    AdErrorEvent.AdErrorListener,
    AdsLoader.AdsLoadedListener {

    private val apiKey = ""

    private var videoItem: VideoItem? = null
    private var contentSourceId: String? = null
    private var videoId: String? = null
    private var assetKey: String? = null
    private var imaContentType: ImaContentType? = null

    // Streamer Manager
    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
    private var adsLoader: AdsLoader? = null
    private var streamManager: StreamManager? = null
    private var displayContainer: StreamDisplayContainer? = null

    /**
     * Holds the start times, in ms, of cue points not yet played. It is rebuilt from the stream
     * manager on each update and pushed to the player.
     */
    private var adPodStartTimes: MutableList<Int> = mutableListOf()
    private var _eventHandler: EventHandler? = null
    private var idType: String = ""
    private var amazonBidsResult: String = ""
    private var springServeBidsResult: String = ""

    /**
     * Filled from the stream manager's cue points in updateAdPodStartTimesList, with played
     * entries flagged by updateCuePoints. Only clearLists empties it.
     */
    internal var cuePoints: MutableList<CustomCuePoint> = mutableListOf()
    /**
     * Holds the last cue point found by getPrevCuePoint. updateCuePoints compares its start time
     * to mark the matching CustomCuePoint as played.
     */
    private var currentCuePoint: CuePoint? = null
    private var playerConfig: PlayerConfig? = null

    /**
     * Holds the callbacks the SDK registers through the stream player's addCallback. The init
     * block forwards player events to each one in this list.
     */
    private val playerCallbacks: MutableList<VideoStreamPlayer.VideoStreamPlayerCallback> =
        mutableListOf()

    /**
     * The display container and loader are created once per wrapper. The video stream player
     * inside them reads imaContentType when loadUrl runs, so a later setImaContent still applies.
     * The player's playback and metadata callbacks are passed on to every callback the SDK added.
     */
    init {
        createAdsLoader()
        videoPlayer?.setSampleVideoPlayerCallback(object : VideoExoPlayer.SampleVideoPlayerCallback {
            override fun onUserTextReceived(text: String) = playerCallbacks.forEach { it.onUserTextReceived(text) }
            override fun onContentComplete() = playerCallbacks.forEach { it.onContentComplete() }
            override fun onPause() = playerCallbacks.forEach { it.onPause() }
            override fun onResume() = playerCallbacks.forEach { it.onResume() }
            override fun onVolumeChanged(volume: Int) = playerCallbacks.forEach { it.onVolumeChanged(volume) }
            override fun onSeek(windowIndex: Int, positionMs: Long) {}
        })
    }

    fun setIdType(idType: String) {
        this.idType = idType
    }

    fun setAmazonBidsResult(amazonBidsResult: String) {
        this.amazonBidsResult = amazonBidsResult
    }

    fun setSpringServeBidsResult(springServeBidsResult: String) {
        this.springServeBidsResult = springServeBidsResult
    }

    /**
     * Calling resetStreamManager first drops the previous content's manager and cue data, which
     * lets onAdsManagerLoaded adopt a fresh manager for the next request.
     */
    fun setImaContent(videoItem: VideoItem) {
        resetStreamManager()
        this.videoItem = videoItem
        assetKey = videoItem.assetKey
        contentSourceId = videoItem.contentSourceId
        videoId = videoItem.videoId

        // A non-blank asset key selects live before the VOD ids are checked. For example, assetKey
        // "abc" with HLS gives LIVE_HLS even when contentSourceId and videoId are set. With no
        // asset key, both ids must be non-empty; HLS then gives VOD_HLS and DASH gives VOD_DASH.
        // Any other format gives UNSUPPORTED.
        imaContentType = when {
            !assetKey.isNullOrBlank() -> {
                when (videoItem.videoFormat) {
                    VideoFormat.HLS -> ImaContentType.LIVE_HLS
                    VideoFormat.DASH -> ImaContentType.LIVE_DASH
                    else -> ImaContentType.UNSUPPORTED
                }
            }
            contentSourceId.isNullOrEmpty() || videoId.isNullOrEmpty() -> {
                ImaContentType.UNSUPPORTED
            }
            else -> {
                when (videoItem.videoFormat) {
                    VideoFormat.HLS -> ImaContentType.VOD_HLS
                    VideoFormat.DASH -> ImaContentType.VOD_DASH
                    else -> ImaContentType.UNSUPPORTED
                }
            }
        }
    }

    private fun createAdsLoader() {
        // IMA needs a view to draw ads into and a context; without them (no ad overlay in the
        // player view) no loader is made, and stream requests are skipped as adsLoader stays null.
        val container = adUiContainer ?: return
        val loaderContext = context ?: return
        val settings = sdkFactory.createImaSdkSettings()
        val streamPlayer = createVideoStreamPlayer()
        val streamDisplayContainer = ImaSdkFactory.createStreamDisplayContainer(
            container, streamPlayer
        )
        this.displayContainer = streamDisplayContainer
        this.adsLoader = sdkFactory.createAdsLoader(
            loaderContext,
            settings,
            streamDisplayContainer
        ).also {
            it.addAdErrorListener(this)
            it.addAdsLoadedListener(this)
        }
    }

    /**
     * The config is stored before the request is built so createAdTags can read it. If the content
     * type is UNSUPPORTED or unset, no request is built. If there is no loader, nothing is sent.
     * Neither case reports anything.
     */
    fun requestAndPlayAds(playerConfig: PlayerConfig) {
        this.playerConfig = playerConfig
        buildStreamRequest()?.let { streamRequest ->
            adsLoader?.requestStream(streamRequest)
        }
    }

    fun getVideoLanguage(
        advertisingMetadata: AdvertisingMetadata?
    ): String {
        return PlayerUtilities.findKeyByName("video_language", advertisingMetadata)
    }

    /**
     * Returns a fresh value from generateRandomNumber on each call, so every tag map gets its own
     * scor value.
     */
    fun getScor() = PlayerUtilities.generateRandomNumber().toString()

    /**
     * Returns null when no content has been set or the content has no advertising metadata.
     */
    fun setupPrerollTag(): String? =
        videoItem?.advertisingMetadata?.let {
            AdController(adMetadata = it, isLowerEnv = false).setupPrerollTag()
        }

    /**
     * Builds the parameter map attached to each stream request. The linked map keeps insertion
     * order. Missing values become empty strings instead of leaving keys out, so every call
     * produces the same set of keys.
     */
    fun createAdTags(): Map<String, String> {
        val adTagParameters = linkedMapOf<String, String>()
        val adMetadata = videoItem?.advertisingMetadata
        // The encoded "ppid" custom parameter is computed only when a videoItem exists. It is
        // folded into cust_params, which stays empty until requestAndPlayAds has stored a
        // playerConfig.
        val ppid = videoItem?.let {
            with(PlayerUtilities) {
                it.getCustomParams(
                    context = context,
                    keyId = "ppid",
                    shouldEncode = true
                )
            }
        }.orEmpty()
        val custParams = playerConfig?.let {
            PlayerUtilities.appendPlayerInfo(
                config = it,
                amazonBids = amazonBidsResult,
                springServeResult = springServeBidsResult,
                videoItem = videoItem,
                extraCustomParams = ppid
            )
        }.orEmpty()
        // The iu value combines the metadata's ad unit with the device type, and each falls back
        // to an empty string.
        val iuValue = PlayerUtilities.formatIUValue(
            adMetadata?.adUnit.orEmpty(),
            context?.deviceType().orEmpty()
        )
        val adConfig = adMetadata?.adConfiguration
        val adsController = adMetadata?.let { AdController(adMetadata = it, isLowerEnv = false) }

        adTagParameters["iu"] = iuValue
        adTagParameters["sz"] = "640x480"
        adTagParameters["gdfp_req"] = "1"
        adTagParameters["env"] = adConfig?.env.orEmpty()
        adTagParameters["impl"] = adConfig?.impl.orEmpty()
        adTagParameters["cmsid"] = adsController?.cmsId.orEmpty()
        adTagParameters["vid"] = videoItem?.id.orEmpty()
        adTagParameters["url"] =
            adConfig?.url?.encode().orEmpty()
        adTagParameters["description_url"] =
            adConfig?.descriptionUrl?.encode().orEmpty()
        adTagParameters["scor"] = getScor()
        adTagParameters["correlator"] =
            adConfig?.correlator.orEmpty()
        adTagParameters["vpa"] = adConfig?.vpa.orEmpty()
        adTagParameters["vconp"] = adConfig?.vconp.orEmpty()
        adTagParameters["msid"] = context?.packageName.orEmpty()
        adTagParameters["an"] = "ViX"
        adTagParameters["rdid"] = adsController?.rdId.orEmpty()
        adTagParameters["is_lat"] = adsController?.isLat.orEmpty()
        adTagParameters["idtype"] = idType
        adTagParameters["hl"] = "es"
        adTagParameters["sid"] = adMetadata?.sessionId.orEmpty()
        adTagParameters["vpmute"] = "0"
        adTagParameters["npa"] =
            adConfig?.npa.orEmpty()
        adTagParameters["tfcd"] =
            adConfig?.tfcd.orEmpty()
        adTagParameters["vad_type"] =
            adConfig?.vadType.orEmpty()
        adTagParameters["vpi"] = adConfig?.vpi.orEmpty()
        // The ppid entry takes installId, which is separate from the encoded ppid custom parameter
        // folded into cust_params above.
        adTagParameters["ppid"] =
            videoItem?.advertisingMetadata?.installId.orEmpty()
        adTagParameters["cust_params"] = custParams
        adTagParameters["server_url"] = adConfig?.serverUrl.orEmpty()
        adTagParameters["video_language"] = getVideoLanguage(adMetadata)

        return adTagParameters
    }

    /**
     * The ad tags are built on every call, even when the content type leads to a null request.
     * Live requests use the asset key. VOD requests use the content source and video ids, plus an
     * explicit stream format.
     */
    private fun buildStreamRequest(): StreamRequest? {
        val adTags = createAdTags()
        return when (imaContentType) {
            ImaContentType.LIVE_HLS,
            ImaContentType.LIVE_DASH -> {
                sdkFactory.createLiveStreamRequest(assetKey.orEmpty(), apiKey).also {
                    it.setAdTagParameters(adTags)
                }
            }
            ImaContentType.VOD_HLS -> {
                sdkFactory.createVodStreamRequest(contentSourceId.orEmpty(), videoId.orEmpty(), apiKey).also {
                    it.setAdTagParameters(adTags)
                    it.setFormat(StreamRequest.StreamFormat.HLS)
                }
            }
            ImaContentType.VOD_DASH -> {
                sdkFactory.createVodStreamRequest(contentSourceId.orEmpty(), videoId.orEmpty(), apiKey).also {
                    it.setAdTagParameters(adTags)
                    it.setFormat(StreamRequest.StreamFormat.DASH)
                }
            }
            else -> null
        }
    }

    private fun createVideoStreamPlayer(): VideoStreamPlayer {
        // The SDK calls loadUrl with the stitched stream URL. The player format comes from
        // imaContentType as it stands at that moment, not when the loader was created.
        return object : VideoStreamPlayer {
            override fun loadUrl(
                url: String,
                subtitles: MutableList<HashMap<String, String>>
            ) {
                val videoFormat = when (imaContentType) {
                    ImaContentType.LIVE_HLS -> VideoFormat.HLS
                    ImaContentType.LIVE_DASH -> VideoFormat.DASH
                    ImaContentType.VOD_HLS -> VideoFormat.HLS
                    ImaContentType.VOD_DASH -> VideoFormat.DASH
                    else -> VideoFormat.DEFAULT
                }
                videoPlayer?.setStreamUrl(url, videoFormat)
                videoPlayer?.play()
            }

            override fun pause() {
                videoPlayer?.pause()
            }

            override fun resume() {
                videoPlayer?.play()
            }

            override fun getVolume(): Int {
                return 100
            }

            override fun addCallback(videoStreamPlayerCallback: VideoStreamPlayer.VideoStreamPlayerCallback) {
                playerCallbacks.add(videoStreamPlayerCallback)
            }

            override fun removeCallback(videoStreamPlayerCallback: VideoStreamPlayer.VideoStreamPlayerCallback) {
                playerCallbacks.remove(videoStreamPlayerCallback)
            }

            override fun onAdBreakStarted() {
                // no-op
            }

            override fun onAdPeriodStarted() {
                // no-op
            }

            override fun onAdPeriodEnded() {
                // no-op
            }

            override fun onAdBreakEnded() {
                // no-op
            }

            override fun seek(timeMs: Long) {
                videoPlayer?.seekTo(timeMs.toInt())
            }

            /**
             * Reports 0 for both position and duration when there is no player.
             */
            override fun getContentProgress(): VideoProgressUpdate {
                return VideoProgressUpdate(
                    videoPlayer?.getCurrentPositionMs() ?: 0,
                    videoPlayer?.duration ?: 0
                )
            }
        }
    }

    /**
     * Every ad error, whether from the loader or the stream manager, is reported as VIDEO_ERROR.
     */
    override fun onAdError(event: AdErrorEvent) {
        emitEvent(VideoEvents.VIDEO_ERROR)
    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            // AD_MARKERS_READY is emitted only while no unplayed pod start times are known.
            // Because AD_PROGRESS repeats, the event keeps firing until the list gains an entry.
            AdEvent.AdEventType.AD_PROGRESS -> {
                if (adPodStartTimes.isEmpty()) {
                    emitEvent(VideoEvents.AD_MARKERS_READY)
                }
            }
            AdEvent.AdEventType.AD_BREAK_STARTED -> {
                videoPlayer?.updateIsAdPlayingStatus(true)
                emitEvent(VideoEvents.AD_POD_START)
            }
            // The pod list and played flags are refreshed before the snapback seek and before the
            // events go out, so listeners see current markers.
            AdEvent.AdEventType.AD_BREAK_ENDED -> {
                videoPlayer?.updateIsAdPlayingStatus(false)
                updateAdPodStartTimesList()
                updateCuePoints()
                videoPlayer?.seekToAfterSnapback()
                emitEvent(VideoEvents.AD_POD_END)
                emitEvent(VideoEvents.AD_MARKERS_READY)
            }
            // The ad type depends on the player position when the ad starts. Under 1000 ms counts
            // as preroll, so 400 ms gives PREROLL and 5000 ms gives MIDROLL.
            AdEvent.AdEventType.STARTED -> {
                videoPlayer?.let {
                    it.updateCurrentAdPlayingMetadata(
                        adMetadata = AdInfo(
                            adDuration = event.ad!!.duration.toLong(),
                            adPodDuration = event.ad!!.adPodInfo.maxDuration.toLong(),
                            adTitle = event.ad!!.title,
                            adPodSize = event.ad!!.adPodInfo.totalAds,
                            adPodIndex = event.ad!!.adPodInfo.adPosition,
                            isSkippable = event.ad!!.isSkippable,
                            skippableOffset = event.ad!!.skipTimeOffset.toInt(),
                            adType = if (it.getCurrentPositionMs() < 1000) {
                                AdType.PREROLL
                            } else {
                                AdType.MIDROLL
                            }
                        ).apply {
                            adUrl = event.ad.toString()
                        }
                    )
                }
                videoPlayer?.updateIsAdPlayingStatus(true)
                emitEvent(VideoEvents.AD_START)
            }
            AdEvent.AdEventType.CUEPOINTS_CHANGED -> {
                updateAdPodStartTimesList()
            }
            AdEvent.AdEventType.COMPLETED -> {
                videoPlayer?.updateIsAdPlayingStatus(false)
            }
            // A fetch error ends the break like AD_BREAK_ENDED, but without the snapback seek or
            // the AD_MARKERS_READY event.
            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                videoPlayer?.updateIsAdPlayingStatus(false)
                updateCuePoints()
                emitEvent(VideoEvents.AD_POD_END)
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Rebuilds the list from the manager's cue points. For example, a played cue point at 0 ms and
     * an unplayed one at 60000 ms give [60000]. An entry is added to cuePoints only while it is
     * shorter than the manager's list, so repeating the call with an unchanged set adds nothing.
     * The player always receives the list, even an empty one when there is no manager.
     */
    fun updateAdPodStartTimesList() {
        adPodStartTimes.clear()
        streamManager?.let {
            it.cuePoints?.forEach { cuePoint ->
                if (!cuePoint.isPlayed) {
                    adPodStartTimes.add(cuePoint.startTimeMs.toInt())
                }
                if (cuePoints.size < (streamManager?.cuePoints?.size ?: 0)) {
                    cuePoints.add(
                        CustomCuePoint(
                            startTime = cuePoint.startTimeMs,
                            endTime = cuePoint.endTimeMs
                        )
                    )
                }
            }
        }
        videoPlayer?.updateAdPodStartTimes(adPodStartTimes)
    }

    /**
     * Flags each entry whose start time equals currentCuePoint's start time. This depends on
     * getPrevCuePoint having run first. When currentCuePoint is null, no entry matches.
     */
    private fun updateCuePoints() {
        cuePoints.forEachIndexed { index, cuePoint ->
            if (currentCuePoint?.startTimeMs == cuePoint.startTime) {
                cuePoints[index].isPlayed = true
            }
        }
    }

    /**
     * Only the first manager after a reset is adopted, and later ones are ignored until
     * resetStreamManager clears the field. Listeners are attached before init so that early events
     * reach this wrapper.
     */
    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        event.streamManager?.let {
            if (this.streamManager == null) {
                this.streamManager = it
                it.addAdErrorListener(this)
                it.addAdEventListener(this)
                it.init()
            }
        }
    }

    fun release() {
        // The stream manager is destroyed and its listeners removed, then the loader is released
        // and its listeners are removed afterward.
        resetStreamManager()
        adsLoader?.run {
            release()
            removeAdErrorListener(this@AdsWrapper)
            removeAdsLoadedListener(this@AdsWrapper)
        }
    }

    /**
     * Sets the receiver for emitEvent. Until this is called, events are dropped.
     */
    fun initListenerInstance(eventHandler: EventHandler) {
        _eventHandler = eventHandler
    }

    /**
     * The position defaults to the player's current position, or 0 without a player. The lookup
     * result is stored even when it has been played, so updateCuePoints can mark it, but the
     * caller gets null for a played cue point.
     */
    fun getPrevCuePoint(
        position: Int = videoPlayer?.getCurrentPositionMs()?.toInt() ?: 0
    ): CuePoint? {
        val cuePoint = streamManager?.getPreviousCuePointForStreamTimeMs(position.toLong())
        currentCuePoint = cuePoint
        return cuePoint?.takeIf {
            !it.isPlayed
        }
    }

    /**
     * Sends only when both a player and a handler exist. The progress is the player's position
     * truncated to Int, and errorName carries the player's videoError.
     */
    private fun emitEvent(videoEvents: VideoEvents) {
        videoPlayer?.run {
            _eventHandler?.sendEvent(
                VideoPlayerEventModel(
                    eventName = videoEvents,
                    currentProgress = position.toInt(),
                    errorName = videoError
                )
            )
        }
    }

    /**
     * Listeners are removed before destroy, and the field is set to null so that
     * onAdsManagerLoaded can adopt the next manager.
     */
    private fun resetStreamManager() {
        streamManager?.removeAdErrorListener(this)
        streamManager?.removeAdEventListener(this)
        streamManager?.destroy()
        streamManager = null
        clearLists()
    }

    private fun clearLists() {
        cuePoints.clear()
        adPodStartTimes.clear()
    }

    /**
     * Set in setImaContent. It decides which request buildStreamRequest creates and which format
     * loadUrl passes to the player.
     */
    private enum class ImaContentType {
        LIVE_HLS,
        LIVE_DASH,
        VOD_HLS,
        VOD_DASH,
        UNSUPPORTED
    }
}
