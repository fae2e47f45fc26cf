/*
 * Records the login state and sets the anonymous flag to its opposite; for example, isLoggedIn
 * true writes IS_LOGGED_IN true and IS_USER_ANONYMOUS false.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateUserIsLoggedInClosure2(
    private val isLoggedIn: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.IS_LOGGED_IN] = isLoggedIn
        // The free and subscriber flags are left unchanged here.
        preferences[PreferenceKeys.IS_USER_ANONYMOUS] = !isLoggedIn
    }
}
