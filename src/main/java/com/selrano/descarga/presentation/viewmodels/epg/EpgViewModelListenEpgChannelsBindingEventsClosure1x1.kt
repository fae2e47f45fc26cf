/*
 * Supplies a block that takes a collector of channel-binding resources and sends it a single
 * Resource.Loading, built with no arguments, before any real result arrives.
 */
package com.selrano.descarga.presentation.viewmodels.epg

import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.resource.Resource

import kotlinx.coroutines.flow.FlowCollector

// Emits a loading state before the channel bindings flow starts.
internal class EpgViewModelListenEpgChannelsBindingEventsClosure1x1 :
	suspend (FlowCollector<Resource<EpgCategoryChannelBindingDto>>) -> Unit {
	/**
	 * This argument-less Loading is what EpgViewModelListenEpgChannelsBindingEventsClosure1x2 maps
	 * to its bindings Loading state, forwarding the resource's data field along with it.
	 */
	override suspend fun invoke(collector: FlowCollector<Resource<EpgCategoryChannelBindingDto>>) {
		collector.emit(Resource.Loading())
	}
}
