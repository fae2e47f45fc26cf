package com.evreren.mobile_sdk.doctor_app.model

/**
 * Which framework test a doctor popup introduces; the controller picks its text by ordinal.
 */
internal enum class PopupType {
    /**
     * Reordering the entries changes which text each popup shows.
     */
    NATIVE,
    WEB_VIEW
}
