/*
 * Suspend function object that writes the held captions track index into the preferences it is
 * given.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateCCTrackSelectionClosure2(
    private val captions: Int?
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A null selection is stored as -1 so the key always holds an Int, while index 2 is stored
        // as 2.
        preferences.set(PreferenceKeys.CAPTIONS_TRACKS_INDEX, captions ?: -1)
    }
}
