/*
 * Collects a carousel flow into a shared map. A success stores its contents under the carousel id,
 * an error is only logged, and any other state is ignored.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector

/**
 * The caller owns the map and this collector changes it in place, so one map can gather several
 * carousels by id. A later success for the same id replaces the earlier entry.
 */
internal class SyncSportEventsUseCaseGetUpdatedSportEventCarouselsClosure2x1(
    private val updatedCarousels: HashMap<String, ContentsDto>,
    private val carouselId: String
) : FlowCollector<Resource<ContentsDto>> {

    override suspend fun emit(value: Resource<ContentsDto>) {
        when (value) {
            is Resource.Success -> updatedCarousels[carouselId] = value.data
            is Resource.Error -> {
                Timber.w("Error to load sport carousel $carouselId")
            }
            else -> {}
        }
    }
}
