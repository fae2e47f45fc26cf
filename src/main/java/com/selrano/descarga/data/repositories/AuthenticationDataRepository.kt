/*
 * Implements the authentication repository on top of a remote data source, a local credentials
 * store and user preferences. Most methods return a cold flow that, once collected, emits Loading
 * and then one Resource built from the ApiResponse (Error, Empty or Success). Successful token
 * responses are mapped to AuthCredentialsDto, given expiry and issuer claims parsed from the
 * access-token JWT (or a fixed expiry under test), and saved locally; login and registration also
 * update preference flags. Results of last-retry refreshes and restart signals are pushed into one
 * shared state flow that onRefreshToken exposes read-only.
 */
package com.selrano.descarga.data.repositories

import com.auth0.android.jwt.JWT
import com.selrano.descarga.data.datasources.AuthCredentialsLocalDataSource
import com.selrano.descarga.data.datasources.AuthenticationRemoteDataSource
import com.selrano.descarga.data.entities.auth.AuthCredentialsEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.CredentialsType
import com.selrano.descarga.domain.dtos.SubscriptionType
import com.selrano.descarga.domain.dtos.auth.AccessLevelDto
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.dtos.auth.AuthorizeDeviceDto
import com.selrano.descarga.domain.dtos.auth.LoginDto
import com.selrano.descarga.domain.dtos.auth.OAuthProvidersListDto
import com.selrano.descarga.domain.dtos.auth.isValid
import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.dtos.continue_watching.VideoPlaySessionDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.OneTrustConsentUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * Stateful: holds the shared refresh flow plus two mutable test switches, so one instance is meant
 * to be shared by everything that observes onRefreshToken.
 */
