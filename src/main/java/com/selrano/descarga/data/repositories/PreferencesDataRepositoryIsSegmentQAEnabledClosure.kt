package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits empty preferences when reading the store fails with an [IOException], rethrows anything else.
 */
internal class PreferencesDataRepositoryIsSegmentQAEnabledClosure : suspend (FlowCollector<in Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<in Preferences>, throwable: Throwable) {
        // IOException turns into empty preferences, so the Segment QA flag reads false; every
        // other throwable is rethrown unchanged.
        when(throwable) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw throwable
        }
    }
}
