/*
 * Suspend function object with no inputs that marks the profile screen as seen; it only ever
 * writes true, never clearing the flag.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateCreateProfileScreenSeenClosure2 :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(PreferenceKeys.IS_PROFILE_SCREEN_SEEN, true)
    }
}
