/*
 * Picks the SubscriptionProvider implementation from the configured subscription provider type.
 * AMAZON_APP_STORE gets the Amazon provider, which takes only the context. Any other value gets
 * the Google Play provider, which also takes the environment string, so environment is read only
 * on that path.
 */
package com.selrano.descarga.iab

import android.content.Context
import com.selrano.descarga.data.interfaces.SubscriptionProvider
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.iab.amazon.SubscriptionProviderAmazon
import com.selrano.descarga.iab.google.SubscriptionProviderGooglePlay

object SubscriptionProviderFactory {
    fun make(
        applicationContext: Context,
        environmentConfiguration: EnvironmentConfiguration,
        environment: String
    ): SubscriptionProvider =
        when (environmentConfiguration.subscriptionProviderType) {
            IAPSources.AMAZON_APP_STORE -> {
                SubscriptionProviderAmazon(applicationContext)
            }
            else -> SubscriptionProviderGooglePlay(applicationContext, environment)
        }
}
