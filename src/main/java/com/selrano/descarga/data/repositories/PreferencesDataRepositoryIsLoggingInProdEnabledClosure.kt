package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits empty preferences when reading the store fails with an [IOException], rethrows anything else.
 */
internal class PreferencesDataRepositoryIsLoggingInProdEnabledClosure : suspend (FlowCollector<in Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<in Preferences>, throwable: Throwable) {
        // Only IOException is absorbed; emitting empty preferences makes the mapped flag read
        // false instead of failing the flow.
        when(throwable) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw throwable
        }
    }
}
