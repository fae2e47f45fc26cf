/*
 * Sets IS_KIDS_PROFILE to the captured Boolean on the given MutablePreferences; false is stored as
 * a value, so the key stays present.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateIsKidsProfileClosure2(
    private val isKids: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preference: MutablePreferences) {
        preference[PreferenceKeys.IS_KIDS_PROFILE] = isKids
    }
}
