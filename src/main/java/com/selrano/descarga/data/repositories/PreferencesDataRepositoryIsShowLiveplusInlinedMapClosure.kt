/*
 * Maps a Preferences flow to the IS_LIVEPLUS_ENABLED flag, emitting one Boolean for each upstream
 * snapshot in the same order; nothing runs until collect is called.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryIsShowLiveplusInlinedMapClosure(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            // A missing key counts as disabled
            val isShowLiveplusEnabled = value[PreferenceKeys.IS_LIVEPLUS_ENABLED] ?: false
            // Equal values are emitted again each time rather than filtered out.
            collector.emit(value = isShowLiveplusEnabled)
        }
    }
}
