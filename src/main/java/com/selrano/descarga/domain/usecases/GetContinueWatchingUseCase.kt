/*
 * Wraps the repository's continue-watching query for a carousel, passing the carousel id and title
 * through unchanged and running the upstream flow on the injected dispatcher.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetContinueWatchingUseCase(
    private val videosRepository: VideosRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Takes raw strings instead of a Params holder, so there is no null-params branch, and the
     * repository gets them in the same order: id, then title.
     */
    fun buildRequest(carouselId: String, carouselTitle: String):Flow<List<VideoDto>> =
        videosRepository.getContinueWatching(carouselId,carouselTitle).flowOn(dispatcher)

}
