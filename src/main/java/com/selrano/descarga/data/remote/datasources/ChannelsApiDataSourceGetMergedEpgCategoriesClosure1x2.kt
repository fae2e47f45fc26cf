/*
 * Turns a Throwable caught from the EPG categories flow into one ApiResponse.Error emitted on the
 * collector, so downstream receives a value instead of the exception.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an error response for EPG categories.
 */
internal class ChannelsApiDataSourceGetMergedEpgCategoriesClosure1x2 :
    suspend (FlowCollector<ApiResponse<EpgCategoriesEntity>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResponse<EpgCategoriesEntity>>, error: Throwable) {
        // A null exception message falls back to the fixed text.
        val errorMessage = error.message ?: "Unknown error"
        Timber.d("Get EpgCategories %s", errorMessage)
        collector.emit(ApiResponse.Error(errorMessage))
    }
}
