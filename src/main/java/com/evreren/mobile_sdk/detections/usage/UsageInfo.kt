/*
 * Holds the app state, resume count and elapsed milliseconds of one detection.
 */
package com.evreren.mobile_sdk.detections.usage

import com.evreren.mobile_sdk.session.AppState

internal class UsageInfo(
    val appState: AppState,
    val resumeCount: Int,
    val elapsedMillis: Int
)
