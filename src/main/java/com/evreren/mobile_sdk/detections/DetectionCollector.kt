/*
 * Builds one detection by combining device data from DeviceInfoCollector, app identity from the
 * Android package manager and usage figures, then wraps them with the current time in a
 * DetectionResult. Each call also increments a per-app resume counter in local preferences, so
 * successive calls report rising counts.
 */
package com.evreren.mobile_sdk.detections

import android.content.Context
import androidx.core.content.edit
import com.google.android.gms.instantapps.InstantApps
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.detections.app.AppInfo
import com.evreren.mobile_sdk.detections.device.DeviceInfoCollector
import com.evreren.mobile_sdk.detections.usage.UsageConstants
import com.evreren.mobile_sdk.detections.usage.UsageInfo
import com.evreren.mobile_sdk.local_data.LocalDataKey
import com.evreren.mobile_sdk.local_data.LocalDataStore
import com.evreren.mobile_sdk.session.AppState
import com.evreren.mobile_sdk.session.Session
import java.util.Date

/**
 * Collects data on the device, app, and usage to submit as a detection
 */
internal class DetectionCollector(private val context: Context) : DetectionSource {

    override suspend fun collectDetection(appState: AppState, session: Session): DetectionResult {
        val deviceInfo = DeviceInfoCollector().collect(context)

        // App
        val applicationInfo = context.applicationInfo
        val bundleId = context.applicationContext.packageName
        // A labelRes of 0 means no label resource is set, so the non-localized label is used
        // instead of a looked-up string.
        val displayName = if (applicationInfo.labelRes == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            context.getString(applicationInfo.labelRes)
        }
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val version = packageInfo.versionName
        val sdkVersion = EvreRen.sdkVersion()
        val isInstantApp = InstantApps.getPackageManagerCompat(context).isInstantApp
        val appInfo = AppInfo(bundleId, displayName, version, sdkVersion, isInstantApp, packageInfo.longVersionCode)

        // Usage
        val startTimeMilliseconds = UsageConstants.startTimeMillis
        // When prefs is null the resume count is reported as 0 and nothing is stored.
        val prefs = LocalDataStore.preferences(session.appId)
        // The stored counter is incremented, while the count before this resume is reported
        val resumeCount = prefs?.getInt(LocalDataKey.RESUME_COUNTER.value, 0) ?: 0
        prefs?.edit {
            putInt(LocalDataKey.RESUME_COUNTER.value, resumeCount + 1)
        }
        val timeNow = Date().time
        // Elapsed time since the recorded start, for example start 1000 and now 4500 give 3500
        // milliseconds.
        val timeSinceAppStart = (timeNow - startTimeMilliseconds).toInt()
        val usageInfo = UsageInfo(appState, resumeCount, timeSinceAppStart)

        // A fresh Date is taken here, so the timestamp can be slightly later than timeNow.
        return DetectionResult(deviceInfo, appInfo, usageInfo, Date())
    }
}
