/*
 * Turns catalogue videos, EPG channels, schedule cards and sports events into PlayerConfig objects
 * for the video player, each with a single-item playlist holding one VideoItem. Each
 * createConfigObj method sets which controls Features allows, picks the player type, and picks the
 * VOD or live key pair from EnvironmentConfiguration. It then builds the VideoItem and copies
 * urlPath and pageItemId from TrackingSectionInput. Every VideoItem builder takes its format and
 * stream ids from getVideoFormat, getAssetKey, getContentSourceId and getVideoId, which all depend
 * on the forceExoPlayer flag read once when the object starts. Ad data comes from an
 * addAdvertisingMetadata overload that finds it inside each DTO type and passes it to
 * appendMetadataForAds. updateVideoItem later changes the start position of an existing config in
 * place.
 */
package com.selrano.descarga.helpers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.VideoContentStreamBlockReason
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.channels.ScheduleDto
import com.selrano.descarga.domain.dtos.channels.scheduleTitle
import com.selrano.descarga.domain.dtos.live.LiveAdvertisingMetadataDto
import com.selrano.descarga.domain.dtos.live.LiveControlDto
import com.selrano.descarga.domain.dtos.live.LiveSportsEventDto
import com.selrano.descarga.domain.dtos.uipage.ContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.AdvertisingMetadataDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.presentation.TemporaryImaSdkHelper
import com.selrano.descarga.presentation.models.video.AdvertisingMetadata
import com.selrano.descarga.presentation.models.video.ContentType
import com.selrano.descarga.presentation.models.video.Features
import com.selrano.descarga.presentation.models.video.LivePlusOverrideMode
import com.selrano.descarga.presentation.models.video.PlaybackOverrideMode
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.PlayerType
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.models.video.StreamMetadata
import com.selrano.descarga.presentation.models.video.VideoFormat
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Koin resolves the dependencies when the object is first accessed, so EnvironmentConfiguration
 * and SegmentHelper must be registered by then; every caller then shares these values for the life
 * of the process.
 */
object VideoMappingHelper : KoinComponent {
    private val envConfig: EnvironmentConfiguration = get()
    private val segmentHelper: SegmentHelper = get()
    /**
     * Substitute stream descriptors read only while forceExoPlayer is on: callers passing isVod =
     * true get the VOD one, all others the live one.
     */
    private val imaSdkWipHardcodedVod = TemporaryImaSdkHelper.dashVodWithPreroll
    private val imaSdkWipHardcodedLive = TemporaryImaSdkHelper.dashLiveStream
    private val gson = Gson()

    /**
     * Read a single time, when the object initialises. If MenuPreferences is not initialised at
     * that moment, the flag stays false for the rest of the process. Later changes to the
     * preference are never seen here.
     */
    private val forceExoPlayer = if (MenuPreferences.isInitialized()) {
        MenuPreferences.getInstance().isForcingExoPlayer
    } else {
        false
    }

    /**
     * This helper and the three after it share one pattern. With forceExoPlayer on, each returns
     * the VOD or live descriptor's value, chosen by isVod. With it off, the format is
     * VideoFormat.DEFAULT and the id, asset key and content source id are null, so a normal
     * VideoItem carries none of them.
     */
    @Deprecated("only for development and testing while the feature ramps up")
    private fun getVideoFormat(isVod: Boolean) = if (forceExoPlayer) {
        if (isVod) {
            imaSdkWipHardcodedVod.videoFormat
        } else {
            imaSdkWipHardcodedLive.videoFormat
        }
    } else {
        VideoFormat.DEFAULT
    }

    @Deprecated("only for development and testing while the feature ramps up")
    private fun getVideoId(isVod: Boolean) = if (forceExoPlayer) {
        if (isVod) {
            imaSdkWipHardcodedVod.videoId
        } else {
            imaSdkWipHardcodedLive.videoId
        }
    } else {
        null
    }

    @Deprecated("only for development and testing while the feature ramps up")
    private fun getAssetKey(isVod: Boolean) = if (forceExoPlayer) {
        if (isVod) {
            imaSdkWipHardcodedVod.assetKey
        } else {
            imaSdkWipHardcodedLive.assetKey
        }
    } else {
        null
    }

    @Deprecated("only for development and testing while the feature ramps up")
    private fun getContentSourceId(isVod: Boolean) = if (forceExoPlayer) {
        if (isVod) {
            imaSdkWipHardcodedVod.contentSourceId
        } else {
            imaSdkWipHardcodedLive.contentSourceId
        }
    } else {
        null
    }

    /**
     * Driven by the same flag as the four helpers above, so a forced config always pairs ExoPlayer
     * with the substitute stream values.
     */
    private fun getPlayerType() = if (forceExoPlayer) PlayerType.ExoPlayer else PlayerType.AktaPlayer

