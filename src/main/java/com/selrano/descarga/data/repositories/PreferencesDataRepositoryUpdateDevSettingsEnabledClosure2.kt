/*
 * Suspend function object that writes the captured enabled flag under the developer settings key,
 * replacing any value already stored there.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateDevSettingsEnabledClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(PreferenceKeys.ARE_DEV_SETTINGS_ENABLED, enabled)
    }
}
