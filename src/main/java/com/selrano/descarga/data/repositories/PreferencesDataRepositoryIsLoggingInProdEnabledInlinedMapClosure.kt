package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each stored [Preferences] to its logging-in-prod flag, which is false when unset.
 */
class PreferencesDataRepositoryIsLoggingInProdEnabledInlinedMapClosure(private val flow: Flow<Preferences>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A fresh mapping collector wraps each downstream collector, so every collection re-reads
        // the upstream flow independently.
        flow.collect(LoggingInProdEnabledMapCollector(collector))
    }
}
