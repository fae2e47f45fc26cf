package com.evreren.mobile_sdk.doctor_app

/**
 * Steps the doctor controller can run. DoctorController.processActions dispatches on the
 * ordinal, so the order of the entries is part of the behaviour.
 */
internal enum class ActionType {
    /**
     * Add new entries only at the end. Inserting one shifts the ordinals that processActions
     * dispatches on.
     */
    APPLY_STATE,
    SHOW_DOCTOR,
    HIDE_DOCTOR,
    DESTROY_DOCTOR,
    SHOW_POPUP,
    START_NATIVE_SUMMARY,
    START_WEB_VIEW_SUMMARY,
    SAVE_CURRENT_SUMMARY,
    LOAD_PREVIOUS_SUMMARY,
    SET_EXPORTED_FOR_CURRENT_SUMMARY,
    RESET_SUMMARY,
    KILL_APP
}
