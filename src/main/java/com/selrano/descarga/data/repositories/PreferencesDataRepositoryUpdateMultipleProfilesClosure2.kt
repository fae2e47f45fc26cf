/*
 * Sets the multiple-profiles flag to a value fixed at construction.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateMultipleProfilesClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    /**
     * Overwrites any stored value; passing false stores false rather than removing the key.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.IS_MULTIPLE_PROFILES_ENABLED] = enabled
    }
}
