/*
 * Sends the carrier subscription mutation through the data source's GraphQL client and emits
 * exactly one ApiResponse: Success(true) when the server reports success, otherwise an Error built
 * by the data source's parseSubscriptionError. Building the input, the call and the result check
 * all sit inside one try, so any exception becomes an Error value instead of leaving the flow.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.mutations.CreateCarrierSubscriptionMutation
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.type.CreateCarrierSubscriptionInput
import com.selrano.descarga.data.type.SourceSubscription
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that creates a carrier subscription and emits whether it succeeded.
 */
internal class SubscriptionApiDataSourceCreateCarrierSubscriptionClosure(
    private val planId: String,
    private val token: String,
    private val source: IAPSources,
    private val additionalData: Map<String, String>,
    private val dataSource: SubscriptionApiDataSource,
) : suspend (FlowCollector<ApiResponse<Boolean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResponse<Boolean>>) {
        val apiResponse: ApiResponse<Boolean> = try {
            // valueOf needs a SourceSubscription constant with the same name as the IAPSources
            // value; a missing one throws IllegalArgumentException, which the catch below turns
            // into an Error.
            val createCarrierParameters = CreateCarrierSubscriptionInput(
                planId = planId,
                token = token,
                source = SourceSubscription.valueOf(source.name),
                additionalData = Optional.presentIfNotNull(additionalData)
            )

            val create = dataSource.graphQLClient.mutation(
                CreateCarrierSubscriptionMutation(createCarrierParameters)
            )
            // A null success counts as failure, just like false, so only an explicit true with no
            // GraphQL errors reaches the Success branch.
            if (create.hasErrors() || create.data?.createCarrierSubscription?.success != true) {
                // The first GraphQL error message wins; with no errors the server's errorReason
                // name is used, and if errorReason is null the string template yields the text
                // "null".
                val error = create.errors?.firstOrNull()?.message
                    ?: "${create.data?.createCarrierSubscription?.errorReason?.name}"
                Timber.d("ProcessCarrierBilling ERROR: $error")
                ApiResponse.Error(dataSource.parseSubscriptionError(error))
            } else {
                Timber.d("ProcessCarrierBilling SUCCESS")
                ApiResponse.Success(true)
            }
        } catch (e: Exception) {
            // A message-less exception still gets passed to parseSubscriptionError, as "Unknown
            // error".
            val errorMessage = e.message ?: "Unknown error"
            Timber.d("ProcessCarrierBilling EXCEPTION: $errorMessage")
            ApiResponse.Error(dataSource.parseSubscriptionError(errorMessage))
        }
        // Emitting after the try means server failures and thrown exceptions reach the collector
        // the same way, once each invocation.
        collector.emit(apiResponse)
    }
}
