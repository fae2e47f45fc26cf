/*
 * Exposes the repository's continue-watching extras for one parent id as a flow, with its upstream
 * work moved onto the injected dispatcher.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.VideosRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetContinueWatchingExtrasUseCase(
    private val videosRepository: VideosRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * The list type is nullable, so a collector must handle a null emission as well as an empty
     * list.
     */
    fun buildRequest(params: Params):Flow<List<VideoDto>?> =
        videosRepository.getContinueWatchingExtras(params.parentId).flowOn(dispatcher)

    data class Params(val parentId :String)
}
