/*
 * Builds a SeasonEntity from a season-by-id query result. Season fields and the episode total come
 * from seasonById, and each episode edge goes through VideoAssetMapper. Page info is taken from
 * the whole response by PageResponseMapper.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.SeasonByIdQuery
import com.selrano.descarga.domain.mapper.Mapper

class SeasonResponseMapper : Mapper<SeasonByIdQuery.Data, SeasonEntity>{
    private val helper = VideoAssetMapper()
    private val pageMapper = PageResponseMapper()

    override fun map(value: SeasonByIdQuery.Data): SeasonEntity {
        // Safe calls make a missing season or episodes connection produce null fields rather than
        // an exception.
        return value.seasonById.let {
            SeasonEntity(
                id = it?.id,
                title = it?.title,
                yearReleased = it?.yearReleased,
                episodes = mapEpisodes(it?.episodesConnection?.edges),
                pageInfoDto = pageMapper.map(value),
                totalCount = it?.episodesConnection?.totalCount
            )
        }
    }

    /**
     * Returns null when there are no edges, and an empty list for an empty edge list.
     */
    private fun mapEpisodes(episodes: List<SeasonByIdQuery.Edge>?): List<VideoEntity>? {
        return episodes?.map { episode -> helper.mapVideo(episode.node.fragments.seasonEpisodeDetailsFragment) }
    }

}
