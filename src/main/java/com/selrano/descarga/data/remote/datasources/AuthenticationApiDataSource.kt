/*
 * Adapts the remote identity, play-session heartbeat and consent services to the app's
 * authentication data source, turning each Retrofit response into an ApiResponse. Most methods
 * make one service call, map the body into an entity or DTO, return the HTTP status code as the
 * error message, and turn thrown exceptions into Error results. Token refresh is coordinated by a
 * flag shared across instances, a mutex and a replaying result flow, so callers that arrive while
 * a refresh runs wait for its result. Refresh and device-authorization outcomes are also broadcast
 * on a second, non-replaying flow that awaitRefreshToken exposes. For those two calls, statuses
 * 400, 401 and 403 come back as Success carrying an error payload rather than as Error.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.datasources.AuthenticationRemoteDataSource
import com.selrano.descarga.data.entities.auth.AuthCredentialsEntity
import com.selrano.descarga.data.entities.auth.AuthorizeDeviceEntity
import com.selrano.descarga.data.remote.requests.AuthCredentialsRequest
import com.selrano.descarga.data.remote.requests.ContinuePlaySessionRequest
import com.selrano.descarga.data.remote.requests.ContinueWatchingSyncItem
import com.selrano.descarga.data.remote.requests.CreateAnonymousUserRequest
import com.selrano.descarga.data.remote.requests.ForgotPasswordRequest
import com.selrano.descarga.data.remote.requests.LoginRequest
import com.selrano.descarga.data.remote.requests.LogoutUserRequest
import com.selrano.descarga.data.remote.requests.RegisterUserRequest
import com.selrano.descarga.data.remote.requests.UploadContinueWatchingRequest
import com.selrano.descarga.data.remote.requests.onetrustidentity.CustomPayloadOneTrust
import com.selrano.descarga.data.remote.requests.onetrustidentity.OneTrustConsentRequest
import com.selrano.descarga.data.remote.requests.onetrustidentity.OneTrustDsDataElements
import com.selrano.descarga.data.remote.requests.onetrustidentity.OneTrustPurposes
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.responses.auth.AuthCredentialsResponse
import com.selrano.descarga.data.remote.responses.auth.AuthErrorResponse
import com.selrano.descarga.data.remote.responses.continue_watching.VideoPlaySession
import com.selrano.descarga.data.remote.services.HeartbeatAuthServices
import com.selrano.descarga.data.remote.services.IdentityAuthServices
import com.selrano.descarga.data.remote.services.OneTrustIdentityServices
import com.selrano.descarga.domain.dtos.SubscriptionType
import com.selrano.descarga.domain.dtos.auth.AccessLevelDto
import com.selrano.descarga.domain.dtos.auth.LoginDto
import com.selrano.descarga.domain.dtos.auth.OAuthProviderDto
import com.selrano.descarga.domain.dtos.auth.OAuthProvidersListDto
import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.dtos.continue_watching.VideoPlaySessionDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.usecases.OneTrustConsentUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response

/**
 * Holds the three service clients plus preferences; the only mutable state is the two result
 * flows, the mutex and the companion flag used by refreshToken.
 */
