package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] of the "who's watching ever displayed" flag, read from the source preferences.
 */
class PreferencesDataRepositoryIsWhosWatchingEverDisplayedInlinedMapClosure(
    private val source: Flow<Preferences>,
    ) : Flow<Boolean> {
    /**
     * Each collect starts a fresh collection of the source and forwards one Boolean per emitted
     * Preferences, without filtering repeats.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            PreferencesDataRepositoryIsWhosWatchingEverDisplayedMapCollector<Preferences>(
                collector
            )
        )
    }
}
