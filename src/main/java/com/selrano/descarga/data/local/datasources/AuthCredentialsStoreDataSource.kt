/*
 * Keeps auth credentials in a preferences DataStore and reads them back as a flow. Saving turns
 * the DTO into a storage entity, writes it as Gson JSON under one key and writes the user token
 * under a separate key. Reading parses that JSON and joins the token back in. Saving also sets the
 * credential on the UserDataPreferences singleton before the disk write.
 */
package com.selrano.descarga.data.local.datasources

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.google.gson.Gson
import com.selrano.descarga.data.datasources.AuthCredentialsLocalDataSource
import com.selrano.descarga.data.local.entities.auth.AuthCredentialsDataStoreEntity
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.domain.dtos.CredentialsType
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

internal class AuthCredentialsStoreDataSource(
    private val dataStore: DataStore<Preferences>,
    private val gsonConverter: Gson
) : AuthCredentialsLocalDataSource {

    /**
     * Builds the stored form, converting the type through CredentialsType.toValue; userToken is
     * left out because it has its own preference key.
     */
    private fun mapAuthCredentials(authCredentials: AuthCredentialsDto) =
        authCredentials.run {
            AuthCredentialsDataStoreEntity(
                accessToken = this.accessToken,
                refreshToken = this.refreshToken,
                type = CredentialsType.toValue(this.type),
                exp = this.exp,
                iss = this.iss,
                sub = this.sub,
                installation = this.installId
            )
        }

    /**
     * The entity has no user token, so the caller passes the separately stored one in to rebuild a
     * complete DTO.
     */
    private fun mapAuthCredentials(
        authCredentials: AuthCredentialsDataStoreEntity,
        userToken: String
    ) =
        authCredentials.run {
            AuthCredentialsDto(
                accessToken = this.accessToken,
                refreshToken = this.refreshToken,
                installId = this.installation,
                exp = this.exp,
                sub = this.sub,
                iss = this.iss,
                type = CredentialsType.fromValue(this.type),
                userToken = userToken
            )
        }

    override suspend fun saveCredentials(authCredentialsDto: AuthCredentialsDto) {
        // The singleton is updated before edit runs, so it holds the new value even if the
        // DataStore write then throws.
        UserDataPreferences.getInstance().credential = authCredentialsDto
        dataStore.edit { preferences ->
            val credentials = mapAuthCredentials(authCredentialsDto)
            // A null token is stored as an empty string, because a preference key cannot hold
            // null.
            preferences[PreferenceKeys.USER_TOKEN] = authCredentialsDto.userToken ?: ""
            preferences[PreferenceKeys.USER_CREDENTIALS] = gsonConverter.toJson(credentials)
        }
    }

    override fun getCredentialsFlow(): Flow<AuthCredentialsDto> =
        dataStore.data.catch { exception ->
            if (exception is IOException)
                // An IOException while reading becomes empty preferences, so the empty-DTO
                // fallback is emitted; any other exception still reaches the collector.
                emit(emptyPreferences())
            else
                throw exception
        }.map { preference ->
            val userToken = preference[PreferenceKeys.USER_TOKEN] ?: ""
            // Missing or unparsable stored credentials yield an empty DTO
            preference[PreferenceKeys.USER_CREDENTIALS]?.let { credJson ->
                try {
                    val credentials =
                        gsonConverter.fromJson(credJson, AuthCredentialsDataStoreEntity::class.java)
                    mapAuthCredentials(credentials, userToken)
                } catch (ex: Exception) {
                    // The token read above is dropped here, so the fallback carries an empty
                    // userToken even when one was stored.
                    AuthCredentialsDto(
                        userToken = ""
                    )
                }
            } ?: AuthCredentialsDto(
                userToken = ""
            )
        }
}
