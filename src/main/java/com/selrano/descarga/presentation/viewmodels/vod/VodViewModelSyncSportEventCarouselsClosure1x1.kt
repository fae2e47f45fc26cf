/*
 * Collects a flow of Resource results holding module edge lists. Each success becomes a
 * sport-event carousel sync state on the view model, while errors only log a warning.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract
import kotlinx.coroutines.flow.FlowCollector

internal class VodViewModelSyncSportEventCarouselsClosure1x1(
    private val model: VodViewModel
) : FlowCollector<Resource<List<ModulesEdgeDto>>> {
    override suspend fun emit(value: Resource<List<ModulesEdgeDto>>) {
        when (value) {
            is Resource.Success -> model.setState(
                HomeContract.SportEventCarouselsSyncState.Success(value.data)
            )
            is Resource.Error -> {
                // No state is set on failure, so the carousels keep whatever state they had
                // before.
                Timber.w("Error to sync sport carousels")
            }
            else -> Unit
        }
    }
}
