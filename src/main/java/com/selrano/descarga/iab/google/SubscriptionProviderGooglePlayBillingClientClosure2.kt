/*
 * Builds a Play Billing client with pending purchases enabled, whose purchase updates go to the
 * provider's purchasesUpdatedListener; each call creates a new client.
 */
package com.selrano.descarga.iab.google

import android.content.Context
import com.android.billingclient.api.BillingClient

internal class SubscriptionProviderGooglePlayBillingClientClosure2(
    private val applicationContext: Context,
    private val googlePlay: SubscriptionProviderGooglePlay
) : () -> BillingClient {
    override fun invoke(): BillingClient {
        return BillingClient.newBuilder(applicationContext)
            .setListener(googlePlay.purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }
}
