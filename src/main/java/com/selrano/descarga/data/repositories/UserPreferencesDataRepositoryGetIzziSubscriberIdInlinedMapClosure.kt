/*
 * Maps a preferences flow to the izzi subscriber id, and each collect call subscribes upstream via
 * a new IzziSubscriberIdCollector around the given collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetIzziSubscriberIdInlinedMapClosure (
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(IzziSubscriberIdCollector(collector))
    }
}
