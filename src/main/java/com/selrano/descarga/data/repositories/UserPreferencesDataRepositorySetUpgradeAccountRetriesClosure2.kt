/*
 * Edit action that writes a retry count captured at construction.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositorySetUpgradeAccountRetriesClosure2(private val retries: Int) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any previous count with no range check, so zero or negative values are stored
        // as given.
        preferences[PreferenceKeys.UPGRADE_ACCOUNT_RETRIES] = retries
    }
}
