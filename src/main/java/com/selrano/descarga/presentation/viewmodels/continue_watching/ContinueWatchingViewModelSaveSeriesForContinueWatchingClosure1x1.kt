/*
 * Error handler for a video flow that receives the collector and the thrown error, and only passes
 * the error to the debug logger.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelSaveSeriesForContinueWatchingClosure1x1 :
    suspend (FlowCollector<VideoDto>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<VideoDto>, error: Throwable) {
        // Nothing is emitted to the collector here.
        Timber.d(error, null)
    }
}
