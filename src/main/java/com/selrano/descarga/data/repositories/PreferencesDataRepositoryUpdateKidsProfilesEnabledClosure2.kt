/*
 * Stores whether kids profiles are enabled under its preference key when this suspend block runs
 * on mutable preferences.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateKidsProfilesEnabledClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any value already stored there.
        preferences.set(
            key = PreferenceKeys.KIDS_PROFILES_ENABLED,
            value = enabled,
        )
    }
}
