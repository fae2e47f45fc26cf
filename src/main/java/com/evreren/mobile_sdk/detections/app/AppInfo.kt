package com.evreren.mobile_sdk.detections.app

/**
 * The host app as reported to the collector and in crash reports: its package, label and
 * version, the SDK version and whether it runs as an instant app.
 */
internal class AppInfo(
    val bundleName: String,
    val appName: String,
    val appVersion: String?,
    val sdkVersion: String,
    val isInstantApp: Boolean,
    val buildNumber: Long,
)
