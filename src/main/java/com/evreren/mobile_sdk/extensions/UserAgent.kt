package com.evreren.mobile_sdk.extensions

import android.os.Build
import com.evreren.mobile_sdk.EvreRen

/**
 * The User-Agent of the SDK's own requests: SDK version, then device model and Android version.
 */
internal fun EvreRen.buildUserAgent(): String =
    "EvreRen Android SDK/${sdkVersion()} (${Build.MODEL}; Android ${Build.VERSION.RELEASE})"
