/*
 * Wraps an ExoPlayer instance behind PlayerBase and ties content playback to IMA client-side ads
 * and to bid-state checks. setup must run first: it stores the PlayerConfig, builds the ExoPlayer
 * with an ImaAdsLoader, and marks the ads SDK ready, which can request ads for the config's first
 * item right away. Content enters through setupMediaItem or setStreamUrl. A non-blank URL goes to
 * a background block; a blank URL goes to AdsWrapper once validateBidsState passes. preparePlayer
 * loads the stream on the main thread, and play attaches a Player.Listener that turns ExoPlayer
 * states, metadata and errors into VideoEvents sent through the EventHandler. The bid states in
 * playbackDepencies are shared by updateBidsState, resetBidsState and validateBidsState, and
 * resetBidsState runs each time the player reports STATE_READY.
 */
package com.selrano.descarga.videoplayer.player

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.interfaces.AmazonAdsDelegate
import com.selrano.descarga.presentation.models.video.AdInfo
import com.selrano.descarga.presentation.models.video.AdType
import com.selrano.descarga.presentation.models.video.BidsState
import com.selrano.descarga.presentation.models.video.LanguageAvailable
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.PlayerState
import com.selrano.descarga.presentation.models.video.SdkState
import com.selrano.descarga.presentation.models.video.SpringServeBidsState
import com.selrano.descarga.presentation.models.video.TracksPlayerOptions
import com.selrano.descarga.presentation.models.video.VideoDependenciesState
import com.selrano.descarga.presentation.models.video.VideoErrors
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoFormat
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.EventHandler
import com.selrano.descarga.videoplayer.AdsWrapper
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.interfaces.PlayerBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [VideoExoPlayer] - ExoPlayer implementation for streaming videos.
 * Compatible for **Video On Demand** and **Live**
 * @see PlayerBase
 */
