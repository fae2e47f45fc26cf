package com.selrano.descarga.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import com.selrano.descarga.domain.delegates.DeviceTypeResolverDelegate

/**
 * Works out once, from the platform's features and screen, which kind of device the app runs on;
 * the flags drive the Fire TV, Google TV and set-top-box paths and the device-type headers.
 */
class DeviceTypeResolver(context: Context) : DeviceTypeResolverDelegate {

    private val packageManager = context.packageManager
    private val configuration = context.resources.configuration

    override val isFireTV: Boolean = packageManager.hasSystemFeature(FIRE_TV_FEATURE)

    /**
     * A Fire TV is never also a Google TV, even if both features are reported.
     */
    override val isGoogleTV: Boolean = !isFireTV && packageManager.hasSystemFeature(GOOGLE_TV_FEATURE)

    // A Fire TV also counts as a TV, whatever UI mode it reports.
    override val isTV: Boolean = isFireTV || isGoogleTV ||
        (configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION ||
        packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    // The Izzi box carries the operator's token app that MainActivity's registration broadcast targets.
    override val isIzziSTB: Boolean = isTV && isInstalled(IZZI_TOKEN_PACKAGE)

    // Only the developer settings switch the Sky box mode on; nothing on the device tells it apart.
    override var isSkySTB: Boolean = false

    /**
     * 600dp smallest width is the threshold, so a 600dp screen counts; a TV never counts as a
     * tablet, whatever its screen.
     */
    override val isTablet: Boolean = !isTV && configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

    override val isFireTablet: Boolean = isTablet && Build.MANUFACTURER.equals(AMAZON_MANUFACTURER, ignoreCase = true)

    /**
     * Exactly one of TV, tablet and phone is true for each device.
     */
    override val isPhone: Boolean = !isTV && !isTablet

    /** The names the ad and analytics code switch on ("FIRE TV", "ANDROID TV", "FIRE TABLET", "MOBILE"). */
    override val deviceTypeName: String = when {
        // Fire TV is checked before the general TV case, which it also matches.
        isFireTV -> FIRE_TV_TYPE
        isTV -> ANDROID_TV_TYPE
        isFireTablet -> FIRE_TABLET_TYPE
        else -> MOBILE_TYPE
    }

    /**
     * A tablet, Fire or not, reports the plain android platform.
     */
    override val platformName: String = when {
        isFireTV -> FIRE_TV_PLATFORM
        isTV -> ANDROID_TV_PLATFORM
        else -> ANDROID_PLATFORM
    }

    /**
     * Flags 0 asks for no extra package details; only whether the package exists is used.
     */
    private fun isInstalled(packageName: String): Boolean = try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        const val FIRE_TV_FEATURE = "amazon.hardware.fire_tv"
        const val GOOGLE_TV_FEATURE = "com.google.android.tv"
        const val IZZI_TOKEN_PACKAGE = "tv.mirada.iris.android.netflixtoken"
        private const val AMAZON_MANUFACTURER = "Amazon"
        private const val TABLET_MIN_WIDTH_DP = 600

        const val FIRE_TV_TYPE = "FIRE TV"
        const val ANDROID_TV_TYPE = "ANDROID TV"
        const val FIRE_TABLET_TYPE = "FIRE TABLET"
        const val MOBILE_TYPE = "MOBILE"

        private const val FIRE_TV_PLATFORM = "firetv"
        private const val ANDROID_TV_PLATFORM = "androidtv"
        private const val ANDROID_PLATFORM = "android"
    }
}
