package com.selrano.descarga.iab

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.selrano.descarga.data.SubscriptionResult
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.iab.amazon.SubscriptionProviderAmazon
import com.selrano.descarga.iab.google.SubscriptionProviderGooglePlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The store behind the paywall (jobs 49 and 51): the configured source picks Amazon IAP or Play
 * Billing, and a Play purchase that did not go through reaches the view model as an error.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionProviderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Only getSubscriptionProviderType is answered and every other call throws, so the factory's
     * choice rests on the source alone.
     */
    private fun config(source: IAPSources) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(EnvironmentConfiguration::class.java)
    ) { _, method, _ ->
        if (method.name == "getSubscriptionProviderType") source else throw UnsupportedOperationException(method.name)
    } as EnvironmentConfiguration

    @Test
    fun theConfiguredSourcePicksTheStore() {
        assertTrue(SubscriptionProviderFactory.make(app, config(IAPSources.AMAZON_APP_STORE), "stg") is SubscriptionProviderAmazon)
        assertTrue(SubscriptionProviderFactory.make(app, config(IAPSources.GOOGLE_PLAY), "stg") is SubscriptionProviderGooglePlay)
    }

    @Test
    fun unfinishedPlayPurchasesBecomeErrors() {
        // The listener is called directly, as the billing library would call it after a purchase
        // flow; no store is reached.
        val provider = SubscriptionProviderGooglePlay(app, "stg")
        // A result carrying only a response code.
        fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

        // A cancellation keeps its own code, so the view model can tell it from a failure.
        provider.purchasesUpdatedListener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null)
        assertEquals(SubscriptionResult.IabErrorCode.USER_CANCELED, (provider.purchasedSubscriptions.value as SubscriptionResult.Error).errorCode)

        // The library may answer OK without any purchase: that is no purchase either.
        provider.purchasesUpdatedListener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), null)
        // The state holds only the latest result: the cancellation above is replaced by this one.
        assertEquals(SubscriptionResult.IabErrorCode.ERROR, (provider.purchasedSubscriptions.value as SubscriptionResult.Error).errorCode)
    }
}
