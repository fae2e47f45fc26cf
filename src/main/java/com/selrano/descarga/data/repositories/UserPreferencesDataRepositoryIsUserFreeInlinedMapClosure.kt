/*
 * Turns each Preferences snapshot from the wrapped flow into one Boolean read from IS_USER_FREE,
 * emitted in the same order with nothing cached.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryIsUserFreeInlinedMapClosure(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // An absent key yields false, so empty preferences emit false.
                val usuarioFree = value[PreferenceKeys.IS_USER_FREE] ?: false
                collector.emit(usuarioFree)
            }
        })
    }
}
