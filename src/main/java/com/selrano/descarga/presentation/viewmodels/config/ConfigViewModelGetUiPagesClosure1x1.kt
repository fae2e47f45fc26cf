/*
 * Produces the opening value of the UI pages flow: invoking it with a collector emits a single
 * Resource.Loading ahead of the loaded list.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

internal class ConfigViewModelGetUiPagesClosure1x1 : suspend (FlowCollector<Resource<List<UiProfileDto>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<List<UiProfileDto>>>) {
        collector.emit(Resource.Loading())
    }
}
