/*
 * Writes whether the live-plus email was collected into IS_LIVEPLUS_EMAIL_COLLECTED when invoked;
 * because it takes a Boolean, it can both set and clear the flag.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdatedLivePlusEmailCollectedClosure2(
    private val isCollected: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.IS_LIVEPLUS_EMAIL_COLLECTED] = isCollected
    }
}
