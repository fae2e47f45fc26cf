/*
 * Emits a single Loading resource with no data into the given collector, letting a contents flow
 * signal progress before any result.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class VodViewModelLoadSportCardPaginatedClosure1x1() : suspend (FlowCollector<Resource<ContentsDto>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Resource<ContentsDto>>) {
        collector.emit(Resource.Loading())
    }
}
