/*
 * Edit transform that writes the CC track language into mutable preferences.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateCCTrackLanguageSelectionClosure2(
    private val language: String?
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // A null language is written as an empty string. The key is set in every case and never
        // removed.
        preferences[PreferenceKeys.LANGUAGE_TRACKS_CODE] = language ?: ""
    }
}
