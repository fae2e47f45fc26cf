/*
 * Acts as a suspend error handler that takes a flow collector and a throwable, and turns the
 * throwable's message into an error response sent to the captured downstream collector.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.SubscriptionPlansQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

// Reports a failed subscription plan query as an error response.
internal class SubscriptionApiDataSourceGetSubscriptionPlanClosure1x1(
    private val collector: FlowCollector<ApiResponse<SubscriptionDto>>
) : suspend (FlowCollector<ApolloResponse<SubscriptionPlansQuery.Data>>, Throwable) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<ApolloResponse<SubscriptionPlansQuery.Data>>,
        error: Throwable
    ) {
        // A throwable with a null message still produces an error response, using the fixed
        // fallback text instead.
        val errorMessage = error.message ?: "Unknown error"
        Timber.d("Subscriptions plan error: %s", errorMessage)
        // The error goes to the captured SubscriptionDto collector rather than the flowCollector
        // argument, so subscribers of the mapped flow receive it.
        collector.emit(ApiResponse.Error(errorMessage))
    }
}
