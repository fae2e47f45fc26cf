/*
 * Describes a hero banner item that may carry a video, channel, sports event or promotion, with
 * fill images and click tracking. The getters pick title, description, ratings and genres by
 * checking the video first, then the sports event, then the channel, so a node with several of
 * these set reports the earliest match.
 */
package com.selrano.descarga.domain.dtos.uipage

import com.google.gson.JsonObject
import com.selrano.descarga.domain.dtos.PromotionDto
import com.selrano.descarga.domain.dtos.SponsorMetadataDto
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.series.RatingDto

/**
 * clickTrackingJson is the only constructor argument without a default, so every instance needs
 * one.
 */
open class HeroContentNodeDto(
    val video: VideoDto? = null,
    val channel: EpgChannelDto? = null,
    val sportsEvent: SportsEventDto? = null,
    val promotion: PromotionDto? = null,
    val portraitFillImage: ImageDto? = null,
    val landscapeFillImage: ImageDto? = null,
    val mobileFillImage: ImageDto? = null,
    val ctvFillImage: ImageDto? = null,
    val logoImage: ImageDto? = null,
    val textTitle: String? = null,
    val sponsorMetadata: SponsorMetadataDto? = null,
    val clickTrackingJson: JsonObject,
    val heroTarget: HeroTargetDto? = null,
) {
    val isChannelNode get() = channel != null

    val isSportsNode get() = sportsEvent != null

    val isPromotionNode get() = promotion != null

    val isVideoNode get() = video != null

    // First available identifier: video id, channel id, stream mcp id, then the CTA text and path
    val key
        get() = listOfNotNull(
            video?.id,
            channel?.id,
            sportsEvent?.playbackData?.stream?.mcpId,
            "${heroTarget?.ctaText}${heroTarget?.ctaUrlPath}",
        ).firstOrNull()

    val title
        get() = when {
            // isVodNode is the file-level extension; isVideoNode here checks the same field.
            isVodNode -> video?.title
            isSportsNode -> sportsEvent?.name
            isChannelNode -> channel?.title
            else -> null
        }

    val ratings: List<RatingDto>?
        get() = if (isVodNode) video?.ratings else null

    val description: String?
        get() = when {
            // Sports nodes reuse the tournament name as their description; channel nodes get none.
            isVodNode -> video?.description
            isSportsNode -> sportsEvent?.tournamentName
            else -> null
        }

    /**
     * Only video nodes carry genres.
     */
    val genres: List<String>?
        get() = if (isVodNode) video?.genres else null
}
