/*
 * Records the captured flag under the IAB QA key of mutable preferences whenever this suspend
 * block is invoked.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateIabQAEnabledClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A false value is stored too, not removed.
        preferences.set(
            key = PreferenceKeys.IS_IAB_QA_ENABLED,
            value = enabled,
        )
    }
}
