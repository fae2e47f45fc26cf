/*
 * Fetches a bid link string for a bid links request through the videos repository.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.video.ads.BidLinksRequestDto
import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class BidLinkUseCase(
    private val repository: VideosRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<BidLinkUseCase.Params, String>(dispatcher) {
    override fun buildRequest(params: Params?): Flow<Resource<String>> {
        // Null params throw IllegalStateException with this message when the flow is built, rather
        // than returning an error resource.
        checkNotNull(params) { "Params must not be null" }
        return repository.getBidLink(params.bidLink)
    }

    data class Params(val bidLink: BidLinksRequestDto)
}
