/*
 * Presents a Preferences flow as a Boolean flow; nothing is read until collect runs, and each
 * collect subscribes to the source again.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryIsIabQAEnabledInlinedMapClosure(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every snapshot passes through IsIabQAEnabledCollector, which turns an unset key into
        // false.
        source.collect(
            IsIabQAEnabledCollector<Boolean>(collector = collector)
        )
    }
}
