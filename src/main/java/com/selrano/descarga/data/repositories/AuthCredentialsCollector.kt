/*
 * Turns each stored Preferences snapshot into an AuthCredentialsDto and passes it to the
 * downstream collector. The stored credentials JSON is parsed with the repository's Gson
 * converter, then combined with the stored user token by the repository's mapAuthCredentials.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.entities.auth.AuthCredentialsDataStoreEntity
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto

import kotlinx.coroutines.flow.FlowCollector

internal class AuthCredentialsCollector<T>(
    private val downstream: FlowCollector<AuthCredentialsDto>,
    private val repository: UserPreferencesDataRepository
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T has no bound, so any value that is not a Preferences instance makes this cast throw
        // ClassCastException, and nothing is emitted downstream.
        val preference = value as Preferences
        val userToken = preference[PreferenceKeys.USER_TOKEN] ?: ""
        val credentialsJsonString = preference[PreferenceKeys.USER_CREDENTIALS]
        // Missing or unreadable stored credentials fall back to an empty credentials object
        val emitValue = if (credentialsJsonString != null) {
            try {
                val credentials =
                    repository.gsonConverter.fromJson(
                        credentialsJsonString,
                        AuthCredentialsDataStoreEntity::class.java
                    )

                repository.mapAuthCredentials(credentials, userToken)

            } catch (e: Exception) {
                // A parse or mapping failure also drops the token read above, so this fallback
                // carries an empty userToken even when a token is stored.
                AuthCredentialsDto(userToken = "")
            }
        } else {
            null
        } ?: AuthCredentialsDto(userToken = "")

        downstream.emit(emitValue)
    }
}
