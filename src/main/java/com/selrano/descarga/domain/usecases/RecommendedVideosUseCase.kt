/*
 * Requests recommended videos from SearchRepository, using a plain Int as the parameter instead of
 * a Params class.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.repositories.SearchRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class RecommendedVideosUseCase(
    private val searchRepository: SearchRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Int, RecommendedVideosDto>(
    dispatcher = dispatcher
){
    override fun buildRequest(params: Int?): Flow<Resource<RecommendedVideosDto>> {
        return params?.let {
            // The Int goes through as count with no range check: buildRequest(10) calls
            // getRecommendedVideos(count = 10), while buildRequest(null) returns
            // getDefaultParamError().
            searchRepository.getRecommendedVideos(
                count = it
            )
        } ?: getDefaultParamError()
    }

}
