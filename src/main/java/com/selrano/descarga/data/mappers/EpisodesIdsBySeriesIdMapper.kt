/*
 * Converts video entities to DTOs and back, keeping only what identifies series episodes: the
 * video id, season ids, season paging data, counts, the reverse-order flag and each episode's id.
 * Each private helper is overloaded in pairs, one per direction, and hands a null input back as
 * null. Only the series slot of the type data is filled, and the other three slots are set to
 * null. Titles and release years are cleared and the subtype is always set to TV_SERIES. Because
 * of this, a round trip through map and reverseMap does not reproduce the original object.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.VideoTypeDataEntity
import com.selrano.descarga.data.entities.video.VideoTypeSeriesEntity
import com.selrano.descarga.domain.dtos.SeriesTypeDto
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.VideoTypeDataDto
import com.selrano.descarga.domain.dtos.video.VideoTypeSeriesDto
import com.selrano.descarga.domain.mapper.Mapper

class EpisodesIdsBySeriesIdMapper :
    Mapper<VideoEntity, VideoDto> {

    override fun map(value: VideoEntity): VideoDto {
        return mapVideo(data = value)
    }

    override fun reverseMap(value: VideoDto): VideoEntity {
        return VideoEntity(
            id = value.id,
            videoTypeData = mapVideoTypeData(value = value.videoTypeData)
        )
    }

    /**
     * Unlike the private helpers, a null entity gives a VideoDto built from its defaults rather
     * than null, so map never returns null.
     */
    fun mapVideo(data: VideoEntity?): VideoDto {
        return data?.let { entity ->
            VideoDto(
                id = entity.id,
                videoTypeData = mapVideoTypeData(value = entity.videoTypeData)
            )
        } ?: VideoDto()
    }

    /**
     * The positional call fills the first slot with the series data and sets the remaining three
     * to null, whatever the input held there.
     */
    private fun mapVideoTypeData(value: VideoTypeDataEntity?): VideoTypeDataDto? {
        return value?.let {
            VideoTypeDataDto(mapAsVideoTypeSeriesData(it.asVideoTypeSeriesData), null, null, null)
        }
    }

    private fun mapVideoTypeData(value: VideoTypeDataDto?): VideoTypeDataEntity? {
        return value?.let {
            VideoTypeDataEntity(mapAsVideoTypeSeriesData(it.asVideoTypeSeriesData), null, null, null)
        }
    }

    /**
     * On this path profileCurrentEpisode becomes an empty VideoDto, while the reverse path below
     * sets it to null. Because of this, the field does not survive a round trip unchanged.
     */
    private fun mapAsVideoTypeSeriesData(value: VideoTypeSeriesEntity?): VideoTypeSeriesDto? {
        return value?.let { seriesEntity ->
            VideoTypeSeriesDto(
                profileCurrentEpisode = VideoDto(),
                seasons = seriesEntity.seasons.mapNotNull { seasonEntity -> mapSeasons(value = seasonEntity) },
                seasonsCount = seriesEntity.seasonsCount,
                seriesSubType = SeriesTypeDto.TV_SERIES,
                episodesCount = seriesEntity.episodesCount,
                hasReverseOrder = seriesEntity.hasReverseOrder
            )
        }
    }

    private fun mapAsVideoTypeSeriesData(value: VideoTypeSeriesDto?): VideoTypeSeriesEntity? {
        // The subtype is set to TV_SERIES on the entity too, regardless of the value the DTO held.
        return value?.let { dto ->
            VideoTypeSeriesEntity(
                profileCurrentEpisode = null,
                seasons = dto.seasons.mapNotNull { seasonDto -> mapSeasons(value = seasonDto) },
                seasonsCount = dto.seasonsCount,
                seriesSubType = SeriesTypeDto.TV_SERIES,
                episodesCount = dto.episodesCount,
                hasReverseOrder = dto.hasReverseOrder
            )
        }
    }

    /**
     * A season with a null episode list gets an empty list, and each episode is reduced to a
     * VideoDto holding only its id. For example, a season with episodes [a, b] gives two DTOs with
     * ids a and b in that order. Since a non-null season always maps to a non-null result, the
     * calling mapNotNull only removes seasons that were null.
     */
    private fun mapSeasons(value: SeasonEntity?): SeasonDto? {
        return value?.let { entity ->
            SeasonDto(
                id = entity.id,
                title = null,
                yearReleased = null,
                episodes = entity.episodes.orEmpty().map { episode -> VideoDto(id = episode.id) },
                pageInfoDto = entity.pageInfoDto,
                totalCount = entity.totalCount
            )
        }
    }

    /**
     * This mirrors the entity-to-DTO version: title and year are cleared, and each episode keeps
     * only its id.
     */
    private fun mapSeasons(value: SeasonDto?): SeasonEntity? {
        return value?.let { dto ->
            SeasonEntity(
                id = dto.id,
                title = null,
                yearReleased = null,
                episodes = dto.episodes.orEmpty().map { episode -> VideoEntity(id = episode.id) },
                pageInfoDto = dto.pageInfoDto,
                totalCount = dto.totalCount
            )
        }
    }

}
