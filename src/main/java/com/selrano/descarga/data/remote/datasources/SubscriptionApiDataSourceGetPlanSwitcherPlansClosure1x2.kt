/*
 * Acts as the collector for plan switcher query responses, turning each ApolloResponse into an
 * ApiResponse and forwarding it to the downstream collector given in the constructor. Successful
 * data is converted by the data source's planSwitcherPlansResponseMapper.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.PlanSwitcherPlansQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each plan switcher query response to a success or error response.
 */
internal class SubscriptionApiDataSourceGetPlanSwitcherPlansClosure1x2(
    private val dataSource: SubscriptionApiDataSource,
    private val collector: FlowCollector<ApiResponse<List<PlanPickerPlanDto>>>,
) : FlowCollector<ApolloResponse<PlanSwitcherPlansQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<PlanSwitcherPlansQuery.Data>) {
        // A response counts as failed if any GraphQL error is present, even when data also came
        // back, or if data is null.
        if (value.hasErrors() || value.data == null) {
            // With null data and no errors list, the message falls back to "Unknown error".
            val errorMessage = value.errors?.first()?.message ?: "Unknown error"
            Timber.d("Plan switcher plans error %s", errorMessage)
            collector.emit(
                ApiResponse.Error(
                    errorMessage = errorMessage
                )
            )
        } else {
            Timber.d("Plan switcher plans Success")
            // The !! only runs in the else branch, where data was already checked to be non-null.
            collector.emit(
                ApiResponse.Success(
                    data = dataSource.planSwitcherPlansResponseMapper.map(value.data!!)
                )
            )
        }
    }
}
