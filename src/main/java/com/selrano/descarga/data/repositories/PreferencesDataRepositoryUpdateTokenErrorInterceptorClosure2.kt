/*
 * Stores a Boolean captured at construction under the token error interceptor key of mutable
 * preferences.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateTokenErrorInterceptorClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    /**
     * Overwrites any prior value each time it runs.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.IS_TOKEN_ERROR_INTERCEPTOR__ENABLED] = enabled
    }
}
