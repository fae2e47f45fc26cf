/*
 * Decodes the subscription-process JSON stored in each preference snapshot into a DTO and forwards
 * it, using the repository's Gson converter.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import com.selrano.descarga.domain.dtos.subscription.SubscriptionProcessDataDto
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionProcessDataCollector(
  private val collector: FlowCollector<SubscriptionProcessDataDto?>,
  private val repository: PreferencesDataRepository
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // A missing key emits null instead of skipping the snapshot, so downstream still sees one
    // value per snapshot.
    collector.emit(value[PreferenceKeys.SUBSCRIPTION_PROCESS_DATA]?.let {
      repository.gsonConverter.fromJson(it, SubscriptionProcessDataDto::class.java)
    })
  }
}
