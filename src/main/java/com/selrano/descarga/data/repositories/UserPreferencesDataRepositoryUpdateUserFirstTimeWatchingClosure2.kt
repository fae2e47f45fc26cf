/*
 * Sets the lifetime-content-watched flag to true when invoked; because it takes no argument, it
 * can only record that flag and never clear it.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateUserFirstTimeWatchingClosure2 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.LIFETIME_CONTENT_WATCHED] = true
    }
}