class VideoExoPlayer(
    private var playerView: StyledPlayerView?,
    private var context: Context?,
    private val amazonAdsDelegate: AmazonAdsDelegate,
    private var springServeBidsResult: String? = null
) : PlayerBase {
    /**
     * Replaced by initPlayer and set to null by release; every playback call goes through a safe
     * call, so calls made before setup or after release do nothing.
     */
    internal var player: ExoPlayer? = null
    /**
     * Built once at construction. The factory reads dashCookie only when it creates each data
     * source, so later cookie updates reach every data source created afterwards.
     */
    internal val dataSourceFactory: DataSource.Factory = createDataFactory()
    /**
     * player is still null when this initializer runs, so this value is 0L and does not follow
     * later playback.
     */
    private val initialDuration = player?.duration ?: 0L
    private var streamUrl: String? = null
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Lazy because it needs playerView's ad overlay and this instance; the first touch happens in
     * setupMediaItem, setupAdsWrapper or release.
     */
    private val adsWrapper by lazy {
        AdsWrapper(
            context,
            this,
            playerView?.findViewById(R.id.exo_ad_overlay)
        )
    }
    private var _eventHandler: EventHandler? = null

    /**
     * False after setStreamUrl, so the next play() does the first-start path (content type,
     * listener, start); true afterwards, so play() only resumes.
     */
    private var isStreamRequested: Boolean = false
    /**
     * Overwritten in play() with Util.inferContentType of streamUrl whenever a stream URL is set.
     */
    private var currentlyPlayingStreamType: Int = 4
    /**
     * Holds the position requested in seekTo while an ad snapback plays; seekToAfterSnapback uses
     * it and then clears it to 0.
     */
    private var seekPosition: Long = 0L
    override var isAdPlaying = false
        private set
    /**
     * Guards STATE_ENDED so completion events go out once per item; cleared again on STATE_READY.
     */
    private var contentHasCompleted = false
    private var currentVideoItem: VideoItem? = null
    private var mediaSourceItem: MediaSource? = null
    internal var playerCallback: SampleVideoPlayerCallback? = null
    override var currentVideoId: String? = null
        private set
    override var currentVideoCanonicalId: String? = null
        private set
    private var currentAdMetadata: AdInfo? = null
    private lateinit var videoConfig: PlayerConfig
    private var amazonBids: String? = null

    private var adsLoader: ImaAdsLoader? = null
    private var playerListener: Player.Listener? = null

    /**
     * Filled by updateAdPodStartTimes and read as a copy through adPodStartTimes.
     */
    private var adPodStartTimeList: MutableList<Int> = mutableListOf()

    /**
     * amazonBids is still null when this initializer runs, so bidsState starts Idle;
     * springServeBids starts Ready only when a result was passed to the constructor.
     */
    var playbackDepencies = VideoDependenciesState(
        sdkState = SdkState.Idle,
        bidsState = if (amazonBids == null) BidsState.Idle else BidsState.Ready,
        springServeBids = if (springServeBidsResult == null) SpringServeBidsState.Idle else SpringServeBidsState.Ready
    )

    companion object {
        // Milliseconds before the end that count as finished: seekToEnd lands here and isNearToEnd
        // accepts it.
        private const val VIDEO_END_THRESHOLD = 2000
        // Converts the seconds passed to seekBy into milliseconds.
        private const val MS_CONVERTER = 1000
        private const val APP_NAME = "vix"
        // ID3 user-defined text frame id; onMetadata forwards only frames with this id.
        private const val ID3_FRAME_ID = "TXXX"
    }

    /**
     * Returns the duration read when this instance was created, in [Long]
     */
    fun getDuration_2() = initialDuration

    /**
     * This public method allows you to send your custom implementation of the [SampleVideoPlayerCallback].
     * @see [SampleVideoPlayerCallback] - Callback for the instance player
     */
    fun setSampleVideoPlayerCallback(callback: SampleVideoPlayerCallback?) {
        // The listener's metadata handler and play() read this field on each call, so a callback
        // set later is still used; release clears it.
        playerCallback = callback
    }

    /**
     * This suspend method update the dash cookie
     * @param dashVideoManifestUri to resolve the cookie
     */
    internal suspend fun setDashCookie(dashVideoManifestUri: String?) {
        // Suspends the caller until the block has run on Dispatchers.IO, so code after this call
        // sees its effects.
        withContext(
            Dispatchers.IO,
            VideoExoPlayerSetDashCookieClosure2(dashVideoManifestUri, this)
        )
    }

    /**
     * Cookie sent with every request made through [dataSourceFactory]
     */
    internal var dashCookie: String = ""

    /**
     * Live sports items get a preroll flag, and the preroll tag is built here even when it goes
     * unused. A blank playUrl skips the stream setup and goes straight to the ads path.
     */
    override fun setupMediaItem(videoItem: VideoItem, isTesting: Boolean) {
        currentVideoItem = videoItem
        val isPrerollAdNeeded = videoItem.isLiveSports
        val streamUri = currentVideoItem?.playUrl
        val mediaItem = MediaItem.fromUri(videoItem.playUrl)
        val adTagUri = adsWrapper.setupPrerollTag()

        if (videoItem.playUrl.isNotBlank()) {
            // A new IO scope is created on each call. The block receives the item, the parsed
            // MediaItem and the ad tag, so URL handling does not block the caller.
            CoroutineScope(Dispatchers.IO).launch(
                block = VideoExoPlayerSetupMediaItemClosure(
                    videoItem,
                    this,
                    streamUri,
                    mediaItem,
                    isPrerollAdNeeded,
                    adTagUri
                )
            )
        } else {
            // With no URL there is nothing to prepare, so only ads are requested, subject to
            // validateBidsState.
            setupAdsWrapper(videoItem)
        }
    }

    /**
     * Provides a [DataSource.Factory] whose HTTP data sources send [dashCookie] as the cookie header
     *
     * @return [DataSource.Factory]
     */
    private fun createDataFactory(): DataSource.Factory {
        // Each HTTP data source gets the cookie header as it is created. For example, a source
        // created after dashCookie becomes "a=1" sends "a=1", while sources created earlier keep
        // the old value.
        val baseFactory = DefaultHttpDataSource.Factory()
        return DataSource.Factory {
            baseFactory.createDataSource().apply {
                setRequestProperty("cookie", dashCookie)
            }
        }
    }

    /**
     * Loads either a media item or a media source into the player and starts playback
     *
     */
    internal fun preparePlayer(mediaSource: MediaSource?, mediaItem: MediaItem?) {
        // Loading both would make the second call replace the first, so passing both is logged and
        // rejected. Passing neither still clears the player and prepares it with no items.
        if (mediaSource != null && mediaItem != null) {
            Timber.e("only one stream at a time may be prepared here")
            return
        }

        // Player calls are posted to the main thread because ExoPlayer must be used from the
        // thread it was built on.
        CoroutineScope(Dispatchers.Main).launch {
            player?.clearMediaItems()
            mediaItem?.let { player?.setMediaItem(it) }
            // Only a MediaSource starts at the item's saved progressPosition; a plain MediaItem
            // starts at its default position.
            mediaSource?.let { media ->
                player?.setMediaSource(media, currentVideoItem?.progressPosition ?: 0L)
            }
            player?.prepare()
            // The ids are recorded only after prepare, so currentVideoId refers to what is
            // actually loaded.
            currentVideoId = currentVideoItem?.id
            currentVideoCanonicalId = currentVideoItem?.canonicalId
            mediaSourceItem = mediaSource
            player?.setPlayWhenReady(true)
        }
    }

    /**
     * videoConfig must be assigned before initPlayer, because initPlayer ends in setSDKReadyState,
     * which reads the lateinit videoConfig.
     */
    override fun setup(playerConfig: PlayerConfig, context: Context?) {
        this.context = context
        videoConfig = playerConfig
        initPlayer()
        playerView?.let {
            // The ad overlay starts hidden and is shown by the ads flow.
            it.findViewById<FrameLayout>(R.id.exo_ad_overlay)?.let { frameLayout ->
                frameLayout.hide()
            }
            it.setOnClickListener {
                // Taps during an ad are not reported as control clicks.
                if (!isAdPlaying) emitEvent(VideoEvents.VIDEO_CONTROLS_CLICK)
            }
        }
    }

    /**
     * Build ads wrapper and play
     */
    private fun setupAdsWrapper(videoItem: VideoItem) {
        currentVideoItem = videoItem
        // Stops here until the SDK and bid states allow a request; updateBidsState or reload call
        // this again later.
        if (!validateBidsState(videoItem)) return
        // With no context the device type is an empty string.
        adsWrapper.setIdType(context?.let { amazonAdsDelegate.getDeviceTypeAds(it) }.orEmpty())
        adsWrapper.setImaContent(videoItem)
        adsWrapper.requestAndPlayAds(videoConfig)
    }

    /**
     * This internal method is a [HlsMediaSource] builder
     * @param [dataSourceFactory] implementation for creating preferred configurataion
     * @param [item] model for the binded media item
     */
    internal fun buildHlsMedia(
        dataSourceFactory: DataSource.Factory,
        item: MediaItem
    ): MediaSource {
        return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item)
    }

    /**
     * This internal method is a [DashMediaSource] builder
     * @param [dataSourceFactory] implementation for creating preferred configurataion
     * @param [item] model for the binded media item
     */
    internal fun buildDashMedia(
        dataSourceFactory: DataSource.Factory,
        item: MediaItem
    ): MediaSource {
        return DashMediaSource.Factory(dataSourceFactory).createMediaSource(item)
    }

    /**
     * This internal method is a [SsMediaSource] builder
     * @param [dataSourceFactory] implementation for creating preferred configurataion
     * @param [item] model for the binded media item
     */
    internal fun buildSSMedia(dataSourceFactory: DataSource.Factory, item: MediaItem): MediaSource {
        return SsMediaSource.Factory(dataSourceFactory).createMediaSource(item)
    }

    /**
     * This internal method is a [ProgressiveMediaSource] builder
     * @param [dataSourceFactory] implementation for creating preferred configurataion
     * @param [mediaItem] model for the binded media item
     */
    internal fun buildDefaultMedia(
        dataSourceFactory: DataSource.Factory,
        mediaItem: MediaItem
    ): MediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }

    /**
     * adsWrapper is released even if no player exists; the rest runs only while a player is
     * present.
     */
    override fun release() {
        adsWrapper.release()
        player?.run {
            setPlayWhenReady(false)
            currentState = PlayerState.ENDED
            // The ads loader and the view are detached before the player is released, so neither
            // keeps a released player.
            adsLoader?.setPlayer(null)
            playerView?.setPlayer(null)
            player?.release()
            adsLoader?.release()
            player = null
            playerCallback = null
        }
    }

    /**
     * This initializes the ExoPlayer instance for playing live or VODs content
     */
    private fun initPlayer() {
        // Any earlier loader is detached and released before a new one is built, so repeated setup
        // calls do not leave loaders attached.
        adsLoader?.setPlayer(null)
        adsLoader?.release()

        context?.let { localContext ->
            adsLoader = ImaAdsLoader.Builder(localContext).build()
            // The lambdas are called when ads are inserted, so they return the current adsLoader
            // and overlay view at that time. Items added with setMediaItem use DefaultDataSource
            // here, not the cookie factory.
            val mediaSourceFactory: MediaSource.Factory =
                DefaultMediaSourceFactory(DefaultDataSource.Factory(localContext))
                    .setLocalAdInsertionComponents(
                        { adsLoader },
                        { playerView?.findViewById(R.id.exo_ad_overlay) }
                    )

            player?.release()
            trackSelector = DefaultTrackSelector(localContext)
            val exoPlayer = ExoPlayer.Builder(localContext).setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(requireNotNull(trackSelector))
                .build().also {
                    // The view gets a wrapper built from the new player and this instance, while
                    // player holds the raw ExoPlayer.
                    playerView?.player = VideoExoPlayerInitPlayerClosure1x1(it, this)
                    player = it
                }

            adsLoader?.setPlayer(exoPlayer)
            // Done last, so any ads request for the first item runs after the player and loader
            // exist. When context is null nothing in this block runs and sdkState stays Idle.
            setSDKReadyState()
        }
    }

    override fun play() {
        // On a resume, state changes at once and the player is updated later on the main thread,
        // then the callback's onResume is called.
        if (isStreamRequested) {
            currentState = PlayerState.READY
            CoroutineScope(Dispatchers.Main).launch {
                player?.setPlayWhenReady(true)
                playerCallback?.onResume()
            }
            return
        }

        streamUrl?.let { currentlyPlayingStreamType = Util.inferContentType(Uri.parse(it)) }
        // Runs on every first start after setStreamUrl; addEventListener removes the previous
        // listener, so callbacks are not duplicated.
        addEventListener()
        player?.setPlayWhenReady(true)
        isStreamRequested = true
        currentState = PlayerState.READY
    }

    override fun pause(shouldSendEvent: Boolean) {
        // State changes at once, while the player change waits for the main thread;
        // shouldSendEvent is not read.
        currentState = PlayerState.PAUSED
        CoroutineScope(Dispatchers.Main).launch {
            player?.setPlayWhenReady(false)
        }
    }

    override fun stop() {
        CoroutineScope(Dispatchers.Main).launch {
            player?.stop()
        }
    }

    /**
     * value is in milliseconds. If the ads wrapper returns a previous cue point, playback jumps to
     * its start, while the target stays in seekPosition for seekToAfterSnapback. Example: seeking
     * to 600000 with a cue point starting at 300000 goes to 300000 first.
     */
    override fun seekTo(value: Int) {
        seekPosition = value.toLong()
        if (player != null) {
            // When contentDuration is unknown it is C.TIME_UNSET, which is negative, so every seek
            // takes the seekToEnd branch.
            if (value < requireNotNull(player).contentDuration) {
                val cuePoint = adsWrapper.getPrevCuePoint(value)
                player?.seekTo(cuePoint?.startTimeMs ?: seekPosition)

            } else {
                seekToEnd()
            }
        }
    }


    /**
     * Allows to change the window to play when playing from a playlist
     * windowIndex: The index of the window to seek to.
     * positionMs: The position in the window to start playback from, in milliseconds.
     */
    fun seekTo(windowIndex: Int, positionMs: Long) {
        player?.seekTo(windowIndex, positionMs)
    }

    override fun seekToEnd() {
        duration?.let {
            // Example: a duration of 60000 seeks to 58000, which isNearToEnd already counts as
            // finished. duration is null only when there is no player.
            player?.seekTo(it - VIDEO_END_THRESHOLD)
        }
    }

    /**
     * Prepares the stream to play
     * @param [streamUrl] it is a valid URL for play
     */
    fun setStreamUrl(streamUrl: String?, videoFormat: VideoFormat) {
        this.streamUrl = streamUrl
        // Sends the next play() down the first-start path again.
        this.isStreamRequested = false
        streamUrl?.let {
            currentVideoItem = currentVideoItem?.copy(playUrl = it, videoFormat = videoFormat)
            currentVideoItem?.let { item -> setupMediaItem(item) }
        }
        // Emitted even when streamUrl is null and nothing was set up.
        emitEvent(VideoEvents.VIDEO_READY)
    }

    /**
     * Show/Hide player controller
     * @param [doEnable] Enable the controller
     */
    fun enableControls(doEnable: Boolean) {
        if (doEnable) {
            playerView?.showController()
        } else {
            playerView?.hideController()
        }
        canSeek = doEnable
    }

    /**
     * Returns the current position in milliseconds, adding the window start time when the window is live
     * @return the position in milliseconds as Long, otherwise 0
     * @see Timeline.Window
     */
    fun getCurrentPositionMs(): Long = player?.let {
        // With an empty timeline there is no window to read, so the raw position is returned.
        if (it.currentTimeline.isEmpty) {
            it.currentPosition
        } else {
            val timeline = Timeline.Window()
            it.currentTimeline.getWindow(it.currentMediaItemIndex, timeline)
            if (timeline.isLive) {
                // For live windows windowStartTimeMs is wall-clock epoch time, so the result is an
                // absolute time. Example: a position of 5000 in a window starting at 1700000000000
                // returns 1700000005000.
                it.currentPosition + timeline.windowStartTimeMs
            } else {
                it.currentPosition
            }
        }
    } ?: 0

    override fun endVideo() {
        CoroutineScope(Dispatchers.Main).launch {
            // The state change is done inside the main-thread block, so it happens together with
            // stop().
            currentState = PlayerState.ENDED
            player?.stop()
        }
    }

    override fun seekBy(value: Int) {
        // value is in seconds. Example: contentPosition 45000 and value -10 give 35000. Using
        // contentPosition keeps ad time out of the sum.
        val valueTime = player?.let { it.contentPosition + value * MS_CONVERTER }
        valueTime?.let { player?.seekTo(it) }

    }

    /**
     * Reading this property can seek. If the position is inside an already played cue point,
     * playback jumps to that cue point's end, which is also returned. Example: at 301000 inside a
     * played cue point ending at 330000, it seeks to and returns 330000. Only the first matching
     * cue point is checked.
     */
    override val position: Long get() {
        var result = player?.currentPosition ?: 0L

        for (item in adsWrapper.cuePoints) {
            val startTime = item.startTimeWithThreshold
            val endTime = item.endTime
            if (result < endTime && startTime <= result) {
                if (item.isPlayed) {
                    player?.seekTo(item.endTime)
                    result = item.endTime
                }
                break
            }
        }

        return result
    }

    override val currentWindowIndex: Int get() = player?.currentMediaItemIndex ?: 0

    override fun initListenerInstance(eventHandler: EventHandler) {
        this._eventHandler = eventHandler
        adsWrapper.initListenerInstance(eventHandler)
    }

    /**
     * Every event carries the last mapped error and the current position. Because position is read
     * here, emitting an event can also skip a played ad.
     */
    private fun emitEvent(event: VideoEvents) {
        _eventHandler?.sendEvent(
            VideoPlayerEventModel(
                eventName = event,
                currentProgress = position.toInt(),
                errorName = videoError
            )
        )
    }

    override val state get() = currentState

    override val bufferPercentage: Int? get() = player?.bufferedPercentage
    override val bufferPosition: Long? get() = player?.bufferedPosition
    override val duration: Long? get() = player?.duration

    override fun setVolume(value: Float) {
        player?.volume = value
    }

    override fun playNextVideo() {
        player?.seekToNextMediaItem()
    }

    /**
     * Both lists use the group index as the id and the first format's language, or an empty string
     * when it has none. Subtitles are sent first, then audio.
     */
    private fun getAvailableTracks() {
        trackSelector?.let { trackSelector ->
            trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                val textRendererIndex = getTrackRendererIndex(C.TRACK_TYPE_TEXT)
                val textTracks = mappedTrackInfo.getTrackGroups(textRendererIndex)
                val listTextTracks: ArrayList<LanguageAvailable> = ArrayList()
                for (i in 0 until textTracks.length) {
                    val trackGroup = textTracks[i]
                    val format = trackGroup.getFormat(0)
                    listTextTracks.add(LanguageAvailable(i, format.language ?: ""))
                }

                updateTracks(TracksPlayerOptions.CC_TRACKS, listTextTracks)

                val audioRendererIndex = getTrackRendererIndex(C.TRACK_TYPE_AUDIO)
                val audioTracks = mappedTrackInfo.getTrackGroups(audioRendererIndex)

                val listAudioTracks: ArrayList<LanguageAvailable> = ArrayList()
                for (i in 0 until audioTracks.length) {
                    val trackGroup = audioTracks[i]
                    val format = trackGroup.getFormat(0)
                    listAudioTracks.add(LanguageAvailable(i, format.language ?: ""))
                }

                updateTracks(TracksPlayerOptions.AUDIO_TRACKS, listAudioTracks)
            }
        }
    }

    private fun updateTracks(type: TracksPlayerOptions, tracks: ArrayList<LanguageAvailable>) {
        _eventHandler?.sendEvent(
            VideoPlayerEventModel(
                eventName = if (type == TracksPlayerOptions.CC_TRACKS) VideoEvents.CC_TRACKS_READY else VideoEvents.AUDIO_TRACKS_READY,
                tracksList = tracks
            )
        )
    }

    /**
     * Every type other than AUDIO_TRACKS is treated as text.
     */
    fun updateSelectedTrack(type: TracksPlayerOptions, value: String) {
        when (type) {
            TracksPlayerOptions.AUDIO_TRACKS -> setSelectedTrack(C.TRACK_TYPE_AUDIO, value)
            else -> setSelectedTrack(C.TRACK_TYPE_TEXT, value)
        }
    }

    private fun setSelectedTrack(trackType: Int, value: String) {
        val rendererIndex = getTrackRendererIndex(trackType)
        // Stops when the player has no renderer of this type, or no player exists.
        if (rendererIndex == C.INDEX_UNSET) {
            return
        }
        trackSelector?.let { selector ->
            selector.currentMappedTrackInfo?.let { mappedTrackInfo ->
                val track = mappedTrackInfo.getTrackGroups(rendererIndex)
                var index = C.INDEX_UNSET

                val disableParams = getDisabledParams()

                // The value "disabled" applies getDisabledParams and returns before any language
                // matching.
                if (value == "disabled" && disableParams != null) {
                    trackSelector?.setParameters(disableParams)
                    return
                }

                // The check calls equals with ignoreCase set to false, so the language must match
                // exactly; for example "es" matches "es" but not "ES".
                for (i in 0 until track.length) {
                    val trackGroup = track[i]
                    val format = trackGroup.getFormat(0)
                    // The language is matched ignoring case. With no match, index stays
                    // C.INDEX_UNSET and no override is applied.
                    if (format.language?.equals(value, false) == true) {
                        index = i
                        break
                    }
                }
                if (index == C.INDEX_UNSET) return
                // The override selects track 0 of the matched group and turns the renderer back
                // on, in case an earlier "disabled" call turned it off.
                trackSelector?.parameters?.let { param ->
                    val params = param.buildUpon()
                        ?.setRendererDisabled(rendererIndex, false)
                        ?.setSelectionOverride(
                            rendererIndex,
                            track,
                            DefaultTrackSelector.SelectionOverride(index, 0)
                        )
                        ?.build()
                    params?.let {
                        trackSelector?.setParameters(it)
                    }
                }
            }
        }
    }

    /**
     * Returns the first renderer of the given C.TRACK_TYPE_* type, or C.INDEX_UNSET if there is
     * none or no player exists.
     */
    private fun getTrackRendererIndex(trackType: Int): Int {
        player?.let { exoplayer ->
            for (i in 0 until exoplayer.rendererCount) {
                if (exoplayer.getRendererType(i) == trackType) {
                    return i
                }
            }
        }
        return C.INDEX_UNSET
    }

    /**
     * Null when there is no track selector, in which case a "disabled" request falls through to
     * language matching.
     */
    private fun getDisabledParams(): DefaultTrackSelector.Parameters? {
        return trackSelector?.parameters?.let { param ->
            param.buildUpon().setRendererDisabled(2, true).build()
        }
    }

    /**
     * Starts as GENERAL_ERROR and is overwritten by processPlayerError before each VIDEO_ERROR
     * event.
     */
    private var _error: VideoErrors = VideoErrors.GENERAL_ERROR

    override val videoError get() = _error

    /**
     * A value above 1 makes STATE_READY emit VIDEO_ERROR_RECOVERY.
     */
    private var currentRecoveryTry = 1
    override val retryCount get() = currentRecoveryTry
    private var currentState: PlayerState = PlayerState.NOT_STARTED
    private var canSeek: Boolean = true
    /**
     * One-based: media item index 0 reports 1, and no player also reports 1.
     */
    override val currentPlaylistIndex get() = player?.let {
        it.currentMediaItemIndex + 1
    } ?: 1

    override val currentVideoType get() = currentVideoItem?.videoType

    /**
     * The ad getters fall back to fixed defaults until updateCurrentAdPlayingMetadata provides
     * metadata.
     */
    override val adPodDuration: Double get() = currentAdMetadata?.adPodDuration?.toDouble() ?: 1.0
    override val adLink get() = currentAdMetadata?.adUrl ?: ""
    override val interactiveAdLink get() = ""
    override val adDuration: Double get() = currentAdMetadata?.adDuration?.toDouble() ?: 1.0
    override val adIndex get() = currentAdMetadata?.adPodIndex ?: 1
    override val adPodSize get() = currentAdMetadata?.adPodSize ?: 1
    override val adType get() = currentAdMetadata?.adType?.name ?: AdType.MIDROLL.name
    override val isAdSkippable get() = currentAdMetadata?.isSkippable ?: false
    override val adSkipOffset get() = currentAdMetadata?.skippableOffset ?: 5
    override val isPlaying get() = player?.isPlaying ?: false
    /**
     * Marks both bid states Ready, so the ads request depends only on sdkState or on premium
     * content; videoPosition is not read.
     */
    override fun reload(context: Context?, videoPosition: Long?) {
        this.context = context
        currentVideoItem?.let {
            approveBidsState()
            setupAdsWrapper(it)
        }
    }

    override fun resizeCC(isFullscreen: Boolean) {}
    override fun skipAd() {
        adsLoader?.let {
            it.skipAd()
        }
    }

    /**
     * This method update the Ads Bids State:
     * @param [depedencyState] the state of the bids
     */
    override fun updateBidsState(depedencyState: UiState, videoItem: VideoItem, bids: String) {
        // Only the matching branch stores its bids and forwards them to the ads wrapper; any other
        // UiState just retries the request.
        when (depedencyState) {
            is BidsState -> {
                playbackDepencies.bidsState = depedencyState
                amazonBids = bids
                adsWrapper.setAmazonBidsResult(bids)
            }

            is SpringServeBidsState -> {
                playbackDepencies.springServeBids = depedencyState
                springServeBidsResult = bids
                adsWrapper.setSpringServeBidsResult(bids)
            }
        }


        // Runs after every bid update. It requests ads only once validateBidsState passes, so
        // calling it again after the last bid arrives is what starts ads.
        performRequestAfterBids(videoItem)
    }

    private fun performRequestAfterBids(videoItem: VideoItem) {
        if (!validateBidsState(videoItem)) return
        setupAdsWrapper(videoItem)
    }

    override fun resetBidsState() {
        context?.let {
            // The Amazon state is cleared only when the delegate says APS applies to this config;
            // SpringServe bids are always cleared.
            if (amazonAdsDelegate.validateAmazonAPS(videoConfig, it)) {
                playbackDepencies.bidsState = BidsState.Idle
                amazonBids = ""
            }
        }
        playbackDepencies.springServeBids = SpringServeBidsState.Idle
        springServeBidsResult = null
    }

    /**
     * Amazon passes when bids are Ready or the delegate says APS does not apply, which needs a
     * context. SpringServe passes when bids are Ready or features turn bid links off. Example: SDK
     * Ready, Amazon Idle with APS not applicable, and bid links off all pass. Premium content
     * passes whatever the other states are.
     */
    override fun validateBidsState(videoItem: VideoItem?): Boolean {
        val amazonBidsFlag = playbackDepencies.bidsState == BidsState.Ready ||
                context?.let {
                    amazonAdsDelegate.validateAmazonAPS(videoConfig, it).not()
                } == true
        val springBidsFlag = playbackDepencies.springServeBids == SpringServeBidsState.Ready ||
                videoConfig.features?.let { it.shouldEnabledBidlinks.not() } == true
        return (playbackDepencies.sdkState == SdkState.Ready && amazonBidsFlag && springBidsFlag) ||
                videoItem?.isContentPremium == true
    }

    /**
     * This public method allow you to re-approve the fetching for bids state
     */
    override fun approveBidsState() {
        // Overrides both bid gates; the SDK state is left unchanged.
        playbackDepencies.bidsState = BidsState.Ready
        playbackDepencies.springServeBids = SpringServeBidsState.Ready
    }

    /**
     * This private method marks the Ads SDK as ready and requests ads for the first item
     */

    private fun setSDKReadyState() {
        // Requests ads for the config's first item as soon as the SDK is ready, if the bid states
        // already allow it.
        playbackDepencies.sdkState = SdkState.Ready
        videoConfig.firstItem()?.let {
            performRequestAfterBids(it)
        }
    }

    /**
     * This local method is the State Listener for the ExoPlayer instance
     *
     */
    private fun addEventListener() {
        // The old listener is removed first, so repeated play() calls after new streams do not
        // stack listeners.
        playerListener?.let { player?.removeListener(it) }
        playerListener = object : Player.Listener {
            override fun onMetadata(metadata: Metadata) {
                for (i in 0 until metadata.length()) {
                    when (val entry = metadata.get(i)) {
                        is TextInformationFrame -> {
                            // Other ID3 text frames are ignored.
                            if (entry.id == ID3_FRAME_ID) {
                                playerCallback?.onUserTextReceived(entry.value)
                            }
                        }
                        is EventMessage -> {
                            val eventMessageValue =
                                String(entry.messageData, Charsets.UTF_8)
                            playerCallback?.onUserTextReceived(eventMessageValue)
                        }
                    }
                }
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {
                // Errors are mapped in onPlayerError alone, so a cleared error emits nothing and
                // one failure emits VIDEO_ERROR once.
                super.onPlayerErrorChanged(error)
            }

            override fun onPlayerError(error: PlaybackException) {
                processPlayerError(error)
                super.onPlayerError(error)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        // STATE_ENDED can arrive more than once per item; only the first one
                        // counts, and only near the true end.
                        if (contentHasCompleted) return
                        if (isNearToEnd()) {
                            contentHasCompleted = true
                            currentVideoItem?.let {
                                // Live items skip the next-playlist event, but VIDEO_COMPLETE
                                // still goes out; the next-playlist event comes first.
                                if (!it.isLive) {
                                    emitEvent(VideoEvents.VIDEO_NEXT_PLAYLIST)
                                }
                            }

                            emitEvent(VideoEvents.VIDEO_COMPLETE)
                            currentState = PlayerState.ENDED
                        }
                    }

                    Player.STATE_READY -> {
                        // Runs on every change to READY, including after each buffering pause, so
                        // tracks and ready/start events are sent again each time.
                        getAvailableTracks()
                        adsWrapper.updateAdPodStartTimesList()
                        emitEvent(VideoEvents.VIDEO_READY)
                        emitEvent(VideoEvents.VIDEO_START)
                        // Clears bid states so that ads for the next request wait for new bids.
                        resetBidsState()
                        if (currentRecoveryTry > 1) {
                            emitEvent(VideoEvents.VIDEO_ERROR_RECOVERY)
                        }
                        // Lets the next STATE_ENDED report completion again.
                        contentHasCompleted = false
                        currentState = PlayerState.READY
                    }

                    Player.STATE_BUFFERING -> {
                        currentState = PlayerState.BUFFERING
                    }

                    Player.STATE_IDLE -> {
                        currentState = PlayerState.IDLE
                    }

                    else -> {

                    }
                }
            }

        }
        playerListener?.let { player?.addListener(it) }

    }

    private fun isNearToEnd(): Boolean =
        player?.let {
            val currentPosition = it.contentPosition
            // A contentDuration of zero or less, such as C.TIME_UNSET, means the length is
            // unknown. In that case any position of 1 ms or more counts as near the end.
            val endTime = if (it.contentDuration > 0) it.contentDuration else null

            // Example: a contentDuration of 600000 needs a position of at least 598000.
            currentPosition >= if (endTime != null) endTime - VIDEO_END_THRESHOLD else 1L
        } ?: false

    fun updateIsAdPlayingStatus(isAdPlaying: Boolean) {
        this.isAdPlaying = isAdPlaying
    }

    fun updateAdPodStartTimes(adList: MutableList<Int>) {
        adPodStartTimeList = adList
    }

    fun seekToAfterSnapback() {
        // Returns to the requested seek only if it lies ahead of where the snapback left playback.
        // seekPosition is cleared either way.
        if (seekPosition > getCurrentPositionMs()) {
            player?.seekTo(seekPosition)

        }
        seekPosition = 0
    }

    fun updateCurrentAdPlayingMetadata(adMetadata: AdInfo) {
        this.currentAdMetadata = adMetadata
    }

    override val adPodStartTimes: IntArray get() {
        // A fresh array each time, so callers cannot change the stored list.
        return adPodStartTimeList.toIntArray()
    }

    /**
     * Maps the player error code to a [VideoErrors] value and emits [VideoEvents.VIDEO_ERROR]
     * @param [error] the player instance generated exception
     */
    private fun processPlayerError(error: PlaybackException?) {
        // A null error, or a code not listed here, maps to GENERAL_ERROR.
        when (error?.errorCode) {
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                _error = VideoErrors.BEHIND_WINDOW_LEVEL
            }
            PlaybackException.ERROR_CODE_TIMEOUT -> {
                _error = VideoErrors.TIMEOUT
            }
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
            PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
            PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
            PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
            PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
            PlaybackException.ERROR_CODE_IO_NO_PERMISSION,
            PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED,
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> {
                _error = VideoErrors.CONNECTION_ERROR
            }

            PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
            PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
            PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FAILED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
            PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
            PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
            PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> {
                _error = VideoErrors.MEDIA_ERROR
            }
            PlaybackException.ERROR_CODE_REMOTE_ERROR,
            PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED,
            PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK -> {
                _error = VideoErrors.SOURCE_ERROR
            }
            PlaybackException.ERROR_CODE_DRM_UNSPECIFIED,
            PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED,
            PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED,
            PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR,
            PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED,
            PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION,
            PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR,
            PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED,
            PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> {
                _error = VideoErrors.DRM_ERROR
            }
            else -> {
                _error = VideoErrors.GENERAL_ERROR
            }
        }
        // _error is set before emitting, so the event carries this error's category.
        emitEvent(VideoEvents.VIDEO_ERROR)
    }

    /**
     * This [SampleVideoPlayerCallback] is a callback invoked from the video during playback.
     * It allows performing some action after time sensitive events such as user text metadata
     * have been received.
     */
    interface SampleVideoPlayerCallback : VideoStreamPlayer.VideoStreamPlayerCallback {
        /**
         * Invoked when the player seek to position
         */
        fun onSeek(windowIndex: Int, positionMs: Long)
    }
}
