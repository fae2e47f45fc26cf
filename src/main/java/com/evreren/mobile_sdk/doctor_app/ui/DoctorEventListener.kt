package com.evreren.mobile_sdk.doctor_app.ui

import com.evreren.mobile_sdk.doctor_app.DoctorAppAssets
import com.evreren.mobile_sdk.doctor_app.model.DoctorAction

/**
 * What the doctor screen asks of its controller: state changes from its buttons, summary actions
 * and the assets it draws with.
 */
internal interface DoctorEventListener {
    /**
     * Provided by the controller that implements this interface.
     */
    val storage: DoctorAppAssets

    fun shareSummary()
    fun requestLoadPreviousSummary()
    fun requestSaveCurrentSummary()
    fun requestShowDoctor()
    fun requestPopupDismissed()
    fun isInLoadedState(): Boolean
    fun isInPopupState(): Boolean
    fun processActions(actions: ArrayList<DoctorAction>)
    fun processAction(action: DoctorAction)
    /**
     * Called by the primary button; onSecondaryStateUpdated is called by the secondary one.
     */
    fun onStateUpdated()
    fun onSecondaryStateUpdated()
    fun markDoctorReadyAsync()
}
