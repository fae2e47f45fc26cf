/*
 * Exposes the override date as a Flow by mapping every upstream Preferences snapshot through
 * OverrideTimeDateCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetOverrideTimeDateInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(OverrideTimeDateCollector(collector))
    }
}
