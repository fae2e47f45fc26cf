/*
 * Writes the captured flag for logging in production to its preference key when invoked as a
 * suspend block.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateLoggingInProdClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // An earlier value for this key is overwritten.
        preferences.set(
            key = PreferenceKeys.IS_LOGGING_IN_PROD_ENABLED,
            value = enabled
        )
    }
}
