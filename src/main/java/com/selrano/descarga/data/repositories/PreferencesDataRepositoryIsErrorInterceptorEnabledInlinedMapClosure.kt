/*
 * Exposes a Preferences flow as a Boolean flow by sending each upstream snapshot through
 * IsErrorInterceptorEnabledMappingCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryIsErrorInterceptorEnabledInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects upstream again, and upstream exceptions reach the caller
        // because nothing catches them here.
        upstream.collect(
            IsErrorInterceptorEnabledMappingCollector(collector)
        )
    }
}