    /**
     * Creates a video item from the given video selected
     */
    fun createVideoItem(
        videoSelected: VideoDto? = null,
        resetPosition: Boolean = false
    ): VideoItem {
        // The four reads are independent calls on the same fixed flag, so they always come from
        // the same branch.
        val videoFormat = getVideoFormat(isVod = true)
        val assetKey = getAssetKey(isVod = true)
        val contentSourceId = getContentSourceId(isVod = true)
        val videoId = getVideoId(isVod = true)

        return VideoItem(
            title = videoSelected?.title.orEmpty(),
            videoType = VideoType.VOD,
            id = videoSelected?.getVodMcpId().orEmpty(),
            canonicalId = videoSelected?.id.orEmpty(),
            rating = videoSelected?.ratings?.firstOrNull()?.ratingValue.orEmpty(),
            currentEpisode = videoSelected?.getEpisodesShortCode().orEmpty(),
            analyticsNode = videoSelected?.getAnalyticsMetadata() ?: JsonObject(),
            seriesId = videoSelected?.seriesIdFromEpisode.orEmpty(),
            seriesTitle = videoSelected?.getSeriesTitleFromEpisode().orEmpty(),
            streamMetadata = StreamMetadata(
                duration = videoSelected?.streamMetadata?.duration ?: 0,
                introStartPosition = videoSelected?.streamMetadata?.introStartPosition ?: 0,
                introEndPosition = videoSelected?.streamMetadata?.introEndPosition ?: 0,
                outroStartPosition = videoSelected?.streamMetadata?.outroStartPosition ?: 0,
                introSkippable = videoSelected?.streamMetadata?.introSkippable ?: false,
                outroSkippable = videoSelected?.streamMetadata?.outroSkippable ?: false
            ),
            progressPosition = if (resetPosition) {
                // resetPosition wins over any saved position. Otherwise the DTO's videoPosition is
                // used, and a null video or null position also starts at 0.
                0L
            } else {
                videoSelected?.videoPosition?.toLong() ?: 0L
            },
            advertisingMetadata = addAdvertisingMetadata(videoSelected),
            isVideoBlocked = videoSelected?.videoContentStreamAvailability?.isBlocked,
            blockedReason = videoSelected?.videoContentStreamAvailability?.reason,
            subscriptionPlan = envConfig.subscriptionPlan.orEmpty(),
            isExtra = videoSelected?.isExtra() ?: false,
            videoFormat = videoFormat,
            assetKey = assetKey,
            contentSourceId = contentSourceId,
            videoId = videoId,
            genre = videoSelected?.genres?.firstOrNull().orEmpty(),
        )
    }

    /**
     * Same mapping as the overload above, with two differences: the start position is the caller's
     * progressSeconds instead of the DTO's videoPosition, and id falls back to the video id when
     * getVodMcpId returns null. Example: getVodMcpId null and id "abc" give id "abc".
     * createConfigObjVOD always reaches this overload because it passes progressSeconds.
     */
    fun createVideoItem(
        videoSelected: VideoDto? = null,
        resetPosition: Boolean = false,
        progressSeconds: Long
    ): VideoItem {
        val videoFormat = getVideoFormat(isVod = true)
        val assetKey = getAssetKey(isVod = true)
        val contentSourceId = getContentSourceId(isVod = true)
        val videoId = getVideoId(isVod = true)

        return VideoItem(
            title = videoSelected?.title.orEmpty(),
            videoType = VideoType.VOD,
            id = videoSelected?.getVodMcpId() ?: videoSelected?.id.orEmpty(),
            canonicalId = videoSelected?.id.orEmpty(),
            rating = videoSelected?.ratings?.firstOrNull()?.ratingValue.orEmpty(),
            currentEpisode = videoSelected?.getEpisodesShortCode().orEmpty(),
            analyticsNode = videoSelected?.getAnalyticsMetadata() ?: JsonObject(),
            seriesId = videoSelected?.seriesIdFromEpisode.orEmpty(),
            seriesTitle = videoSelected?.getSeriesTitleFromEpisode().orEmpty(),
            streamMetadata = StreamMetadata(
                duration = videoSelected?.streamMetadata?.duration ?: 0,
                introStartPosition = videoSelected?.streamMetadata?.introStartPosition ?: 0,
                introEndPosition = videoSelected?.streamMetadata?.introEndPosition ?: 0,
                outroStartPosition = videoSelected?.streamMetadata?.outroStartPosition ?: 0,
                introSkippable = videoSelected?.streamMetadata?.introSkippable ?: false,
                outroSkippable = videoSelected?.streamMetadata?.outroSkippable ?: false
            ),
            progressPosition = if (resetPosition) {
                0L
            } else {
                // There is no fallback to videoPosition here, so with resetPosition false a
                // progressSeconds of 0 starts playback at 0.
                progressSeconds
            },
            advertisingMetadata = addAdvertisingMetadata(videoSelected),
            isVideoBlocked = videoSelected?.videoContentStreamAvailability?.isBlocked,
            blockedReason = videoSelected?.videoContentStreamAvailability?.reason,
            subscriptionPlan = envConfig.subscriptionPlan.orEmpty(),
            isExtra = videoSelected?.isExtra() ?: false,
            videoFormat = videoFormat,
            assetKey = assetKey,
            contentSourceId = contentSourceId,
            videoId = videoId,
            genre = videoSelected?.genres?.firstOrNull().orEmpty(),
        )
    }

