/*
 * Maps a preferences flow to the izzi chip id string, and each collect call subscribes upstream
 * through a fresh IzziChipIdCollector that wraps the caller's collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetIzziChipIdInlinedMapClosure (
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(IzziChipIdCollector(collector))
    }
}
