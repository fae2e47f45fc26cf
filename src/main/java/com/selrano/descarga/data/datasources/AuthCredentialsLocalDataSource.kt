/*
 * Contract for reading stored credentials as a Flow and for persisting new ones through a
 * suspending save.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import kotlinx.coroutines.flow.Flow

interface AuthCredentialsLocalDataSource {
    fun getCredentialsFlow(): Flow<AuthCredentialsDto>
    suspend fun saveCredentials(authCredentialsDto: AuthCredentialsDto)
}
