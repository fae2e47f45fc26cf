/*
 * A suspend function on MutablePreferences, the shape a DataStore edit transform takes, that
 * writes the captured id to CURRENT_PROFILE_ID, overwriting any earlier value.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateCurrentProfileIdClosure2(
    private val id: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preference: MutablePreferences) {
        preference[PreferenceKeys.CURRENT_PROFILE_ID] = id
    }
}
