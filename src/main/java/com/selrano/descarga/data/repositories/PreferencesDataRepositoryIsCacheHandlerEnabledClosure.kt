/*
 * Error handler for the preferences flow feeding the cache flag: an IOException becomes one empty
 * snapshot, and every other error is rethrown.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesDataRepositoryIsCacheHandlerEnabledClosure : suspend (FlowCollector<Preferences>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
