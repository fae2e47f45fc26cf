/*
 * Writes the captured enabled flag to the IS_FORCE_SKY_ENABLED preference entry when this suspend
 * block runs on mutable preferences.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateForcingSkyScreenClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any value already stored.
        preferences.set(
            key = PreferenceKeys.IS_FORCE_SKY_ENABLED,
            value = enabled
        )
    }
}
