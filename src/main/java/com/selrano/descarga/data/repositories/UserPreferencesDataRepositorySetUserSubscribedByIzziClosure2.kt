/*
 * Edit action for a preferences transaction that sets the subscribed-by flag to true.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositorySetUserSubscribedByIzziClosure2 :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Writes true unconditionally, overwriting any existing value; this action never sets the
        // flag to false.
        preferences[PreferenceKeys.USER_SUBSCRIBED_BY_IZZI] = true
    }
}
