/*
 * Converts sports-event query results into SportsEventDto objects, starting from either the full
 * content fragment or the smaller one. Both public entry points build the same DTO shape. They
 * share the team, badge and availability steps and differ only in which tournament and playback
 * overloads they call. Image, stream and tracking conversion is handed to the three helper mappers
 * held in fields, and the small-fragment path always leaves tracking metadata null.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment
import com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment
import com.selrano.descarga.data.fragment.SportsEventContentFragment
import com.selrano.descarga.data.fragment.SportsEventContentSmallFragment
import com.selrano.descarga.data.fragment.SportsTeamFragment
import com.selrano.descarga.data.queries.SportsEventByIdQuery
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.SportsTeamDto
import com.selrano.descarga.domain.dtos.SportsTournamentType
import com.selrano.descarga.domain.dtos.TournamentDto
import com.selrano.descarga.domain.dtos.video.PlaybackDataDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto
import com.selrano.descarga.domain.dtos.video.VideoContentStreamAvailabilityDto
import com.selrano.descarga.domain.mapper.Mapper

class SportsEventResponseMapper : Mapper<SportsEventByIdQuery.Data, SportsEventDto> {

    /**
     * Created together with the mapper and shared by every mapping call it makes.
     */
    private val videoAssetMapper = VideoAssetMapper()

    private val imageMapper = ImageResponseMapper()
    private val trackingMetatadaHelper = TrackingMetadataHelper()

    /**
     * Walks from sportsEventById down to the full content fragment. If the event or any link on
     * the way is null, the caller gets a default SportsEventDto rather than null.
     */
    override fun map(value: SportsEventByIdQuery.Data): SportsEventDto {
        val sportsContentFragment = value.sportsEventById?.fragments?.sportsEventContentFragment
        return mapSportsEvent(sportsContentFragment) ?: SportsEventDto()
    }

    /**
     * Returns null only when the fragment itself is null. Missing teams or playback become null
     * fields, while tournament is always a DTO. Availability copies the blocked flag and the name
     * of the reason enum, so a null reason gives a null string.
     */
    fun mapSportsEvent(value: SportsEventContentFragment?): SportsEventDto? {
        return value?.let { sportsEvent ->
            SportsEventDto(
                id = sportsEvent.id,
                name = sportsEvent.name,
                tournament = mapTournament(sportsEvent.tournament),
                playbackData = sportsEvent.playbackData?.fragments?.liveEventPlaybackDataFragment?.let { playbackData ->
                    mapPlaybackData(
                        playbackData
                    )
                },
                localTeam = mapToSportsTeamDto(sportsEvent.localTeam?.fragments?.sportsTeamFragment),
                awayTeam = mapToSportsTeamDto(sportsEvent.awayTeam?.fragments?.sportsTeamFragment),
                pageAnalyticsMetadata = trackingMetatadaHelper.mapToAnalyticsMetadataDto(
                    sportsEvent.pageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment
                ),
                videoContentStreamAvailability = VideoContentStreamAvailabilityDto(
                    sportsEvent.vodAvailability.isBlocked,
                    sportsEvent.vodAvailability.reason?.name
                ),
                badges = mapBadges(sportsEvent.badges)
            )
        }
    }

    /**
     * Does the same mapping as mapSportsEvent, but for the small fragment. Its playback comes from
     * the basic playback fragment, so trackingMetadata ends up null.
     */
    fun mapToSportsEventDto(value: SportsEventContentSmallFragment?): SportsEventDto? {
        return value?.let { sportsEvent ->
            SportsEventDto(
                id = sportsEvent.id,
                name = sportsEvent.name,
                tournament = mapTournament(sportsEvent.tournament),
                playbackData = sportsEvent.playbackData?.fragments?.liveEventPlaybackDataBasicFragment?.let { playbackData ->
                    mapPlaybackData(
                        playbackData
                    )
                },
                localTeam = mapToSportsTeamDto(sportsEvent.localTeam?.fragments?.sportsTeamFragment),
                awayTeam = mapToSportsTeamDto(sportsEvent.awayTeam?.fragments?.sportsTeamFragment),
                pageAnalyticsMetadata = trackingMetatadaHelper.mapToAnalyticsMetadataDto(
                    sportsEvent.pageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment
                ),
                videoContentStreamAvailability = VideoContentStreamAvailabilityDto(
                    sportsEvent.vodAvailability.isBlocked,
                    sportsEvent.vodAvailability.reason?.name
                ),
                badges = mapBadges(sportsEvent.badges)
            )
        }
    }

    /**
     * A null fragment yields a null team. Otherwise id is always null and only the name and images
     * carry over.
     */
    private fun mapToSportsTeamDto(value: SportsTeamFragment?): SportsTeamDto? {
        return value?.run {
            SportsTeamDto(
                id = null,
                name = name,
                imageAssets = imageMapper.mapSportTeamImagesToImageDto(imageAssets)
            )
        }
    }

    /**
     * Never returns null. A missing tournament gives a TournamentDto with null id and name, and a
     * type looked up from a null raw value.
     */
    private fun mapTournament(tournament: SportsEventContentFragment.Tournament?): TournamentDto {
        return TournamentDto(
            id = tournament?.id,
            name = tournament?.name,
            tournamentType = SportsTournamentType.fromValue(tournament?.tournamentType?.rawValue),
            imageAssets = imageMapper.mapSportEventImages(tournament?.imageAssets)
        )
    }

    /**
     * Mirrors the overload above for the small fragment's tournament, but sends its images through
     * mapSportEventImagesToImageDto.
     */
    private fun mapTournament(tournament: SportsEventContentSmallFragment.Tournament?): TournamentDto {
        return TournamentDto(
            id = tournament?.id,
            name = tournament?.name,
            tournamentType = SportsTournamentType.fromValue(tournament?.tournamentType?.rawValue),
            imageAssets = imageMapper.mapSportEventImagesToImageDto(tournament?.imageAssets)
        )
    }

    /**
     * streamMetadata and profileMediaStatus are always left null here. The start and end times,
     * kickoff date and stream id are copied unchanged.
     */
    private fun mapPlaybackData(value: LiveEventPlaybackDataFragment): PlaybackDataDto {
        return PlaybackDataDto(
            streamMetadata = null,
            stream = videoAssetMapper.mapToStreamDto(value.stream?.fragments?.videoStreamFragment),
            profileMediaStatus = null,
            trackingMetadata = mapTrackingMetadata(value.trackingMetadata),
            scheduledEndTime = value.scheduledEndTime,
            scheduledStartTime = value.scheduledStartTime,
            kickoffDate = value.kickoffDate,
            streamId = value.streamId
        )
    }

    // The basic fragment carries no tracking metadata
    private fun mapPlaybackData(value: LiveEventPlaybackDataBasicFragment): PlaybackDataDto {
        return PlaybackDataDto(
            streamMetadata = null,
            stream = videoAssetMapper.mapToStreamDto(value.stream?.fragments?.videoStreamFragment),
            profileMediaStatus = null,
            trackingMetadata = null,
            scheduledEndTime = value.scheduledEndTime,
            scheduledStartTime = value.scheduledStartTime,
            kickoffDate = value.kickoffDate,
            streamId = value.streamId
        )
    }

    /**
     * A null metadata object is passed on as a null fragment, so the helper decides what that case
     * produces.
     */
    private fun mapTrackingMetadata(metadata: LiveEventPlaybackDataFragment.TrackingMetadata?): TrackingMetadataDto {
        return trackingMetatadaHelper.mapToTrackingMetadataDto(metadata?.fragments?.videoPlaybackTrackingDataFragment)
    }

    /**
     * Produces one BadgeType per badge in the same order, each looked up by the badge's raw value.
     */
    private fun mapBadges(badges: List<ContentBadge>): List<BadgeType> {
        return badges.map { BadgeType.fromValue(it.rawValue) }
    }

}
