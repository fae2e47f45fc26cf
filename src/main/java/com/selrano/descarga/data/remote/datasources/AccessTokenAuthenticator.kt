/*
 * Adds the stored bearer token to each outgoing OkHttp request. When the server answers 401 or
 * 403, it refreshes the credential under a mutex and sends the request again with the new token.
 * intercept drives the flow: proceedWithToken sends the request, then a blocking coroutine checks
 * whether another request already swapped the token, and otherwise runs retryIO with a refresh
 * block. The repository calls run on a private supervisor scope and are awaited. A rejection
 * counter kept in the companion object limits how many refresh attempts run before a failure is
 * reported.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.dtos.auth.isTokenExpired
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * prefs supplies the token for each request and receives the refreshed credential, while
 * userPreferencesRepository's flow is read to see the latest stored credential.
 */
class AccessTokenAuthenticator @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val prefs: UserPreferences,
    private val coroutineDispatcher: CoroutineDispatcher,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val req: Request = chain.request()
        val currentToken = prefs.credential?.accessToken

        val res = proceedWithToken(chain, req, currentToken)
        // Only a 401 or 403 on a request that carried a token starts a refresh, so unauthenticated
        // calls pass straight through.
        if ((res.code != 403 && res.code != 401) || currentToken == null) {
            return res
        }
        // runBlocking holds the calling network thread until the lock is taken and any refresh
        // ends. With the mutex, a second rejected request waits and then takes the changed-token
        // branch instead of refreshing again.
        val newToken = runBlocking {
            mutex.withLock {
                // Counted under the mutex, as concurrent rejected requests share the counter.
                currentRetry++
                // Used to obtain updated credentials if token changed
                val currentCredential = userPreferencesRepository.credentialsFlow.firstOrNull()
                val maybeUpdatedToken = currentCredential?.accessToken
                if (currentCredential == null || maybeUpdatedToken == null) {
                    Timber.d("UserToken - not valid")
                    return@withLock null
                }
                if (maybeUpdatedToken != currentToken) {
                    Timber.d("UserToken - changed")
                    return@withLock maybeUpdatedToken
                }
                Timber.d("UserToken - RefreshToken started")
                // With MAX_RETRIES 2, the first and second rejections without a successful refresh
                // still refresh, and the third (counter 3) reports the status code and returns the
                // unchanged token.
                if (currentRetry > MAX_RETRIES) {
                    Timber.d("UserToken - Max RefreshToken error retries")
                    sendTokenRetryError(res.code.toString())
                    return@withLock maybeUpdatedToken
                }
                // Filled by the refresh block once a new credential arrives
                val credential = AtomicReference<AuthCredentialsDto?>()
                // With times = 2 the block runs once with lastTry false, waits 100 ms after an
                // IOException, then runs a final time with lastTry true.
                // A refresh that fails for good throws on to the caller, so the first response,
                // which nobody gets back then, is closed first.
                try {
                    retryIO(
                        times = 2,
                        block = AccessTokenAuthenticatorInterceptNewTokenClosure1x1x3(
                            res,
                            this@AccessTokenAuthenticator,
                            currentCredential,
                            credential
                        )
                    )
                } catch (e: IOException) {
                    res.close()
                    throw e
                }
                Timber.d("UserToken - RefreshToken finish is valid: ${credential.get()?.isTokenExpired() == false}")
                val refreshedCredential = credential.get()
                // Only a present, unexpired credential is stored and resets the shared counter to
                // 0.
                if (refreshedCredential != null && !refreshedCredential.isTokenExpired()) {
                    currentRetry = 0
                    prefs.credential = refreshedCredential
                    Timber.d("UserToken - RefreshToken updated ok")
                    Timber.d("UserToken - RefreshToken is valid ${!prefs.credential.isTokenExpired()}")
                }
                credential.get()?.accessToken
            }
        }
        // Main Chain retry with new token
        if (!newToken.isNullOrEmpty()) {
            // The rejected response is closed so its resources are released before the chain
            // proceeds a second time.
            res.close()
            return proceedWithToken(chain, req, newToken)
        }
        // return failed response, still open for the caller to read
        return res
    }

    private val mutex: Mutex = Mutex()
    /**
     * Lazy, so the scope is built on first refresh using the injected dispatcher, and
     * SupervisorJob keeps one failed call from cancelling the scope's other children.
     */
    private val scope by lazy {  // Coroutine Scope used to force async calls to refresh token
        CoroutineScope(SupervisorJob() + coroutineDispatcher)
    }

    /**
     * Awaits the first value of the refresh flow. A null value, or a success with
     * retryRefreshToken true or null, leaves change uncalled, so the caller's credential stays
     * unset.
     */
    internal suspend fun deferredRefresh(
        lastTry: Boolean,
        change: (AuthCredentialsDto?) -> Unit,
    ) {
        scope.async {
            authenticationRepository.refreshToken(lastTry).firstOrNull().let {
                Timber.d("UserToken - RefreshToken response $it")
                when {
                    it is Resource.Success && it.data.retryRefreshToken == false -> {
                        Timber.d("UserToken - RefreshToken response Success")
                        change.invoke(it.data)
                    }
                    // The IOException travels through await into retryIO, which treats it as a
                    // failed attempt.
                    it is Resource.Error -> {
                        throw IOException()
                    }
                }
            }
        }.await()
    }

    /**
     * Awaited, so the failure report completes before the lock is released.
     */
    private suspend fun sendTokenRetryError(errorCode: String) {
        scope.async {
            authenticationRepository.sendTokenFailed(Throwable(errorCode))
        }.await()
    }

    /**
     * Collects every value of the restart signal flow into the given callback and returns only
     * once that flow completes.
     */
    internal suspend fun callRestartToRefresh(
        currentCredential: AuthCredentialsDto,
        change: (AuthCredentialsDto?) -> Unit,
    ) {
        scope.async {
            authenticationRepository.sendRestartAppSignal(currentCredential)
                .collect(AccessTokenAuthenticatorCallRestartToRefreshRefreshTokenResClosure1x1(change))
        }.await()
    }

    private fun proceedWithToken(
        chain: Interceptor.Chain,
        req: Request,
        token: String?,
    ): Response {
        val requestBuilder = req.newBuilder()
        requestBuilder.invalidateNewUserToken(req)
        // A null token sends the request without an Authorization header.
        token?.let {
            requestBuilder.addHeader("Authorization", "Bearer $token")
        }
        val newReq = requestBuilder.build()
        return chain.proceed(newReq)
    }

    /**
     * Reads the user token from the UserDataPreferences singleton and adds it only when the
     * request has no such header yet.
     */
    private fun Request.Builder.invalidateNewUserToken(req: Request) {
        val currentUserToken = UserDataPreferences.getInstance().credential?.userToken
        if (currentUserToken?.isNotEmpty() == true && !req.headers.names().contains("x-vix-user-token")) {
            val oldUserToken = req.headers["x-vix-user-token"]
            if (oldUserToken != currentUserToken) {
                removeHeader("x-vix-user-token")
                addHeader("x-vix-user-token", currentUserToken)
            }
        }
    }

    private suspend fun <T> retryIO(
        times: Int = Int.MAX_VALUE,
        initialDelay: Long = 100, // 0.1 second
        maxDelay: Long = 1000,    // 1 second
        factor: Double = 2.0,
        block: suspend (Boolean) -> T,
    ): T {
        var currentDelay = initialDelay
        repeat(times - 1) {
            try {
                return block(false)
            } catch (e: IOException) {
                Timber.d("UserToken - RefreshToken response Failed ${e.message} retrying!!!")
            }
            delay(currentDelay)
            // The delay doubles and is capped at maxDelay, so with the defaults the waits are 100,
            // 200, 400, 800, then 1000 ms.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // Last attempt, reported to the block as such
        return block(true)
    }

    companion object {
        const val MAX_RETRIES: Int = 2
        /**
         * Shared by all instances, and changed only while the instance mutex is held.
         */
        var currentRetry = 0
    }
}
