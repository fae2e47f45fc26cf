/*
 * Turns a Throwable caught from the bindings flow into one ApiResponse.Error emitted on the given
 * collector, so downstream receives an error value instead of the exception.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an error response for EPG category channel bindings.
 */
internal class ChannelsApiDataSourceGetMergedEpgCategoriesBindingClosure1x2 :
    suspend (FlowCollector<ApiResponse<EpgCategoryChannelBindingEntity>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ApiResponse<EpgCategoryChannelBindingEntity>>,
        error: Throwable
    ) {
        // A throwable with a null message, such as one built without text, is reported with the
        // fallback text.
        val errorMessage = error.message ?: "Unknown error"
        Timber.d("Get EpgCategoryChannelBindings %s", errorMessage)
        collector.emit(ApiResponse.Error(errorMessage))
    }
}
