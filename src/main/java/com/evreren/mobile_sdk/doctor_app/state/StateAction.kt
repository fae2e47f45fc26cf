package com.evreren.mobile_sdk.doctor_app.state

/**
 * What a doctor screen's buttons ask for. DoctorController.dispatchAction dispatches on the
 * ordinal, so the order of the entries is part of the behaviour.
 */
internal enum class StateAction {
    /**
     * Add new actions at the end so existing ordinals keep their meaning.
     */
    TOGGLE_DOCTOR,
    OPEN_MAIN,
    CLOSE_AND_KILL
}
