/*
 * Puts the captured id into USER_IZZI_CHIP_ID unchanged; an empty string is stored as it is, not
 * treated as clearing the key.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateIzziChipIdClosure2(
    private val id: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preference: MutablePreferences) {
        preference[PreferenceKeys.USER_IZZI_CHIP_ID] = id
    }
}
