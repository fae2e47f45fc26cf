/*
 * Stores the captured flag under the image optimization enabled key when this suspend block is
 * applied to mutable preferences.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateImageKitOptimizationEnabledClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any earlier value.
        preferences.set(
            key = PreferenceKeys.IS_IMAGE_KIT_OPTIMIZATION_ENABLED,
            value = enabled
        )
    }
}