    /**
     * Groups pairs by their first element and joins repeated keys' values with ", " in input
     * order. Example: [("a","1"), ("b","2"), ("a","3")] gives {a="1, 3", b="2"}. An empty list
     * gives an empty map.
     */
    fun mapNodes(nodes: List<Pair<String, String>>): HashMap<String, String> {
        val response = HashMap<String, String>()
        nodes.forEach {
            if (response.containsKey(it.first)) {
                response[it.first] = "${response[it.first]}, ${it.second}"
            } else {
                response[it.first] = it.second
            }
        }
        return response
    }

    /**
     * Copies the event's analytics key values into a fresh JsonObject. A null event, or any null
     * link down to keyValues, gives an empty object. addProperty replaces an existing key, so
     * duplicates keep the last value, unlike mapNodes. Example: [("a","1"), ("a","3")] gives
     * {"a":"3"}.
     */
    fun mapAnalyticsNode(sportsEvent: LiveSportsEventDto?): JsonObject {
        val node = JsonObject()
        sportsEvent?.playbackData?.trackingMetadata?.analyticsMetadata?.keyValues?.forEach {
            node.addProperty(
                it.first,
                it.second
            )
        }
        return node
    }

    /**
     * Builds a VOD config. A null progressSeconds becomes 0 before it reaches createVideoItem.
     * Only quickNextEpisode is switched off; the other controls keep the Features defaults. The
     * VOD key pair is used.
     */
    fun createConfigObjVOD(
        videoSelected: VideoDto? = null,
        resetPosition: Boolean = false,
        trackingSectionInput: TrackingSectionInput,
        progressSeconds: Long? = 0L
    ) = PlayerConfig().apply {
        features = Features().apply {
            quickNextEpisode = false
        }
        playerType = getPlayerType()
        playlist = listOf(
            createVideoItem(
                videoSelected,
                resetPosition,
                progressSeconds ?: 0L
            )
        )
        contentType = ContentType.fromValue(videoSelected?.videoType.toString())
        anvackKey = envConfig.anvackVodKey
        anvackSecret = envConfig.anvackVodSecret
        urlPath = trackingSectionInput.urlPath
        trackingId = trackingSectionInput.pageItemId.orEmpty()
        currentCountry = envConfig.requestCountry
        anonymousId = segmentHelper.segmentAnonymousId
        // The background image falls back from the episode snapshot to the series cover art, and
        // then to an empty string.
        bgImage = videoSelected?.snapshotImageLink ?: videoSelected?.seriesCoverArtImageLink ?: ""
        seriesTitle = videoSelected?.getSeriesTitleFromEpisode()
    }

    /**
     * Channel playback with every seek control off. The item comes from getVideoItemFromChannel,
     * and the tracking input is passed along so the item's analytics gain a navigation_section. No
     * contentType is set here.
     */
    fun createConfigObjEpgLive(
        selectedChannel: EpgChannelDto?,
        trackingSectionInput: TrackingSectionInput
    ) = PlayerConfig().apply {
        features = Features().apply {
            quickNextEpisode = false
            playPause = false
            forward = false
            rewind = false
        }
        playerType = getPlayerType()
        playlist = listOf(
            getVideoItemFromChannel(selectedChannel, trackingSectionInput)
        )

        anvackKey = envConfig.anvackLiveKey
        anvackSecret = envConfig.anvackLiveSecret
        urlPath = trackingSectionInput.urlPath
        trackingId = trackingSectionInput.pageItemId.orEmpty()
        currentCountry = envConfig.requestCountry
        anonymousId = segmentHelper.segmentAnonymousId
    }

