/*
 * Writes the captured Long to INSTALL_DATE on the MutablePreferences it is given, replacing
 * whatever value that key held before.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateInstallDateClosure2(
    private val date: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preference: MutablePreferences) {
        preference[PreferenceKeys.INSTALL_DATE] = date
    }
}
