/*
 * Fetches suggested videos from the search repository, using the Int parameter as the count given
 * to getSuggestedVideos and returning a flow of Resource-wrapped RecommendedVideosDto.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.repositories.SearchRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SuggestedSearchUseCase constructor(
    private val searchRepository: SearchRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<Int, RecommendedVideosDto>(dispatcher) {

    override fun buildRequest(count: Int?): Flow<Resource<RecommendedVideosDto>> {
        // A null count returns the default parameter error flow; zero or negative counts are
        // passed through unchecked.
        return count?.let {
            searchRepository.getSuggestedVideos(it)
        } ?: getDefaultParamError()
    }
}
