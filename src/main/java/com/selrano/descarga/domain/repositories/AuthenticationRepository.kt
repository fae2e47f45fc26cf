/*
 * Covers device authorization, token refresh, anonymous and password login, registration, logout,
 * play sessions and consent reporting. Almost every call returns a Flow of Resource results, so
 * callers can observe progress and failures instead of catching exceptions. Only userCredentials
 * and sendErrorForTest return bare values in their Flows.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.SubscriptionType
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.dtos.auth.AuthorizeDeviceDto
import com.selrano.descarga.domain.dtos.auth.LoginDto
import com.selrano.descarga.domain.dtos.auth.OAuthProvidersListDto
import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.dtos.continue_watching.VideoPlaySessionDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.OneTrustConsentUseCase
import kotlinx.coroutines.flow.Flow

interface AuthenticationRepository {
    fun authorizeDevice(): Flow<Resource<AuthorizeDeviceDto>>
    /**
     * Both overloads default lastRetry to false, and lastRetry may also be passed as null. This
     * one takes no token argument, while the next one takes an explicit refresh token.
     */
    fun refreshToken(lastRetry: Boolean? = false): Flow<Resource<AuthCredentialsDto>>
    fun refreshToken(refreshToken: String, lastRetry: Boolean? = false): Flow<Resource<AuthCredentialsDto>>
    fun createAnonymousUser(installId: String): Flow<Resource<AuthCredentialsDto>>
    fun getDeviceAuthorization(code: String): Flow<Resource<AuthCredentialsDto>>
    fun sendTokenFailed(error: Throwable): Flow<Resource<AuthCredentialsDto>>
    /**
     * Receives the current credentials and emits credentials wrapped in a Resource.
     */
    fun sendRestartAppSignal(currentCredential: AuthCredentialsDto): Flow<Resource<AuthCredentialsDto>>
    fun sendErrorForTest(): Flow<Boolean>
    /**
     * Emits credentials directly, with no Resource wrapper, so loading and error states are not
     * reported through this Flow.
     */
    fun userCredentials(): Flow<AuthCredentialsDto>
    fun onRefreshToken(): Flow<Resource<AuthCredentialsDto>>
    fun login(email: String, password: String): Flow<Resource<LoginDto>>
    /**
     * Registration takes a refresh token along with the email and password, and yields new
     * credentials.
     */
    fun registerUser(refreshToken: String, email: String, password: String): Flow<Resource<AuthCredentialsDto>>
    fun getOutboundAuthProviders(): Flow<Resource<OAuthProvidersListDto>>
    /**
     * Opens a play session chosen by subscription type. continuePlaySession then refers to a
     * session by its id string and passes the current video play state.
     */
    fun startPlaySession(userType: SubscriptionType): Flow<Resource<PlaySessionDto>>
    fun continuePlaySession(
        sessionId: String,
        videoPlaySession: VideoPlaySessionDto
    ): Flow<Resource<PlaySessionDto>>

    /**
     * Uploads a batch of video play sessions and reports success as a Boolean Resource.
     */
    fun uploadContinueWatching(list: List<VideoPlaySessionDto>): Flow<Resource<Boolean>>
    fun logoutUser(refreshToken: String): Flow<Resource<String>>
    fun forgotPassword(email: String): Flow<Resource<Boolean>>
    /**
     * Takes its payload as a data class nested in OneTrustConsentUseCase, so this interface
     * depends on that use case.
     */
    fun oneTrustConsent(data: OneTrustConsentUseCase.OneTrustConsentDataClass): Flow<Resource<Boolean>>

}
