package com.evreren.mobile_sdk.local_data

/**
 * Names under which the SDK keeps values in its per-app preferences.
 */
internal enum class LocalDataKey(val value: String) {
    /**
     * The strings are the stored key names; changing one strands its saved value.
     */
    USER_ID("user_id"),
    OLD_USER_ID("old_user_id"),
    RESUME_COUNTER("resume_counter"),
    PREVIOUS_DOCTOR_SUMMARY("previous_doctor_summary"),
    DOCTOR_STATE("doctor_state")
}
