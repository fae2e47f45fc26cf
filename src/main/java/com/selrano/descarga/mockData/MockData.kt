/*
 * Holds fixed sample data for screens and the player: ready-made VideoItem entries, PlayerConfig
 * builders, a nested navigation menu, an EpgParams value and assorted constants. The four
 * PlayerConfig builders each clear and refill one private playlist, then attach it along with a
 * Features value and the shared Remote instance. This means the playlist's contents after any call
 * depend on which builder ran last. The other members are plain values or small helpers with no
 * shared state: an edge swap for ModulesEdgeDto, and mappers for paths and IDs.
 */
package com.selrano.descarga.mockData

import com.selrano.descarga.R
import com.selrano.descarga.domain.dtos.EpgParams
import com.selrano.descarga.domain.dtos.NavigationItemDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleNodeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.models.video.Features
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.models.video.VideoFormat
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoType
import com.selrano.descarga.domain.dtos.VideoType as DomainVideoType

object MockData {

    const val liveCarouselId = "abc"

    /**
     * The three demo VOD items differ only in videoId, stream address and playerType (HLS, DASH,
     * DEFAULT); each keeps its stream address in hlsUrl and leaves videoUrl empty.
     */
    val videoItemHLS = VideoItem(
        videoId = "DemoHLS",
        type = VideoType.VOD,
        videoUrl = "",
        mcpId = "4112456",
        mcpIdStr = "video:mcp:4112456",
        description = "",
        target = emptyList(),
        genre = emptyList(),
        altID = emptyList(),
        hlsUrl = "http://sample.vodobox.com/planete_interdite/planete_interdite_alternate.m3u8",
        playerType = VideoFormat.HLS
    )

    val videoItemDASH = VideoItem(
        videoId = "DemoDASH",
        type = VideoType.VOD,
        videoUrl = "",
        mcpId = "4112456",
        mcpIdStr = "video:mcp:4112456",
        description = "",
        target = emptyList(),
        genre = emptyList(),
        altID = emptyList(),
        hlsUrl = "https://bitmovin-a.akamaihd.net/content/MI201109210084_1/mpds/f08e80da-bf1d-4e3d-8899-f0f6155f6efa.mpd",
        playerType = VideoFormat.DASH
    )

    val videoItemMP4 = VideoItem(
        videoId = "DemoMP4",
        type = VideoType.VOD,
        videoUrl = "",
        mcpId = "4112456",
        mcpIdStr = "video:mcp:4112456",
        description = "",
        target = emptyList(),
        genre = emptyList(),
        altID = emptyList(),
        hlsUrl = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerFun.mp4",
        playerType = VideoFormat.DEFAULT
    )

    /**
     * The live item uses the EPG_LIVE type and leaves both mcpId fields blank, unlike the VOD
     * samples, which share one mcpId.
     */
    val videoItemLivestream = VideoItem(
        videoId = "Livestream",
        type = VideoType.EPG_LIVE,
        videoUrl = "",
        mcpId = "",
        mcpIdStr = "",
        description = "",
        target = emptyList(),
        genre = emptyList(),
        altID = emptyList(),
        hlsUrl = "https://cph-p2p-msl.akamaized.net/hls/live/2000341/test/master.m3u8",
        playerType = VideoFormat.HLS
    )

    /**
     * The two preview items share videoId and rating and differ only in the stream they point at;
     * the trailer builders below put videoTrailerItem in the playlist.
     */
    val videoTrailerItem = VideoItem(
        videoId = "Preview",
        type = VideoType.VOD,
        videoUrl = "",
        mcpId = "4112456",
        mcpIdStr = "video:mcp:4112456",
        description = "",
        target = emptyList(),
        genre = emptyList(),
        altID = emptyList(),
        rating = "PG-ALL",
        hlsUrl = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4",
        playerType = VideoFormat.DEFAULT
    )

    val videoHeroTrailerItem = VideoItem(
        videoId = "Preview",
        type = VideoType.VOD,
        videoUrl = "",
        mcpId = "4112456",
        mcpIdStr = "video:mcp:4112456",
        description = "",
        target = emptyList(),
        genre = emptyList(),
        altID = emptyList(),
        rating = "PG-ALL",
        hlsUrl = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerFun.mp4",
        playerType = VideoFormat.DEFAULT
    )

