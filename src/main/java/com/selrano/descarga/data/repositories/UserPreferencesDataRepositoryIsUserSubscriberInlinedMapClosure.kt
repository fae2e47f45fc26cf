/*
 * Cold Boolean flow that turns every preferences snapshot into the subscriber flag. It defaults to
 * false when IS_USER_SUBSCRIBER is absent.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryIsUserSubscriberInlinedMapClosure(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each snapshot yields exactly one Boolean, in order; exceptions from source reach the
        // collector unchanged.
        source.collect { value ->
            collector.emit(value[PreferenceKeys.IS_USER_SUBSCRIBER] ?: false)
        }
    }
}
