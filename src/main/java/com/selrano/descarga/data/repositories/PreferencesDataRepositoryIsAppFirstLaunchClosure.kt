/*
 * Catch handler for the first-launch preferences flow: on an IOException it emits empty
 * preferences so collection continues, and otherwise it rethrows the throwable.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesDataRepositoryIsAppFirstLaunchClosure :
  suspend (FlowCollector<Preferences>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
    if (e is IOException) {
      val emptyPreferences = emptyPreferences()
      // The error is consumed here, so the caller sees one empty snapshot instead of an exception.
      collector.emit(emptyPreferences)
    } else {
      throw e
    }
  }
}
