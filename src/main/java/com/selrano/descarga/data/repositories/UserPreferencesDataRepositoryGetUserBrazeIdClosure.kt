/*
 * Error handler with the shape of a Flow.catch action for a Preferences flow. When an empty
 * snapshot passes through UserBrazeIdMapCollector, it yields the id "none".
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store can't be read.
internal class UserPreferencesDataRepositoryGetUserBrazeIdClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Only IOException is absorbed. Every other throwable, including cancellation, is rethrown
        // and ends the flow.
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
