/*
 * Retrofit API for identity: device authorization, anonymous and registered login, token refresh,
 * registration, password reset, logout, reading and updating the profile, and a continue-watching
 * upload. Every path starts with a slash, so Retrofit resolves it from the host root and not under
 * any path in the base URL.
 */
package com.selrano.descarga.data.remote.services

import com.selrano.descarga.data.remote.requests.AuthCredentialsRequest
import com.selrano.descarga.data.remote.requests.CreateAnonymousUserRequest
import com.selrano.descarga.data.remote.requests.ForgotPasswordRequest
import com.selrano.descarga.data.remote.requests.LoginRequest
import com.selrano.descarga.data.remote.requests.LogoutUserRequest
import com.selrano.descarga.data.remote.requests.RegisterUserRequest
import com.selrano.descarga.data.remote.requests.UploadContinueWatchingRequest
import com.selrano.descarga.data.remote.requests.updateregistereduser.UpdateRegisteredUserRequest
import com.selrano.descarga.data.remote.responses.UserInfo
import com.selrano.descarga.data.remote.responses.auth.AuthCredentialsResponse
import com.selrano.descarga.data.remote.responses.auth.AuthorizeDeviceResponse
import com.selrano.descarga.data.remote.responses.auth.ForgotPasswordResponse
import com.selrano.descarga.data.remote.responses.auth.LoginResponse
import com.selrano.descarga.data.remote.responses.auth.outbound.OAuthProvidersListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface IdentityAuthServices {

    /**
     * Sends no body. getDeviceAuthorization below reads the credentials for a code given in its
     * path.
     */
    @POST("/v1/auth/token/device/authorize")
    suspend fun authorizeDevice(): Response<AuthorizeDeviceResponse>

    @GET("/v1/auth/token/device/authorize/{code}")
    suspend fun getDeviceAuthorization(
        @Path("code") code: String,
    ): Response<AuthCredentialsResponse>

    @POST("/v1/auth/key/anon-user")
    suspend fun createAnonUser(@Body body: CreateAnonymousUserRequest): Response<AuthCredentialsResponse>

    /**
     * This shares its path with login: the GET lists outbound auth providers, while the POST with
     * a LoginRequest logs in.
     */
    @GET("/v1/auth/token/reg-user/login")
    suspend fun getOutboundAuthProviders(): Response<List<OAuthProvidersListResponse>>

    @POST("/v1/auth/token/reg-user/login")
    suspend fun login(@Body body: LoginRequest): Response<LoginResponse>

    @POST("/v1/auth/open/refresh-token")
    suspend fun refreshToken(@Body body: AuthCredentialsRequest): Response<AuthCredentialsResponse>

    /**
     * Response<Void> carries only the status and headers, since there is no body to read.
     */
    @POST("/v1/media-activity/continue-watching")
    suspend fun uploadContinueWatching(@Body body: UploadContinueWatchingRequest): Response<Void>

    /**
     * Registration uses PUT and returns credentials, the same response type as createAnonUser and
     * refreshToken.
     */
    @PUT("/v1/auth/token/reg-user")
    suspend fun registerUser(@Body body: RegisterUserRequest): Response<AuthCredentialsResponse>

    @POST("/v1/auth/token/reg-user/reset-pwd")
    suspend fun forgotPassword(@Body body: ForgotPasswordRequest): Response<ForgotPasswordResponse>

    /**
     * Like uploadContinueWatching, only the status and headers of the response are usable.
     */
    @POST("/v1/auth/token/reg-user/logout")
    suspend fun logoutUser(@Body body: LogoutUserRequest): Response<Void>

    @GET("/v1/auth/token/reg-user/me")
    suspend fun getUser(): Response<UserInfo>

    /**
     * The body is typed Any, so no model is declared for it.
     */
    @PATCH("/v1/reg-user")
    suspend fun updateRegisteredUser(@Body body: UpdateRegisteredUserRequest): Response<Any>
}
