/*
 * Receives each Apollo response for the subscription plans query and passes one ApiResponse to the
 * captured downstream collector. On success it maps the query data through the source's
 * responseMapper, and otherwise it reports an error message.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.SubscriptionPlansQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionApiDataSourceGetSubscriptionPlanClosure1x2(
    private val source: SubscriptionApiDataSource,
    private val collector: FlowCollector<ApiResponse<SubscriptionDto>>,
) : FlowCollector<ApolloResponse<SubscriptionPlansQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<SubscriptionPlansQuery.Data>) {
        // Success needs both no GraphQL errors and non-null data, so a response carrying data
        // alongside errors is reported as an error.
        if (!value.hasErrors() && value.data != null) {
            Timber.d("Subscriptions plan Success")
            // The branch condition has already checked data for null, so the !! assertion holds
            // here.
            val output = source.responseMapper.map(value.data!!)
            collector.emit(ApiResponse.Success(output))
        } else {
            // A null errors list, or a first error without a message, falls back to the fixed
            // text.
            val errorMessage = value.errors?.first()?.message ?: "Unknown error"
            Timber.d("Subscriptions plan error %s", errorMessage)
            collector.emit(ApiResponse.Error(errorMessage))
        }
    }
}