    /**
     * Every PlayerConfig builder below reuses this one list and clears it before adding its own
     * items.
     */
    private val playlist = mutableListOf<VideoItem>()
    /**
     * This is the base feature set for the VOD config: transport and episode controls are on,
     * while guide, search, captions, chapters and quality are off. The live builder derives its
     * features from this set by copy.
     */
    private val featuresObj = Features(
        guide = false,
        search = false,
        captions = false,
        chapters = false,
        playPause = true,
        rewind = true,
        forward = true,
        quickPrevEpisode = true,
        quickNextEpisode = true,
        episodes = true,
        quality = false,
        closeInfo = true,
        endSeries = false
    )
    private val remoteObj = Remote()

    var image = R.drawable.tools_video_image

    // VOD Videos
    fun getPlayVideoItemsVOD(): PlayerConfig {
        // Clearing first keeps items from an earlier builder call out, so the VOD config's
        // playlist holds exactly the MP4, HLS and DASH items, in that order.
        playlist.clear()
        playlist.add(videoItemMP4)
        playlist.add(videoItemHLS)
        playlist.add(videoItemDASH)
        val playerConfig = PlayerConfig()
        playerConfig.playlist = playlist
        playerConfig.features = featuresObj
        playerConfig.remote = remoteObj
        return playerConfig
    }

    // Livestream video
    fun getPlayVideoItemsLivestream(): PlayerConfig {
        // Clearing first drops whatever the last call left in the shared playlist, so the live
        // config carries only the live item.
        playlist.clear()
        playlist.add(videoItemLivestream)
        val playerConfig = PlayerConfig()
        playerConfig.playlist = playlist
        // A copy of featuresObj keeps play/pause, rewind and forward off for the live config
        // without changing featuresObj and the VOD configs that share it.
        playerConfig.features = featuresObj.copy(playPause = false, rewind = false, forward = false)
        playerConfig.remote = remoteObj
        return playerConfig
    }

    // Movie Trailer Video
    fun getTrailerVideoItem(): PlayerConfig {
        playlist.clear()
        playlist.add(videoTrailerItem)
        val playerConfig = PlayerConfig()
        playerConfig.playlist = playlist

        // A fresh Features starts from its own defaults rather than from featuresObj. Only the
        // flags set here are changed: transport controls and next episode are turned off, and
        // playback is set to start muted.
        val trailerFeatures = Features()
        trailerFeatures.playPause = false
        trailerFeatures.rewind = false
        trailerFeatures.forward = false
        trailerFeatures.quickNextEpisode = false
        trailerFeatures.startMute = true
        playerConfig.features = trailerFeatures
        playerConfig.remote = remoteObj
        return playerConfig
    }

    // Landscape Trailer Video
    fun getLandscapePlayerConfigWithTrailer(): PlayerConfig {
        playlist.clear()
        playlist.add(videoTrailerItem)
        val playerConfig = PlayerConfig()
        playerConfig.playlist = playlist

        // Only lockFullscreen is changed here, so the transport and mute flags stay at the
        // Features defaults rather than being switched off as in getTrailerVideoItem.
        val trailerFeatures = Features()
        trailerFeatures.lockFullscreen = true
        playerConfig.features = trailerFeatures
        playerConfig.remote = remoteObj
        return playerConfig
    }

    private const val LOGO_URL =
        "https://1000marcas.net/wp-content/uploads/2020/01/Avengers-Logo-5.png"
    private const val backgroundUrl =
        "https://c4.wallpaperflare.com/wallpaper/346/401/264/fc-barcelona-spain-stadium-camp-nou-soccer-hd-wallpaper-preview.jpg"

    private const val localUrl =
        "https://img2.freepng.es/20190218/bct/kisspng-camp-nou-fc-barcelona-logo-vector-graphics-portabl-vektrel-izim-barcelona-logosunu-deitiriyor-5c6b7bb0d69485.9848969715505478888789.jpg"

