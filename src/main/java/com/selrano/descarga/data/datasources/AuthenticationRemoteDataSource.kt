/*
 * Declares the remote calls for login, token handling, device authorization, consent, password
 * reset, registration and play sessions. Most are suspend functions that return a single
 * ApiResponse. Token-producing calls such as refreshToken, createAnonymousUser,
 * getDeviceAuthorization and registerUser all yield AuthCredentialsEntity, while login yields a
 * LoginDto instead.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.auth.AuthCredentialsEntity
import com.selrano.descarga.data.entities.auth.AuthorizeDeviceEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.SubscriptionType
import com.selrano.descarga.domain.dtos.auth.LoginDto
import com.selrano.descarga.domain.dtos.auth.OAuthProvidersListDto
import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.dtos.continue_watching.VideoPlaySessionDto
import com.selrano.descarga.domain.usecases.OneTrustConsentUseCase
import kotlinx.coroutines.flow.Flow

interface AuthenticationRemoteDataSource {
    suspend fun login(email: String, password: String): ApiResponse<LoginDto>
    suspend fun getOAuthProviders(): ApiResponse<OAuthProvidersListDto>
    suspend fun logoutUser(refreshToken: String): ApiResponse<String>
    suspend fun refreshToken(refreshToken: String): ApiResponse<AuthCredentialsEntity>
    suspend fun createAnonymousUser(installId: String): ApiResponse<AuthCredentialsEntity>
    suspend fun authorizeDevice(): ApiResponse<AuthorizeDeviceEntity>
    suspend fun oneTrustConsent(data: OneTrustConsentUseCase.OneTrustConsentDataClass): ApiResponse<Boolean>
    /**
     * The only member here that returns a Flow instead of suspending, so its result is consumed by
     * collecting the stream rather than awaiting one value.
     */
    fun awaitRefreshToken(): Flow<ApiResponse<AuthCredentialsEntity>>
    suspend fun getDeviceAuthorization(code: String): ApiResponse<AuthCredentialsEntity>
    suspend fun forgotPassword(email: String): ApiResponse<Boolean>
    /**
     * refreshToken is nullable, so registration can be requested without one.
     */
    suspend fun registerUser(refreshToken: String?, email: String, password: String): ApiResponse<AuthCredentialsEntity>
    suspend fun startPlaySession(
        userType: SubscriptionType
    ): ApiResponse<PlaySessionDto>
    suspend fun uploadContinueWatching(
        list: List<VideoPlaySessionDto>
    ): ApiResponse<Boolean>
    /**
     * sessionId identifies an existing session, and the reply has the same PlaySessionDto type
     * that startPlaySession returns.
     */
    suspend fun continuePlaySession(
        sessionId: String,
        videoPlaySession: VideoPlaySessionDto
    ): ApiResponse<PlaySessionDto>
}
