/*
 * Serves as a failure handler for a stream of nullable video entities, logging the error's message
 * at debug level.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class VideoDataRepositoryGetContinueWatchingSeriesByIdClosure1x1 :
    suspend (FlowCollector<VideoEntity?>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<VideoEntity?>,
        error: Throwable
    ) {
        // No value reaches the collector and the error is not rethrown.
        Timber.d(error.message)
    }
}
