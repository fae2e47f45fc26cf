/*
 * Turns each preference snapshot into the stored post-authentication deep-link path and forwards
 * it downstream.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class PostAuthDeepLinkPathCollector(
  private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
  override suspend fun emit(value: Preferences) {
    // A missing key becomes an empty string, which keeps the downstream type non-null.
    val postAuthPath = value[PreferenceKeys.KEY_POST_AUTHENTICATION_DEEP_LINK] ?: ""
    collector.emit(postAuthPath)
  }
}
