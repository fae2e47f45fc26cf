/*
 * Collects a flow of refresh-token results, logging every value. Successes that qualify go to the
 * change callback, and errors become an IOException.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class AccessTokenAuthenticatorCallRestartToRefreshRefreshTokenResClosure1x1(
    private val change: (AuthCredentialsDto) -> Unit
) : FlowCollector<Resource<AuthCredentialsDto>> {

    override suspend fun emit(value: Resource<AuthCredentialsDto>) {
        Timber.d("UserToken - RefreshToken response $value")
        // Throwing from emit ends collection of the flow and reaches the collector's caller.
        // Results that are neither Success nor Error fall through with no effect.
        when (value) {
            // Credentials are only handed on when the response asks for a retry
            is Resource.Success -> if (value.data.retryRefreshToken == true) {
                Timber.d("UserToken - RefreshToken response Success")
                change.invoke(value.data)
            }

            is Resource.Error -> throw IOException()

            else -> {}
        }
    }

}
