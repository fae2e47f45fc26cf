/*
 * Adapts two subscription data sources into flows of Resource for the domain layer. Plan queries
 * are wrapped in NetworkBoundResourceNoRealmCaching. Purchase, carrier and plan-change calls are
 * hand-built flows that emit Loading first and then turn each ApiResponse into one Resource.
 * Store-client calls pass each SubscriptionResult through mapToResource. The only state is the two
 * injected data sources.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.data.datasources.SubscriptionProviderDataSource
import com.selrano.descarga.data.datasources.SubscriptionRemoteDataSource
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.utils.NetworkBoundResourceNoRealmCaching
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The remote source serves backend subscription endpoints, and the provider source serves the
 * store client.
 */
class SubscriptionDataRepository(
    private val subscriptionRemoteDataSource: SubscriptionRemoteDataSource,
    private val subscriptionProviderDataSource: SubscriptionProviderDataSource
) : SubscriptionRepository {

    override fun getSubscriptionPlan(): Flow<Resource<SubscriptionDto>> {
        return object : NetworkBoundResourceNoRealmCaching<SubscriptionDto, SubscriptionDto>() {
            /**
             * A null input falls back to a default-constructed SubscriptionDto, so the flow emits
             * an object rather than null.
             */
            override fun loadFromDB(requestType: SubscriptionDto?): Flow<SubscriptionDto> {
                return flowOf(requestType ?: SubscriptionDto())
            }

            override suspend fun createCall(): Flow<ApiResponse<SubscriptionDto>> {
                return subscriptionRemoteDataSource.getSubscriptionPlan()
            }
        }.asFlow()
    }

    override fun getPlanSwitcherPlans(changeDirection: PlanChangeAvailabilityOptionsDto): Flow<Resource<List<PlanPickerPlanDto>>> {
        return object : NetworkBoundResourceNoRealmCaching<List<PlanPickerPlanDto>, List<PlanPickerPlanDto>>() {
            /**
             * A null input becomes a one-element list holding a default PlanPickerPlanDto, not an
             * empty list, so callers see a size of 1.
             */
            override fun loadFromDB(requestType: List<PlanPickerPlanDto>?): Flow<List<PlanPickerPlanDto>> {
                return flowOf(
                    requestType ?: listOf(PlanPickerPlanDto())
                )
            }

            override suspend fun createCall(): Flow<ApiResponse<List<PlanPickerPlanDto>>> {
                // changeDirection is captured from the enclosing call and passed unchanged to the
                // remote request.
                return subscriptionRemoteDataSource.getPlanSwitcherPlans(
                    changeDirection
                )
            }
        }.asFlow()
    }

    override fun createIAPSubscription(
        planId: String,
        token: String,
        source: IAPSources,
        additionalData: Map<String, String>?
    ): Flow<Resource<String>> = flow {
        // Loading is emitted before the remote flow is collected, so collectors see it first, then
        // one Resource per emitted ApiResponse.
        emit(Resource.Loading())
        // A null additionalData is sent as an empty map. An Error result keeps its errorMessage, a
        // Success result carries its data through a non-null assertion, and any other ApiResponse
        // subtype becomes a fixed generic error.
        subscriptionRemoteDataSource.createInAppBillingSubscription(
            planId,
            token,
            source,
            additionalData.orEmpty()
        ).collect { result ->
            when (result) {
                is ApiResponse.Error -> emit(Resource.Error(Throwable(result.errorMessage)))
                is ApiResponse.Success -> emit(Resource.Success(result.data!!))
                else -> emit(Resource.Error(Throwable("Can't get correct answer")))
            }
        }
    }

    override fun createCarrierSubscription(
        planId: String,
        token: String,
        source: IAPSources,
        additionalData: Map<String, String>?
    ): Flow<Resource<String>> = flow {
        emit(Resource.Loading())
        // This mirrors createIAPSubscription, except that Success emits the caller's own token
        // rather than the response data.
        subscriptionRemoteDataSource.createCarrierSubscription(
            planId,
            token,
            source,
            additionalData.orEmpty()
        ).collect { result ->
            when (result) {
                is ApiResponse.Error -> emit(Resource.Error(Throwable(result.errorMessage)))
                is ApiResponse.Success -> emit(Resource.Success(token))
                else -> emit(Resource.Error(Throwable("Can't get correct answer")))
            }
        }
    }

    override fun changePlanIap(
        changeDirection: PlanChangeAvailabilityOptionsDto,
        planId: String,
        previousToken: String,
        source: SourceSubscriptionDto,
        sourceSku: String,
        token: String
    ): Flow<Resource<String>> = flow {
        // The ordering matches the other purchase calls: Loading first, then the mapped remote
        // results.
        emit(Resource.Loading())
        subscriptionRemoteDataSource.changePlanIap(
            changeDirection,
            planId,
            previousToken,
            source,
            sourceSku,
            token
        ).collect { result ->
            when (result) {
                is ApiResponse.Error -> {
                    // Each branch writes a debug log line before emitting, so the log shows which
                    // outcome was taken.
                    Timber.d("ChangePlanIap ERROR")
                    emit(Resource.Error(Throwable(result.errorMessage)))
                }

                is ApiResponse.Success -> {
                    Timber.d("ChangePlanIap SUCCESS")
                    emit(Resource.Success(result.data!!))
                }

                else -> {
                    Timber.d("ChangePlanIap ERROR")
                    // The fallback branch uses its own fixed message, which differs from the
                    // generic error text in the create calls.
                    emit(Resource.Error(Throwable("Error with the ChangePlan process")))
                }
            }
        }
    }

    /**
     * This forwards directly to the provider source and does not return a flow.
     */
    override fun destroySubscriptionProvider(): Unit = subscriptionProviderDataSource.destroy()

    /**
     * Each SubscriptionResult is converted through mapToResource. An Error becomes Resource.Error,
     * with the error code's name used as both the throwable message and the second argument. A
     * Success becomes Resource.Success, and any other subtype becomes Resource.Empty.
     */
    override fun initStoreClient(
        userId: String,
        planIds: List<String>
    ): Flow<Resource<Unit>> = subscriptionProviderDataSource.initStoreClient(userId, planIds)
        .map { mapToResource(it) }

    /**
     * The provider source's product list is passed through the same one-for-one mapping with no
     * extra filtering.
     */
    override fun getProductDetails(): Flow<Resource<List<String>>> = subscriptionProviderDataSource.getProductDetails()
        .map { mapToResource(it) }

    /**
     * Purchases reach callers only as mapped Resource values, so failures surface as
     * Resource.Error rather than as exceptions from this layer.
     */
    override fun getPurchasedSubscriptions(): Flow<Resource<List<PurchaseDto>>> = subscriptionProviderDataSource.getPurchasedSubscriptions()
        .map { mapToResource(it) }

    /**
     * The token and transactionId are forwarded unchanged, and each acknowledgement result is
     * mapped like the other provider calls.
     */
    override fun acknowledgeSubscription(
        token: String,
        transactionId: String
    ): Flow<Resource<String>> = subscriptionProviderDataSource.acknowledgeSubscription(
        token,
        transactionId
    ).map { mapToResource(it) }

    // region MAPPING
    internal fun <T> mapToResource(result: SubscriptionResult<T>): Resource<T> =
        when (result) {
            is SubscriptionResult.Error -> Resource.Error(
                Throwable(result.errorCode.name),
                result.errorCode.name
            )

            is SubscriptionResult.Success -> Resource.Success(result.data)

            else -> Resource.Empty
        }
}
