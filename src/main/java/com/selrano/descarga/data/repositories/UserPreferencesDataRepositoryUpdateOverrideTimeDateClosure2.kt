/*
 * Saves the captured date string under CONTEXT_OVERRIDE_DATE exactly as given; its format is not
 * parsed or checked before it is written.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateOverrideTimeDateClosure2(
    private val date: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preference: MutablePreferences) {
        preference[PreferenceKeys.CONTEXT_OVERRIDE_DATE] = date
    }
}
