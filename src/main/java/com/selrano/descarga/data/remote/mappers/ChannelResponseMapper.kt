/*
 * Converts GraphQL channel query results and live card fragments into domain channel and schedule
 * objects. The map entry point builds a full EpgChannelDto from channelById. It hands images,
 * streams, videos, badges and tracking data to helper mappers kept as fields. The public fragment
 * methods each map a single schedule item, or a channel without its schedule, into a DTO or a
 * ScheduleEntity. Null input gives null from the fragment methods but a default EpgChannelDto from
 * map.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.channels.EpgAvailabilityEntity
import com.selrano.descarga.data.entities.channels.ScheduleEntity
import com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule
import com.selrano.descarga.data.fragment.LiveVideoCardFragment
import com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment
import com.selrano.descarga.data.queries.ChannelQuery
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.channels.ChannelAvailabilityDto
import com.selrano.descarga.domain.dtos.channels.EpgAvailabilityDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.channels.ScheduleDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.mapper.Mapper

class ChannelResponseMapper : Mapper<ChannelQuery.Data, EpgChannelDto> {

    /**
     * Each mapper instance creates its own helpers. The fragment channel path takes badges from
     * videoMapper, while the query path uses this class's own mapBadges.
     */
    private val imageMapper = ImageResponseMapper()
    private val videoAssetMapper = VideoAssetMapper()
    private val videoMapper = ResponseDataMapperHelper()
    private val trackingMetadataHelper = TrackingMetadataHelper()

    /**
     * A missing channelById gives EpgChannelDto() with default fields rather than null.
     * pageAnalyticsMetadata and its fragment are read without safe calls, so they must be present
     * whenever the channel is.
     */
    override fun map(value: ChannelQuery.Data): EpgChannelDto {
        return value.channelById?.let {
            EpgChannelDto(
                id = it.id,
                title = it.title,
                channelNumber = it.channelNumber,
                description = it.description,
                backgroundColor = it.backgroundColor,
                imageAssets = mapImages(it.imageAssets),
                upcomingSchedule = mapSchedule(it.upcomingScheduleByHours),
                stream = videoAssetMapper.mapToStreamDto(it.stream?.fragments?.videoStreamFragment),
                channelAvailability = mapEPGChannelAvailability(it.channelAvailability),
                pageAnalyticsMetadata = trackingMetadataHelper.mapToAnalyticsDto(it.pageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment),
                trackingMetadata = trackingMetadataHelper.mapToTrackingMetadataDto(it.trackingMetadata),
                badges = mapBadges(it.badges)
            )
        } ?: EpgChannelDto()
    }

    /**
     * Each raw enum value is passed to BadgeType.fromValue. Output keeps the input order and has
     * one badge per input entry.
     */
    private fun mapBadges(badges: List<ContentBadge>): List<BadgeType> {
        return badges.map { BadgeType.fromValue(it.rawValue) }
    }

    /**
     * mapNotNull drops any asset the image mapper turns into null, so three assets with one
     * unmappable give two ImageDto.
     */
    private fun mapImages(imageAssets: List<ChannelQuery.ImageAsset>): List<ImageDto> {
        return imageAssets.mapNotNull { imageMapper.mapImage(it.fragments.imageAssetFragment) }
    }

    /**
     * Unlike images, no entries are dropped: each upcoming hour becomes one ScheduleDto, in the
     * same order.
     */
    private fun mapSchedule(schedule: List<ChannelQuery.UpcomingScheduleByHour>): List<ScheduleDto> {
        return schedule.map { mapChannelScheduleItem(it) }
    }

    /**
     * The item is nullable and every field is read with safe calls. A null item therefore still
     * yields a ScheduleDto, built from null inputs. epgAvailability is always a new
     * EpgAvailabilityDto. Its blocked flag and reason name are both null when epgAvailability is
     * absent.
     */
    private fun mapChannelScheduleItem(value: ChannelQuery.UpcomingScheduleByHour?): ScheduleDto {
        return ScheduleDto(
            id = value?.id,
            startDate = value?.startDate,
            endDate = value?.endDate,
            video = videoAssetMapper.mapVideoToDto(value?.video?.fragments?.epgVideoAssetFragment),
            title = value?.title,
            vodAvailable = value?.vodAvailable,
            epgAvailability = EpgAvailabilityDto(value?.epgAvailability?.isBlocked, value?.epgAvailability?.reason?.name),
            trackingMetadata = trackingMetadataHelper.mapToTrackingMetadataDto(value?.trackingMetadata?.fragments?.videoPlaybackTrackingDataFragment)
        )
    }

    /**
     * Maps only title, description, badges and availability; every other channel field keeps its
     * default. Null input gives null.
     */
    fun mapToEPGChannelDto(value: EpgChannelFragmentNoSchedule?): EpgChannelDto? {
        // Inside let, value and it are the same non-null object. Badges go through videoMapper,
        // not this class's mapBadges.
        return value?.let {
            EpgChannelDto(
                title = value.channelTitle,
                description = value.channelDescription,
                badges = videoMapper.mapBadges(value.badges),
                channelAvailability = mapEPGChannelAvailability(it.channelAvailability),
            )
        }
    }

    /**
     * The blocked flag and its reason are copied as they are; the ChannelQuery overload below does
     * the same and the two must stay in step.
     */
    private fun mapEPGChannelAvailability(channelAvailability: EpgChannelFragmentNoSchedule.ChannelAvailability): ChannelAvailabilityDto {
        return ChannelAvailabilityDto(
            isBlocked = channelAvailability.isBlocked,
            reason = channelAvailability.reason?.name
        )
    }

    /**
     * Images here use mapToImageDto, not mapImage, and drop null results. epgAvailability is
     * always a default EpgAvailabilityDto, whatever the fragment holds. trackingMetadata is read
     * without safe calls, so it must be non-null, unlike video.
     */
    fun mapScheduleItemToDto(value: LiveVideoCardSmallFragment.Schedule?): ScheduleDto? {
        return value?.let {
            ScheduleDto(
                id = it.id,
                startDate = it.startDate,
                endDate = it.endDate,
                video = videoAssetMapper.mapVideo(it.video?.fragments?.epgVideoAssetBasicFragment),
                title = it.title,
                vodAvailable = it.vodAvailable,
                imageAssets = it.imageAssets.mapNotNull { item -> imageMapper.mapToImageDto(item.fragments.imageAssetFragment) },
                trackingMetadata = trackingMetadataHelper.mapToTrackingMetadataDto(it.trackingMetadata.fragments.videoPlaybackTrackingDataFragment),
                epgAvailability = EpgAvailabilityDto(),
            )
        }
    }

    /**
     * Produces a ScheduleEntity rather than a DTO, with no tracking metadata set and a default
     * EpgAvailabilityEntity. It reads the full epgVideoAssetFragment, where the small card reads
     * the basic one.
     */
    fun mapScheduleItem(value: LiveVideoCardFragment.Schedule?): ScheduleEntity? {
        return value?.let {
            ScheduleEntity(
                id = it.id,
                startDate = it.startDate,
                endDate = it.endDate,
                video = videoAssetMapper.mapVideo(it.video?.fragments?.epgVideoAssetFragment),
                title = it.title,
                vodAvailable = it.vodAvailable,
                imageAssets = it.imageAssets.mapNotNull { item -> imageMapper.mapImage(item.fragments.imageAssetFragment) },
                epgAvailability = EpgAvailabilityEntity(),
            )
        }
    }

    /**
     * Overload for the full channel query, mirroring the fragment version: isBlocked is copied as
     * is, and reason is the enum name or null.
     */
    private fun mapEPGChannelAvailability(channelAvailability: ChannelQuery.ChannelAvailability): ChannelAvailabilityDto {
        return ChannelAvailabilityDto(
            isBlocked = channelAvailability.isBlocked,
            reason = channelAvailability.reason?.name
        )
    }
}
