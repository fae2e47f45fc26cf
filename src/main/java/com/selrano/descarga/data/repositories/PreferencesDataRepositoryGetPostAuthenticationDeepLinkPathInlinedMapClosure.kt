/*
 * Maps a preferences flow to a string flow lazily: each collect subscribes upstream through a
 * collector that extracts the deep-link path from each snapshot.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryGetPostAuthenticationDeepLinkPathInlinedMapClosure(
  private val upstream: Flow<Preferences>
) : Flow<String> {
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(PostAuthDeepLinkPathCollector(collector))
  }
}
