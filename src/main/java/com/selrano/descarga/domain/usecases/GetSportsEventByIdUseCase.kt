/*
 * Fetches one sports event by id from the sports repository as a flow use case. The id, a
 * cache-bypass flag and a tracking section are forwarded from Params unchanged.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.repositories.SportsRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSportsEventByIdUseCase(
    private val repository: SportsRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetSportsEventByIdUseCase.Params, SportsEventDto>(dispatcher) {

    /**
     * Without Params no repository call is made, and the result is whatever getDefaultParamError
     * returns.
     */
    override fun buildRequest(params: Params?) = params?.let {
        repository.getSportsEventById(
            it.id,
            it.bustLocalCache,
            it.trackingSection
        )
    } ?: getDefaultParamError()

    /**
     * bustLocalCache is passed through as-is, so its effect depends on the repository.
     */
    data class Params(
        val id: String,
        val bustLocalCache: Boolean,
        val trackingSection: TrackingSectionInput
    )
}
