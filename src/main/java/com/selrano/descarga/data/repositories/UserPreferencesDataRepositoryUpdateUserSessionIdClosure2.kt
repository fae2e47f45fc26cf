/*
 * Stores the given session id string under USER_SESSION_ID when invoked, replacing any previous
 * session id with the value exactly as passed in.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateUserSessionIdClosure2(
    private val sessionId: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.USER_SESSION_ID] = sessionId
    }
}
