/*
 * Exposes the repository's continue-watching episodes for one series as a flow, with its upstream
 * work moved onto the injected dispatcher.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetContinueWatchingEpisodesUseCase(
    private val videosRepository: VideosRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * flowOn changes only the context of the repository flow; the collector keeps running in its
     * own context.
     */
    fun buildRequest(params: Params):Flow<List<VideoDto>> =
        videosRepository.getContinueWatchingEpisodes(params.seriesId).flowOn(dispatcher)

    data class Params(val seriesId :String)
}
