/*
 * Turns each preference snapshot into the first-launch flag and forwards it to the wrapped
 * collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class AppFirstLaunchCollector(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // A missing key reads as true, as on a freshly created store.
    val isFirstLaunch = value[PreferenceKeys.IS_APP_FIRST_LAUNCH] ?: true
    collector.emit(isFirstLaunch)
  }
}
