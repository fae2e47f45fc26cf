package com.selrano.descarga.videoplayer.previewfeature

import android.content.Context

/**
 * Keeps the premium-preview experiment flags (whether free previews are on and whether the
 * learnability hints are shown) in the app's preferences, so they hold across launches until the
 * next experiment read replaces them.
 */
class PreviewTimeTracker(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Written with apply, so the disk write happens later, but a read right after already sees the
     * new value.
     */
    fun setFeatureEnabled(isEnabled: Boolean) {
        preferences.edit().putBoolean(KEY_FEATURE_ENABLED, isEnabled).apply()
    }

    fun setLearnabilityUiEnabled(isEnabled: Boolean) {
        preferences.edit().putBoolean(KEY_LEARNABILITY_UI_ENABLED, isEnabled).apply()
    }

    /** Off until an experiment turns it on. */
    fun isFeatureEnabled(): Boolean = preferences.getBoolean(KEY_FEATURE_ENABLED, false)

    private companion object {
        // Renaming the file or a key drops the stored flags, and isFeatureEnabled then reads
        // false.
        const val PREFERENCES_NAME = "preview_time_tracker"
        const val KEY_FEATURE_ENABLED = "preview_feature_enabled"
        const val KEY_LEARNABILITY_UI_ENABLED = "preview_learnability_ui_enabled"
    }
}
