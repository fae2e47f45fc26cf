package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [Preferences] value to whether the token error interceptor is enabled (false when unset).
 */
class PreferencesDataRepositoryIsTokenErrorInterceptorEnabledMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,

) : FlowCollector<T> {
    /**
     * The cast to Preferences is unchecked, so any other element type fails here; a missing key or
     * a stored false both yield false.
     */
    override suspend fun emit(value: T) = downstream.emit(
        (value as Preferences)[PreferenceKeys.IS_TOKEN_ERROR_INTERCEPTOR__ENABLED] == true
    )
}
