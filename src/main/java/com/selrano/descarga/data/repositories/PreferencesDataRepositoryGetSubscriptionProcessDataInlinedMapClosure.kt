/*
 * Exposes a preferences flow as a flow of nullable subscription data. Each collect subscribes
 * upstream with a collector that decodes the stored JSON through the repository's Gson converter.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.domain.dtos.subscription.SubscriptionProcessDataDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class PreferencesDataRepositoryGetSubscriptionProcessDataInlinedMapClosure(
  private val upstream: Flow<Preferences>,
  private val repository: PreferencesDataRepository
): Flow<SubscriptionProcessDataDto?> {
  override suspend fun collect(collector: FlowCollector<SubscriptionProcessDataDto?>) {
    upstream.collect(SubscriptionProcessDataCollector(collector, repository))
  }
}
