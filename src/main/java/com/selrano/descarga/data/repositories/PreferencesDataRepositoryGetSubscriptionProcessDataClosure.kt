/*
 * Recovers a preferences flow from read errors by emitting one empty snapshot when the throwable
 * is an IOException, and rethrows any other throwable.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesDataRepositoryGetSubscriptionProcessDataClosure :
  suspend (FlowCollector<Preferences>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
    if (e is IOException) {
      val emptyPreferences = emptyPreferences()
      collector.emit(emptyPreferences)
    } else {
      // Cancellation is not an IOException, so it passes through here.
      throw e
    }
  }
}