    /**
     * The channel supplies the id, canonical id, icon, number, name and description. The first
     * upcomingSchedule entry supplies the title, times, rating, genre, block state, analytics and
     * ads. With the default null trackingSectionInput, navigation_section is written as JSON null,
     * and only when that entry has analytics metadata.
     */
    fun getVideoItemFromChannel(
        selectedChannel: EpgChannelDto?,
        trackingSectionInput: TrackingSectionInput? = null
    ): VideoItem {
        var isBlocked =
            selectedChannel?.upcomingSchedule?.firstOrNull()?.video?.videoContentStreamAvailability?.isBlocked
        var blockedReason =
            selectedChannel?.upcomingSchedule?.firstOrNull()?.video?.videoContentStreamAvailability?.reason
        // A VOD_NOT_ALLOWED block is ignored for channel playback
        if (isBlocked == true && blockedReason == VideoContentStreamBlockReason.VOD_NOT_ALLOWED.name) {
            // Example: isBlocked true with reason "VOD_NOT_ALLOWED" gives an unblocked item. The
            // same flag with any other reason, or a null isBlocked, passes through unchanged. The
            // reason is compared as the enum constant's name.
            isBlocked = false
            blockedReason = null
        }

        // The same schedule entry the block check read above.
        val first = selectedChannel?.upcomingSchedule?.firstOrNull()
        val videoFormat = getVideoFormat(isVod = false)
        val assetKey = getAssetKey(isVod = false)
        val contentSourceId = getContentSourceId(isVod = false)
        val videoId = getVideoId(isVod = false)

        return VideoItem(
            title = first?.title ?: selectedChannel?.let { it.scheduleTitle() }.toString(),
            videoType = VideoType.EPG_LIVE,
            canonicalId = selectedChannel?.id.orEmpty(),
            id = selectedChannel?.stream?.mcpId.orEmpty(),
            rating = first?.video?.ratings?.firstOrNull()?.ratingValue.orEmpty(),
            channelIcon = selectedChannel?.imageAssets?.getOrNull(0)?.link.toString(),
            channelNumber = selectedChannel?.channelNumber.toString(),
            startTime = first?.startDate,
            endTime = first?.endDate,
            analyticsNode = appendTrackingSectionToAnalyticsNode(
                first?.trackingMetadata,
                trackingSectionInput
            ),
            advertisingMetadata = addAdvertisingMetadata(first),
            channelName = selectedChannel?.title.orEmpty(),
            channelDescription = selectedChannel?.description.orEmpty(),
            isVideoBlocked = isBlocked,
            blockedReason = blockedReason,
            subscriptionPlan = envConfig.subscriptionPlan.orEmpty(),
            genre = first?.video?.genres?.firstOrNull().orEmpty(),
            videoFormat = videoFormat,
            assetKey = assetKey,
            contentSourceId = contentSourceId,
            videoId = videoId
        )
    }

    /**
     * Builds a config for a sports event, which plays either live or as a replay depending on
     * videoType. The item's analytics carry navigation_section from the tracking input, and the
     * item starts at the event's progress.
     */
    fun createConfigObjLiveSports(
        sportsEvent: SportsEventDto,
        trackingSectionInput: TrackingSectionInput,
        videoType: VideoType
    ) = PlayerConfig().apply {
        features = Features().apply {
            quickNextEpisode = false
            // Example: SPORTS_VOD turns play/pause, forward and rewind on; any other videoType,
            // such as LIVE_SPORTS, turns all three off.
            playPause = videoType == VideoType.SPORTS_VOD
            forward = videoType == VideoType.SPORTS_VOD
            rewind = videoType == VideoType.SPORTS_VOD
        }
        playerType = getPlayerType()

        val videoFormat = getVideoFormat(isVod = false)
        val assetKey = getAssetKey(isVod = false)
        val contentSourceId = getContentSourceId(isVod = false)
        val videoId = getVideoId(isVod = false)

        playlist = listOf(
            VideoItem(
                title = sportsEvent.name.orEmpty(),
                videoType = videoType,
                id = sportsEvent.playbackData?.stream?.mcpId.orEmpty(),
                progressPosition = sportsEvent.progress.toLong(),
                analyticsNode = appendTrackingSectionToAnalyticsNode(
                    sportsEvent.playbackData?.trackingMetadata,
                    trackingSectionInput
                ),
                leagueName = sportsEvent.tournament?.name.orEmpty(),
                streamMetadata = StreamMetadata(
                    duration = sportsEvent.playbackData?.streamMetadata?.duration ?: 0
                ),
                advertisingMetadata = addAdvertisingMetadata(sportsEvent),
                isVideoBlocked = sportsEvent.videoContentStreamAvailability?.isBlocked,
                blockedReason = sportsEvent.videoContentStreamAvailability?.reason,
                subscriptionPlan = envConfig.subscriptionPlan.orEmpty(),
                videoFormat = videoFormat,
                assetKey = assetKey,
                contentSourceId = contentSourceId,
                videoId = videoId
            )
        )
        // A recent event plays with the VOD key pair and any other event with the live pair. Both
        // lines must test the same condition so the key and the secret come from the same pair.
        anvackKey = if (sportsEvent.isRecent()) envConfig.anvackVodKey else envConfig.anvackLiveKey
        anvackSecret =
            if (sportsEvent.isRecent()) envConfig.anvackVodSecret else envConfig.anvackLiveSecret
        urlPath = trackingSectionInput.urlPath
        trackingId = trackingSectionInput.pageItemId.orEmpty()
        currentCountry = envConfig.requestCountry
        anonymousId = segmentHelper.segmentAnonymousId
    }

