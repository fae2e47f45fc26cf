/*
 * Writes the held timestamp string into the session timestamp preference when invoked, having the
 * shape of the transform that DataStore's edit accepts.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateSessionTimestampClosure2(
    private val timestamp: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.SESSION_TIMESTAMP] = timestamp
    }
}
