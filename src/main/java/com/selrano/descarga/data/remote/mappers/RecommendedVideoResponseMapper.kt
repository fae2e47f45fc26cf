/*
 * Turns the recommended videos query result into a RecommendedVideosDto in which each item wraps
 * one converted video as a search item.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.mappers.VideoEntityMapper
import com.selrano.descarga.data.queries.RecommendedVideosQuery
import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.dtos.search.SearchItemDto
import com.selrano.descarga.domain.mapper.Mapper

class RecommendedVideoResponseMapper : Mapper<RecommendedVideosQuery.Data, RecommendedVideosDto> {
    private val videoAssetMapper = VideoAssetMapper()
    private val videoEntityMapper = VideoEntityMapper()

    override fun map(value: RecommendedVideosQuery.Data): RecommendedVideosDto {
        // mapNotNull skips any entry whose first or second conversion returns null, so the list
        // can be shorter than the response but keeps its order.
        val listOfVideos = value.recommendedVideos.mapNotNull {
            videoAssetMapper.mapVideo(it.fragments.videoBasicFragment)?.let { video ->
                videoEntityMapper.mapVideo(video)
            }
        }
        return RecommendedVideosDto(listOfVideos.map {
            SearchItemDto(vodItem = it)
        })
    }
}
