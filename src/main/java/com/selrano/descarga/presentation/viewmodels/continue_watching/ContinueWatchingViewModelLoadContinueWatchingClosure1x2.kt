/*
 * Has the shape of a flow catch handler. It sets an effect built from the throwable and then the
 * consumed event, the same order the carousel error path uses, and emits nothing to the collector.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

class ContinueWatchingViewModelLoadContinueWatchingClosure1x2(
    private val model: ContinueWatchingViewModel
) : suspend (FlowCollector<List<VideoDto>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<VideoDto>>, throwable: Throwable) {
        model.setEffect(ContinueWatchingViewModelLoadContinueWatchingClosure1x2x1(throwable))
        model.setEvent(ContinueWatchingScreenContract.Event.OnConsumedContinueWatchingEvent)
    }
}
