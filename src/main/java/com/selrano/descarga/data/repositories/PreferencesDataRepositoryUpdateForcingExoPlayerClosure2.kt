/*
 * Stores the captured flag under the force-ExoPlayer key when invoked, as a suspend block over
 * mutable preferences.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateForcingExoPlayerClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Setting replaces any earlier value for this key.
        preferences.set(
            key = PreferenceKeys.IS_FORCE_EXOPLAYER_ENABLED,
            value = enabled
        )
    }
}
