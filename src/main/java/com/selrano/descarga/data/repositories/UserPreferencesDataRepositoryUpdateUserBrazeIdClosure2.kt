/*
 * Stores the given id string under its PreferenceKeys entry when invoked as a DataStore
 * preferences transform, replacing any earlier value.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateUserBrazeIdClosure2(
    private val id: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.USER_BRAZE_ID] = id
    }
}
