/*
 * Contract that supplies build, country, device and identity settings to the rest of the app.
 * requestCountry, installId and adIdentifier are vars, while install date and subscription plan
 * change through this interface only via their setter methods.
 */
package com.selrano.descarga.domain.delegates

import com.selrano.descarga.domain.dtos.subscription.IAPSources
import kotlin.Pair

interface EnvironmentConfiguration {
    var requestCountry: String
    val segmentConfig: String
    val anvackVodKey: String
    val anvackVodSecret: String
    val anvackLiveKey: String
    val anvackLiveSecret: String
    val bidLinkRouter: String
    val isMobile: Boolean
    val isCountryMX: Boolean
    val isCountryUS: Boolean
    val isCountryInROLAC: Boolean
    var installId: String?
    val deviceResolver: DeviceTypeResolverDelegate
    val userAgent: String
    val isUnderDebug: Boolean
    val clientApiKey: String
    val kochavaGuid: String
    val devPasscode: Any?
    val subscriptionPlan: String?
    var adIdentifier: String?
    val installDate: Long?
    val oneTrustConfig: OneTrustConfig
    fun updateUserAgent()
    fun setInstallDate(installDate: Long)
    /**
     * Takes string pairs; how they turn into subscriptionPlan is left to the implementation.
     */
    fun setSubscriptionPlan(plan: List<Pair<String, String>>)
    val subscriptionProviderType: IAPSources
    val versionName: String
}
