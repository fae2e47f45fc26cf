/*
 * Marks the user as free by setting the free flag true and clearing the anonymous and subscriber
 * flags, so that only one of the three user-type flags stays set.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateUserFreeClosure2 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.IS_USER_ANONYMOUS] = false
        preferences[PreferenceKeys.IS_USER_FREE] = true
        preferences[PreferenceKeys.IS_USER_SUBSCRIBER] = false
    }
}