    /**
     * Returns a new JsonObject holding the analytics entries plus navigation_section. The DTO's
     * own analyticsMetadata is not modified, because the entries are copied into a new object
     * before the section is added.
     */
    private fun appendTrackingSectionToAnalyticsNode(
        trackingMetadata: TrackingMetadataDto?,
        trackingSectionInput: TrackingSectionInput?
    ): JsonObject {
        // A missing trackingMetadata or analyticsMetadata returns an empty object without
        // navigation_section.
        val analytics = trackingMetadata?.analyticsMetadata ?: return JsonObject()
        val newJsonObject = JsonObject()
        for (key in analytics.keySet()) {
            // Element references are shared, not deep-copied, so nested objects are the same
            // instances as in the DTO.
            newJsonObject.add(key, analytics.get(key))
        }

        // Added after the copy, so it replaces any navigation_section already present. A null
        // urlPath is stored as JSON null.
        newJsonObject.addProperty(
            "navigation_section",
            trackingSectionInput?.urlPath
        )
        return newJsonObject
    }

    /**
     * Live-channel config built from the first schedule entry. Unlike getVideoItemFromChannel, it
     * uses the entry's analytics object without adding navigation_section, and it keeps a
     * VOD_NOT_ALLOWED block as it is. Ads come through the EpgChannelDto overload, which reads the
     * same first entry.
     */
    fun createConfigObjLiveChannel(
        selectedChannel: EpgChannelDto,
        trackingSectionInput: TrackingSectionInput
    ) = PlayerConfig().apply {
        val first = selectedChannel.upcomingSchedule?.firstOrNull()
        features = Features().apply {
            quickNextEpisode = false
            playPause = false
            forward = false
            rewind = false
        }
        playerType = getPlayerType()

        val videoFormat = getVideoFormat(isVod = false)
        val assetKey = getAssetKey(isVod = false)
        val contentSourceId = getContentSourceId(isVod = false)
        val videoId = getVideoId(isVod = false)

        playlist = listOf(
            VideoItem(
                title = selectedChannel.scheduleTitle().orEmpty(),
                videoType = VideoType.LIVE_EVENT,
                id = selectedChannel.stream?.mcpId.orEmpty(),
                rating = first?.video?.ratings?.firstOrNull()?.ratingValue.orEmpty(),
                channelIcon = selectedChannel.imageAssets?.getOrNull(0)?.link.toString(),
                channelNumber = selectedChannel.channelNumber.toString(),
                endTime = first?.endDate,
                analyticsNode = first?.trackingMetadata?.analyticsMetadata ?: JsonObject(),
                startTime = first?.startDate,
                advertisingMetadata = addAdvertisingMetadata(selectedChannel),
                channelName = selectedChannel.title.orEmpty(),
                channelDescription = selectedChannel.description.orEmpty(),
                isVideoBlocked = first?.video?.videoContentStreamAvailability?.isBlocked,
                blockedReason = first?.video?.videoContentStreamAvailability?.reason,
                subscriptionPlan = envConfig.subscriptionPlan.orEmpty(),
                genre = first?.video?.genres?.firstOrNull().orEmpty(),
                videoFormat = videoFormat,
                assetKey = assetKey,
                contentSourceId = contentSourceId,
                videoId = videoId
            )
        )
        anvackKey = envConfig.anvackLiveKey
        anvackSecret = envConfig.anvackLiveSecret
        urlPath = trackingSectionInput.urlPath
        trackingId = trackingSectionInput.pageItemId.orEmpty()
        currentCountry = envConfig.requestCountry
        anonymousId = segmentHelper.segmentAnonymousId
    }

