/*
 * Handles a failure in a stream of nullable video entities by logging the error's message at debug
 * level.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class VideoDataRepositoryGetContinueWatchingByIdClosure1x1 :
    suspend (FlowCollector<VideoEntity?>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<VideoEntity?>, error: Throwable) {
        // Nothing is emitted to the collector and the error is not rethrown.
        Timber.d(error.message)
    }
}
