/*
 * Turns a flow of preference snapshots into a flow of install dates: collecting it collects the
 * source and emits one value per snapshot, in order.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetInstallDateInlinedMapClosure(
    private val source: Flow<Preferences>
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Each downstream emit is awaited before the source continues, so a slow collector holds
        // back the source.
        source.collect(object : FlowCollector<Preferences> {
            // Emits the stored install date, or -1 when none is stored.
            override suspend fun emit(value: Preferences) {
                collector.emit(value[PreferenceKeys.INSTALL_DATE] ?: -1L)
            }
        })
    }
}
