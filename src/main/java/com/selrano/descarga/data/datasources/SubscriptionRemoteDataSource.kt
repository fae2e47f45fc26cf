/*
 * Backend calls for subscriptions, each returning a Flow of ApiResponse. They cover carrier and
 * in-app billing creation, plan lookup, plan switcher options and in-app plan changes.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.SourceSubscriptionDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import kotlinx.coroutines.flow.Flow

interface SubscriptionRemoteDataSource {
    /**
     * Takes the same inputs as createInAppBillingSubscription, but the result is a Boolean rather
     * than a String.
     */
    fun createCarrierSubscription(planId: String, token: String, source: IAPSources, additionalData: Map<String, String>): Flow<ApiResponse<Boolean>>
    fun getSubscriptionPlan(): Flow<ApiResponse<SubscriptionDto>>
    fun createInAppBillingSubscription(planId: String, token: String, source: IAPSources, additionalData: Map<String, String>): Flow<ApiResponse<String>>
    fun getPlanSwitcherPlans(changeDirection: PlanChangeAvailabilityOptionsDto): Flow<ApiResponse<List<PlanPickerPlanDto>>>
    /**
     * Takes both the previous and the new token, the source with its sku, and the same change
     * direction type that getPlanSwitcherPlans takes.
     */
    fun changePlanIap(
        changeDirection: PlanChangeAvailabilityOptionsDto,
        planId: String,
        previousToken: String,
        source: SourceSubscriptionDto,
        sourceSku: String,
        token: String,
    ): Flow<ApiResponse<String>>
}
