/*
 * Edit action for a preferences transaction that marks the anonymous-id workaround as fired.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositorySetAnonIdWorkaroundFiredClosure2 :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // It only ever writes true and nothing here clears it, so repeated calls leave the flag
        // unchanged.
        preferences[PreferenceKeys.IS_ANON_ID_WORKAROUND_FIRED] = true
    }
}
