/*
 * When invoked on a MutablePreferences during an edit, deletes the single fixed key prefKey.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class UserPreferencesDataRepositoryClearPreferencesExceptClosure3x1(
    private val prefKey: Preferences.Key<*>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePrefs: MutablePreferences) {
        // If prefKey is not stored, this leaves the preferences unchanged.
        mutablePrefs.remove(prefKey)
    }
}
