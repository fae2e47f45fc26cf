/*
 * Builds the hero banner model for the item selected in a TV carousel row. create picks one
 * private builder per case: first by what kind of edge the item is, then by the row's carousel
 * type. Each builder reads deep nullable DTO paths and mostly turns missing values into empty
 * strings, so a partly filled DTO still yields a hero. The only shared state is the injected
 * context, which is used for locale-aware date, time and resource strings.
 */
package com.selrano.descarga.tv.models

import android.content.Context
import android.text.format.DateUtils
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.ContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardDto
import com.selrano.descarga.domain.dtos.uipage.getImageLinkForLogo
import com.selrano.descarga.domain.dtos.getTeamLogoLink
import com.selrano.descarga.extensions.asFormattedString
import com.selrano.descarga.extensions.formattedShortDate
import com.selrano.descarga.extensions.formatRemainingTime
import com.selrano.descarga.extensions.formatContinueWatchingEpisodes
import com.selrano.descarga.extensions.formatContinueWatchingSeasons
import com.selrano.descarga.tv.R

/**
 * [HeroContentFactory] is used to create the [HeroContent]. This factory is also using the content type and carousel type
 * to determine which text description we must show for a particular hero content.
 *
 * @param context: The context used to format the strings according to the locale format
 */
class HeroContentFactory(
    private val context: Context,
) {

    /**
     * Return the next [HeroContent] for the [selectedItem] selected, the [rowObject] is used to determine
     * the carousel type, and [urlPath] to differentiate between contents within the same content type.
     */
    fun create(
        selectedItem: ContentsEdgeDto,
        rowObject: ContentCarouselRow,
        urlPath: String,
    ): HeroContent {
        // The order of the checks matters. An edge that passes isHeroEdge is never treated as a
        // sports edge. The carousel type is consulted only for edges that are neither, and a row
        // with no carouselItem falls through to the generic builder.
        return when {
            selectedItem.isHeroEdge() -> createFullHeroContent(selectedItem, urlPath)
            selectedItem.isSportsEdge() -> createSportsHeroContent(selectedItem)
            else -> when (rowObject.carouselItem?.type) {
                ContentCarouselItem.CarouselType.TYPE_LIVE_VIDEO ->
                    createLiveHeroContent(selectedItem.liveNode)
                ContentCarouselItem.CarouselType.TYPE_CONTINUE_WATCHING ->
                    createContinueWatchingHeroContent(selectedItem.node)
                ContentCarouselItem.CarouselType.TYPE_FEATURE_CAROUSEL ->
                    createFeaturedHeroContent(rowObject, selectedItem)
                else -> createGenericHeroContent(selectedItem.node)
            }
        }
    }

    /**
     * Hero edges are split by the kind of their heroNode. The video check comes first, so a node
     * flagged as several kinds is built as a video hero.
     */
    private fun createFullHeroContent(selectedItem: ContentsEdgeDto, urlPath: String): FullHero {
        return when {
            selectedItem.heroNode?.isVideoNode == true -> {
                // Only this exact path routes video heroes to the full generic layout; every other
                // path gets the title-and-logo artwork form.
                if (urlPath == "/noticias") {
                    createGenericHero(selectedItem)
                } else {
                    createArtWorkHero(selectedItem)
                }
            }
            selectedItem.heroNode?.isSportsNode == true -> createFullSportsHeroContent(selectedItem, context)
            selectedItem.heroNode?.isChannelNode == true -> createChannelHero(selectedItem)
            else -> createGenericHero(selectedItem)
        }
    }

    /**
     * Only the first upcoming schedule entry is shown, so an empty or missing schedule leaves
     * title, genre, description, rating and year empty.
     */
    private fun createChannelHero(contentsEdgeDto: ContentsEdgeDto): FullHero {
        val channelNode = contentsEdgeDto.heroNode
        val upcomingScheduleDto = channelNode?.channel?.upcomingSchedule?.firstOrNull()
        val upcomingScheduleVideo = upcomingScheduleDto?.video
        val title = upcomingScheduleVideo?.title.orEmpty()
        // The hero node's own logo wins, and the schedule video's transparent logo is only a
        // fallback. The orEmpty applies to that fallback side of the elvis.
        val iconUrl = channelNode?.logoImage?.link ?: upcomingScheduleVideo?.logoTransparentImageLink.orEmpty()
        val genre = upcomingScheduleVideo?.genres?.take(GENRES_TO_SHOW)
            ?.joinToString(STRING_SEPARATOR).orEmpty()
        val description = upcomingScheduleVideo?.description.orEmpty()
        // A rating without a value still adds an empty entry between separators.
        val rating = upcomingScheduleVideo?.ratings?.joinToString(STRING_SEPARATOR) { it.ratingValue ?: "" }.orEmpty()
        val year = upcomingScheduleVideo?.copyrightYear?.toString().orEmpty()
        // Unlike the other text, the sponsor logo comes from the edge's plain node, not from the
        // heroNode.
        val logoUrl = contentsEdgeDto.node?.sponsorMetadataDto?.imageLogo?.link.orEmpty()

        return FullHero(
            title,
            iconUrl,
            genre,
            rating,
            year,
            description,
            logoUrl,
        )
    }

    private fun createArtWorkHero(contentsEdgeDto: ContentsEdgeDto): FullHero {
        val heroNode = contentsEdgeDto.heroNode
        val title = heroNode?.title.orEmpty()
        val iconUrl = heroNode?.logoImage?.link.orEmpty()

        return FullHero(
            title,
            iconUrl,
        )
    }

    private fun createFullSportsHeroContent(contentsEdgeDto: ContentsEdgeDto, context: Context): FullHero {
        // The event from the sports event node is preferred; the heroNode's sports event is used
        // only when that is absent.
        val sportsEvent = contentsEdgeDto.sportsEventNode?.event ?: contentsEdgeDto.heroNode?.sportsEvent
        val title = sportsEvent?.name.orEmpty()
        val startTime = sportsEvent?.scheduledStartTime
        // Both the event and its start time are needed; if either is missing, the subtitle is an
        // empty string rather than partial text.
        val description = if (sportsEvent != null && startTime != null) {
            val startDate = startTime.formattedShortDate(context)
            val time = startTime.asFormattedString(format = "h:mm a")
            val tournamentName = sportsEvent.tournamentName.orEmpty()
            // Events starting today use the shorter subtitle with tournament and time only. Any
            // other day also inserts the short date, for example tournament, date, then "7:30 PM".
            if (DateUtils.isToday(startTime.time)) {
                context.getString(
                    R.string.sports_hero_subtitle_today,
                    tournamentName,
                    time,
                )
            } else {
                context.getString(
                    R.string.sports_hero_subtitle_date,
                    tournamentName,
                    startDate,
                    time,
                )
            }
        } else {
            ""
        }

        // Only the title and subtitle are filled; icon, genre, rating, year and logo are passed as
        // empty strings.
        return FullHero(
            title,
            "",
            "",
            "",
            "",
            description,
            "",
        )
    }

    private fun createGenericHero(contentsEdgeDto: ContentsEdgeDto): FullHero {
        val heroNode = contentsEdgeDto.heroNode
        val video = heroNode?.video
        val title = video?.title.orEmpty()
        // The elvis falls back to the video's transparent logo when the hero node has no logo
        // image.
        val iconUrl = heroNode?.logoImage?.link ?: video?.logoTransparentImageLink.orEmpty()
        val genre = video?.genres?.take(GENRES_TO_SHOW)
            ?.joinToString(STRING_SEPARATOR).orEmpty()
        val description = video?.description.orEmpty()
        val rating = video?.ratings
            ?.joinToString(STRING_SEPARATOR, transform = HeroContentFactoryCreateGenericHeroRatingClosure).orEmpty()
        val year = video?.copyrightYear?.toString().orEmpty()

        return FullHero(
            title,
            iconUrl,
            genre,
            rating,
            year,
            description,
        )
    }

    private fun createContinueWatchingHeroContent(selectedItem: ContentNodeDto?): Generic.ContinueWatching {
        val iconUrl = selectedItem?.logoImage?.link.orEmpty()
        val title = selectedItem?.video?.title.orEmpty()
        val video = selectedItem?.video

        var firstDescription = ""
        var secondDescription = ""

        // With no video, both description lines stay empty.
        video?.run {
            when (videoType) {
                VideoType.EPISODE -> {
                    // Episodes show only the episode line and leave the second description empty.
                    firstDescription = getEpisodeNumber().formatContinueWatchingEpisodes(context)
                }
                VideoType.SERIES -> {
                    // A season id that does not parse as an integer gives an empty first line
                    // instead of failing.
                    firstDescription =
                        episodeSeasonId.toIntOrNull()?.let { it.formatContinueWatchingSeasons(context) }.orEmpty()
                    secondDescription =
                        getEpisodeNumber().formatContinueWatchingEpisodes(context).orEmpty()
                }
                else -> {
                    // Division binds before subtraction, so only the position is divided by 1000.
                    // For example, duration 3600 and position 600000 give 3600 - 600 = 3000.
                    val continueWatchingItemRemainingTime = videoDuration - videoPosition / 1000
                    firstDescription = continueWatchingItemRemainingTime.formatRemainingTime(context)
                }
            }
        }

        return Generic.ContinueWatching(
            iconUrl,
            title,
            firstDescription,
            secondDescription,
        )
    }

    /**
     * Live cards take their title from the schedule entry rather than from its video, while the
     * other fields come from that video.
     */
    private fun createLiveHeroContent(selectedItem: UILiveVideoCardDto?): Generic.Default {
        val iconUrl = selectedItem?.logo?.link.orEmpty()
        val title = selectedItem?.schedule?.title.orEmpty()
        val video = selectedItem?.schedule?.video
        val genre = video?.genres?.take(GENRES_TO_SHOW)
            ?.joinToString(STRING_SEPARATOR)
            .orEmpty()
        val description = video?.description.orEmpty()
        val rating = video?.ratings
            ?.joinToString(STRING_SEPARATOR, transform = HeroContentFactoryCreateLiveHeroContentClosure).orEmpty()
        val year = video?.copyrightYear?.toString().orEmpty()

        return Generic.Default(
            title,
            iconUrl,
            genre,
            rating,
            year,
            description,
        )
    }

    private fun createGenericHeroContent(selectedItem: ContentNodeDto?): Generic.Default {
        // The logo link comes from getImageLinkForLogo on the node, and a null node gives an empty
        // string.
        val iconUrl = selectedItem?.let { it.getImageLinkForLogo() }.orEmpty()
        val video = selectedItem?.video
        val genre = video?.genres?.take(GENRES_TO_SHOW)
            ?.joinToString(STRING_SEPARATOR).orEmpty()
        val title = video?.title.orEmpty()
        val rating = video?.ratings
            ?.joinToString(STRING_SEPARATOR, transform = HeroContentFactoryCreateGenericHeroContentClosure).orEmpty()
        val year = video?.copyrightYear?.toString().orEmpty()
        val description = video?.description.orEmpty()

        return Generic.Default(
            title,
            iconUrl,
            genre,
            rating,
            year,
            description,
        )
    }

    /**
     * Unlike the full sports hero, this builder reads only the sports event node, with no heroNode
     * fallback, and it also supplies both team logos.
     */
    private fun createSportsHeroContent(contentsEdgeDto: ContentsEdgeDto): Generic.Sports {
        val event = contentsEdgeDto.sportsEventNode?.event
        val localTeamLogoUrl = event?.localTeam?.getTeamLogoLink().orEmpty()
        val awayTeamLogoUrl = event?.awayTeam?.getTeamLogoLink().orEmpty()
        val title = event?.name.orEmpty()
        val startTime = event?.scheduledStartTime
        // The same subtitle rules as the full sports hero apply: an empty string without an event
        // or start time, a time-only subtitle today, and date plus time otherwise.
        val description = if (event != null && startTime != null) {
            val startDate = startTime.formattedShortDate(context)
            val time = startTime.asFormattedString(format = "h:mm a")
            val tournamentName = event.tournamentName.orEmpty()
            if (DateUtils.isToday(startTime.time)) {
                context.getString(
                    R.string.sports_hero_subtitle_today,
                    tournamentName,
                    time
                )
            } else {
                context.getString(
                    R.string.sports_hero_subtitle_date,
                    tournamentName,
                    startDate,
                    time,
                )
            }
        } else {
            ""
        }

        return Generic.Sports(
            title,
            description,
            localTeamLogoUrl,
            awayTeamLogoUrl,
        )
    }

    private fun createFeaturedHeroContent(
        rowObject: ContentCarouselRow,
        selectedItem: ContentsEdgeDto,
    ): Featured {
        // A non-null carousel title overrides the video title. The orEmpty guards only the
        // fallback video title.
        val title = rowObject.carouselItem?.title ?: selectedItem.node?.video?.title.orEmpty()
        // The image is the sponsor logo of the selected node, so featured items without sponsor
        // metadata get an empty URL.
        val imageUrl = selectedItem.node?.sponsorMetadataDto?.imageLogo?.link.orEmpty()

        return Featured(
            title,
            imageUrl,
        )
    }

    companion object {
        /**
         * Genre lists are cut to this many entries before joining, so "Drama", "Comedy", "Crime"
         * becomes "Drama, Comedy".
         */
        private const val GENRES_TO_SHOW = 2
        private const val STRING_SEPARATOR = ", "
        private const val GENRES_START_INDEX = 0
    }
}
