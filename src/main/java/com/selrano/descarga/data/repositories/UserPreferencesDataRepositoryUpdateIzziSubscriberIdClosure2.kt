/*
 * Records the captured id under USER_IZZI_SUBSCRIBER_ID on the MutablePreferences passed in,
 * overwriting any previous value with no checks on its content.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.MutablePreferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

internal class UserPreferencesDataRepositoryUpdateIzziSubscriberIdClosure2(
    private val id: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preference: MutablePreferences) {
        preference[PreferenceKeys.USER_IZZI_SUBSCRIBER_ID] = id
    }
}
