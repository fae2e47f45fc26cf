package com.selrano.descarga.data.repositories

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

// Emits a successful status and falls back to an error result if that emission fails.
internal class VideoDataRepositoryUpdateRemoteWatchStatusClosure : suspend (FlowCollector<Resource<Boolean>>) -> Unit {
    /**
     * Always emits Success(false), so callers cannot read the payload as a confirmed update.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>) {
        try {
            collector.emit(Resource.Success(false))
        } catch (e: Exception) {
            // Only a failed first emit reaches here, and the error carries the fixed message
            // "Error".
            collector.emit(Resource.Error(Throwable("Error")))
        }
    }
}
