/*
 * Turns a flow of preferences into a flow of Boolean values. It routes the source through a map
 * collector, so each preferences value comes out as one value for the downstream collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] of the token error interceptor flag, read from the source preferences.
 */
class PreferencesDataRepositoryIsTokenErrorInterceptorEnabledInlinedMapClosure(
    private val source: Flow<Preferences>,
    ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect starts a new collection of the source. Nothing here catches its
        // errors.
        source.collect(
            PreferencesDataRepositoryIsTokenErrorInterceptorEnabledMapCollector<Preferences>(
                collector
            )
        )
    }
}
