package com.selrano.descarga.utils

import android.content.Context
import android.os.Build
import com.selrano.descarga.domain.delegates.DeviceTypeResolverDelegate
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.delegates.OneTrustConfig
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.tv.BuildConfig

/**
 * The environment the app runs in: service keys of this build, the request country, the install
 * id and date, the device kind and the user agent sent to the ad and player services.
 */
class EnvConfig(
    context: Context,
    private val preferences: UserPreferences
) : EnvironmentConfiguration {

    /**
     * A private store of its own that only the install id uses, so it lasts across launches while
     * the other fields here start over with each instance.
     */
    private val storage = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)

    /**
     * Stays empty until the backend reports a country. While it is empty, all three country flags
     * below read false.
     */
    override var requestCountry: String = ""

    override val segmentConfig: String = "YOUR_SEGMENT_WRITE_KEY"
    override val anvackVodKey: String = "YOUR_ANVACK_VOD_KEY"
    override val anvackVodSecret: String = "YOUR_ANVACK_VOD_SECRET"
    override val anvackLiveKey: String = "YOUR_ANVACK_LIVE_KEY"
    override val anvackLiveSecret: String = "YOUR_ANVACK_LIVE_SECRET"
    override val bidLinkRouter: String = "YOUR_BIDLINK_ROUTE"
    override val clientApiKey: String = "YOUR_CLIENT_API_KEY"
    override val kochavaGuid: String = "YOUR_KOCHAVA_GUID"
    override val oneTrustConfig: OneTrustConfig =
        OneTrustConfig("YOUR_ONETRUST_DOMAIN_URL", "YOUR_ONETRUST_DOMAIN_ID")

    // The developer menu's passcode of this build (README), as ConfigViewModel compares it: the
    // SHA-1 of the passcode in lowercase hex.
    override val devPasscode: Any? = "0ebcdc7babc0de9a1d6c7d1c180bfcb8183fa492"

    override val deviceResolver: DeviceTypeResolverDelegate = DeviceTypeResolver(context)

    /**
     * Fire TV and other TV devices are neither phone nor tablet, so they never count as mobile.
     */
    override val isMobile: Boolean
        get() = deviceResolver.isPhone || deviceResolver.isTablet

    // The country flags follow the country the backend last reported for this user.
    override val isCountryMX: Boolean
        get() = requestCountry.equals(COUNTRY_MX, ignoreCase = true)
    override val isCountryUS: Boolean
        get() = requestCountry.equals(COUNTRY_US, ignoreCase = true)
    /**
     * True for any reported country other than MX or US, for example "ar". An empty country gives
     * false.
     */
    override val isCountryInROLAC: Boolean
        get() = requestCountry.isNotEmpty() && !isCountryMX && !isCountryUS

    // Kept across launches: the splash stores the analytics anonymous id here once it is known.
    override var installId: String?
        get() = storage.getString(KEY_INSTALL_ID, null)
        set(value) {
            // A null value removes the stored id. apply() writes in the background, but later
            // reads from this store see the new value at once.
            storage.edit().putString(KEY_INSTALL_ID, value).apply()
        }

    /**
     * Built once when this instance is made. Later changes to the device resolver only show up
     * after updateUserAgent. Its shape is "<app id>/<version> (Linux; Android 14; <model>;
     * MOBILE)".
     */
    override var userAgent: String = buildUserAgent()
        private set

    override val isUnderDebug: Boolean = BuildConfig.DEBUG

    override var subscriptionPlan: String? = null
        private set

    override var adIdentifier: String? = null

    /**
     * A stored date of zero or less reads as no install date at all.
     */
    override val installDate: Long?
        get() = preferences.installDate?.takeIf { it > 0 }

    /**
     * Only Fire TV devices buy through the Amazon store. Phones, tablets and other TVs use Google
     * Play.
     */
    override val subscriptionProviderType: IAPSources
        get() = if (deviceResolver.isFireTV) IAPSources.AMAZON_APP_STORE else IAPSources.GOOGLE_PLAY

    override val versionName: String = BuildConfig.VERSION_NAME

    override fun updateUserAgent() {
        userAgent = buildUserAgent()
    }

    override fun setInstallDate(installDate: Long) {
        preferences.installDate = installDate
    }

    /**
     * The plan is the "subscription_plan" entry of the profile's analytics key values; the player
     * passes it on to the ad requests.
     */
    override fun setSubscriptionPlan(plan: List<Pair<String, String>>) {
        // The first matching pair wins. A list without the key sets the plan back to null, so an
        // earlier profile's plan is not kept.
        subscriptionPlan = plan.firstOrNull { it.first == KEY_SUBSCRIPTION_PLAN }?.second
    }

    private fun buildUserAgent(): String =
        "${BuildConfig.APPLICATION_ID}/${BuildConfig.VERSION_NAME} " +
            "(Linux; Android ${Build.VERSION.RELEASE}; ${Build.MODEL}; ${deviceResolver.deviceTypeName})"

    private companion object {
        const val STORAGE_NAME = "env_config"
        const val KEY_INSTALL_ID = "install_id"
        const val KEY_SUBSCRIPTION_PLAN = "subscription_plan"
        const val COUNTRY_MX = "MX"
        const val COUNTRY_US = "US"
    }
}
