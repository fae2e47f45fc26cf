/*
 * Error handler with the same shape as Flow.catch's action. It swaps an IOException for a single
 * empty Preferences emission, so the subscriber flag reads as its default.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store can't be read.
internal class UserPreferencesDataRepositoryIsUserSubscriberClosure :
    suspend (FlowCollector<in Preferences>, Throwable) -> Unit {
    override suspend fun invoke(downstream: FlowCollector<in Preferences>, error: Throwable) {
        // Non-I/O errors are rethrown rather than hidden.
        if (error is IOException) downstream.emit(emptyPreferences()) else throw error
    }
}
