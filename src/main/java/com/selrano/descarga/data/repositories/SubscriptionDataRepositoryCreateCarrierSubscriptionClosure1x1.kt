/*
 * Turns the carrier-billing backend reply into a Resource that carries the caller's token, and
 * logs which way the call went.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionDataRepositoryCreateCarrierSubscriptionClosure1x1(
    private val downstream: FlowCollector<Resource<String>>,
    private val token: String
) : FlowCollector<ApiResponse<Boolean>> {
    /**
     * Exactly one Resource goes downstream per reply. On success the Boolean payload is ignored
     * and the token given at construction is emitted. Any reply that is neither Success nor Error
     * becomes a generic error.
     */
    override suspend fun emit(data: ApiResponse<Boolean>) {
        when (data) {
            is ApiResponse.Success -> {
                Timber.d("ProcessCarrierBilling SUCCESS")
                downstream.emit(Resource.Success(token))
            }
            is ApiResponse.Error -> {
                Timber.d("ProcessCarrierBilling ERROR")
                downstream.emit(Resource.Error(Throwable(data.errorMessage)))
            }
            else -> {
                Timber.d("ProcessCarrierBilling ERROR")
                downstream.emit(Resource.Error(Throwable("Error with the IAB process")))
            }
        }
    }
}
