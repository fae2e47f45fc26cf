/*
 * Builds the current episode of each series for a profile from the query result. Each entry's
 * video fragment becomes an entity through VideoResponseMapper, and that entity becomes a domain
 * video through ContentsEntityMapper's mapVideo extension. Entries whose video comes out null are
 * dropped by mapNotNull, so the result can be shorter than the input while the rest keep their
 * order.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.mappers.ContentsEntityMapper
import com.selrano.descarga.data.queries.ProfileCurrentEpisodeBySeriesIdsQuery
import com.selrano.descarga.domain.dtos.continue_watching.ProfileCurrentEpisodeBySeriesIdDto
import com.selrano.descarga.domain.dtos.continue_watching.ProfileCurrentEpisodeBySeriesIdItemDto
import com.selrano.descarga.domain.mapper.Mapper

class ProfileCurrentEpisodeBySeriesIdResponseMapper : Mapper<ProfileCurrentEpisodeBySeriesIdsQuery.Data, ProfileCurrentEpisodeBySeriesIdDto> {
    private val videoMapper = VideoResponseMapper()
    private val contentNodeEntityMapper = ContentsEntityMapper()
    override fun map(value : ProfileCurrentEpisodeBySeriesIdsQuery.Data): ProfileCurrentEpisodeBySeriesIdDto {
        val currentEpisodes = value.profileCurrentEpisodeBySeriesIds.mapNotNull {
            val video = videoMapper.map(it.video.fragments.videoContentFragment).let { entity ->
                with(contentNodeEntityMapper) { entity.mapVideo() }
            }
            if (video != null) {
                ProfileCurrentEpisodeBySeriesIdItemDto(
                    seriesId = it.seriesId,
                    video = video
                )
            } else null
        }
        return ProfileCurrentEpisodeBySeriesIdDto(
            currentEpisodes
        )
    }
}
