package com.evreren.mobile_sdk.doctor_app.model

import com.evreren.mobile_sdk.doctor_app.ActionType
import com.evreren.mobile_sdk.doctor_app.state.AppState

/**
 * One step for the doctor controller: an action type, with the state to apply or the popup to show
 * when the type needs one.
 */
internal class DoctorAction(
    val type: ActionType,
    val state: AppState? = null,
    val popupType: PopupType? = null,
) {
    /**
     * Shorthand for an APPLY_STATE step. popupType stays null.
     */
    constructor(state: AppState) : this(ActionType.APPLY_STATE, state)
}
