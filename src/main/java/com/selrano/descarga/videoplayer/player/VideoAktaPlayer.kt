/*
 * Adapts the Jalvilix SDK to the app's PlayerBase contract. setup builds a JalvilixConfig
 * asynchronously and hands the rest of the SDK setup to a coroutine closure. The SDK's video and
 * data callbacks then update the local playback and ad state and forward VideoPlayerEventModel
 * events to the EventHandler installed by initListenerInstance. An item is loaded only after
 * playbackDepencies passes validateBidsState: the SDK must have reported SDK_READY, and both bid
 * states must be acceptable, unless the content is premium. Each load first rebuilds the ad tag
 * parameter maps, pushes them to the DFP and GAM plugins and refreshes Conviva metadata. setup
 * must run before any member that reads the lateinit videoConfig.
 */
package com.selrano.descarga.videoplayer.player

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import com.jalvilix.androidsdk.integration.JalvilixConfig
import com.jalvilix.androidsdk.integration.JalvilixGlobals
import com.jalvilix.androidsdk.integration.JalvilixGlobals.JalvilixDataEventListener
import com.jalvilix.androidsdk.integration.JalvilixGlobals.JalvilixVideoEventListener
import com.jalvilix.androidsdk.integration.JalvilixGlobals.DataEvent
import com.jalvilix.androidsdk.integration.JalvilixGlobals.VideoEvent
import com.jalvilix.androidsdk.integration.JalvilixPlaybackOptions
import com.jalvilix.androidsdk.integration.JalvilixSDK
import com.jalvilix.androidsdk.integration.JalvilixSDKException
import com.jalvilix.androidsdk.integration.configs.DFPConfig
import com.jalvilix.androidsdk.integration.configs.GAMConfig
import com.jalvilix.androidsdk.player.JalvilixPlayerUI
import com.selrano.descarga.domain.extensions.getSafeString
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.extensions.decode
import com.selrano.descarga.presentation.extensions.encode
import com.selrano.descarga.presentation.interfaces.AmazonAdsDelegate
import com.selrano.descarga.presentation.models.video.AdController
import com.selrano.descarga.presentation.models.video.AdInfo
import com.selrano.descarga.presentation.models.video.AdvertisingMetadata
import com.selrano.descarga.presentation.models.video.BidsState
import com.selrano.descarga.presentation.models.video.ConvivaMetadata
import com.selrano.descarga.presentation.models.video.LanguageAvailable
import com.selrano.descarga.presentation.models.video.LivePlusOverrideMode
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.PlayerState
import com.selrano.descarga.presentation.models.video.SdkState
import com.selrano.descarga.presentation.models.video.SpringServeBidsState
import com.selrano.descarga.presentation.models.video.TracksPlayerOptions
import com.selrano.descarga.presentation.models.video.VideoDependenciesState
import com.selrano.descarga.presentation.models.video.VideoErrors
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.models.video.VideoType
import com.selrano.descarga.presentation.models.video.mapToLanguageList
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.EventHandler
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.PlayerUtilities
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.extensions.deviceType
import com.selrano.descarga.videoplayer.extensions.formatAssetNamePerType
import com.selrano.descarga.videoplayer.extensions.getContentGroup
import com.selrano.descarga.videoplayer.extensions.initConviva
import com.selrano.descarga.videoplayer.extensions.mapConvivaBuildVersion
import com.selrano.descarga.videoplayer.extensions.percentageToActualProgress
import com.selrano.descarga.videoplayer.extensions.updateMetadataForNewVideo
import com.selrano.descarga.videoplayer.interfaces.PlayerBase
import com.selrano.descarga.videoplayer.utilities.chromecast.VideoItemHelper
import com.selrano.descarga.videoplayer.utilities.toMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonObject

/**
 * context and playerView are cleared by release(). A non-null springServeBidsResult starts the
 * SpringServe bid state as Ready instead of Idle.
 */
