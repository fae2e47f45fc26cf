package com.selrano.descarga.videoplayer.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build

private const val AMAZON_MANUFACTURER = "Amazon"
private const val GOOGLE_TV_FEATURE = "com.google.android.feature.GOOGLE_EXPERIENCE"
private const val TABLET_MIN_WIDTH_DP = 600

/**
 * The device type the ad requests name ("FIRE TV", "GOOGLE TV", "ANDROID TV", "FIRE TABLET",
 * "TABLET" or "MOBILE"): TVs are told apart by the leanback feature, Amazon devices by their
 * maker, tablets by their smallest screen width.
 */
fun Context.deviceType(): String {
    val isAmazon = Build.MANUFACTURER.equals(AMAZON_MANUFACTURER, ignoreCase = true)
    val isTV = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
        (resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION
    val isTablet = resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP
    return when {
        isTV && isAmazon -> "FIRE TV"
        isTV && packageManager.hasSystemFeature(GOOGLE_TV_FEATURE) -> "GOOGLE TV"
        isTV -> "ANDROID TV"
        isTablet && isAmazon -> "FIRE TABLET"
        isTablet -> "TABLET"
        else -> "MOBILE"
    }
}