class AuthenticationDataRepository(
    internal val authServiceRemoteDataSource: AuthenticationRemoteDataSource,
    private val authCredentialsStoreDataSource: AuthCredentialsLocalDataSource,
    private val preferencesRepository: UserPreferencesRepository,
) :
    AuthenticationRepository {
    /**
     * Starts as Resource.Empty and keeps only the latest value, so a late collector of
     * onRefreshToken sees only the last published refresh outcome. Internal so the closure classes
     * given this repository can emit into it.
     */
    internal val bindingRefreshStateFlow: MutableStateFlow<Resource<AuthCredentialsDto>> =
        MutableStateFlow(Resource.Empty)
    /**
     * Read-only view of the same flow; it never changes on its own, only through
     * bindingRefreshStateFlow.
     */
    private val bindRefreshTokenFlow: StateFlow<Resource<AuthCredentialsDto>> =
        bindingRefreshStateFlow.asStateFlow()

    /**
     * When true, updateAnonUserCredentials skips JWT parsing and gives the credentials a fixed
     * lifetime instead.
     */
    var isUnderTest: Boolean = false
    /**
     * 1000L × 60 × 60 × 30 × 24 = 2,592,000,000 ms, i.e. 30 days. The L suffix keeps the product
     * in Long; as Int it would exceed 2,147,483,647.
     */
    var daysToExpire: Long = (1000L * 60 * 60 * 30 * 24) // compute month where 30 days

    /**
     * A null entity gives a dto with all three tokens null; type is left at its default.
     */
    private fun mapToken(it: AuthCredentialsEntity?): AuthCredentialsDto = AuthCredentialsDto(
        accessToken = it?.accessToken,
        refreshToken = it?.refreshToken,
        userToken = it?.userToken,
    )

    /**
     * Same mapping, but also derives type from the server's tokenType string.
     */
    private fun mapToken(it: LoginDto?): AuthCredentialsDto = AuthCredentialsDto(
        accessToken = it?.accessToken,
        refreshToken = it?.refreshToken,
        userToken = it?.userToken,
        type = CredentialsType.fromValue(it?.tokenType)
    )

    /**
     * Reads straight from local storage; the remote source is not involved.
     */
    override fun userCredentials(): Flow<AuthCredentialsDto> =
        authCredentialsStoreDataSource.getCredentialsFlow()

    /**
     * Used for anonymous, refreshed and logged-in credentials alike. Builds the stored dto and
     * saves it in the trailing also, so nothing is saved if building it throws. Under test the
     * result has no type, issuer or subject, and exp = now + daysToExpire.
     */
    private suspend fun updateAnonUserCredentials(dto: AuthCredentialsDto): AuthCredentialsDto =
        if (isUnderTest) {
            AuthCredentialsDto(
                accessToken = dto.accessToken,
                refreshToken = dto.refreshToken,
                userToken = dto.userToken,
                exp = System.currentTimeMillis() + daysToExpire,
            )
        } else {
            // A null access token is parsed as an empty string; a token the JWT library cannot
            // decode throws here, and every caller catches that and returns Resource.Error.
            val jwt = JWT(dto.accessToken ?: "")
            // expiresAt is a Date or null; it becomes exp in epoch milliseconds below, or null
            // when the token has no exp claim.
            val expiresAt = jwt.expiresAt
            val issuer = jwt.issuer
            val subscription = jwt.subject
            val installation = jwt.getClaim("installation")
            AuthCredentialsDto(
                accessToken = dto.accessToken,
                refreshToken = dto.refreshToken,
                userToken = dto.userToken,
                exp = expiresAt?.time,
                iss = issuer,
                sub = subscription,
                type = dto.type,
                installId = installation.asString(),

                )
        }.also { authCredentialsStoreDataSource.saveCredentials(it) }

    override fun createAnonymousUser(installId: String): Flow<Resource<AuthCredentialsDto>> =
        flow {
            // Loading is emitted before the network call, so collectors see it even if the call
            // later fails.
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.createAnonymousUser(installId)) {
                    is ApiResponse.Error -> {
                        Timber.d("UserToken create Error: ${data.errorMessage}")
                        Resource.Error(Throwable(data.errorMessage))
                    }

                    ApiResponse.Empty -> Resource.Empty

                    is ApiResponse.Success -> {
                        Timber.d("UserToken create Success")
                        try {
                            // Credentials are saved before the preferences change; if JWT parsing
                            // throws, the user is not switched to anonymous.
                            val credentials = updateAnonUserCredentials(mapToken(data.data))
                            setUserAsAnonymous()
                            Resource.Success(credentials)
                        } catch (e: Exception) {
                            Resource.Error(Throwable(e))
                        }
                    }
                }

            )
        }

    /**
     * Resets identity: logged-out, empty user id, then the anonymous flag. Called only after a
     * successful anonymous sign-up.
     */
    private suspend fun setUserAsAnonymous() {
        preferencesRepository.updateUserIsLoggedIn(false)
        preferencesRepository.updateUserId("")
        preferencesRepository.updateUserAnonymous()
    }

    /**
     * Refreshes with a token supplied by the caller. Passes current = null to
     * onValidRefreshTokenResponse, so the restart branch there saves nothing.
     */
    override fun refreshToken(
        refreshToken: String,
        lastRetry: Boolean?,
    ): Flow<Resource<AuthCredentialsDto>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.refreshToken(refreshToken)) {
                    is ApiResponse.Error -> {
                        val e = Resource.Error(Throwable(data.errorMessage))
                        // Reaches the shared flow only when lastRetry is true; earlier attempts
                        // stay private to this collector.
                        emitRefreshTokenError(lastRetry, e)
                        e
                    }

                    ApiResponse.Empty -> {
                        val e = Resource.Empty
                        emitRefreshTokenError(lastRetry, e)
                        e
                    }
                    is ApiResponse.Success -> {
                        onValidRefreshTokenResponse(data, lastRetry, null)
                    }
                }

            )
        }

    /**
     * Unlike the other refreshToken, emits no Loading. If credentialsFlow completes without a
     * value the flow ends having emitted nothing.
     */
    override fun refreshToken(lastRetry: Boolean?): Flow<Resource<AuthCredentialsDto>> =
        flow {
            val credentials = (preferencesRepository.credentialsFlow.firstOrNull()
                ?: return@flow)
            val refreshToken = credentials.refreshToken
            // No refresh token stored: an error is emitted and, on the last retry, published
            // without calling the server.
            if (refreshToken == null) {
                Resource.Error(Throwable("INVALID TOKEN")).also {
                    emitRefreshTokenError(lastRetry, it)
                    emit(it)
                }
                return@flow
            }
            emit(
                when (val data = authServiceRemoteDataSource.refreshToken(refreshToken)) {
                    is ApiResponse.Error -> {
                        Resource.Error(Throwable(data.errorMessage))
                            .also { emitRefreshTokenError(lastRetry, it) }
                    }

                    // The wait uses first(), so this collector suspends until awaitRefreshToken
                    // emits. Any result that is neither Success nor Error, such as another Empty,
                    // becomes UNKNOWN ERROR.
                    ApiResponse.Empty -> {
                        // empty response: wait for the result of the pending refresh
                        when (val res = authServiceRemoteDataSource.awaitRefreshToken().first()) {
                            is ApiResponse.Success -> onValidRefreshTokenResponse(res, lastRetry, credentials)
                            is ApiResponse.Error -> Resource.Error(Throwable(res.errorMessage)).also {
                                emitRefreshTokenError(lastRetry, it)
                            }
                            else -> Resource.Error(Throwable("UNKNOWN ERROR")).also {
                                emitRefreshTokenError(lastRetry, it)
                            }
                        }
                    }
                    is ApiResponse.Success -> {
                        // Passes the stored credentials so that an UPDATE_ACCESS_LEVEL or
                        // INVALID_TOKEN answer can expire them in storage.
                        onValidRefreshTokenResponse(data, lastRetry, credentials)
                    }
                }
            )
        }

    /**
     * Turns a successful HTTP response into credentials. A body carrying one of three error codes
     * is still returned as Resource.Success, but with invalidToken = true and no tokens, which
     * callers read as a restart marker. Any other body is treated as fresh credentials.
     */
    private suspend fun onValidRefreshTokenResponse(
        it: ApiResponse.Success<AuthCredentialsEntity>,
        lastRetry: Boolean?,
        current: AuthCredentialsDto?,
        markAsLoggedIn: Boolean? = false
    ): Resource<AuthCredentialsDto> {
        val error = it.data!!.errorResponse?.error
        // Example: error "UPDATE_ACCESS_LEVEL" enters here with updateAccessLevel true; a null or
        // other error code skips to the normal save path.
        if (error == "UPDATE_ACCESS_LEVEL" || error == "INVALID_TOKEN" || error == "INVALID_REFRESH_TOKEN") {
            val updateAccessLevel = error == "UPDATE_ACCESS_LEVEL"

            if (error == "INVALID_REFRESH_TOKEN") {
                Timber.d("UserToken refresh Error occurred: INVALID_REFRESH_TOKEN")

                // Positional arguments: the tenth sets invalidToken to true and the last carries
                // updateAccessLevel, which is always false on this branch because the error here
                // is INVALID_REFRESH_TOKEN.
                return AuthCredentialsDto(
                    null,
                    null,
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    updateAccessLevel
                ).let { Resource.Success(it) }
            } else {
                // Unlike the INVALID_REFRESH_TOKEN case, this branch marks the stored credentials
                // as expired before returning.
                Timber.d("UserToken refresh Error occurred: UPDATE_ACCESS_LEVEL or INVALID_TOKEN")
                // expire the stored credentials
                if (current != null) {
                    // Long.MIN_VALUE puts exp before any real time, so stored credentials
                    // read as expired while keeping their tokens. When current is null, nothing is
                    // saved and only the restart marker is returned.
                    authCredentialsStoreDataSource.saveCredentials(
                        (current.copy(
                            exp = Long.MIN_VALUE,
                        ))
                    )
                }
                // Same marker as the positional form above, except updatedAccessLevel can be true
                // here, letting callers tell a changed access level from a bad token.
                return AuthCredentialsDto(
                    refreshToken = null,
                    accessToken = null,
                    userToken = "",
                    type = null,
                    exp = null,
                    iss = null,
                    sub = null,
                    installId = null,
                    invalidToken = true,
                    updatedAccessLevel = updateAccessLevel
                ).let { Resource.Success(it) }
            }
        } else {
            // Normal path: the mapped tokens go through JWT parsing and are saved. The result,
            // success or error, is published to the shared flow when lastRetry is true.
            return (mapToken(it.data)).let {
                try {
                    val credendials = updateAnonUserCredentials(it)
                    // Only getDeviceAuthorization passes markAsLoggedIn = true; refreshes leave
                    // the logged-in flag as it is.
                    if (credendials.isValid() && markAsLoggedIn == true) {
                        preferencesRepository.updateUserIsLoggedIn(true)
                    }
                    Resource.Success(credendials)
                } catch (e: Exception) {
                    Resource.Error(Throwable(e))
                }.also {
                    emitRefreshTokenError(lastRetry, it)
                }
            }
        }
    }

    /**
     * Registration upgrades the current session, so the existing refresh token is sent with the
     * email and password.
     */
    override fun registerUser(
        refreshToken: String,
        email: String,
        password: String,
    ): Flow<Resource<AuthCredentialsDto>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.registerUser(refreshToken, email, password)) {
                    is ApiResponse.Error -> Resource.Error(Throwable(data.errorMessage))
                    ApiResponse.Empty -> Resource.Empty
                    is ApiResponse.Success -> {
                        mapToken(data.data).let { response ->
                            try {
                                // onLoginSuccess sets type to LOGGED_IN on this same object, so
                                // the returned response carries that type. The exp, iss and sub
                                // parsed from the JWT exist only on the saved copy.
                                onLoginSuccess(response, email)
                                Resource.Success(response)
                            } catch (e: Exception) {
                                Resource.Error(Throwable(e))
                            }
                        }
                    }
                }

            )
        }

    /**
     * Returns the shared flow itself, not a new flow, so every caller observes the same values.
     */
    override fun onRefreshToken(): Flow<Resource<AuthCredentialsDto>> = bindRefreshTokenFlow

    /**
     * Publishes a "403" error to the shared flow with no retry check, then emits true to its own
     * collector.
     */
    override fun sendErrorForTest(): Flow<Boolean> =
        flow {
            bindingRefreshStateFlow.emit(Resource.Error(Throwable("403")))
            emit(true)
        }

    /**
     * A null lastRetry counts as false, so nothing is published unless the caller passes true.
     */
    private suspend fun emitRefreshTokenError(
        lastRetry: Boolean?,
        res: Resource<AuthCredentialsDto>,
    ) {
        val isLastRetry = lastRetry ?: false
        if (isLastRetry) {
            bindingRefreshStateFlow.emit(res)
        }
    }

    /**
     * Only calls the server; local credentials and preference flags are left as they are.
     */
    override fun logoutUser(refreshToken: String): Flow<Resource<String>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.logoutUser(refreshToken)) {
                    is ApiResponse.Error -> Resource.Error(Throwable(data.errorMessage))
                    ApiResponse.Empty -> Resource.Empty
                    is ApiResponse.Success -> {
                        try {
                            // The !! sits inside the try, so a null payload becomes Resource.Error
                            // rather than an exception.
                            Resource.Success(data.data!!)
                        } catch (e: Exception) {
                            Resource.Error(Throwable(e))
                        }
                    }
                }

            )
        }

    override fun login(email: String, password: String): Flow<Resource<LoginDto>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.login(email, password)) {
                    is ApiResponse.Error -> Resource.Error(Throwable(data.errorMessage))
                    ApiResponse.Empty -> Resource.Empty
                    is ApiResponse.Success -> {
                        try {
                            // Likewise guarded: a null body or a failure in onLoginSuccess ends as
                            // Resource.Error.
                            data.data!!.let {
                                // Profiles keep only id, avatarId and name from the server.
                                val profiles = it.profiles.map { profile ->
                                    ProfileDto(profile.id, avatarId = profile.avatarId, name = profile.name)
                                }
                                // These credentials come from the raw server fields and are what
                                // onLoginSuccess saves; the LoginDto built next is what the caller
                                // receives.
                                val credentialsDto = mapToken(it)
                                LoginDto(
                                    it.accessToken,
                                    it.refreshToken,
                                    it.tokenType,
                                    it.expiresIn,
                                    profiles,
                                    accessLevel = it.accessLevel,
                                    userToken = it.userToken,
                                ).also { loginDto ->
                                    onLoginSuccess(credentialsDto, email, loginDto)
                                }
                            }.let { Resource.Success(it) }
                        } catch (e: Exception) {
                            Resource.Error(Throwable(e))
                        }
                    }
                }

            )
        }

    /**
     * The success payload is ignored; only whether the call succeeded is reported.
     */
    override fun forgotPassword(email: String): Flow<Resource<Boolean>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.forgotPassword(email)) {
                    is ApiResponse.Error -> Resource.Error(Throwable(data.errorMessage))
                    ApiResponse.Empty -> Resource.Empty
                    is ApiResponse.Success -> Resource.Success(true)
                }

            )
        }

    /**
     * The flow body lives in a separate class that receives this repository.
     */
    override fun startPlaySession(userType: SubscriptionType): Flow<Resource<PlaySessionDto>> =
        flow(AuthenticationDataRepositoryStartPlaySessionClosure(userType, this))

    /**
     * Passes the session id and progress through unchanged and returns the server's session as is.
     */
    override fun continuePlaySession(
        sessionId: String,
        videoPlaySession: VideoPlaySessionDto
    ): Flow<Resource<PlaySessionDto>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.continuePlaySession(sessionId, videoPlaySession)) {
                    is ApiResponse.Error -> Resource.Error(Throwable(data.errorMessage))
                    ApiResponse.Empty -> Resource.Empty
                    is ApiResponse.Success -> Resource.Success(data.data!!)
                }

            )
        }

    /**
     * Uploads the whole list in one call; success carries no payload, just true.
     */
    override fun uploadContinueWatching(list: List<VideoPlaySessionDto>): Flow<Resource<Boolean>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.uploadContinueWatching(list)) {
                    is ApiResponse.Error -> Resource.Error(Throwable(data.errorMessage))
                    ApiResponse.Empty -> Resource.Empty
                    is ApiResponse.Success -> Resource.Success(true)
                }

            )
        }

    /**
     * Returns the provider list from the server without mapping it.
     */
    override fun getOutboundAuthProviders(): Flow<Resource<OAuthProvidersListDto>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.getOAuthProviders()) {
                    is ApiResponse.Error -> Resource.Error(Throwable(data.errorMessage))
                    ApiResponse.Empty -> Resource.Empty
                    is ApiResponse.Success -> Resource.Success(data.data!!)
                }

            )
        }

    /**
     * Forces a restart regardless of retries: first saves the credentials with exp =
     * Long.MIN_VALUE so they read as expired, then publishes and emits a copy flagged
     * invalidToken.
     */
    override fun sendRestartAppSignal(currentCredential: AuthCredentialsDto): Flow<Resource<AuthCredentialsDto>> =
        flow {
            emit(Resource.Loading())
            // Saved before publishing, so observers reacting to the shared flow already find the
            // expired credentials in storage.
            authCredentialsStoreDataSource.saveCredentials(
                currentCredential.copy(
                    exp = Long.MIN_VALUE,
                )
            )
            Resource.Success(
                currentCredential.copy(
                    invalidToken = true,
                )
            ).also {
                bindingRefreshStateFlow.emit(it)
                emit(it)
            }
        }

    /**
     * Body lives in a separate class that receives the error and this repository.
     */
    override fun sendTokenFailed(error: Throwable): Flow<Resource<AuthCredentialsDto>> =
        flow(AuthenticationDataRepositorySendTokenFailedClosure(error, this))

    /**
     * Starts a device-code sign-in; the response is reduced to device code, expiry, poll interval
     * and user code.
     */
    override fun authorizeDevice(): Flow<Resource<AuthorizeDeviceDto>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.authorizeDevice()) {
                    ApiResponse.Empty -> Resource.Empty
                    is ApiResponse.Error -> Resource.Error(Throwable(data.errorMessage))
                    is ApiResponse.Success -> data.data!!
                        .let {
                            AuthorizeDeviceDto(
                                it.deviceCode,
                                it.expiresIn,
                                it.pollInterval,
                                it.userCode,
                            )
                        }
                        .let { Resource.Success(it) }
                }
            )
        }

    /**
     * Polls a device-code authorization. Only a body with no errorResponse and a non-empty access
     * token is accepted; it then goes through the normal save path and marks the user logged in.
     * lastRetry is false, so nothing reaches the shared flow.
     */
    override fun getDeviceAuthorization(code: String): Flow<Resource<AuthCredentialsDto>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.getDeviceAuthorization(code)) {
                    ApiResponse.Empty -> Resource.Empty
                    is ApiResponse.Error -> Resource.Error(Throwable(data.errorMessage))
                    is ApiResponse.Success -> data.data!!.takeIf { it.errorResponse == null && it.accessToken.length > 0 }
                        ?.let {
                            // errorResponse is null here, so onValidRefreshTokenResponse always
                            // takes its normal branch, never the restart branch.
                            onValidRefreshTokenResponse(
                                data,
                                false,
                                current = null,
                                markAsLoggedIn = true
                            )
                        }
                        ?: Resource.Error(Throwable(data.data!!.errorResponse?.message ?: ""))
                }
            )
        }

    /**
     * Shared by login and registration. Sets the type on the passed object, saves through
     * updateAnonUserCredentials (whose return value is discarded), then stores the email as user
     * id and marks the user logged in. JWT parse errors propagate to the caller's try.
     */
    private suspend fun onLoginSuccess(
        credendials: AuthCredentialsDto,
        email: String,
        loginDto: LoginDto? = null,
    ) {
        credendials.type = CredentialsType.LOGGED_IN
        updateAnonUserCredentials(credendials)
        preferencesRepository.updateUserId(email)
        preferencesRepository.updateUserIsLoggedIn(true)
        // Registration passes no LoginDto, so its free or subscriber flag is left untouched; an
        // access level other than FREE or SUBSCRIBER also leaves it unchanged.
        loginDto?.apply {
            when (accessLevel) {
                AccessLevelDto.FREE -> preferencesRepository.updateUserFree()
                AccessLevelDto.SUBSCRIBER -> preferencesRepository.updateUserSubscriber()
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * In the when, the initializer of the local data still refers to the function's parameter, so
     * the consent data is what gets sent; the response shadows that name only inside the branches.
     */
    override fun oneTrustConsent(data: OneTrustConsentUseCase.OneTrustConsentDataClass): Flow<Resource<Boolean>> =
        flow {
            emit(Resource.Loading())
            emit(
                when (val data = authServiceRemoteDataSource.oneTrustConsent(data)) {
                    is ApiResponse.Error -> Resource.Error(Throwable(data.errorMessage))
                    ApiResponse.Empty -> Resource.Empty
                    is ApiResponse.Success -> Resource.Success(true)
                }
            )
        }
}
