/*
 * Marks the user as anonymous by setting the anonymous flag true and clearing the free and
 * subscriber flags, so that only one of these three flags is set.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateUserAnonymousClosure2 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.IS_USER_ANONYMOUS] = true
        preferences[PreferenceKeys.IS_USER_FREE] = false
        preferences[PreferenceKeys.IS_USER_SUBSCRIBER] = false
    }
}
