/*
 * Suspend function object that writes the captured enabled flag under its debug key, overwriting
 * whatever value that key held before.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateConvivaDebugEnabledClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(PreferenceKeys.IS_CONVIVA_DEBUG_ENABLED, enabled)
    }
}
