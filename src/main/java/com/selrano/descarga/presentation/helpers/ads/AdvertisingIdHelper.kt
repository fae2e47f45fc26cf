/*
 * Reads the device advertising ID from Google Play Services, or from Fire OS secure settings when
 * envConfig.deviceResolver reports a Fire TV or Fire tablet. The result is published through one
 * shared StateFlow that starts empty. Each emit runs in a coroutine launched on a SupervisorJob
 * scope with the injected dispatcher. When the user limits ad tracking, a sentinel is emitted
 * instead of an ID. fetchAndStoreAdId collects the flow and copies every non-sentinel value into
 * envConfig.adIdentifier. Exceptions are only logged, so the flow then keeps its previous value.
 */
package com.selrano.descarga.presentation.helpers.ads

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AdvertisingIdHelper(
    private val dispatcher: CoroutineDispatcher
) : KoinComponent {

    private val envConfig: EnvironmentConfiguration = get()
    /**
     * A StateFlow keeps only the latest value and drops an emit equal to the current one. Fetching
     * the same ID again therefore does not notify collectors a second time.
     */
    private val mutableStateFlow = MutableStateFlow("")
    /**
     * The scope is lazy, so it is created on the first launch. SupervisorJob keeps one failed
     * child from cancelling the others.
     */
    private val coroutineScope by lazy { CoroutineScope(SupervisorJob() + dispatcher) }

    /**
     * Gets the Advertising ID from the Google Play Services configuration.
     */
    fun getGooglePlayServicesAdvertisingID(context: Context) {
        try {
            // This call blocks. Inside fetchAndStoreAdId it runs on the injected dispatcher.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)

            if (adInfo.isLimitAdTrackingEnabled) {
                Timber.i("Not collecting advertising ID because isLimitAdTrackingEnabled (Google Play Services) is true.")
                coroutineScope.launch {
                    mutableStateFlow.emit(LIMIT_TRACKING_ENABLED)
                }
                return
            }

            // A null ID is published as an empty string.
            val advertisingID = adInfo.id ?: ""
            coroutineScope.launch {
                mutableStateFlow.emit(advertisingID)
            }
        } catch (e: Exception) {
            Timber.e(e.message + ": Error getting the advertising ID")
        }
    }

    /**
     * Gets the Advertising ID from the Amazon Fire OS configuration
     */
    fun getAmazonFireAdvertisingID(context: Context) {
        try {
            val cr: ContentResolver = context.contentResolver
            // getInt throws SettingNotFoundException when the setting is absent. The catch below
            // then logs it and nothing is emitted.
            val isLimitTrackingEnabled = Settings.Secure.getInt(cr, "limit_ad_tracking") != 0

            if (isLimitTrackingEnabled) {
                Timber.i("Not collecting advertising ID because limit_ad_tracking (Amazon Fire OS) is true.")
                coroutineScope.launch {
                    mutableStateFlow.emit(LIMIT_TRACKING_ENABLED)
                }
                return
            }

            val advertisingID = Settings.Secure.getString(cr, "advertising_id") ?: ""

            coroutineScope.launch {
                mutableStateFlow.emit(advertisingID)
            }
        } catch (e: Exception) {
            Timber.e(e.message + ": Error getting the advertising ID")
        }
    }

    /**
     * Detects the Amazon Fire OS and Google Services configuration to call the
     * specific implementation to fetch the advertising ID
     */
    fun fetchAdvertisingId(context: Context): Flow<String> {
        try {
            envConfig.deviceResolver.apply {
                if (isFireTV) {
                    // Amazon FireTV devices
                    getAmazonFireAdvertisingID(context = context)
                } else if (isFireTablet) {
                    // Amazon Fire Tablets
                    getAmazonFireAdvertisingID(context = context)
                } else {
                    // Other devices regular check by Google resolver
                    getGooglePlayServicesAdvertisingID(context = context)
                }
            }
        } catch (e: Exception) {
            Timber.e(e.message + ": Unable to collect advertising ID")
        }

        // The ID is emitted asynchronously, so the returned read-only flow may still hold the
        // earlier value at this point.
        return mutableStateFlow.asStateFlow()
    }

    fun fetchAndStoreAdId(context: Context) {
        coroutineScope.launch {
            // Collecting a StateFlow never completes. This coroutine keeps updating adIdentifier
            // for later values until the scope is cancelled, and each call adds another collector.
            fetchAdvertisingId(context).collect { adId ->
                if (adId != LIMIT_TRACKING_ENABLED) {
                    envConfig.adIdentifier = adId
                }
            }
        }
    }

    companion object {
        /**
         * fetchAndStoreAdId compares against this sentinel so that it never reaches adIdentifier.
         */
        private const val LIMIT_TRACKING_ENABLED = "ERROR Limit Tracking is enabled in this device"
    }
}
