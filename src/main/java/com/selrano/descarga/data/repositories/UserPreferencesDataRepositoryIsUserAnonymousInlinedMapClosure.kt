/*
 * Turns each Preferences snapshot from the wrapped flow into one Boolean read from
 * IS_USER_ANONYMOUS, subscribing to the source again on every collect.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryIsUserAnonymousInlinedMapClosure(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // Unlike the other flags here, an absent key defaults to true, so empty
                // preferences emit true.
                val userAnonymous = value[PreferenceKeys.IS_USER_ANONYMOUS] ?: true
                collector.emit(userAnonymous)
            }
        })
    }
}
