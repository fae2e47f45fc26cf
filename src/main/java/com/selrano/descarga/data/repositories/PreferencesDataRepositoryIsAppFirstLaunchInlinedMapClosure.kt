/*
 * Lazily maps a preferences flow to first-launch booleans. Nothing is read until collect, which
 * subscribes upstream through a collector that converts each snapshot.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryIsAppFirstLaunchInlinedMapClosure(
  private val upstream: Flow<Preferences>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(AppFirstLaunchCollector(collector))
  }
}
