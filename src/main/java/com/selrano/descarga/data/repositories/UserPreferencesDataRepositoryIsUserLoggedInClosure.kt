/*
 * Error handler whose signature matches Flow.catch's action. It turns a read failure (IOException)
 * into one emitted empty Preferences, so readers see default values instead of a failed flow.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when the store can't be read.
internal class UserPreferencesDataRepositoryIsUserLoggedInClosure :
    suspend (FlowCollector<in Preferences>, Throwable) -> Unit {
    override suspend fun invoke(downstream: FlowCollector<in Preferences>, error: Throwable) {
        // Any other error is rethrown, so non-I/O failures still end the flow.
        if (error is IOException) downstream.emit(emptyPreferences()) else throw error
    }
}
