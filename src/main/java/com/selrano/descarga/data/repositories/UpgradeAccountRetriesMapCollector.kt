/*
 * Turns each Preferences snapshot into the upgrade-account retry count and passes it to a
 * downstream collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class UpgradeAccountRetriesMapCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // An unset count is reported as 0. Any upstream value that is not Preferences fails at the
        // cast above.
        downstream.emit(preferences[PreferenceKeys.UPGRADE_ACCOUNT_RETRIES] ?: 0)
    }
}
