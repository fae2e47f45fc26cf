package com.selrano.descarga.data.repositories

import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

// Emits a successful status, or an error result if building it fails.
internal class VideoDataRepositoryUpdateRemoteWatchStatusClosure : suspend (FlowCollector<Resource<Boolean>>) -> Unit {
    /**
     * Always emits Success(false), so callers cannot read the payload as a confirmed update.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>) {
        val resource: Resource<Boolean> = try {
            Resource.Success(false)
        } catch (e: Exception) {
            // The error carries the fixed message "Error".
            Resource.Error(Throwable("Error"))
        }
        collector.emit(resource)
    }
}
