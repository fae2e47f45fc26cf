package com.evreren.mobile_sdk.doctor_app.state

/**
 * Conditions on entering a doctor state. REQUIRES_READY (ordinal 0) holds the state back until the
 * configuration and the vid have both been seen.
 */
internal enum class StateFlag {
    /**
     * New flags go after this one so its ordinal stays 0.
     */
    REQUIRES_READY
}
