/*
 * Has the shape of a Flow catch action taking the collector and the caught error, turning a read
 * failure into one empty snapshot.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Emits empty preferences when the store can't be read, rethrows anything else.
internal class UserPreferencesDataRepositoryGetIsUserSubscribedByIzziClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // The downstream mapping then yields false for the flag.
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
