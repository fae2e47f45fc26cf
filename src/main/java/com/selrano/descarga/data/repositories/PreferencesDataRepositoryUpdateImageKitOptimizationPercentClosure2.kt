/*
 * Writes the captured integer under the key named IS_IMAGE_KIT_OPTIMIZATION_PERCENT when invoked.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateImageKitOptimizationPercentClosure2(
    private val percent: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The percent is stored as passed, without clamping, so 150 is saved as 150.
        preferences.set(
            key = PreferenceKeys.IS_IMAGE_KIT_OPTIMIZATION_PERCENT,
            value = percent
        )
    }
}
