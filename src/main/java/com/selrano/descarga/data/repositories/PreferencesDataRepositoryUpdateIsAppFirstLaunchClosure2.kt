/*
 * Writes the captured first-launch flag to the IS_APP_FIRST_LAUNCH preference entry when this
 * suspend block is invoked.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateIsAppFirstLaunchClosure2(
    private val isFirstLaunch: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any earlier value for this key.
        preferences.set(
            key = PreferenceKeys.IS_APP_FIRST_LAUNCH,
            value = isFirstLaunch,
        )
    }
}
