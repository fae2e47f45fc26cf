/*
 * Exposes subscription operations as flows of ApiResponse backed by GraphQL calls through
 * GraphQLClient. The two reads start a client flow, route its exceptions to one helper closure and
 * its items to another, and both closures receive the outer FlowCollector so they can emit into
 * this flow. The two create operations hand their whole flow body to a closure class built from
 * the call arguments and this data source. changePlanIap builds its mutation input inline and
 * turns the result into Success or Error, and error text on its paths and in the billing catch
 * goes through parseSubscriptionError.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.datasources.SubscriptionRemoteDataSource
import com.selrano.descarga.data.mutations.ChangePlanIapMutation
import com.selrano.descarga.data.queries.PlanSwitcherPlansQuery
import com.selrano.descarga.data.queries.SubscriptionPlansQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.type.ChangePlanIapInput
import com.selrano.descarga.data.type.PlanChangeAvailabilityOptions
import com.selrano.descarga.data.type.SourceSubscription
import com.selrano.descarga.domain.dtos.payments.safeValueOf
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * The mappers are internal rather than private so that the separate closure classes, which receive
 * this data source, can read them when converting query data.
 */
class SubscriptionApiDataSource(
    internal val graphQLClient: GraphQLClient,
    internal val responseMapper: Mapper<SubscriptionPlansQuery.Data, SubscriptionDto>,
    internal val planSwitcherPlansResponseMapper: Mapper<PlanSwitcherPlansQuery.Data, List<PlanPickerPlanDto>>
) : SubscriptionRemoteDataSource {

    override fun getSubscriptionPlan(): Flow<ApiResponse<SubscriptionDto>> = flow {
        val query = SubscriptionPlansQuery()
        val cachePolicy = graphQLClient.getCachePolicy(false)
        // catch sits before collect, so only exceptions from the client flow reach the first
        // closure, and each emitted item is handed to the second closure together with the outer
        // collector.
        graphQLClient.asFlow(query = query, cachePolicy = cachePolicy)
            .catch(SubscriptionApiDataSourceGetSubscriptionPlanClosure1x1(this))
            .collect(SubscriptionApiDataSourceGetSubscriptionPlanClosure1x2(this@SubscriptionApiDataSource, this))
    }

    override fun createInAppBillingSubscription(
        planId: String,
        token: String,
        source: IAPSources,
        additionalData: Map<String, String>
    ): Flow<ApiResponse<String>> {
        // The catch covers exceptions thrown by the closure's flow body; a throwable with a null
        // message is reported as "Unknown error" before parsing.
        return flow(
            SubscriptionApiDataSourceCreateInAppBillingSubscriptionClosure(planId, token, source, additionalData, this)
        ).catch { error ->
            val message = error.message ?: "Unknown error"
            Timber.e(error, "ProcessInAppBilling EXCEPTION")
            emit(ApiResponse.Error(parseSubscriptionError(message)))
        }
    }

    override fun createCarrierSubscription(
        planId: String,
        token: String,
        source: IAPSources,
        additionalData: Map<String, String>
    ): Flow<ApiResponse<Boolean>> =
        flow(SubscriptionApiDataSourceCreateCarrierSubscriptionClosure(planId, token, source, additionalData, this))

    override fun getPlanSwitcherPlans(changeDirection: PlanChangeAvailabilityOptionsDto): Flow<ApiResponse<List<PlanPickerPlanDto>>> = flow {
        val query = PlanSwitcherPlansQuery(
            changeDirection = Optional.presentIfNotNull(PlanChangeAvailabilityOptions.valueOf(changeDirection.name))
        )
        // No cache policy is passed, so the client's default for asFlow applies.
        graphQLClient.asFlow(query = query)
            .catch(SubscriptionApiDataSourceGetPlanSwitcherPlansClosure1x1(this))
            .collect(SubscriptionApiDataSourceGetPlanSwitcherPlansClosure1x2(this@SubscriptionApiDataSource, this))
    }

    override fun changePlanIap(
        changeDirection: PlanChangeAvailabilityOptionsDto,
        planId: String,
        previousToken: String,
        source: SourceSubscriptionDto,
        sourceSku: String,
        token: String
    ): Flow<ApiResponse<String>> {
        return flow {
            // token and previousToken are non-null, so presentIfNotNull always yields present
            // values; a failed enum lookup by name is caught at the outer catch and emitted as
            // Error.
            val parameters = ChangePlanIapInput(
                planId = planId,
                source = SourceSubscription.valueOf(source.name),
                sourceSku = sourceSku,
                changeDirection = PlanChangeAvailabilityOptions.valueOf(changeDirection.name),
                token = Optional.presentIfNotNull(token),
                previousToken = Optional.presentIfNotNull(previousToken),
            )
            val response = graphQLClient.mutation(
                ChangePlanIapMutation(
                    input = parameters
                )
            )

            // A missing data object or a null success flag counts as failure, not success.
            if (!response.hasErrors() && response.data?.changePlanIap?.success == true) {
                Timber.d("ChangePlanIap SUCCESS")
                emit(ApiResponse.Success("Success"))
            } else {
                // A GraphQL error message wins; otherwise the errorReason name is used. If
                // changePlanIap or errorReason is null, the safe-call chain yields the string
                // "null", which is then parsed.
                val error = response.errors?.firstOrNull()?.message ?: response.data?.changePlanIap?.errorReason?.name.toString()
                Timber.d("ChangePlanIap ERROR: $error")
                emit(ApiResponse.Error(parseSubscriptionError(error)))
            }
        }.catch { error ->
            val message = error.message ?: "Unknown error"
            Timber.e(error, "ChangePlanIap EXCEPTION")
            emit(ApiResponse.Error(parseSubscriptionError(message)))
        }
    }

    /**
     * Returns the string form of what safeValueOf gives for the raw text, so these error paths
     * emit that form rather than the raw message.
     */
    internal fun parseSubscriptionError(error: String): String {
        return safeValueOf(error).toString()
    }
}
