/*
 * Wraps a SubscriptionProvider behind the SubscriptionProviderDataSource interface. Store-client
 * setup, product details and acknowledgement return the provider's flows unchanged. Only the
 * purchased-subscription flow is rewritten, copying each purchase into a PurchaseDto.
 */
package com.selrano.descarga.data.local.datasources

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.data.datasources.SubscriptionProviderDataSource
import com.selrano.descarga.data.interfaces.SubscriptionProvider
import com.selrano.descarga.domain.dtos.subscription.PurchaseDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SubscriptionProviderStoreDataSource(
    private val subscriptionProvider: SubscriptionProvider
) : SubscriptionProviderDataSource {
    override fun initStoreClient(userId: String, planIds: List<String>): Flow<SubscriptionResult<Unit>> {
        return subscriptionProvider.initStoreClient(userId, planIds)
    }

    override fun getProductDetails(): Flow<SubscriptionResult<List<String>>> {
        return subscriptionProvider.productDetails
    }

    override fun getPurchasedSubscriptions(): Flow<SubscriptionResult<List<PurchaseDto>>> {
        // Runs on every emission, so each provider update produces a new list. Each state is
        // rebuilt rather than cast because the result type changes; Error keeps only its
        // errorCode.
        return subscriptionProvider.purchasedSubscriptions.map { result ->
            when (result) {
                is SubscriptionResult.Success -> {
                    SubscriptionResult.Success(data = result.data.map {
                        PurchaseDto(it.productId, it.purchaseToken, it.acknowledged, it.userId)
                    })
                }
                is SubscriptionResult.Error -> SubscriptionResult.Error(result.errorCode)
                SubscriptionResult.Idle -> SubscriptionResult.Idle
            }
        }
    }

    override fun acknowledgeSubscription(token: String, transactionId: String): Flow<SubscriptionResult<String>> {
        return subscriptionProvider.acknowledgePurchasedSubscription(token, transactionId)
    }

    /**
     * Hands teardown to the wrapped provider, which backs every flow this class returns.
     */
    override fun destroy() {
       subscriptionProvider.destroy()
    }
}
