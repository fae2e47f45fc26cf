/*
 * Suspend function object that writes the captured enabled flag under the data cache key,
 * replacing any earlier value there.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class PreferencesDataRepositoryUpdateCacheHandlerClosure2(
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(PreferenceKeys.IS_DATA_CACHE_ENABLED, enabled)
    }
}
