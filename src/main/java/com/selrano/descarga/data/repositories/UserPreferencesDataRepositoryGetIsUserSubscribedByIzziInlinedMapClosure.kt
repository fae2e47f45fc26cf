/*
 * Maps a preferences flow to the subscribed-by-izzi Boolean by wrapping each downstream collector
 * in IsUserSubscribedByIzziCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetIsUserSubscribedByIzziInlinedMapClosure (
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a fresh upstream collection.
        upstream.collect(IsUserSubscribedByIzziCollector(collector))
    }
}
