/*
 * Store billing client contract whose calls return Flows of SubscriptionResult. initStoreClient
 * takes the user id and plan ids, and destroy is the only call without a result.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import kotlinx.coroutines.flow.Flow

interface SubscriptionProviderDataSource {
    fun getProductDetails(): Flow<SubscriptionResult<List<String>>>
    fun getPurchasedSubscriptions(): Flow<SubscriptionResult<List<PurchaseDto>>>
    fun acknowledgeSubscription(token: String, transactionId: String): Flow<SubscriptionResult<String>>
    fun destroy()
    fun initStoreClient(userId: String, planIds: List<String>): Flow<SubscriptionResult<Unit>>
}
