package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [Preferences] value to whether "who's watching" was ever displayed (false when unset).
 */
class PreferencesDataRepositoryIsWhosWatchingEverDisplayedMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,

    ) : FlowCollector<T> {
    /**
     * The unchecked cast to Preferences throws for any other value; an absent key or a stored
     * false both map to false.
     */
    override suspend fun emit(value: T) = downstream.emit(
        (value as Preferences)[PreferenceKeys.IS_WHOS_WATCHING_EVER_DISPLAYED] == true
    )
}
