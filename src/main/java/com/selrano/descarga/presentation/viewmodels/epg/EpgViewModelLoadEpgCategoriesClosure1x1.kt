/*
 * Gives the categories flow a start block that hands its collector a single Resource.Loading.
 * EpgViewModelLoadEpgCategoriesClosure1x2 then turns that into the categories Loading state.
 */
package com.selrano.descarga.presentation.viewmodels.epg

import com.selrano.descarga.domain.dtos.channels.EpgCategoriesDto
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

// Emits a loading state before the categories flow starts.
internal class EpgViewModelLoadEpgCategoriesClosure1x1 :
	suspend (FlowCollector<Resource<EpgCategoriesDto>>) -> Unit {
	override suspend fun invoke(collector: FlowCollector<Resource<EpgCategoriesDto>>) {
		collector.emit(Resource.Loading())
	}
}
