/*
 * Marks the user as a subscriber by setting the subscriber flag true and clearing the anonymous
 * and free flags, so that only one user-type flag stays set.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateUserSubscriberClosure2 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.IS_USER_ANONYMOUS] = false
        preferences[PreferenceKeys.IS_USER_FREE] = false
        preferences[PreferenceKeys.IS_USER_SUBSCRIBER] = true
    }
}
