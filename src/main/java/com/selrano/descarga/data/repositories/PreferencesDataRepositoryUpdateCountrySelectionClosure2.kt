/*
 * Suspend function object that writes the held country selection into the preferences passed to
 * invoke.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateCountrySelectionClosure2(
    private val country: String?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A null country is written as an empty string, so the key is set rather than removed.
        preferences.set(PreferenceKeys.COUNTRY_SELECTION, country ?: "")
    }
}