    private const val leagueUrl =
        "https://s3.amazonaws.com/lmxwebsite/images/logosDivision/guardianes/logo-llaves/logo_liga_mx.png"

    private const val awayUrl =
        "https://e7.pngegg.com/pngimages/428/242/png-clipart-villarreal-cf-fc-barcelona-la-liga-real-madrid-c-f-spain-supply-logo-football-team.png"

    /**
     * Returns a copy of the module with its content edges replaced, and a null edges argument
     * becomes an empty list. If node or node.contents is null, that part stays null and the new
     * edges are dropped. For example, passing edges = null for a module that has contents gives
     * contents.edges = emptyList().
     */
    fun ModulesEdgeDto.copyWithNewEdges(edges: List<ContentsEdgeDto>?): ModulesEdgeDto =
        this.copy(
            node = this.node?.copy(
                contents = this.node?.contents?.let { contents ->
                    contents.copy(edges = edges ?: emptyList())
                }
            )
        )

    const val termsOfUse = "/terminos-de-uso"
    const val mockPageUrlPath = "/stable-page"
    const val useEmptySettingPath = true

    /**
     * Maps the video's type to a sample MCP ID. SERIES, EPISODE and MOVIE each draw from a
     * one-element list, so random() always returns that single ID. A null videoDto or any other
     * type returns an empty string.
     */
    fun returnMockMCPID(videoDto: VideoDto?): String {
        return when (videoDto?.videoType) {
            DomainVideoType.SERIES -> {
                listOf("4101220").random()
            }
            DomainVideoType.EPISODE -> {
                listOf("4101220").random()
            }
            DomainVideoType.MOVIE -> {
                listOf("4101220").random()
            }
            else -> {
                ""
            }
        }
    }

    // Every path except "/ayuda" is mapped to the terms of use page.
    fun getTempProfileUrlPath(urlPath: String): String {
        // For example, "/ayuda" comes back unchanged, while "/perfil" or an empty string returns
        // termsOfUse.
        return when (urlPath) {
            "/ayuda" -> {
                urlPath
            }
            else -> {
                termsOfUse
            }
        }
    }

    /**
     * A leaf entry with no sub items, whose urlPath matches termsOfUse.
     */
    fun getSettingsMenuItem(): NavigationItemDto {
        return NavigationItemDto(
            text = "terminos-de-uso mock",
            urlPath = "/terminos-de-uso",
            icon = "",
            subItems = emptyList()
        )
    }

    /**
     * Each call builds new leaf objects, so the two children are equal in value but are separate
     * instances.
     */
    fun getSettingsSubMenu(): NavigationItemDto {
        return NavigationItemDto(
            text = "submenu mock",
            urlPath = "/mocksubmenu",
            icon = "",
            subItems = listOf(getSettingsMenuItem(), getSettingsMenuItem())
        )
    }

    /**
     * Builds a three-level tree: this entry holds the sub menu, which itself holds two leaves,
     * plus one more leaf, giving three leaf entries in all.
     */
    fun getSettingsSubMenuPlus(): NavigationItemDto {
        return NavigationItemDto(
            text = "submenuplus mock",
            urlPath = "/mocksubmenuplus",
            icon = "",
            subItems = listOf(getSettingsSubMenu(), getSettingsMenuItem())
        )
    }

    val continueWatchingMovieRemainingTime: Int? = 3860
    const val dummyReleaseDateLocation = "(Estados Unidos)"

    const val continueWatchingEpisode = 7
    const val continueWatchingSeason = 2
    /**
     * Requests a count of 2 together with a tracking input whose urlPath is empty; the second
     * argument is passed by position.
     */
    val epgParams = EpgParams(
        count = 2,
        TrackingSectionInput(
            urlPath = ""
        )
    )
    const val seriesDtoCurrentPosition = 50
    const val seriesDtoIsCompleted = false
    const val liveEventTitle = "Live Event Title"
    const val duration = "15:15"

    const val ROLE_MUSIC = "MUSIC"

    const val ROLE_WRITER = "ACTOR"

    const val ROLE_CINEMA = "CINEMA"

    const val ROLE_PHOTO = "PHOTO"
}
