/*
 * Handles upstream errors for a preferences flow. An I/O failure is replaced by one empty
 * preferences snapshot, and any other throwable is rethrown.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class PreferencesDataRepositoryGetPostAuthenticationDeepLinkPathClosure :
  suspend (FlowCollector<Preferences>, Throwable) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
    if (e is IOException) {
      val emptyPreferences = emptyPreferences()
      collector.emit(emptyPreferences)
    } else {
      // Non-I/O errors, including cancellation, propagate to the caller.
      throw e
    }
  }
}