@Suppress("EmptyFunctionBlock")
class VideoAktaPlayer(
    internal var playerView: JalvilixPlayerUI?,
    private var context: Context?,
    internal var isLandscapeLocked: Boolean = false,
    private val coroutineScope: CoroutineScope? = null,
    private val amazonAdsDelegate: AmazonAdsDelegate,
    private var springServeBidsResult: String? = null
) :
    PlayerBase, JalvilixVideoEventListener, JalvilixDataEventListener {
    /**
     * Every use of anvSDK in this class goes through a safe call, so playback commands issued
     * before it is set do nothing.
     */
    var anvSDK: JalvilixSDK? = null
    var anvConfig: JalvilixConfig? = null
    override var currentVideoId: String? = null
        private set

    private var dfpObject: DFPConfig? = null
    private var gamObject: GAMConfig? = null
    private var adMetadata: AdvertisingMetadata? = null
    override var currentVideoCanonicalId: String? = null
        private set
    /**
     * Regenerated with a new random number on each updateAdTagValuesMap call and sent both as the
     * scor ad tag value and to the AdController.
     */
    private var scorValue: Int = 0
    private var _eventHandler: EventHandler? = null
    /**
     * Raw values from the STREAMINFO_ADPOD_LIST bundle; adPodStartTimes converts them against the
     * current duration on each read.
     */
    private var adList: DoubleArray? = null
    /**
     * Set by pause() and consumed by the next VIDEO_PAUSED callback, which clears it, so only a
     * pause requested with shouldSendEvent emits the position-carrying VIDEO_PAUSE.
     */
    private var shouldSendPauseEvent = false
    private lateinit var videoConfig: PlayerConfig
    private var currentState: PlayerState = PlayerState.NOT_STARTED
    private var _error: VideoErrors = VideoErrors.GENERAL_ERROR
    /**
     * Milliseconds per second. Divisions by it are integer divisions, so 90500 ms becomes 90
     * seconds.
     */
    private var SECONDS_CONVERSOR = 1000
    /**
     * Starts true, so taps reported by VIDEOVIEW_TABBED are ignored until VIDEO_STARTED or
     * STREAMINFO_CONTENT_STARTED clears it.
     */
    private var isAdRunning: Boolean = true
    override var adPodSize: Int = 0
        private set
    private var amazonBids: String = ""
    private var maxYSize: Float = 0F
    /**
     * Gate for loading media, mutated by setSDKReadyState, updateBidsState, approveBidsState and
     * resetBidsState, and read by validateBidsState.
     */
    var playbackDepencies: VideoDependenciesState = VideoDependenciesState(
        SdkState.Idle,
        BidsState.Idle,
        if (springServeBidsResult == null) SpringServeBidsState.Idle else SpringServeBidsState.Ready
    )

    /**
     * Master ad tag parameters rebuilt by updateAdTagValuesMap; gamParams and dfpParams are copies
     * of it with per-plugin differences.
     */
    val adTagParams = mutableMapOf<String, String?>()
    val gamParams = mutableMapOf<String, String?>()
    val dfpParams = mutableMapOf<String, String?>()

    /**
     * Evaluated once at construction using the constructor context; with a null context
     * isTelevision() returns false and the margin is 5.
     */
    private val CAPTIONS_MARGIN = if (isTelevision()) 15F else 5F

    private val CAPTIONS_ALPHA = 60

    /**
     * Resolved on first use, which is Conviva initialisation in setup. A missing context or
     * package falls back to the literal text instead of throwing.
     */
    private val versionName: String by lazy {
        try {
            context?.packageName?.let {
                context?.packageManager?.getPackageInfo(
                    it,
                    0
                )
            }?.versionName ?: "versionName not found"
        } catch (e: PackageManager.NameNotFoundException) {
            "versionName not found"
        }
    }

    override var isPlaying = true
        private set
    override var isAdSkippable = false
        private set
    private var interactiveAdUrl = ""
    private var adLinkURL = ""
    var currentVideoItem: VideoItem? = null
        private set
    override var duration: Long? = 0L
        private set
    override var position: Long = 0L
        private set
    /**
     * Kept from the last STREAMINFO_ADPOD_STARTED bundle, defaulting to "midroll" when the bundle
     * has no type.
     */
    override var adType: String = "midroll"
        private set
    override var adDuration: Double = 0.0
        private set
    /**
     * Fallback skip offset in seconds, also used when an ad reports a skipOffset of zero or less.
     */
    override var adSkipOffset: Int = 5
        private set
    override var adPodDuration: Double = 0.0
        private set
    private var currentAdIndex: Int = 0

    @Suppress("CyclomaticComplexMethod")
    override fun setup(playerConfig: PlayerConfig, context: Context?) {
        this.context = context
        try {
            this.videoConfig = playerConfig
            val playerAccount = playerConfig.anvackKey
            val playerSecret = playerConfig.anvackSecret
            // Passed empty; ad tag values reach the SDK later through the DFP and GAM plugins
            // instead.
            val adsOptions = JSONObject()

            JalvilixConfig.createNew(
                context,
                playerAccount,
                playerSecret,
                adsOptions,
                getAktaConfigUrl(),
                object : JalvilixConfig.JalvilixConfigCallback {
                    // A null config returns before Conviva, cast or SDK setup, leaving anvConfig
                    // null so a later reload retries setup.
                    override fun created(anvConfig: JalvilixConfig?) {
                        this@VideoAktaPlayer.anvConfig = anvConfig
                        if (this@VideoAktaPlayer.anvConfig == null) return
                        anvConfig?.let {
                            it.initConviva(playerConfig, versionName)
                        }
                        anvConfig?.video?.skippableAds = "ad"
                        if (isAbleToCast()) {
                            playerConfig.firstItem()?.isContentPremium?.let {
                                initChromeCast(it)
                            }
                        }
                        // The remaining SDK setup runs off the main thread in the closure. It is
                        // skipped entirely when no coroutineScope was supplied.
                        coroutineScope?.launch(
                            Dispatchers.IO,
                            block = VideoAktaPlayerSetupCreatedClosure1x2(
                                this@VideoAktaPlayer,
                                context,
                                playerConfig
                            )
                        )
                    }

                    // Config creation failures are reported with the current _error, which is
                    // GENERAL_ERROR unless an earlier event changed it.
                    override fun onError(e: JalvilixSDKException?) {
                        reportError()
                    }
                }
            )
        } catch (e: Exception) {
            reportError()
            Timber.e(e.message)
        }
    }

    fun currentVideoConfig(): PlayerConfig {
        return this.videoConfig
    }

    /**
     * The guards run in order: a blocked item, unmet bid or SDK dependencies, or missing playback
     * options each end the call silently. A cast session already showing the same video only
     * re-announces it instead of loading.
     */
    override fun setupMediaItem(item: VideoItem, isTesting: Boolean) {
        try {
            if (item.isVideoBlocked == true) return
            if (isAbleToCast()) {
                initChromeCast(item.isContentPremium)
            }
            if (!validateBidsState(item)) {
                return
            }
            // isTesting skips the JalvilixPlaybackOptions check so the method can run without a
            // live SDK instance.
            if (!isTesting && JalvilixPlaybackOptions.getInstance() == null) {
                return
            }
            if (isWaitingCast()) {
                isPlaying = true
                currentState = PlayerState.READY
                emitEvent(VideoEvents.VIDEO_CAST_REOPENED)
                return
            }
            // The ids and item are stored before initDFPlugin because it builds ad parameters from
            // currentVideoItem.
            currentVideoId = item.id
            currentVideoCanonicalId = item.canonicalId
            currentVideoItem = item
            initDFPlugin()
            // Init PAL if enabled
            videoConfig.features?.let {
                if (it.shouldEnablePal) {
                    initPalPlugin()
                }
            }
            currentVideoItem?.let { updateConvivaMetadataPerVideo(it) }
            anvConfig?.let { mapConvivaBuildVersion(it, item) }
            // Ids containing ":mcp" are reduced by formatMCPId to their third colon-separated
            // segment before loading.
            val id = if (item.id.contains(":mcp")) {
                formatMCPId(item.id)
            } else {
                item.id
            }
            // progressPosition is in milliseconds, so 125400 becomes a start of 125 seconds.
            val startFromInSec = (item.progressPosition / SECONDS_CONVERSOR)
            val videoOptions = JalvilixPlaybackOptions.getInstance()
            // A start of zero leaves the shared options' existing start value untouched.
            if (startFromInSec > 0) {
                videoOptions.videoInfo.startFromInSec = startFromInSec
            }
            anvSDK?.video?.load(
                id,
                JalvilixGlobals.VideoType.VIDEO_TYPE_MCP,
                videoOptions
            )
            this.isPlaying = true
        } catch (e: Exception) {
            // Any exception during preparation or load is reported as VIDEO_ERROR with the current
            // error name and then logged.
            _eventHandler?.sendEvent(
                VideoPlayerEventModel(
                    VideoEvents.VIDEO_ERROR,
                    errorName = videoError
                )
            )
            Timber.e(e.message)
        }
    }

    /**
     * The content group is taken from currentVideoItem, while the other keys come from videoItem.
     * They are flattened into one list with the advertising keys first when present, then the
     * content group, then the analytics node.
     */
    fun updateConvivaMetadataPerVideo(videoItem: VideoItem) {
        val contentGroup = currentVideoItem?.let { getContentGroup(it) } ?: ""
        val contentGroupNode = listOf(Pair("content_group", contentGroup))
        val advertisingMetadata =
            videoItem.advertisingMetadata?.keyValues
        val analyticsMetadata = createListFromJson(videoItem.analyticsNode)
        val keyValues = advertisingMetadata?.let {
            listOf(it, contentGroupNode, analyticsMetadata).flatten()
        } ?: listOf(contentGroupNode, analyticsMetadata).flatten()

        // Nothing is written when the config or its Conviva section is absent. Otherwise the asset
        // name is set in the mapping and every derived metadata entry is put into the Conviva
        // context.
        anvConfig?.conviva?.let {
            it.mapping.put(
                "assetName",
                videoItem.formatAssetNamePerType()
            )
            val updateMetadata = ConvivaMetadata().updateMetadataForNewVideo(
                keyValues,
                currentVideoConfig()
            )
            updateMetadata.entries.forEach { entry ->
                it.context.put(entry.key, entry.value)
            }
        }
    }

    /**
     * Turns each entry of the analytics JSON into a key and string pair, with an empty string
     * where getSafeString yields null.
     */
    private fun createListFromJson(analyticsNode: JsonObject) = buildList<Pair<String, String>> {
        analyticsNode.entrySet().forEach {
            add(
                it.key to (analyticsNode.getSafeString(it.key) ?: "")
            )
        }
    }

    /**
     * Passes isUpdate = true so the GAM parameters are replaced on the running SDK instead of set
     * on the plugin.
     */
    fun updateVideoMetadata(videoItem: VideoItem) {
        updateConvivaMetadataPerVideo(videoItem)
        updateAdTagValuesMap(videoItem, true)
    }

    /**
     * The current position is saved into the item before state is cleared, so a later reload can
     * resume from it. RELEASE_PLAYER carries that position in milliseconds, truncated to Int.
     */
    override fun release() {
        try {
            // Clears any live-sports preroll tag that updateAdTagValuesMap set on the shared
            // config.
            JalvilixConfig.getInstance().ads.prerollAdTagUrl = ""
            currentVideoItem?.progressPosition = position
            currentState = PlayerState.ENDED
            this.context = null
            this.playerView = null
            this.dfpObject = null
            emitEvent(VideoEvents.RELEASE_PLAYER, position.toInt())
            // SDK teardown is dispatched to IO and does not run when no coroutineScope was given.
            coroutineScope?.launch(Dispatchers.IO) {
                anvSDK?.onDestroy()
            }
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    /**
     * VIDEO_PLAY is emitted here with position 0; the position-carrying VIDEO_PLAY comes later
     * from the VIDEO_RESUMED callback.
     */
    override fun play() {
        emitEvent(VideoEvents.VIDEO_PLAY)
        anvSDK?.video?.resume()
        currentState = PlayerState.READY
    }

    /**
     * The state changes right away, but the SDK pause is dispatched to IO, so VIDEO_PAUSED from
     * the SDK arrives after this returns.
     */
    override fun pause(shouldSendEvent: Boolean) {
        emitEvent(VideoEvents.VIDEO_PAUSE)
        shouldSendPauseEvent = shouldSendEvent
        currentState = PlayerState.PAUSED
        coroutineScope?.launch(Dispatchers.IO) {
            anvSDK?.video?.pause()
        }
    }

    override fun stop() {
        emitEvent(VideoEvents.VIDEO_STOP)
        anvSDK?.video?.stop()
    }

    /**
     * These PlayerBase values are fixed constants in this implementation.
     */
    override val bufferPosition: Long? get() {
        return 0L
    }

    override val bufferPercentage: Int?
        get() = 0
    override val state: PlayerState
        get() = currentState
    override val retryCount: Int
        get() = 0
    override val currentPlaylistIndex: Int
        get() = 0
    override val currentWindowIndex: Int
        get() = 0

    override fun initListenerInstance(eventHandler: EventHandler) {
        this._eventHandler = eventHandler
    }

    /**
     * Without a config, the whole setup runs again. Otherwise the first playlist item is reloaded,
     * or an empty id is turned into a MEDIA_ERROR. An empty playlist does nothing.
     */
    override fun reload(context: Context?, videoPosition: Long?) {
        this.context = context
        if (anvConfig == null) {
            setup(videoConfig, this.context)
        } else {
            videoConfig.firstItem()?.let { item ->
                if (item.id.isEmpty()) {
                    this.isPlaying = false
                    _error = VideoErrors.MEDIA_ERROR
                    _eventHandler?.sendEvent(
                        VideoPlayerEventModel(
                            VideoEvents.VIDEO_ERROR,
                            errorName = videoError
                        )
                    )
                    currentState = PlayerState.ERROR
                } else {
                    // Forces both bid states to Ready so validateBidsState in setupMediaItem does
                    // not block the reload while waiting for new bids.
                    approveBidsState()
                    // Resumes from the caller's position, or from the last playhead position seen
                    // when none is passed.
                    item.progressPosition = videoPosition ?: position
                    setupMediaItem(item)
                }
            }
        }
    }

    private fun isAbleToCast(): Boolean {
        return !isTelevision() && videoConfig.isCastEnabled
    }

    private fun isWaitingCast() = checkContentCasting()

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun onVideoEvent(videoEvent: VideoEvent?, videoEventBundle: Bundle?): Boolean {
        when (videoEvent) {
            VideoEvent.VIDEO_WVTT_CC_AVAILABLE -> {
                // The caption list arrives as a serialized map. Tracks are always published, even
                // when the map is empty, but CC_AVAILABLE is emitted only when it has entries.
                if (videoEventBundle?.containsKey("ccListMap") == true) {
                    val ccList =
                        videoEventBundle.getSerializable("ccListMap") as java.util.HashMap<*, *>
                    updateTracks(TracksPlayerOptions.CC_TRACKS, mapToLanguageList(ccList))
                    if (ccList.size > 0) {
                        emitEvent(VideoEvents.CC_AVAILABLE)
                    }
                }
            }

            // Position and duration are refreshed from every playhead tick and default to 0 when
            // the bundle lacks them. With PAL enabled, the ad flag also follows the tick's curIsAd
            // value.
            VideoEvent.VIDEO_PLAYHEAD -> {
                isPlaying = true
                currentState = PlayerState.READY
                duration = (videoEventBundle?.getLong("duration") ?: 0)
                position = (videoEventBundle?.getLong("position") ?: 0)
                videoConfig.features?.let {
                    if (it.shouldEnablePal) {
                        isAdRunning = videoEventBundle?.getBoolean("curIsAd") ?: false
                    }
                }
            }

            VideoEvent.VIDEO_RESUMED -> {
                emitEvent(VideoEvents.IMA_LEARN_MORE_IDLE)
                // shouldGoLive reads isPlaying before it is set to true below, so a live event
                // resumed from a paused state jumps to the live edge.
                if (shouldGoLive) {
                    goLive()
                }
                currentState = PlayerState.READY
                isPlaying = true
                emitEvent(VideoEvents.VIDEO_PLAY, position.toInt())
            }

            VideoEvent.VIDEO_PAUSED -> {
                // On EPG live content paused while an ad is running, the learn-more trigger is
                // emitted only when PAL is disabled.
                if (currentVideoItem?.isEPGLive == true && isAdRunning) {
                    videoConfig.features?.let {
                        if (!it.shouldEnablePal) {
                            emitEvent(VideoEvents.IMA_LEARN_MORE_TRIGGER)
                        }
                    }
                }
                isPlaying = false
                currentState = PlayerState.PAUSED
                if (shouldSendPauseEvent) {
                    emitEvent(VideoEvents.VIDEO_PAUSE, position.toInt())
                }
                shouldSendPauseEvent = false
            }

            // Ending resets the position before VIDEO_COMPLETE, so that event always carries
            // position 0. It also ends any cast and enables autoplay for the next item.
            VideoEvent.VIDEO_ENDED -> {
                resetPosition()
                VideoItemHelper.resetCast()
                currentState = PlayerState.ENDED
                videoConfig.features?.autoplay = true
                isPlaying = false
                isAdRunning = false
                emitEvent(VideoEvents.VIDEO_COMPLETE, position.toInt())
            }

            VideoEvent.VIDEO_PLAYLIST_COMPLETED -> {
                resetPosition()
                VideoItemHelper.resetCast()
                currentState = PlayerState.ENDED
                isPlaying = false
                videoConfig.features?.autoplay = true
                emitEvent(VideoEvents.VIDEO_NEXT_PLAYLIST)
            }

            // Three SDK ad-start events share this branch. Each one resets the interactive URL and
            // rebuilds the per-ad fields from the bundle before sending AD_START with the mapped
            // AdInfo.
            VideoEvent.STREAMINFO_AD_STARTED,
            VideoEvent.IMA_AD_PERIOD_STARTED,
            VideoEvent.IMA_AD_BREAK_STARTED -> {
                isAdRunning = true
                currentAdIndex = videoEventBundle?.getInt("seq") ?: 0
                adDuration = (videoEventBundle?.getDouble("duration") ?: 0.0)
                adLinkURL = videoEventBundle?.getString("clickThroughURL") ?: ""
                isAdSkippable = videoEventBundle?.getBoolean("isSkippable") ?: false
                val skipOffset = videoEventBundle?.getInt("skipOffset") ?: 0
                // A reported skipOffset of 0 becomes 5, while a reported 8 stays 8.
                adSkipOffset = if (skipOffset > 0) skipOffset else 5
                interactiveAdUrl = ""
                val jsonCompanions = videoEventBundle?.getString("companions")

                // The companions string is parsed as a JSON array. When several companions have
                // type "iframe", the data of the last one wins.
                if (!jsonCompanions.isNullOrBlank()) {
                    val listOfCompanions = JSONArray(jsonCompanions)

                    if (listOfCompanions.length() > 0) {
                        (0..listOfCompanions.length()).forEach {
                            if (listOfCompanions.optJSONObject(it)
                                ?.optString("type") == "iframe"
                            ) {
                                interactiveAdUrl =
                                    listOfCompanions.optJSONObject(it)?.optString("data") ?: ""
                            }
                        }
                    }
                }
                _eventHandler?.sendEvent(
                    VideoPlayerEventModel(
                        VideoEvents.AD_START,
                        position.toInt(),
                        adInfo = mapAdInformation(videoEventBundle)
                    )
                )
            }

            // Pod-level values describe the whole break; the per-ad values are filled later by the
            // ad-start branch.
            VideoEvent.STREAMINFO_ADPOD_STARTED -> {
                adPodDuration = (videoEventBundle?.getDouble("duration") ?: 0.0)
                adPodSize = videoEventBundle?.getInt("numOfAds") ?: 0
                adType = videoEventBundle?.getString("type") ?: "midroll"
                isAdRunning = true
                emitEvent(VideoEvents.AD_POD_START)
            }

            VideoEvent.VIDEOVIEW_TABBED -> {
                if (!isAdRunning) {
                    emitEvent(VideoEvents.VIDEO_CONTROLS_CLICK)
                }
            }

            VideoEvent.VIDEO_STARTED -> {
                isAdRunning = false
                // A repeated item is paused as soon as its content starts, through pause() with
                // its default argument.
                if (currentVideoItem?.isVideoRepeated == true) this.pause()
                emitEvent(VideoEvents.VIDEO_START)
                // Clearing bids once content starts means the next item must wait for fresh bids
                // unless it is premium or approveBidsState runs.
                resetBidsState()
            }

            // A missing list becomes an empty array, so adPodStartTimes returns an empty IntArray
            // rather than null after this event.
            VideoEvent.STREAMINFO_ADPOD_LIST -> {
                adList = videoEventBundle?.getDoubleArray(
                    "adlist"
                ) ?: doubleArrayOf()
                emitEvent(VideoEvents.AD_MARKERS_READY)
            }

            VideoEvent.VIDEO_BUFFERING_STARTED -> {
                emitEvent(VideoEvents.ON_BUFFER_START)
            }
            VideoEvent.VIDEO_BUFFERING_COMPLETED -> {
                emitEvent(VideoEvents.ON_BUFFER_END)
            }
            VideoEvent.CHROMECAST_DISCONNECTED,
            VideoEvent.CHROMECAST_ERROR -> {
                // Disconnects and errors only end the cast when the cast session was showing this
                // same video.
                if (isWaitingCast()) {
                    VideoItemHelper.resetCast()
                    emitEvent(VideoEvents.VIDEO_CAST_ENDED)
                }
            }
            // The "castdata" value is converted to a map, and its "name" entry selects the
            // receiver message. Unknown or missing names are ignored.
            VideoEvent.CHROMECAST_CUSTOM_DATA_RECEIVED -> {
                if (videoEventBundle != null) {
                    val castData =
                        videoEventBundle.get("castdata")?.toMap()
                    when (castData?.get("name")) {
                        "METADATA_LOADED" -> {
                            emitEvent(VideoEvents.ON_BUFFER_START)
                        }

                        "PLAYING_START" -> {
                            currentState = PlayerState.READY
                            isPlaying = true
                            emitEvent(VideoEvents.ON_BUFFER_END)
                            emitEvent(VideoEvents.VIDEO_START)
                        }

                        "VIDEO_STARTED" -> {
                            currentState = PlayerState.READY
                            isPlaying = true
                            emitEvent(VideoEvents.VIDEO_PLAY, position.toInt())
                        }

                        "VIDEO_COMPLETED" -> {
                            resetPosition()
                            VideoItemHelper.resetCast()
                            emitEvent(VideoEvents.VIDEO_NEXT_PLAYLIST)
                        }
                    }
                }
            }
            // Playback errors set MEDIA_ERROR before sending, so the event carries that name, and
            // leave the state as ERROR.
            VideoEvent.VIDEO_PLAYBACK_ERROR -> {
                isPlaying = false
                isAdRunning = false
                _error = VideoErrors.MEDIA_ERROR
                _eventHandler?.sendEvent(
                    VideoPlayerEventModel(
                        VideoEvents.VIDEO_ERROR,
                        errorName = videoError
                    )
                )
                currentState = PlayerState.ERROR
            }
            VideoEvent.STREAMINFO_CONTENT_STARTED -> {
                isAdRunning = false
                emitEvent(VideoEvents.AD_POD_END)
            }
            else -> {
            }
        }
        return false
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    override fun onDataEvent(
        dataEvent: DataEvent?,
        eventName: String?,
        bundle: Bundle?
    ): Boolean {
        when (dataEvent) {
            // Marks the SDK ready and, for a non-empty playlist, loads the first item only if bids
            // already allow it. Otherwise updateBidsState loads it once the bids arrive.
            DataEvent.SDK_READY -> {
                setSDKReadyState()
                if (videoConfig.playlist.isNotEmpty() == true) {
                    videoConfig.firstItem()?.let { video ->
                        if (validateBidsState(video)) setupMediaItem(video)
                    }
                }
            }

            DataEvent.VIDEO_LOAD_SUCCESS -> {
                currentState = PlayerState.READY
                emitEvent(VideoEvents.VIDEO_READY)
            }

            // SOURCE_ERROR is reported, but currentState and isPlaying are left unchanged.
            DataEvent.VIDEO_LOAD_FAILURE -> {
                _error = VideoErrors.SOURCE_ERROR
                _eventHandler?.sendEvent(
                    VideoPlayerEventModel(
                        VideoEvents.VIDEO_ERROR,
                        errorName = videoError
                    )
                )
            }

            else -> {
            }
        }
        return false
    }

    /**
     * Events sent through here carry position 0 unless a position is passed.
     */
    private fun emitEvent(event: VideoEvents, position: Int = 0) {
        _eventHandler?.sendEvent(VideoPlayerEventModel(event, position))
    }

    /**
     * Any type other than CC_TRACKS is announced as audio tracks.
     */
    private fun updateTracks(type: TracksPlayerOptions, tracks: ArrayList<LanguageAvailable>) {
        _eventHandler?.sendEvent(
            VideoPlayerEventModel(
                if (type == TracksPlayerOptions.CC_TRACKS) {
                    VideoEvents.CC_TRACKS_READY
                } else {
                    VideoEvents.AUDIO_TRACKS_READY
                },
                tracksList = tracks
            )
        )
    }

    override val videoError: VideoErrors
        get() = _error
    override val currentVideoType: VideoType?
        get() = currentVideoItem?.let {
            it.videoType
        }

    override val isAdPlaying: Boolean get() {
        return isAdRunning
    }

    /**
     * Example: "a:b:c:mcp" yields "c". The id must have at least three segments.
     */
    private fun formatMCPId(id: String): String {
        val segments = id.split(":")

        return segments[2]
    }

    /**
     * Each stored value is converted with percentageToActualProgress against the current duration,
     * or 0 if duration is null, and truncated to Int. It returns null until an ad list event has
     * arrived.
     */
    override val adPodStartTimes: IntArray? get() {
        return adList?.map { timestamp -> timestamp.percentageToActualProgress(duration ?: 0).toInt() }
            ?.toIntArray()
    }

    override val adLink: String? get() {
        return adLinkURL
    }

    override val interactiveAdLink: String? get() {
        return interactiveAdUrl
    }

    override val adIndex: Int get() {
        return currentAdIndex
    }

    /**
     * A null track is sent to the SDK as -1.
     */
    fun selectTrack(track: Int?, isPipActive: Boolean = false) {
        anvSDK?.ui?.player?.setSelectedTextTrack(track ?: -1)
        if (track != -1 && !isPipActive) {
            captionsSettings()
        }
    }

    /**
     * maxYSize only grows, so the margin is applied to the highest caption Y seen. With a Y of 100
     * on a phone, the result is 95, and a later call that reads 95 keeps the maximum of 100 and
     * sets 95 again instead of 90.
     */
    private fun captionsSettings() {
        anvSDK?.ui?.cc?.let {
            if (maxYSize < it.closedCaptionY) maxYSize = it.closedCaptionY
            it.closedCaptionY = maxYSize - CAPTIONS_MARGIN
            it.setClosedCaptionBackgroundOpacity(CAPTIONS_ALPHA)
        }
    }

    /**
     * True only for a live event that is not currently playing.
     */
    private val shouldGoLive: Boolean
        get() = currentVideoItem?.isLiveEvent == true && !isPlaying

    private fun goLive() {
        anvSDK?.video?.goLive()
    }

    /**
     * Reports a television when the UI mode type is television or the device has the Android TV
     * system feature. It is false whenever context is null, including after release.
     */
    internal fun isTelevision(): Boolean {
        val configuration = context?.resources?.configuration ?: return false
        return (configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION ||
            context?.packageManager?.hasSystemFeature("com.google.android.tv") == true
    }

    /**
     * The windowed size applies on every device. Fullscreen picks the TV dimension on televisions
     * and the regular fullscreen dimension elsewhere. Nothing changes when context is null.
     */
    override fun resizeCC(isFullscreen: Boolean) {
        val textSize = when {
            !isFullscreen -> {
                R.dimen.cc_text_size
            }

            isTelevision() -> {
                R.dimen.cc_text_size_fullscreen_tv
            }

            else -> {
                R.dimen.cc_text_size_fullscreen
            }
        }

        context?.resources?.getDimension(textSize)?.let {
            anvSDK?.ui?.cc?.setClosedCaptionTextSize(it.toInt())
        }
    }

    /**
     * value is in milliseconds. The stored position changes even when value is outside
     * 0..duration, but the SDK seeks only inside that range. For example, 45500 seeks to 45
     * seconds.
     */
    override fun seekTo(value: Int) {
        this.position = value.toLong()
        val seekTo = (value / SECONDS_CONVERSOR).toFloat()
        if (value in 0..(duration ?: 0).toInt()) {
            anvSDK?.video?.seek(seekTo)
        }
    }

    override fun seekToEnd() {
        // Seeks to two seconds before the end. For example, a duration of 120000 ms seeks to 118
        // seconds.
        val seekTo = (((duration ?: 0) - 2000) / SECONDS_CONVERSOR).toFloat()
        anvSDK?.video?.seek(seekTo)
    }

    /**
     * Emits VIDEO_NEXT_PLAYLIST before VIDEO_COMPLETE and enables autoplay, matching the
     * playlist-completed path without touching the SDK.
     */
    override fun endVideo() {
        currentState = PlayerState.ENDED
        isPlaying = false
        videoConfig.features?.autoplay = true
        emitEvent(VideoEvents.VIDEO_NEXT_PLAYLIST)
        emitEvent(VideoEvents.VIDEO_COMPLETE, position.toInt())
    }

    /**
     * value is in seconds while position is in milliseconds. A position of 30500 plus 10 seeks to
     * 40 seconds and stores 40000.
     */
    override fun seekBy(value: Int) {
        val seekBy = (position / SECONDS_CONVERSOR).toFloat() + value
        this.position = (SECONDS_CONVERSOR * seekBy).toLong()
        anvSDK?.video?.seek(seekBy)
    }

    override fun setVolume(value: Float) {
        anvSDK?.video?.setVolume(value)
    }

    override fun playNextVideo() {
        endVideo()
    }

    /**
     * Enables both ad plugins on the shared config, keeps references for updateAdTagValues, and
     * then builds the parameters from currentVideoItem. Failures are only logged.
     */
    fun initDFPlugin() {
        try {
            JalvilixConfig.getInstance().dfp.let {
                this.dfpObject = it
                it?.setPluginEnabled(true)
            }
            JalvilixConfig.getInstance().gam.let {
                this.gamObject = it
                it?.setPluginEnabled(true)
            }
            updateAdTagValuesMap(currentVideoItem)
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    /**
     * Combines the item's custom ad parameters with player info and the current bid strings. The
     * result is returned encoded when shouldEncode is true and decoded otherwise.
     */
    private fun getCustomParams(videoItem: VideoItem?, shouldEncode: Boolean): String {
        val adsCustomParams =
            videoItem?.let { with(PlayerUtilities) { it.getCustomParams(context, isLandscapeLocked, "install_id", shouldEncode) } }
                ?: ""
        val customAdTagAPSValue = PlayerUtilities.appendPlayerInfo(
            videoConfig,
            amazonBids,
            springServeBidsResult.toString(),
            videoItem,
            adsCustomParams
        )
        return if (shouldEncode) customAdTagAPSValue else customAdTagAPSValue.decode()
    }

    /**
     * adTagParams is cleared first, so an item without advertising metadata leaves it empty and
     * skips the plugin update. In that case gamParams and dfpParams keep their previous values.
     */
    fun updateAdTagValuesMap(videoItem: VideoItem?, isUpdate: Boolean = false) {
        adTagParams.clear()
        adMetadata = videoItem?.advertisingMetadata
        scorValue = PlayerUtilities.generateRandomNumber()
        adMetadata?.let {
            val adUnit = PlayerUtilities.formatIUValue(
                it.adUnit ?: "",
                context?.let { adCTX -> adCTX.deviceType() } ?: ""
            )
            val idType = context?.let { amazonAdsDelegate.getDeviceTypeAds(it) }.orEmpty()
            val adsController =
                AdController(adMetadata = it, isLowerEnv = false).apply {
                    this.idType = idType
                    this.adUnit = adUnit
                    this.msId = context?.packageName ?: ""
                    this.scor = scorValue.toString()
                }
            // The encoded form goes to DFP under "params" and the decoded form to GAM under
            // "cust_params"; each copy below drops the key it does not use.
            adTagParams["params"] = getCustomParams(videoItem, true)
            adTagParams["cust_params"] = getCustomParams(videoItem, false)
            adTagParams["iu"] = adUnit
            adTagParams["url"] = it.adConfiguration?.descriptionUrl?.encode() ?: ""
            adTagParams["description_url"] =
                it.adConfiguration?.descriptionUrl?.encode()
            adTagParams["env"] = it.adConfiguration?.env
            adTagParams["impl"] = it.adConfiguration?.impl ?: ""
            adTagParams["correlator"] = it.adConfiguration?.correlator
            adTagParams["tfcd"] = it.adConfiguration?.tfcd
            adTagParams["npa"] = it.adConfiguration?.npa
            adTagParams["vad_type"] = it.adConfiguration?.vadType
            adTagParams["vpa"] = it.adConfiguration?.vpa
            adTagParams["vpi"] = it.adConfiguration?.vpi
            adTagParams["msid"] = adsController.msId
            adTagParams["an"] = adsController.appName
            adTagParams["is_lat"] = adsController.isLat
            adTagParams["rdid"] = adsController.rdId
            adTagParams["video_language"] =
                PlayerUtilities.findKeyByName("video_language", adMetadata)
            adTagParams["vconp"] = it.adConfiguration?.vconp
            adTagParams["idtype"] = idType
            adTagParams["server_url"] = it.adConfiguration?.serverUrl
            adTagParams["sid"] = adMetadata?.sessionId
            adTagParams["vpmute"] = "0"
            adTagParams["scor"] = scorValue.toString()
            adTagParams["ppid"] = adMetadata?.installId
            adTagParams["rdp"] =
                if (videoConfig.features?.restrictDataProcessing == true) "1" else "0"
            // GAM receives the description URL unencoded under both url keys, while adTagParams
            // and DFP keep the encoded form.
            gamParams.apply {
                clear()
                putAll(adTagParams)
                this["url"] = it.adConfiguration?.descriptionUrl ?: ""
                this["description_url"] = it.adConfiguration?.descriptionUrl ?: ""
                this.remove("params")
            }
            dfpParams.apply {
                clear()
                putAll(adTagParams)
                this.remove("cust_params")
            }
            updateAdTagValues(isUpdate)
            // Only live-sports items set a preroll tag on the shared config; release() clears it.
            if (videoItem?.isLiveSports == true) {
                JalvilixConfig.getInstance().ads.prerollAdTagUrl = adsController.setupPrerollTag()
            }
        }
    }

    /**
     * Every DFP parameter is set on the plugin. GAM parameters are replaced on the running SDK for
     * updates, or set on the plugin before a load.
     */
    private fun updateAdTagValues(isUpdate: Boolean) {
        try {
            dfpParams.entries.forEach {
                this.dfpObject?.setParam(it.key, it.value)
            }
            if (isUpdate) {
                anvSDK?.replaceImaAdTagParameters(gamParams)
            } else {
                this.gamObject?.setAdTagParameters(gamParams)
            }
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    /**
     * PAL is enabled even when the current item has no advertising metadata, but its description
     * URL and display settings are applied only when metadata and a context exist.
     */
    private fun initPalPlugin() {
        try {
            val adMetadata = getAdMetadata()
            val pal = JalvilixConfig.getInstance().pal
            pal.setPluginEnabled(true)
            adMetadata?.let {
                pal.description_url = it.adConfiguration?.descriptionUrl
                context?.let { ctx -> PlayerUtilities.getDisplayMetrics(ctx) }
                    // The callback object is created here and invoked to apply the PAL settings
                    ?.let { displayMetrics -> VideoAktaPlayerInitPalPluginClosure1x1x1(pal, displayMetrics, this) }
                    ?.invoke()
            }
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    private fun getAdMetadata(): AdvertisingMetadata? {
        return currentVideoItem?.advertisingMetadata
    }

    /**
     * The second AdInfo value is always 0L. Missing bundle values default to empty strings or
     * zeros.
     */
    private fun mapAdInformation(bundle: Bundle?): AdInfo = AdInfo(
        bundle?.getString("adid") ?: "",
        0L,
        bundle?.getLong("duration") ?: 0L,
        bundle?.getString("adTitle") ?: "",
        bundle?.getInt("numAds") ?: 0,
        bundle?.getInt("seq") ?: 0,
        bundle?.getString("type") ?: "",
        bundle?.getDouble("adBitrate") ?: 0.0
    )

    /**
     * Amazon bids pass when already Ready, or when validateAmazonAPS returns false for a non-null
     * context. SpringServe passes when Ready, or when shouldEnabledBidlinks is exactly false, so a
     * null feature set fails. Loading is allowed when the SDK is ready and both pass, or when the
     * item is premium regardless of the rest.
     */
    override fun validateBidsState(videoItem: VideoItem?): Boolean {
        val validateAmazonBids = if (playbackDepencies.bidsState != BidsState.Ready) {
            context?.let { !amazonAdsDelegate.validateAmazonAPS(videoConfig, it) } ?: false
        } else {
            true
        }

        val shouldMarkBidsReady = if (playbackDepencies.springServeBids != SpringServeBidsState.Ready) {
            videoConfig.features?.shouldEnabledBidlinks == false
        } else {
            true
        }
        return (
            !(playbackDepencies.sdkState != SdkState.Ready || !validateAmazonBids || !shouldMarkBidsReady) ||
                videoItem?.isContentPremium == true
            )
    }

    private fun setSDKReadyState() {
        playbackDepencies.sdkState = SdkState.Ready
    }

    /**
     * The incoming state type decides which bid slot and bid string are replaced. Other UiState
     * types change nothing but still trigger the check below.
     */
    override fun updateBidsState(depedencyState: UiState, videoItem: VideoItem, bids: String) {
        if (depedencyState is BidsState) {
            playbackDepencies.bidsState = depedencyState
            amazonBids = bids
        } else if (depedencyState is SpringServeBidsState) {
            playbackDepencies.springServeBids = depedencyState
            springServeBidsResult = bids
        }
        // The item is loaded only if it differs from the current one, so repeated bid updates for
        // the same item do not reload it.
        if (validateBidsState(videoItem) && this.currentVideoItem != videoItem) {
            setupMediaItem(videoItem)
        }
    }

    /**
     * Amazon bids are cleared only when validateAmazonAPS returns true for a non-null context,
     * while SpringServe bids are always cleared.
     */
    override fun resetBidsState() {
        if (context?.let { amazonAdsDelegate.validateAmazonAPS(videoConfig, it) } == true) {
            playbackDepencies.bidsState = BidsState.Idle
            amazonBids = ""
        }
        playbackDepencies.springServeBids = SpringServeBidsState.Idle
        springServeBidsResult = null
    }

    /**
     * Skip requests are ignored unless an ad is marked running.
     */
    override fun skipAd() {
        if (this.isAdRunning) {
            anvSDK?.video?.skipAd()
        }
    }

    /**
     * Marks both bid dependencies Ready without changing SDK readiness, so validateBidsState still
     * waits for SDK_READY.
     */
    override fun approveBidsState() {
        playbackDepencies.bidsState = BidsState.Ready
        playbackDepencies.springServeBids = SpringServeBidsState.Ready
    }

    private fun reportError() {
        _eventHandler?.sendEvent(
            VideoPlayerEventModel(
                VideoEvents.VIDEO_ERROR,
                errorName = videoError
            )
        )
    }

    /**
     * The cast plugin is enabled and given an app id only for non-premium content; premium content
     * leaves it unchanged.
     */
    private fun initChromeCast(isPremium: Boolean) {
        if (!isPremium) {
            val chromecast = JalvilixConfig.getInstance().chromecast
            chromecast.setPluginEnabled(true)
            chromecast.appId = "YOUR_CAST_APP_ID"
        }
    }

    /**
     * Reads the shared cast flag kept by VideoItemHelper.
     */
    private fun checkContentCasting(): Boolean {
        return VideoItemHelper.isCastingSameVideo
    }

    /**
     * The STATIC playback override mode selects a different config host; any other or missing mode
     * uses the default host.
     */
    private fun getAktaConfigUrl(): String {
        return if (this.videoConfig.playbackOverride?.mode == LivePlusOverrideMode.STATIC) {
            "https://access-s.mp.lura.live"
        } else {
            "https://access.mp.lura.live"
        }
    }

    /**
     * Called on ending and completion paths, so events emitted after it report position 0.
     */
    private fun resetPosition() {
        position = 0
    }
}
