/*
 * Fetches cards related to a sports event by passing id, paging-style values, a fetch flag and
 * tracking section to SportsRepository, returning its Resource flow or, for null params,
 * getDefaultParamError().
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.sports.RelatedSportsEventCardsDto
import com.selrano.descarga.domain.repositories.SportsRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetRelatedSportsEventCardsUseCase constructor(
    private val repository: SportsRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetRelatedSportsEventCardsUseCase.Params, RelatedSportsEventCardsDto>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<RelatedSportsEventCardsDto>> {
        return params?.run {
            return repository.getRelatedSportsEventCards(id, first, after, shouldFetch, trackingSection)
        } ?: getDefaultParamError()
    }

    /**
     * first and after default to null and are forwarded as is, while shouldFetch and
     * trackingSection have no defaults, so a minimal call is Params(id = id, shouldFetch = true,
     * trackingSection = section).
     */
    data class Params(
        val id: String,
        val first: Int? = null,
        val after: String? = null,
        val shouldFetch: Boolean,
        val trackingSection: TrackingSectionInput
    )
}
