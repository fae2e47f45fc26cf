/*
 * Turns suggested-search query data into a RecommendedVideosDto that holds one search item per
 * recommended video.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.queries.SuggestedSearchQuery
import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.dtos.search.SearchItemDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.mapper.Mapper

class SuggestedVideoResponseMapper : Mapper<SuggestedSearchQuery.Data, RecommendedVideosDto> {

    /**
     * Keeps the query's order. Each recommended video becomes a VideoDto and is then wrapped as
     * the vodItem of a SearchItemDto, so an empty list gives an empty result.
     */
    override fun map(value: SuggestedSearchQuery.Data): RecommendedVideosDto {
        val data = value.recommendedVideos
        val listOfVideos = mutableListOf<VideoDto?>()
        data.forEach {
            val mappedResult = mapSuggestedResult(it)
            mappedResult.let { dto -> listOfVideos.add(dto) }
        }
        return RecommendedVideosDto(listOfVideos
            .map { SearchItemDto(vodItem = it) })
    }

    /**
     * Copies the id and title by position. No other fields of the recommended video are used.
     */
    private fun mapSuggestedResult(videoData: SuggestedSearchQuery.RecommendedVideo): VideoDto {
        return VideoDto(videoData.id, videoData.title)
    }
}
