package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.entities.auth.AuthCredentialsEntity
import com.selrano.descarga.data.remote.responses.ApiResponse

// True once the refresh response has settled as either a success or an error.
internal class AuthenticationApiDataSourceRefreshTokenClosure2 :
    suspend (ApiResponse<AuthCredentialsEntity>) -> Boolean {
    /**
     * Returns false for any ApiResponse other than Success or Error, so a caller can wait past
     * those.
     */
    override suspend fun invoke(response: ApiResponse<AuthCredentialsEntity>): Boolean =
        response is ApiResponse.Success || response is ApiResponse.Error
}
