package com.evreren.mobile_sdk.detections

import com.evreren.mobile_sdk.session.AppState
import com.evreren.mobile_sdk.session.Session

/**
 * Produces the detection sent to the collector for a session.
 */
internal interface DetectionSource {
    /**
     * appState says why the detection is taken, e.g. NEW_SESSION at start.
     */
    suspend fun collectDetection(appState: AppState, session: Session): DetectionResult
}
