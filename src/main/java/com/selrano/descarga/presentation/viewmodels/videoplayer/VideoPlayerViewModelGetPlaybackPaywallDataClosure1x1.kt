/*
 * A suspend lambda over a FlowCollector that emits exactly one Loading resource and nothing else.
 * It keeps no state, so one instance can serve any number of collections.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

// Emits a loading state before the paywall data flow starts
internal class VideoPlayerViewModelGetPlaybackPaywallDataClosure1x1 :
    suspend (FlowCollector<Resource<UiPlaybackPaywallDto>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<UiPlaybackPaywallDto>>) {
        collector.emit(Resource.Loading())
    }
}