    /**
     * Live config built from a schedule card: every value except the stream id comes from
     * liveCard.schedule or the video it links. A null card or schedule gives empty strings, null
     * times and an empty analytics object.
     */
    fun createConfigObjLiveSchedule(
        liveCard: UILiveVideoCardDto?,
        trackingSectionInput: TrackingSectionInput
    ) = PlayerConfig().apply {
        features = Features().apply {
            quickNextEpisode = false
            playPause = false
            forward = false
            rewind = false
        }
        playerType = getPlayerType()

        val videoFormat = getVideoFormat(isVod = false)
        val assetKey = getAssetKey(isVod = false)
        val contentSourceId = getContentSourceId(isVod = false)
        val videoId = getVideoId(isVod = false)

        playlist = listOf(
            VideoItem(
                // The programme's own title, as its card shows it: a programme links a catalogue
                // video only sometimes.
                title = (liveCard?.schedule?.title ?: liveCard?.schedule?.video?.title).orEmpty(),
                videoType = VideoType.LIVE_EVENT,
                id = liveCard?.stream?.mcpId.orEmpty(),
                rating = liveCard?.schedule?.video?.ratings?.firstOrNull()?.ratingValue.orEmpty(),
                blockedReason = liveCard?.schedule?.video?.videoContentStreamAvailability?.reason,
                channelIcon = liveCard?.schedule?.video?.snapshotImageLink.toString(),
                endTime = liveCard?.schedule?.endDate,
                analyticsNode = liveCard?.schedule?.trackingMetadata?.analyticsMetadata
                    ?: JsonObject(),
                startTime = liveCard?.schedule?.startDate,
                advertisingMetadata = addAdvertisingMetadata(liveCard?.schedule),
                isVideoBlocked = liveCard?.schedule?.video?.videoContentStreamAvailability?.isBlocked,
                subscriptionPlan = envConfig.subscriptionPlan.orEmpty(),
                genre = liveCard?.schedule?.video?.genres?.firstOrNull().orEmpty(),
                videoFormat = videoFormat,
                assetKey = assetKey,
                contentSourceId = contentSourceId,
                videoId = videoId
            )
        )
        anvackKey = envConfig.anvackLiveKey
        anvackSecret = envConfig.anvackLiveSecret
        urlPath = trackingSectionInput.urlPath
        trackingId = trackingSectionInput.pageItemId.orEmpty()
        currentCountry = envConfig.requestCountry
        anonymousId = segmentHelper.segmentAnonymousId
    }

    /**
     * Sports VOD config. The position comes from videoPosition, with no reset option or caller
     * override. Play/pause, forward and rewind keep the Features defaults. The VOD key pair is
     * used.
     */
    fun createConfigObjVODSports(
        videoSelected: VideoDto?,
        trackingSectionInput: TrackingSectionInput
    ) = PlayerConfig().apply {
        features = Features().apply {
            quickNextEpisode = false
        }
        playerType = getPlayerType()

        val videoFormat = getVideoFormat(isVod = true)
        val assetKey = getAssetKey(isVod = true)
        val contentSourceId = getContentSourceId(isVod = true)
        val videoId = getVideoId(isVod = true)

        playlist = listOf(
            VideoItem(
                title = videoSelected?.title.orEmpty(),
                videoType = VideoType.SPORTS_VOD,
                id = videoSelected?.getVodMcpId().orEmpty(),
                canonicalId = videoSelected?.id.orEmpty(),
                rating = videoSelected?.ratings?.firstOrNull()?.ratingValue.orEmpty(),
                currentEpisode = videoSelected?.getEpisodesShortCode().orEmpty(),
                streamMetadata = StreamMetadata(
                    duration = videoSelected?.streamMetadata?.duration ?: 0,
                    introStartPosition = videoSelected?.streamMetadata?.introStartPosition ?: 0,
                    introEndPosition = videoSelected?.streamMetadata?.introEndPosition ?: 0,
                    outroStartPosition = videoSelected?.streamMetadata?.outroStartPosition ?: 0,
                    introSkippable = videoSelected?.streamMetadata?.introSkippable ?: false,
                    outroSkippable = videoSelected?.streamMetadata?.outroSkippable ?: false
                ),
                analyticsNode = videoSelected?.getAnalyticsMetadata()
                    ?: JsonObject(),
                progressPosition = videoSelected?.videoPosition?.toLong() ?: 0L,
                advertisingMetadata = addAdvertisingMetadata(videoSelected),
                isVideoBlocked = videoSelected?.videoContentStreamAvailability?.isBlocked,
                blockedReason = videoSelected?.videoContentStreamAvailability?.reason,
                subscriptionPlan = envConfig.subscriptionPlan.orEmpty(),
                genre = videoSelected?.genres?.firstOrNull().orEmpty(),
                videoFormat = videoFormat,
                assetKey = assetKey,
                contentSourceId = contentSourceId,
                videoId = videoId
            )
        )
        anvackKey = envConfig.anvackVodKey
        anvackSecret = envConfig.anvackVodSecret
        urlPath = trackingSectionInput.urlPath
        trackingId = trackingSectionInput.pageItemId.orEmpty()
        currentCountry = envConfig.requestCountry
        anonymousId = segmentHelper.segmentAnonymousId
    }

