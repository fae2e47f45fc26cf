/*
 * Sets the show-update-screen flag in mutable preferences to the Boolean given at construction.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateShowUpdateScreenClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    /**
     * Writes the same value on every call, so running it twice changes nothing further.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.IS_SHOW_UPDATE_SCREEN_ENABLED] = enabled
    }
}
