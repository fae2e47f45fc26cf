/*
 * Derives the IS_SHOW_UPDATE_SCREEN_ENABLED flag from each upstream Preferences snapshot,
 * producing exactly one Boolean for each snapshot, in order.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryIsShowUpdateScreenEnabledInlinedMapClosure(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collection is cold: upstream starts only when this flow is collected and stops when it
        // stops.
        upstream.collect { value ->
            // A missing key counts as disabled
            val isForcedUpdate = value[PreferenceKeys.IS_SHOW_UPDATE_SCREEN_ENABLED] ?: false
            // emit suspends until the downstream collector has handled the value.
            collector.emit(value = isForcedUpdate)
        }
    }
}
