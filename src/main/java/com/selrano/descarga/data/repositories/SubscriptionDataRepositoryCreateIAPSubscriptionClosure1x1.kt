/*
 * Turns the in-app billing backend reply into a Resource that holds the String the backend
 * returned, and logs the outcome.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionDataRepositoryCreateIAPSubscriptionClosure1x1(
    private val downstream: FlowCollector<Resource<String>>
) : FlowCollector<ApiResponse<String>> {
    override suspend fun emit(data: ApiResponse<String>) {
        when (data) {
            is ApiResponse.Success -> {
                Timber.d("ProcessInAppBilling SUCCESS")
                // The non-null assertion throws NullPointerException on a Success with a null
                // payload, and that exception leaves emit instead of becoming a Resource.Error.
                downstream.emit(Resource.Success(data.data!!))
            }
            is ApiResponse.Error -> {
                Timber.d("ProcessInAppBilling ERROR")
                downstream.emit(Resource.Error(Throwable(data.errorMessage)))
            }
            else -> {
                // Any reply type besides Success and Error ends here with a fixed message.
                Timber.d("ProcessInAppBilling ERROR")
                downstream.emit(Resource.Error(Throwable("Error with the IAB process")))
            }
        }
    }
}
