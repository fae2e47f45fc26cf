/*
 * Edit transform that writes the audio track selection into mutable preferences.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateAudioTrackSelectionClosure2(
    private val audio: Int?
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // A null selection is stored as -1, which keeps it apart from track index 0.
        preferences[PreferenceKeys.AUDIO_TRACKS_INDEX] = audio ?: -1
    }
}
