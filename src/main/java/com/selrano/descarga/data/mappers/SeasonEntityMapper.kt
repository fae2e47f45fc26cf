/*
 * Converts a season entity into its DTO by setting each field directly and mapping every episode
 * through VideoEntityMapper.mapVideo.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.mapper.Mapper

class SeasonEntityMapper : Mapper<SeasonEntity, SeasonDto> {

    private val helper = VideoEntityMapper()

    override fun map(value: SeasonEntity): SeasonDto {
        with(value) {
            return SeasonDto(
                id = id,
                title = title,
                yearReleased = yearReleased,
                episodes = mapEpisodes(episodes = episodes),
                ttl = ttl,
                pageInfoDto = pageInfoDto,
                totalCount = totalCount
            )
        }
    }

    /**
     * orEmpty comes after the safe call, so a null episode list becomes an empty list instead of
     * null. A list of three episodes gives three DTOs in the same order.
     */
    private fun mapEpisodes(episodes: List<VideoEntity>?): List<VideoDto> {
        return episodes?.map { episode ->
            helper.mapVideo(data = episode)
        }.orEmpty()
    }

}
