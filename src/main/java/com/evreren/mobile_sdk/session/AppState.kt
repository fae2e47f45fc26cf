package com.evreren.mobile_sdk.session

/**
 * Why a detection is collected. The collector payload maps the first three entries by ordinal, so
 * their order is fixed; IDLE is a refresh that is not tied to an app transition.
 */
internal enum class AppState {
    NEW_SESSION,
    BACKGROUND_TO_FOREGROUND,
    WAKE_UP,
    /**
     * New reasons go after IDLE so the first three ordinals stay fixed.
     */
    IDLE
}
