/*
 * Error handler shaped like a Flow catch block: on an IOException it emits one empty snapshot in
 * place of the failure, and otherwise it rethrows.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store cannot be read.
internal class UserPreferencesDataRepositoryIsContinueWatchingSyncPendingClosure :
    suspend (FlowCollector<in Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<in Preferences>, error: Throwable) {
        if (error is IOException) {
            // Empty preferences hold no pending key, so a mapper defaulting to true reports
            // pending.
            collector.emit(emptyPreferences())
        } else {
            // Other errors propagate and end the flow.
            throw error
        }
    }
}
