package com.evreren.mobile_sdk.doctor_app.model

import com.evreren.mobile_sdk.doctor_app.state.AppState
import com.evreren.mobile_sdk.doctor_app.state.WaitState
import com.evreren.mobile_sdk.local_data.LocalDataKey
import com.evreren.mobile_sdk.local_data.LocalDataStore
import org.json.JSONObject

/**
 * The doctor's current screen state and the integration checks seen so far. The checks are kept
 * per app id, so a later launch starts from what the previous one found.
 */
internal class DoctorState(val appId: String) {
    /**
     * Not saved; only the four checks below are kept between launches.
     */
    var state: AppState = WaitState()

    /**
     * Each setter saves all four checks together, so the stored record always matches the current
     * values.
     */
    var startOnLaunchOK = false
        set(value) { field = value; save() }
    var configOK = false
        set(value) { field = value; save() }
    var vidOK = false
        set(value) { field = value; save() }
    var exported = false
        set(value) { field = value; save() }

    fun load(appId: String) {
        // With no stored record, or no application yet, the checks stay as they are; a missing key
        // reads as false.
        val json = LocalDataStore.read(LocalDataKey.DOCTOR_STATE, appId)?.let { JSONObject(it) } ?: return
        startOnLaunchOK = json.optBoolean("startOnLaunchOK")
        configOK = json.optBoolean("configOK")
        vidOK = json.optBoolean("vidOK")
        exported = json.optBoolean("exported")
    }

    private fun save() {
        val json = JSONObject()
            .put("startOnLaunchOK", startOnLaunchOK)
            .put("configOK", configOK)
            .put("vidOK", vidOK)
            .put("exported", exported)
        LocalDataStore.write(json.toString(), LocalDataKey.DOCTOR_STATE, appId)
    }
}
