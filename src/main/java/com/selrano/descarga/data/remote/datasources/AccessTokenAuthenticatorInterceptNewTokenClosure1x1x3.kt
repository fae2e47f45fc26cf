/*
 * Chooses how to get fresh credentials for one response. An unauthorized response restarts the
 * refresh, and any other goes through the deferred refresh. Either way the callback stores the
 * result in the shared credential reference.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import okhttp3.Response

internal class AccessTokenAuthenticatorInterceptNewTokenClosure1x1x3(
    private val res: Response,
    private val authenticator: AccessTokenAuthenticator,
    private val currentCredentials: AuthCredentialsDto,
    private val credential: AtomicReference<AuthCredentialsDto?>,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(lastTry: Boolean) {
        if (res.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            authenticator.callRestartToRefresh(currentCredentials) {
                credential.set(it)
            }
        } else {
            // Back off before retrying once more than one retry has happened
            if (AccessTokenAuthenticator.currentRetry > 1) {
                // currentRetry is read through the class, not this instance, so the pause depends
                // on a count kept outside this object. lastTry is passed through unchanged.
                delay(2000L)
            }
            authenticator.deferredRefresh(lastTry) {
                credential.set(it)
            }
        }
    }
}