    /**
     * Live+ sports config. The item is never marked blocked. Its analytics carry the fixed section
     * "live+". The playback override comes from the LiveControlDto game whose id matches the
     * event.
     */
    fun createConfigObjLivePlusSports(
        videoSelected: LiveSportsEventDto?,
        livePlusData: LiveControlDto?,
    ) = PlayerConfig().apply {
        // find returns the first matching game. If nothing matches, or either argument is null,
        // this is null, and the override below falls back to DEFAULT with an empty link.
        val overridePlaybackData =
            livePlusData?.playbackModeOverrideDto?.listGames?.find { videoSelected?.id == it.id }
        features = Features().apply {
            quickNextEpisode = false
            playPause = false
            forward = false
            rewind = false
        }
        playerType = getPlayerType()

        val videoFormat = getVideoFormat(isVod = false)
        val assetKey = getAssetKey(isVod = false)
        val contentSourceId = getContentSourceId(isVod = false)
        val videoId = getVideoId(isVod = false)

        playlist = listOf(
            VideoItem(
                title = videoSelected?.name.orEmpty(),
                videoType = VideoType.LIVE_SPORTS,
                id = videoSelected?.playbackData?.streamId.orEmpty(),
                rating = videoSelected?.tournament?.name.orEmpty(),
                endTime = videoSelected?.playbackData?.scheduledEndTime,
                startTime = videoSelected?.playbackData?.scheduledStartTime,
                analyticsNode = mapAnalyticsNode(videoSelected).apply {
                    // Applied to the fresh object that mapAnalyticsNode returns, after the event's
                    // key values, so it replaces any navigation_section the event sent.
                    addProperty("navigation_section", "live+")
                },
                advertisingMetadata = addAdvertisingMetadata(videoSelected),
                isVideoBlocked = false,
                blockedReason = null,
                subscriptionPlan = envConfig.subscriptionPlan.orEmpty(),
                videoFormat = videoFormat,
                assetKey = assetKey,
                contentSourceId = contentSourceId,
                videoId = videoId
            )
        )
        // urlPath and trackingId are not set for this mode and keep whatever PlayerConfig starts
        // with.
        anvackKey = envConfig.anvackLiveKey
        anvackSecret = envConfig.anvackLiveSecret
        currentCountry = envConfig.requestCountry
        anonymousId = segmentHelper.segmentAnonymousId
        // The DTO's mode is matched by enum constant name. A name with no LivePlusOverrideMode
        // constant makes valueOf throw IllegalArgumentException, which fails the whole config
        // build.
        playbackOverride = PlaybackOverrideMode(
            mode = overridePlaybackData?.mode?.name?.let { LivePlusOverrideMode.valueOf(it) }
                ?: LivePlusOverrideMode.DEFAULT,
            link = overridePlaybackData?.link ?: ""
        )
    }

    /**
     * Wraps a single video as a content edge. Its image is the first image asset, or null when the
     * list is empty, and click tracking is an empty JsonObject.
     */
    fun createContentsEdgeDto(video: VideoDto) = ContentsEdgeDto(
        node = ContentNodeDto(
            video = video,
            image = video.imageAssets.firstOrNull(),
            clickTrackingJson = JsonObject(),
        )
    )

    /**
     * The overload is chosen at compile time from the static type of the argument. Each overload
     * only knows where its DTO keeps advertising metadata, and a null DTO or null link leads to
     * null metadata.
     */
    private fun addAdvertisingMetadata(sportsEventDto: SportsEventDto?): AdvertisingMetadata {
        return appendMetadataForAds(
            sportsEventDto?.playbackData?.trackingMetadata?.advertisingMetadata
        )
    }

    private fun addAdvertisingMetadata(video: VideoDto?): AdvertisingMetadata {
        return appendMetadataForAds(
            video?.getAdvertisingMetadata()
        )
    }

    private fun addAdvertisingMetadata(epgChannelDto: EpgChannelDto?): AdvertisingMetadata {
        return appendMetadataForAds(
            epgChannelDto?.upcomingSchedule?.firstOrNull()?.trackingMetadata?.advertisingMetadata
        )
    }

    private fun addAdvertisingMetadata(scheduleDto: ScheduleDto?): AdvertisingMetadata {
        return appendMetadataForAds(
            scheduleDto?.trackingMetadata?.advertisingMetadata
        )
    }

