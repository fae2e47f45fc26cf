/*
 * Declares the abstract contract for a store-backed subscription billing provider, bound to an
 * application Context. It covers starting the store client, loading product details and owned
 * purchases, launching a purchase, acknowledging it, showing error messages and releasing
 * resources.
 */
package com.selrano.descarga.data.interfaces

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.data.remote.entities.AvailablePurchase
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPromoDataDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class SubscriptionProvider(val applicationContext: Context) {
    /**
     * Both flows default to a MutableStateFlow holding Idle but are typed as read-only Flow, so
     * only an override can supply a flow that changes.
     */
    open val productDetails: Flow<SubscriptionResult<List<String>>> = MutableStateFlow(SubscriptionResult.Idle)
    open val purchasedSubscriptions: Flow<SubscriptionResult<List<AvailablePurchase>>> = MutableStateFlow(SubscriptionResult.Idle)

    /**
     * Offers the same setup as a Flow, while the method below returns a single result directly.
     */
    abstract fun initStoreClient(userId: String = "", planIds: List<String> = listOf()): Flow<SubscriptionResult<Unit>>

    abstract fun initStoreClientInCurrentThread(userId: String = "", planIds: List<String> = listOf()): SubscriptionResult<Unit>

    abstract fun fetchProductDetails(items: List<String>)

    abstract fun possiblyShowSubscriptionErrorMessage(
        activity: FragmentActivity,
        onStatusChange: () -> Unit,
        isDunningMessageEnabled: Boolean
    )

    /**
     * With no default on useNewOfferLogic, callers who skip oldPurchaseToken or promoData must
     * pass it by name.
     */
    abstract fun startSubscriptionProcess(
        activity: Activity,
        planId: String,
        oldPurchaseToken: String? = null,
        promoData: PlanPickerPromoDataDto? = null,
        useNewOfferLogic: Boolean
    ): SubscriptionResult<Unit>

    abstract fun fetchPurchasedSubscriptions()

    abstract fun acknowledgePurchasedSubscription(subToken: String, transactionId: String): Flow<SubscriptionResult<String>>

    abstract fun dispose()

    abstract fun destroy()
}
