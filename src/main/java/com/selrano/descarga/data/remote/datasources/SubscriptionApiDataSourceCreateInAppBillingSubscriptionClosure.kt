/*
 * Sends the in-app billing subscription mutation through the data source's GraphQL client and
 * emits one ApiResponse: on success the transaction id, on failure an Error from the data source's
 * parseSubscriptionError. Nothing here catches exceptions, so a failing valueOf or mutation call
 * propagates to whoever collects the flow.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.mutations.CreateIAPSubscriptionMutation
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.type.CreateIAPSubscriptionInput
import com.selrano.descarga.data.type.SourceSubscription
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that creates an in-app billing subscription and emits its transaction id.
 */
internal class SubscriptionApiDataSourceCreateInAppBillingSubscriptionClosure(
    private val planId: String,
    private val token: String,
    private val source: IAPSources,
    private val additionalData: Map<String, String>,
    private val dataSource: SubscriptionApiDataSource,
) : suspend (FlowCollector<ApiResponse<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResponse<String>>) {
        val createIAPParameters = CreateIAPSubscriptionInput(
            planId = planId,
            token = token,
            source = SourceSubscription.valueOf(source.name),
            additionalData = Optional.presentIfNotNull(additionalData)
        )
        val create = dataSource.graphQLClient.mutation(
            CreateIAPSubscriptionMutation(createIAPParameters)
        )
        // Failure when the response carries GraphQL errors or createIAPSubscriptionV2.success is
        // false or null.
        if (create.hasErrors() || create.data?.createIAPSubscriptionV2?.success != true) {
            // The first GraphQL error message wins; otherwise the errorReason name, or the text
            // "null" when errorReason is absent.
            val error = create.errors?.firstOrNull()?.message
                ?: "${create.data?.createIAPSubscriptionV2?.errorReason?.name}"
            Timber.d("ProcessInAppBilling ERROR: $error")
            collector.emit(ApiResponse.Error(dataSource.parseSubscriptionError(error)))
        } else {
            Timber.d("ProcessInAppBilling SUCCESS")
            // A missing transactionId is emitted as an empty string rather than null.
            collector.emit(ApiResponse.Success(create.data?.createIAPSubscriptionV2?.transactionId.orEmpty()))
        }
    }
}
