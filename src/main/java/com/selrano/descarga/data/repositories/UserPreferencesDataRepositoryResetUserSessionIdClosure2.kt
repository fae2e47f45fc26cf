/*
 * Edit action for a preferences transaction that clears the stored session id together with its
 * timestamp.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryResetUserSessionIdClosure2 :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Both keys are removed in the same edit, so no timestamp is left without its session id;
        // removing an absent key has no effect.
        preferences.remove(PreferenceKeys.USER_SESSION_ID)
        preferences.remove(PreferenceKeys.SESSION_TIMESTAMP)
    }
}