    private fun addAdvertisingMetadata(liveSportsDto: LiveSportsEventDto?): AdvertisingMetadata {
        return appendMetadataForAds(
            liveSportsDto?.playbackData?.trackingMetadata?.advertisingMetadata
        )
    }

    /**
     * Builds ad metadata from the DTO's ad unit, key values and ad configuration, plus device and
     * app values read from EnvironmentConfiguration and the session helper on every call. Null
     * metadata still gives a complete object: a null adUnit, an empty keyValues list and empty
     * strings where the code supplies fallbacks.
     */
    private fun appendMetadataForAds(advertisingMetadata: AdvertisingMetadataDto?): AdvertisingMetadata {
        val deviceAdvertisementId = envConfig.adIdentifier ?: ""

        val adUnit = advertisingMetadata?.adUnit
        val adUrl =
            AdsMetadataMappingHelper.mapJsonToDataClass(
                advertisingMetadata?.adConfiguration ?: ""
            )
        val keyValues = advertisingMetadata?.keyValues ?: emptyList()
        val versionApp = envConfig.versionName
        val sdkVersion = "5"
        // Read on each call, so every new config carries the session id current at build time.
        val sessionId = SessionManagerHelper.getSessionId()
        val installId = envConfig.installId
        val bidLinkRouter = envConfig.bidLinkRouter

        return AdvertisingMetadata(
            deviceAdvertisementId = deviceAdvertisementId,
            adUnit = adUnit,
            keyValues = keyValues,
            adConfiguration = adUrl,
            appVersion = versionApp,
            buildNumber = sdkVersion,
            sessionId = sessionId,
            installId = installId.orEmpty(),
            routeId = bidLinkRouter
        )
    }

    /**
     * Live+ variant of the method above. The only difference is that the ad configuration goes
     * through mapLivePlusData, and only when it is present.
     */
    private fun appendMetadataForAds(advertisingMetadata: LiveAdvertisingMetadataDto?): AdvertisingMetadata {
        val deviceAdvertisementId = envConfig.adIdentifier ?: ""

        val adUnit = advertisingMetadata?.adUnit
        val adUrl =
            advertisingMetadata?.adConfiguration?.let { AdsMetadataMappingHelper.mapLivePlusData(it) }
        val keyValues = advertisingMetadata?.keyValues ?: emptyList()
        val versionApp = envConfig.versionName
        val sdkVersion = "5"
        val sessionId = SessionManagerHelper.getSessionId()
        val installId = envConfig.installId
        val bidLinkRouter = envConfig.bidLinkRouter

        return AdvertisingMetadata(
            deviceAdvertisementId = deviceAdvertisementId,
            adUnit = adUnit,
            keyValues = keyValues,
            adConfiguration = adUrl,
            appVersion = versionApp,
            buildNumber = sdkVersion,
            sessionId = sessionId,
            installId = installId.orEmpty(),
            routeId = bidLinkRouter
        )
    }

    /**
     * Trailer config with an empty playlist and every control, autoplay and the default controls
     * off, using the VOD key pair. Callers must supply the playlist themselves, and
     * updateVideoItem does nothing on it while the playlist is empty.
     */
    fun getTrailerVideoConfig() = PlayerConfig().apply {
        playlist = emptyList()
        playerType = getPlayerType()
        features = Features().apply {
            autoplay = false
            showDefaultControls = false
            playPause = false
            rewind = false
            forward = false
            quickNextEpisode = false
            startMute = false
        }
        remote = Remote()
        anvackKey = envConfig.anvackVodKey
        anvackSecret = envConfig.anvackVodSecret
    }

    /**
     * Changes only the first playlist item's progressPosition, in place, and returns the same
     * config. A null config or an empty playlist leaves everything unchanged, and the result is
     * null when the config was null.
     */
    fun updateVideoItem(
        playerConfig: PlayerConfig?,
        videoSelected: VideoDto?,
        resetPosition: Boolean,
        progressSeconds: Long? = 0L
    ): PlayerConfig? {
        // First step: the position becomes 0 when resetting, otherwise the video's videoPosition,
        // or 0 when that is missing.
        playerConfig?.playlist?.firstOrNull()?.progressPosition =
            if (resetPosition) 0L else videoSelected?.videoPosition?.toLong() ?: 0L

        // Any progressSeconds other than 0 then overrides the first step, even when resetPosition
        // is true. Examples: reset false, videoPosition 42, progress 0 gives 42; reset true,
        // progress 90 gives 90. A null progressSeconds also passes this check and sets 0.
        if (progressSeconds != 0L && playerConfig?.playlist?.firstOrNull() != null) {
            playerConfig.playlist?.firstOrNull()?.progressPosition = progressSeconds ?: 0L
        }

        return playerConfig
    }
}
