/*
 * Stores the captured flag under IS_CHANGING_PROFILE; passing false writes an explicit false
 * rather than removing the key from the preferences.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateIsChangingProfileClosure2(
    private val isChangingProfile: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preference: MutablePreferences) {
        preference[PreferenceKeys.IS_CHANGING_PROFILE] = isChangingProfile
    }
}
