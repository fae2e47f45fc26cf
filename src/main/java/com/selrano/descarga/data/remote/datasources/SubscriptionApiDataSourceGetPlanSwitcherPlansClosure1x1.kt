/*
 * Handles a failure raised in the plan switcher query flow, matching the (collector, throwable)
 * shape that Flow.catch accepts, and reports it downstream as an error response.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.ApolloResponse
import com.selrano.descarga.data.queries.PlanSwitcherPlansQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler of the plan switcher query: forwards the failure as an error response.
 */
internal class SubscriptionApiDataSourceGetPlanSwitcherPlansClosure1x1(
    private val collector: FlowCollector<ApiResponse<List<PlanPickerPlanDto>>>,
) : suspend (FlowCollector<ApolloResponse<PlanSwitcherPlansQuery.Data>>, Throwable) -> Unit {
    /**
     * The error is emitted to the ApiResponse collector passed in the constructor, not to
     * responseCollector, and its message is used as is rather than passed through a parser.
     */
    override suspend fun invoke(
        responseCollector: FlowCollector<ApolloResponse<PlanSwitcherPlansQuery.Data>>,
        error: Throwable,
    ) {
        // A Throwable without a message yields "Unknown error".
        val errorMessage = error.message ?: "Unknown error"
        Timber.d("Plan switcher plans error: %s", errorMessage)

        collector.emit(
            ApiResponse.Error(
                errorMessage = errorMessage
            )
        )
    }
}