class AuthenticationApiDataSource(
    private val authService: IdentityAuthServices,
    private val preferences: UserPreferences,
    private val oneTrustIdentityService: OneTrustIdentityServices,
    private val heartbeatAuthServices: HeartbeatAuthServices
) : AuthenticationRemoteDataSource {

    /**
     * Has no replay, so a collector sees only results emitted after it subscribes; with no
     * subscribers an emit here is dropped.
     */
    private val _refreshState = MutableSharedFlow<ApiResponse<AuthCredentialsEntity>>()
    /**
     * Replay of one keeps the latest refresh result, so a waiter that calls first() after the
     * result was published still receives it.
     */
    private val _refreshResult = MutableSharedFlow<ApiResponse<AuthCredentialsEntity>>(replay = 1)
    /**
     * Serialises token refreshes within this instance; it is held for the whole network call in
     * performTokenRefresh.
     */
    private val mutex = Mutex()

    /**
     * Collectors receive every refresh and device-authorization result emitted after they start
     * collecting, successes and failures alike.
     */
    override fun awaitRefreshToken(): SharedFlow<ApiResponse<AuthCredentialsEntity>> {
        return _refreshState.asSharedFlow()
    }

    /**
     * A successful status with a null body falls through to the status-code error. Null tokens in
     * the body become empty strings here, whereas getAuthToken rejects them.
     */
    override suspend fun createAnonymousUser(installId: String): ApiResponse<AuthCredentialsEntity> {
        try {
            val response =
                authService.createAnonUser(CreateAnonymousUserRequest(installId = installId))
            Timber.d("UserToken create response: $response")
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Timber.d("UserToken create Success")
                return ApiResponse.Success(
                    AuthCredentialsEntity(
                        accessToken = body.accessToken ?: "",
                        refreshToken = body.refreshToken ?: "",
                        userToken = body.userToken
                    )
                )
            }
            // The message is only the numeric status, e.g. a 500 reply yields Error("500").
            Timber.d("UserToken create Error ${response.code()}")
            return ApiResponse.Error(errorMessage = response.code().toString())
        } catch (e: Exception) {
            Timber.d("UserToken create Failed: $e")

            // A host-lookup failure gets a fixed message; any other exception passes its message
            // through, giving the text null when the exception has none.
            return if (e is UnknownHostException) {
                ApiResponse.Error(errorMessage = "Failed to execute")
            } else {
                ApiResponse.Error(errorMessage = "${e.message}")
            }
        }
    }

    /**
     * Returns either the result of its own refresh or the result published by a refresh already in
     * progress, so concurrent callers do not each hit the network.
     */
    override suspend fun refreshToken(refreshToken: String): ApiResponse<AuthCredentialsEntity> {
        // Another refresh is already running: wait for the result it publishes
        if (refreshingToken) {
            Timber.d("UserToken refresh in progress, waiting for result")
            // The result flow keeps the latest refresh result, so a result published just before
            // the waiter starts collecting is still seen.
            return _refreshResult.first(AuthenticationApiDataSourceRefreshTokenClosure2())
        }

        return mutex.withLock {
            // The flag is read again once the lock is held. It lives in the companion object and
            // is shared by every instance, while this mutex belongs to this instance only.
            if (refreshingToken) {
                Timber.d("UserToken refresh in progress, waiting for result")
                // withLock is inline, so this return leaves refreshToken directly, and withLock
                // still releases the mutex on the way out.
                return _refreshResult.first(AuthenticationApiDataSourceRefreshTokenClosure3x1())
            }

            Timber.d("UserToken refresh started")
            // Clears the previous refresh's result. Otherwise a caller arriving during this
            // refresh would be handed the old result from the replay cache at once instead of
            // waiting for the new one.
            _refreshResult.resetReplayCache()
            // Set only after the cache is cleared, so a caller that sees the flag set can never
            // read the stale result.
            refreshingToken = true

            return try {
                performTokenRefresh(refreshToken)
            } finally {
                refreshingToken = false
            }
        }
    }

    /**
     * A null refresh token is sent as an empty string. Token validation is left to getAuthToken,
     * which returns Error("400") when either token is missing.
     */
    override suspend fun registerUser(
        refreshToken: String?,
        email: String,
        password: String
    ): ApiResponse<AuthCredentialsEntity> {
        try {
            val response =
                authService.registerUser(RegisterUserRequest(refreshToken ?: "", email, password))
            Timber.d("RegisterUser response: $response")
            // A successful status with a null body skips both branches and reaches the generic
            // error at the end.
            if (response.isSuccessful) {
                response.body()?.let {
                    Timber.d("RegisterUser refresh Success")
                    return getAuthToken(it)
                }
            } else {
                Timber.d("RegisterUser refresh Error ${response.code()}")
                return ApiResponse.Error(errorMessage = response.code().toString())
            }
        } catch (e: Exception) {
            return ApiResponse.Error(errorMessage = "${e.message}")
        }
        return ApiResponse.Error(errorMessage = "Something failed in RegisterUser request")
    }

    /**
     * Success depends only on the status code; the body is never read.
     */
    override suspend fun logoutUser(token: String): ApiResponse<String> {
        try {
            val response =
                authService.logoutUser(LogoutUserRequest(token))
            Timber.d("Logout response: $response")
            return if (response.isSuccessful) {
                Timber.d("logout Success")
                ApiResponse.Success("Success")
            } else {
                Timber.d("logout Error ${response.code()}")
                ApiResponse.Error(errorMessage = response.code().toString())
            }
        } catch (e: Exception) {
            return ApiResponse.Error(errorMessage = "${e.message}")
        }
    }

    /**
     * Maps the login body into a LoginDto, converting each profile field by field and parsing the
     * access level defensively.
     */
    override suspend fun login(email: String, password: String): ApiResponse<LoginDto> {
        try {
            val response = authService.login(LoginRequest(email, password))
            Timber.d("LoginUser response: $response")
            if (response.isSuccessful) {
                response.body()?.let {
                    Timber.d("LoginUser Success")
                    return ApiResponse.Success(
                        LoginDto(
                            it.accessToken,
                            it.refreshToken,
                            it.tokenType,
                            it.expiresIn,
                            it.profiles.map { profile ->
                                ProfileDto(
                                    avatarId = profile.avatarId,
                                    id = profile.id,
                                    name = profile.name
                                )
                            },
                            try {
                                // valueOf needs an exact, case-sensitive constant name. A null
                                // level is replaced by the UNKNOWN name, and an unrecognised name
                                // throws and is caught below, so both cases end as UNKNOWN.
                                AccessLevelDto.valueOf(
                                    it.accessLevel ?: AccessLevelDto.UNKNOWN.toString()
                                )
                            } catch (e: IllegalArgumentException) {
                                AccessLevelDto.UNKNOWN
                            },
                            it.userToken
                        )
                    )
                }
            } else {
                Timber.d("LoginUser Error ${response.code()}")
                return ApiResponse.Error(errorMessage = response.code().toString())
            }
        } catch (e: Exception) {
            return ApiResponse.Error(errorMessage = "${e.message}")
        }
        return ApiResponse.Error(errorMessage = "Something failed in LoginUser request")
    }

    override suspend fun startPlaySession(userType: SubscriptionType): ApiResponse<PlaySessionDto> {
        try {
            // The subscription type is converted to its wire value before the call.
            val response = heartbeatAuthServices.startPlaySession(userType = SubscriptionType.toValue(userType))
            Timber.d("StartPlaySession response: $response")
            if (response.isSuccessful) {
                response.body()?.let {
                    Timber.d("StartPlaySession Success: $it")
                    // The expiry duration in the body is converted with toInt() to fit the DTO.
                    return ApiResponse.Success(
                        PlaySessionDto(
                            sessionId = it.sessionId,
                            expiry = it.expiry,
                            expiresIn = it.expiresIn.toInt()
                        )
                    )
                }
            } else {
                Timber.d("StartPlaySession Error ${response.code()}")
                return ApiResponse.Error(errorMessage = response.code().toString())
            }
        } catch (e: Exception) {
            // e.message.toString() yields the text null when the exception has no message.
            return ApiResponse.Error(e.message.toString())
        }
        return ApiResponse.Error(errorMessage = "Something failed in StartPlaySession request")
    }

    /**
     * Copies the play-session DTO field by field into the request body, with the session id passed
     * to the service separately.
     */
    override suspend fun continuePlaySession(
        sessionId: String,
        videoPlaySession: VideoPlaySessionDto
    ): ApiResponse<PlaySessionDto> {
        try {
            val response = heartbeatAuthServices.continuePlaySession(
                sessionId = sessionId,
                body = ContinuePlaySessionRequest(
                    video = VideoPlaySession(
                        mediaId = videoPlaySession.mediaId,
                        currentPosition = videoPlaySession.currentPosition,
                        duration = videoPlaySession.duration,
                        introStartPosition = videoPlaySession.introStartPosition,
                        introEndPosition = videoPlaySession.introEndPosition,
                        outroStartPosition = videoPlaySession.outroStartPosition,
                        seriesMediaId = videoPlaySession.seriesMediaId,
                        nextEpisodeMediaId = videoPlaySession.nextEpisodeMediaId
                    )
                )
            )
            Timber.d("ContinuePlaySession response: $response")
            if (response.isSuccessful) {
                response.body()?.let {
                    Timber.d("ContinuePlaySession Success: $it")
                    return ApiResponse.Success(
                        PlaySessionDto(
                            sessionId = it.sessionId,
                            expiry = it.expiry,
                            expiresIn = it.expiresIn.toInt()
                        )
                    )
                }
            } else {
                Timber.d("ContinuePlaySession Error ${response.code()}")
                return ApiResponse.Error(errorMessage = response.code().toString())
            }
        } catch (e: Exception) {
            return ApiResponse.Error(e.message.toString())
        }
        return ApiResponse.Error(errorMessage = "Something failed in ContinuePlaySession request")
    }

    override suspend fun uploadContinueWatching(list: List<VideoPlaySessionDto>): ApiResponse<Boolean> {
        // An empty list is reported as success without any network call.
        if (list.isEmpty()) {
            return ApiResponse.Success(true)
        }
        try {
            // The quoted 'Z' is literal text rather than an offset, so every timestamp ends in Z
            // whatever zone the formatter uses; Locale.US keeps the digits ASCII.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC-0")
            // Counts minutes; it is added to the single captured currentTime, so spacing does not
            // depend on how long the mapping takes.
            var timeDiff = 0L
            val currentTime = System.currentTimeMillis()

            // Oldest item first, each one minute later than the previous
            val itemsList = list.reversed().map {
                // Trace for input [A, B, C]: the reversed order is C, B, A, so C is stamped now, B
                // now plus one minute and A now plus two. The first input item therefore gets the
                // latest timestamp.
                val timeStamp = dateFormat.format(currentTime + TimeUnit.MINUTES.toMillis(timeDiff))
                timeDiff += 1
                ContinueWatchingSyncItem(
                    currentPosition = it.currentPosition,
                    duration = it.duration,
                    mediaId = it.mediaId,
                    seriesMediaId = it.seriesMediaId,
                    timestamp = timeStamp
                )
            }
            // The whole list goes in one request; on a failing status nothing in the list is
            // marked as uploaded by this method.
            val response = authService.uploadContinueWatching(
                body = UploadContinueWatchingRequest(
                    data = itemsList
                )
            )
            Timber.d("UploadContinueWatching response: $response")
            return if (response.isSuccessful) {
                ApiResponse.Success(true)
            } else {
                Timber.d("UploadContinueWatching Error ${response.code()}")
                ApiResponse.Error(errorMessage = response.code().toString())
            }
        } catch (e: Exception) {
            return ApiResponse.Error(e.message.toString())
        }
    }

    /**
     * The body is a list of provider groups, and only one group is kept.
     */
    override suspend fun getOAuthProviders(): ApiResponse<OAuthProvidersListDto> {
        try {
            val response = authService.getOutboundAuthProviders()
            Timber.d("OutboundAuthProviders response: $response")
            if (response.isSuccessful) {
                response.body()?.let {
                    Timber.d("OutboundAuthProviders Success: $it")
                    // Takes the first group whose method matches the literal below. If none
                    // matches, or that group has no providers, the DTO receives null rather than
                    // an empty list.
                    return ApiResponse.Success(
                        OAuthProvidersListDto(
                            it.find { provider -> provider.method == "adobe" }?.providers?.map { provider ->
                                OAuthProviderDto(
                                    loginId = provider.loginId,
                                    displayName = provider.displayName,
                                    logoUrl = provider.logoUrl,
                                )
                            })
                    )
                }
            } else {
                Timber.d("OutboundAuthProviders Error ${response.code()}")
                return ApiResponse.Error(response.code().toString())
            }
        } catch (e: Exception) {
            return ApiResponse.Error(e.message.toString())
        }
        return ApiResponse.Error(errorMessage = "Something failed in OutboundAuthProviders request")
    }

    /**
     * A successful status still needs a non-null body to count as success, though the body's
     * contents are ignored.
     */
    override suspend fun forgotPassword(email: String): ApiResponse<Boolean> {
        try {
            val response = authService.forgotPassword(ForgotPasswordRequest(email))
            return if (response.isSuccessful) {
                response.body()?.let {
                    ApiResponse.Success(true)
                } ?: ApiResponse.Error(errorMessage = "Something failed in ForgotPassword request")
            } else {
                ApiResponse.Error(errorMessage = response.code().toString())
            }
        } catch (e: Exception) {
            return ApiResponse.Error(errorMessage = "${e.message}")
        }
    }

    /**
     * Builds one consent request from the use-case data, with a single purpose entry made from the
     * transaction id and user status.
     */
    override suspend fun oneTrustConsent(data: OneTrustConsentUseCase.OneTrustConsentDataClass): ApiResponse<Boolean> {
        val oneTrustMessageError = "Something failed with the OneTrust request"
        try {
            val response = oneTrustIdentityService.oneTrustConsent(
                OneTrustConsentRequest(
                    oneTrustDsDataElements = OneTrustDsDataElements(installId = data.installId),
                    customPayloadOneTrust = CustomPayloadOneTrust(
                        country = data.country,
                        userAgent = data.userAgent
                    ),
                    identifier = data.userEmail,
                    test = data.isTestEnv,
                    interactionDate = data.interactionDate,
                    purposesList = listOf(
                        OneTrustPurposes(
                            id = data.idTransaction,
                            transactionType = data.userStatus
                        )
                    ),
                    requestInformation = data.requestInformation
                )
            )
            // A successful status is not enough on its own: the reply must also carry a receipt
            // and an instant link token.
            if (response.isSuccessful) {
                response.body()?.let {
                    // Both strings must be non-empty; a body with either one empty is reported
                    // with the same generic consent error as a missing body.
                    return if (it.receipt.isNotEmpty() && it.instantLinkToken.isNotEmpty()) {
                        ApiResponse.Success(true)
                    } else {
                        ApiResponse.Error(errorMessage = oneTrustMessageError)
                    }
                } ?: run {
                    return ApiResponse.Error(errorMessage = oneTrustMessageError)
                }
            } else {
                return ApiResponse.Error(errorMessage = response.code().toString())
            }
        } catch (e: Exception) {
            return ApiResponse.Error(errorMessage = "${e.message}")
        }
    }

    /**
     * Maps the device code, user code, expiry and poll interval from the body; a null body becomes
     * an Error.
     */
    override suspend fun authorizeDevice(): ApiResponse<AuthorizeDeviceEntity> {
        try {
            val response = authService.authorizeDevice()
            return if (response.isSuccessful) {
                response.body()?.let { data ->
                    ApiResponse.Success(
                        AuthorizeDeviceEntity(
                            deviceCode = data.deviceCode,
                            expiresIn = data.expiresIn,
                            pollInterval = data.pollInterval,
                            userCode = data.userCode
                        )
                    )
                } ?: ApiResponse.Error(errorMessage = "Something failed in AuthorizeDevice request")
            } else {
                ApiResponse.Error(errorMessage = response.code().toString())
            }
        } catch (e: Exception) {
            return ApiResponse.Error(errorMessage = "${e.message}")
        }
    }

    /**
     * Every exit emits its result on the broadcast flow before returning, including failures.
     * Nothing is emitted on the replaying result flow, so callers waiting inside refreshToken are
     * never released by a device authorization.
     */
    override suspend fun getDeviceAuthorization(code: String): ApiResponse<AuthCredentialsEntity> {
        try {
            val response = authService.getDeviceAuthorization(code)
            if (response.isSuccessful) {
                response.body()?.let {
                    val res = getAuthToken(it)
                    // Device authorization publishes to the same flow as token refresh, so
                    // collectors of awaitRefreshToken receive this result as well.
                    _refreshState.emit(res)
                    return res
                }
            } else {
                val errorCode = response.code().toString()
                // Uses the same status mapping as handleErrorResponse, e.g. 403 becomes Success
                // with error code INVALID_TOKEN and status 403, while 500 becomes Error("500").
                val res: ApiResponse<AuthCredentialsEntity> = when (errorCode) {
                    "400", "401", "403" -> {
                        ApiResponse.Success(
                            AuthCredentialsEntity(
                                userToken = "",
                                errorResponse = AuthErrorResponse(
                                    when (errorCode) {
                                        "401" -> "UPDATE_ACCESS_LEVEL"
                                        "403" -> "INVALID_TOKEN"
                                        else -> "INVALID_REFRESH_TOKEN"
                                    },
                                    response.code().toLong()
                                )
                            )
                        )
                    }

                    else -> ApiResponse.Error(errorMessage = response.code().toString())
                }
                _refreshState.emit(res)
                return res
            }
        } catch (e: Exception) {
            // Exceptions are also broadcast, so collectors of awaitRefreshToken learn that
            // authorization failed.
            val res = ApiResponse.Error(
                errorMessage = e.message.toString()
            )
            _refreshState.emit(res)
            return res
        }
        // Reached only when a successful status arrives with a null body.
        val res = ApiResponse.Error(errorMessage = "Something failed with the DeviceAuthorization")
        _refreshState.emit(res)
        return res
    }

    /**
     * Accepts the credentials only when both the access and refresh tokens are present. Otherwise
     * it returns Error("400"), a message shaped like a status code although no 400 was received.
     */
    private fun getAuthToken(response: AuthCredentialsResponse): ApiResponse<AuthCredentialsEntity> {
        val accessToken = response.accessToken
        val refreshToken = response.refreshToken
        return if (refreshToken == null || accessToken == null) {
            Timber.d("UserToken NOT VALID")
            ApiResponse.Error(errorMessage = "400")
        } else {
            Timber.d("UserToken IS VALID")
            ApiResponse.Success(
                AuthCredentialsEntity(accessToken, refreshToken, response.userToken)
            )
        }
    }

    /**
     * Sends the refresh token with the logged-in state from preferences. Every outcome is
     * published on both flows and then returned to the caller that holds the lock.
     */
    private suspend fun performTokenRefresh(refreshToken: String): ApiResponse<AuthCredentialsEntity> {
        val response = try {
            authService.refreshToken(
                AuthCredentialsRequest(
                    refreshToken = refreshToken,
                    registeredUser = preferences.isUserLoggedIn
                )
            )
        } catch (e: Exception) {
            // Exceptions from the request are published on both flows, with a fixed message when
            // the exception has none, so waiters are released even on network failure.
            Timber.e("UserToken refresh Exception: ${e.message}")
            val error = ApiResponse.Error(errorMessage = e.message ?: "Unknown error")
            _refreshResult.emit(error)
            _refreshState.emit(error)
            return error
        }

        Timber.d("UserToken refresh response: $response")

        val apiResponse = when {
            response.isSuccessful -> {
                response.body()?.let {
                    Timber.d("UserToken refresh Success")
                    // Missing tokens become empty strings here rather than an error, unlike
                    // getAuthToken.
                    ApiResponse.Success(
                        AuthCredentialsEntity(
                            accessToken = it.accessToken ?: "",
                            refreshToken = it.refreshToken ?: "",
                            userToken = it.userToken
                        )
                    )
                } ?: ApiResponse.Error(errorMessage = "Empty response body")
            }

            else -> handleErrorResponse(response)
        }

        // Every path publishes exactly one result, and waiters in refreshToken rely on that. An
        // exception thrown by the request publishes its error above before returning early.
        _refreshResult.emit(apiResponse)
        // This runs after the replaying flow has already recorded the result, so waiters in
        // refreshToken can complete even while this emit suspends for broadcast collectors.
        _refreshState.emit(apiResponse)

        return apiResponse
    }

    /**
     * Maps 400 to INVALID_REFRESH_TOKEN, 401 to UPDATE_ACCESS_LEVEL and 403 to INVALID_TOKEN, each
     * as a Success with an empty user token and the status as a Long. Callers must check
     * errorResponse even on Success. Any other status, e.g. 503, becomes Error("Error refreshing
     * token: HTTP 503").
     */
    private fun handleErrorResponse(response: Response<AuthCredentialsResponse>): ApiResponse<AuthCredentialsEntity> {
        val errorCode = response.code().toString()
        Timber.d("UserToken refresh Error: $errorCode")

        return when (errorCode) {
            "400", "401", "403" -> {
                ApiResponse.Success(
                    AuthCredentialsEntity(
                        userToken = "",
                        errorResponse = AuthErrorResponse(
                            when (errorCode) {
                                "401" -> "UPDATE_ACCESS_LEVEL"
                                "403" -> "INVALID_TOKEN"
                                else -> "INVALID_REFRESH_TOKEN"
                            },
                            response.code().toLong()
                        )
                    )
                )
            }

            else -> ApiResponse.Error(errorMessage = "Error refreshing token: HTTP $errorCode")
        }
    }

    companion object {
        /**
         * Belongs to the companion object, so one flag is shared by every instance of this class.
         * It is written only inside refreshToken while that instance's mutex is held.
         */
        private var refreshingToken = false
    }
}
