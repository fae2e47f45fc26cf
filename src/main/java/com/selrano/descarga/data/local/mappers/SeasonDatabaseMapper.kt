/*
 * Converts seasons between the Realm entity and the data-layer SeasonEntity. Scalar fields such as
 * id, title, release year, ttl and total count are copied directly. Each episode is handed to
 * VideoDatabaseMapper.mapVideo. Episode lists and page-info cursors go through paired overloads
 * that are chosen by argument type, so map and reverseMap call the same names in opposite
 * directions.
 */
package com.selrano.descarga.data.local.mappers

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.local.entities.PageInfoRealmEntity
import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.mapper.Mapper
import io.realm.RealmList

class SeasonDatabaseMapper : Mapper<SeasonRealmEntity, SeasonEntity> {

    /**
     * One video mapper instance serves every episode conversion made by this mapper.
     */
    private val helper = VideoDatabaseMapper()

    override fun map(value: SeasonRealmEntity): SeasonEntity {
        return SeasonEntity(
            id = value.id,
            title = value.title,
            yearReleased = value.yearReleased,
            episodes = mapEpisodes(value.episodes),
            ttl = value.ttl,
            pageInfoDto = mapPageInfo(value.pageInfoEntity),
            totalCount = value.totalCount
        )
    }

    /**
     * Reads stored episodes with mapVideo's second argument set to false, and a null stored list
     * becomes an empty list.
     */
    private fun mapEpisodes(episodes: RealmList<VideoRealmEntity>?): List<VideoEntity> {
        return episodes?.map { helper.mapVideo(it, false) } ?: listOf()
    }

    override fun reverseMap(value: SeasonEntity): SeasonRealmEntity {
        return SeasonRealmEntity(
            id = value.id,
            title = value.title,
            yearReleased = value.yearReleased,
            episodes = mapEpisodes(value.episodes),
            ttl = value.ttl,
            pageInfoEntity = mapPageInfo(value.pageInfoDto),
            totalCount = value.totalCount
        )
    }

    /**
     * A null page info stays null in both directions, so a season without paging data is stored
     * and read back without any. Otherwise both flags and both cursors are copied unchanged.
     */
    fun mapPageInfo(value: PageInfoDto?): PageInfoRealmEntity? {
        value ?: return null
        return PageInfoRealmEntity(
            hasNextPage = value.hasNextPage,
            hasPreviousPage = value.hasPreviousPage,
            endCursor = value.endCursor,
            startCursor = value.startCursor
        )
    }

    fun mapPageInfo(value: PageInfoRealmEntity?): PageInfoDto? {
        value ?: return null
        return PageInfoDto(
            hasNextPage = value.hasNextPage,
            hasPreviousPage = value.hasPreviousPage,
            endCursor = value.endCursor,
            startCursor = value.startCursor
        )
    }

    /**
     * Null input gives an empty RealmList rather than null, so a season written through reverseMap
     * always has an episodes list. Each episode uses mapVideo's default extra arguments.
     */
    private fun mapEpisodes(episodes: List<VideoEntity>?): RealmList<VideoRealmEntity> {
        val videos = RealmList<VideoRealmEntity>()
        episodes?.forEach {
            videos.add(helper.mapVideo(data = it))
        }
        return videos
    }

}
