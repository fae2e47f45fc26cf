/*
 * Writes the captured id to SEGMENT_ID on the given MutablePreferences, replacing the prior value;
 * the string is stored without any validation.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateSegmentIdClosure2(
    private val id: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preference: MutablePreferences) {
        preference[PreferenceKeys.SEGMENT_ID] = id
    }
}
