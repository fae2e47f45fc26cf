/*
 * Exposes a Preferences flow as a Flow<String>, mapping each snapshot through
 * CurrentProfileIdCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetCurrentProfileIdInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect starts a fresh upstream collection, and equal consecutive values are not
        // deduplicated.
        upstream.collect(CurrentProfileIdCollector(collector))
    }
}
