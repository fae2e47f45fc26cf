/*
 * Inside a preferences edit, works out which stored keys fall outside keepPreferences and
 * publishes that set through the shared AtomicReference.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.atomic.AtomicReference

internal class UserPreferencesDataRepositoryClearPreferencesExceptClosure2(
    private val removePreferences: AtomicReference<Set<Preferences.Key<*>>?>,
    private val keepPreferences: List<Preferences.Key<*>>,
) : suspend (MutablePreferences) -> Unit {
    // Stores every key that is not in the keep list.
    override suspend fun invoke(mutablePrefs: MutablePreferences) {
        // Replaces any earlier set; if every key is kept the result is an empty set, not null.
        // Example: stored {a, b, c} with keep [b] gives {a, c}.
        removePreferences.set(
            mutablePrefs.asMap()
                .filter { (key, _) -> key !in keepPreferences }
                .keys
        )
    }
}
