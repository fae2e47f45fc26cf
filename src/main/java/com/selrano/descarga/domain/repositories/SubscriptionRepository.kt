/*
 * Declares the store and subscription operations: creating IAP or carrier subscriptions, listing
 * and acknowledging purchases, reading the plan and product details, switching plans, and starting
 * or tearing down the store client. Every method except destroySubscriptionProvider returns a Flow
 * of Resource; that one is a plain call with no result.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {
    /**
     * Silences the long-parameter-list lint check. additionalData defaults to null here and in
     * createCarrierSubscription, so callers may leave it out.
     */
    @Suppress("LongParameterList")
    fun createIAPSubscription(
        planId: String,
        token: String,
        source: IAPSources,
        additionalData: Map<String, String>? = null
    ): Flow<Resource<String>>
    fun createCarrierSubscription(
        planId: String,
        token: String,
        source: IAPSources,
        additionalData: Map<String, String>? = null
    ): Flow<Resource<String>>
    fun getPurchasedSubscriptions(): Flow<Resource<List<PurchaseDto>>>
    fun acknowledgeSubscription(
        token: String,
        transactionId: String
    ): Flow<Resource<String>>
    fun getSubscriptionPlan(): Flow<Resource<SubscriptionDto>>
    fun getProductDetails(): Flow<Resource<List<String>>>
    fun getPlanSwitcherPlans(
        changeDirection: PlanChangeAvailabilityOptionsDto
    ): Flow<Resource<List<PlanPickerPlanDto>>>
    /**
     * The result is a nullable String, unlike the create calls, so a successful plan change may
     * carry no value.
     */
    fun changePlanIap(
        changeDirection: PlanChangeAvailabilityOptionsDto,
        planId: String,
        previousToken: String,
        source: SourceSubscriptionDto,
        sourceSku: String,
        token: String
    ): Flow<Resource<String?>>
    fun destroySubscriptionProvider()
    fun initStoreClient(
        userId: String,
        planIds: List<String>
    ): Flow<Resource<Unit>>
}
