/*
 * Saves IAB ids as a string set under the IAB selection key when invoked.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateIabSelectionClosure2(
    private val iabIds: List<String>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // toSet drops duplicates and order, so [a, b, a] is saved as {a, b}, and an empty list
        // saves an empty set.
        preferences.set(
            key = PreferenceKeys.IAB_SELECTION,
            value = iabIds.toSet(),
        )
    }
}
