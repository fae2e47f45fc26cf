/*
 * Applied to a MutablePreferences during an edit, writes the given isPending value into
 * CONTINUE_WATCHING_PENDING.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryContinueWatchingSyncPendingClosure2(
    private val isPending: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePrefs: MutablePreferences) {
        // Overwrites any previous value, whether true or false.
        mutablePrefs[PreferenceKeys.CONTINUE_WATCHING_PENDING] = isPending
    }
}
