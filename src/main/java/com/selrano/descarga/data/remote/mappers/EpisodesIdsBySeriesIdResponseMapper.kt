/*
 * Maps a series lookup result to a VideoEntity that carries only ids and the season and episode
 * structure. map takes the nullable videoById and passes its type data down. Only the series slot
 * of VideoTypeDataEntity is filled, and the other three slots stay null. Each season keeps its id,
 * its episode ids, its page info and its total count. Missing connections become empty lists
 * instead of failures.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.VideoTypeDataEntity
import com.selrano.descarga.data.entities.video.VideoTypeSeriesEntity
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.queries.EpisodeBySeriesIdQuery
import com.selrano.descarga.domain.dtos.SeriesTypeDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.mapper.Mapper

class EpisodesIdsBySeriesIdResponseMapper : Mapper<EpisodeBySeriesIdQuery.Data, VideoEntity> {

    override fun map(value: EpisodeBySeriesIdQuery.Data): VideoEntity {
        return VideoEntity(
            id = value.videoById?.id,
            videoTypeData = mapVideoTypeData(value.videoById?.videoTypeData)
        )
    }

    /**
     * Always returns an entity, even for null input; in that case the series slot is also null, so
     * every slot is null.
     */
    private fun mapVideoTypeData(videoTypeData: EpisodeBySeriesIdQuery.VideoTypeData?): VideoTypeDataEntity {
        return VideoTypeDataEntity(
            mapAsVideoTypeSeriesData(videoTypeData?.asVideoTypeSeriesData),
            null,
            null,
            null
        )
    }

    /**
     * seriesSubType is fixed to TV_SERIES whatever the response says, and a null seasonsConnection
     * gives an empty season list.
     */
    private fun mapAsVideoTypeSeriesData(asVideoTypeSeriesData: EpisodeBySeriesIdQuery.AsVideoTypeSeriesData?): VideoTypeSeriesEntity? {
        return asVideoTypeSeriesData?.let {
            VideoTypeSeriesEntity(
                seasonsCount = asVideoTypeSeriesData.seasonsCount,
                episodesCount = asVideoTypeSeriesData.episodesCount,
                seriesSubType = SeriesTypeDto.TV_SERIES,
                hasReverseOrder = asVideoTypeSeriesData.hasReverseOrder,
                seasons = mapSeasons(asVideoTypeSeriesData.seasonsConnection?.edges.orEmpty())
            )
        }
    }

    private fun mapSeasons(seasons: List<EpisodeBySeriesIdQuery.Edge>): List<SeasonEntity> {
        return mutableListOf<SeasonEntity>().also { mapped ->
            seasons.forEach {
                // mapSeason never returns null, so every edge adds one season, including edges
                // whose node is null.
                mapSeason(it.node)?.let { season ->
                    mapped.add(season)
                }
            }
        }
    }

    /**
     * All reads go through safe calls. A null node or connection gives a season with a null id,
     * empty episodes, null page info and a null totalCount. The two middle arguments are always
     * null.
     */
    private fun mapSeason(node: EpisodeBySeriesIdQuery.Node?): SeasonEntity {
        val pageInfo = node?.episodesConnection?.pageInfo?.fragments?.pageInfoFragment
        return SeasonEntity(
            node?.id,
            null,
            null,
            mapEpisodes(
                node?.episodesConnection?.edges.orEmpty()
            ),
            pageInfoDto = pageInfo?.let { mapPageInfo(it) },
            totalCount = node?.episodesConnection?.totalCount
        )
    }

    /**
     * Keeps list size and order with one VideoEntity per edge; a null edge or node gives an entity
     * with a null id.
     */
    private fun mapEpisodes(episodes: List<EpisodeBySeriesIdQuery.Edge1?>): List<VideoEntity> {
        return episodes.map { it ->
            VideoEntity(
                id = it?.node?.id
            )
        }
    }

    /**
     * Copies both paging flags and both cursors unchanged.
     */
    private fun mapPageInfo(value: PageInfoFragment) =
        PageInfoDto(
            hasPreviousPage = value.hasPreviousPage,
            hasNextPage = value.hasNextPage,
            startCursor = value.startCursor,
            endCursor = value.endCursor
        )
}
