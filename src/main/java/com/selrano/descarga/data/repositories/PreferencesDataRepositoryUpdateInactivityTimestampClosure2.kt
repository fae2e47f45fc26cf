/*
 * Stamps the current wall-clock time under the inactivity timestamp key each time this block runs.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateInactivityTimestampClosure2 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The time is read when invoked, not when constructed, in epoch milliseconds.
        preferences.set(
            key = PreferenceKeys.INACTIVITY_TIMESTAMP,
            value = System.currentTimeMillis(),
        )
    }
}
