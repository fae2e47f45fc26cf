/*
 * Converts sports events between their Realm entity and domain DTO, including nested tournament,
 * home and away teams, playback data, analytics metadata, stream availability and badges. Image
 * lists go through ImageDatabaseMapper, playback data through VideoDatabaseMapper, and analytics
 * metadata through TrackingDatabaseMapper. The two directions are not exact mirrors. Reading
 * always builds a tournament DTO even when none is stored, while writing keeps a missing
 * tournament null. In both directions the PREMIUM badge is filtered out.
 */
package com.selrano.descarga.data.local.mappers

import com.selrano.descarga.data.local.entities.SportsEventRealmEntity
import com.selrano.descarga.data.local.entities.SportsTeamRealmEntity
import com.selrano.descarga.data.local.entities.TournamentRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoContentStreamAvailabilityRealmEntity
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.SportsTeamDto
import com.selrano.descarga.domain.dtos.SportsTournamentType
import com.selrano.descarga.domain.dtos.TournamentDto
import com.selrano.descarga.domain.dtos.video.VideoContentStreamAvailabilityDto
import com.selrano.descarga.domain.mapper.Mapper
import io.realm.RealmList

class SportsDatabaseMapper : Mapper<SportsEventRealmEntity, SportsEventDto> {

    private val imageMapper: ImageDatabaseMapper = ImageDatabaseMapper()
    private val videoMapper: VideoDatabaseMapper = VideoDatabaseMapper()
    private val analyticsMetadataMapper: TrackingDatabaseMapper = TrackingDatabaseMapper()

    /**
     * mapSportsEvent returns null only for null input, which the non-null parameter rules out, so
     * the empty fallback objects in map and reverseMap are never reached.
     */
    override fun map(value: SportsEventRealmEntity): SportsEventDto {
        return mapSportsEvent(value) ?: SportsEventDto()
    }

    override fun reverseMap(value: SportsEventDto): SportsEventRealmEntity {
        return mapSportsEvent(value) ?: SportsEventRealmEntity()
    }

    fun mapSportsEvent(value: SportsEventRealmEntity?): SportsEventDto? {
        value ?: return null
        // Stream availability is always built here, so a stored null becomes a DTO whose isBlocked
        // and reason are both null. Playback data, by contrast, stays null when it is missing.
        return SportsEventDto(
            id = value.id,
            name = value.name,
            tournament = mapToTournamentDto(value.tournament),
            playbackData = value.playbackData?.let { videoMapper.mapToPlaybackDataDto(it) },
            localTeam = mapToSportsTeamDto(value.localTeam),
            awayTeam = mapToSportsTeamDto(value.awayTeam),
            pageAnalyticsMetadata = analyticsMetadataMapper
                .mapToAnalyticsMetadataDto(value.pageAnalyticsMetadata),
            videoContentStreamAvailability = VideoContentStreamAvailabilityDto(
                isBlocked = value.videoContentStreamAvailability?.isBlocked,
                reason = value.videoContentStreamAvailability?.reason,
            ),
            badges = mapBadgeFromRealm(value.badges)
        )
    }

    /**
     * The Realm entity always gets a new availability object, even when the DTO has none, in which
     * case both of its fields are null.
     */
    fun mapSportsEvent(value: SportsEventDto?): SportsEventRealmEntity? {
        value ?: return null
        return SportsEventRealmEntity(
            id = value.id,
            name = value.name,
            tournament = mapTournamentFromDto(value.tournament),
            playbackData = value.playbackData?.let { videoMapper.mapPlaybackDataFromDto(it) },
            localTeam = mapSportsTeam(value.localTeam),
            awayTeam = mapSportsTeam(value.awayTeam),
            pageAnalyticsMetadata = analyticsMetadataMapper
                .mapAnalyticsMetadataFromDto(value.pageAnalyticsMetadata),
            videoContentStreamAvailability = VideoContentStreamAvailabilityRealmEntity(
                isBlocked = value.videoContentStreamAvailability?.isBlocked,
                reason = value.videoContentStreamAvailability?.reason
            ),
            badges = mapBadgeToRealm(value.badges)
        )
    }

    /**
     * Team images are stored through ImageDatabaseMapper, which turns null assets into an empty
     * RealmList.
     */
    private fun mapSportsTeam(value: SportsTeamDto?): SportsTeamRealmEntity? {
        value ?: return null
        return SportsTeamRealmEntity(
            id = value.id,
            name = value.name,
            imageAssets = imageMapper.mapImageListFromDto(value.imageAssets)
        )
    }

    private fun mapToSportsTeamDto(value: SportsTeamRealmEntity?): SportsTeamDto? {
        value ?: return null
        return SportsTeamDto(
            id = value.id,
            name = value.name,
            imageAssets = imageMapper.mapImageListToDto(value.imageAssets)
        )
    }

    /**
     * The tournament type is stored as its enum constant name. Reading it back goes through
     * SportsTournamentType.fromValue, so a round trip depends on fromValue recognising these
     * names.
     */
    private fun mapTournamentFromDto(tournament: TournamentDto?): TournamentRealmEntity? {
        return tournament?.run {
            TournamentRealmEntity(
                id = id,
                name = name,
                tournamentType = tournamentType?.name,
                imageAssets = imageMapper.mapImageListFromDto(imageAssets)
            )
        }
    }

    /**
     * Always returns a DTO. For a null tournament, id and name are null, the type is whatever
     * fromValue gives for null, and the image list is empty.
     */
    private fun mapToTournamentDto(tournament: TournamentRealmEntity?): TournamentDto {
        return TournamentDto(
            id = tournament?.id,
            name = tournament?.name,
            tournamentType = SportsTournamentType.fromValue(tournament?.tournamentType),
            imageAssets = imageMapper.mapImageListToDto(tournament?.imageAssets)
        )
    }

    /**
     * PREMIUM is removed before each remaining badge is converted with BadgeType.toValue. For
     * example, a list of PREMIUM plus one other badge is stored as a single string. Null input
     * gives an empty RealmList.
     */
    private fun mapBadgeToRealm(badges: List<BadgeType>?): RealmList<String> {
        if (badges == null) return RealmList()
        return RealmList<String>().apply {
            val filteredBadges = badges.filter { badge -> badge != BadgeType.PREMIUM }
            addAll(filteredBadges.map { badge -> BadgeType.toValue(badge) })
        }
    }

    /**
     * Stored strings are converted with BadgeType.fromValue and PREMIUM is filtered out again, so
     * a stored string that maps to PREMIUM never reaches the DTO. Null input gives an empty list.
     */
    private fun mapBadgeFromRealm(badges: List<String>?): List<BadgeType> {
        if (badges == null) return emptyList()
        return badges.map { badge -> BadgeType.fromValue(badge)
        }.filter { badge -> badge != BadgeType.PREMIUM  }
    }
}
