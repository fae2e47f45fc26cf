/*
 * Declares the messages exchanged between a user and authentication view model and its screens;
 * the types hold data only and carry no logic. Event subclasses are the inputs sent in, and Effect
 * objects are one-off signals sent out. Each sealed family under State tracks one operation,
 * usually through Idle and Loading to Success or an error case, so a single UiState stream can
 * carry all of them and a consumer can tell them apart by type. Success cases that hold a payload
 * wrap domain DTOs.
 */
package com.selrano.descarga.presentation.viewmodels.user.states

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.dtos.auth.AuthorizeDeviceDto
import com.selrano.descarga.domain.dtos.auth.LoginDto
import com.selrano.descarga.domain.dtos.auth.OAuthProvidersListDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

/**
 * Serves only as a namespace for the nested types and declares no members of its own.
 */
class UserContract {

    /**
     * Parameterless events are singleton objects, so they compare by identity, while the data
     * class events compare by their fields.
     */
    sealed class Event : UiEvent {
        data class CreateAnonUser(val installId: String) : Event()
        data class RegisterAnonymousUser(val email: String, val password: String) : Event()
        data class LoginUser(val email: String, val password: String) : Event()
        object RefreshTokenSingle : Event()
        /**
         * The parameter defaults to false, so GetAnonUserCredentials() and
         * GetAnonUserCredentials(false) produce equal events.
         */
        data class GetAnonUserCredentials(val isFromAuth: Boolean = false) : Event()
        object GetAnonUserCredentialsAfterSub : Event()
        object RetryGetToken : Event()
        object InitializeVM : Event()
        object Logout : Event()
        data class ForgotPassword(val email: String) : Event()
        data class OneTrustConsent(
            val userEmail: String,
            val idTransaction: String,
            val userConsentStatus: String,
            val requestInformation: String,
            val isTestEnv: Boolean,
            val interactionDate: String
        ) : Event()
        data class OneTrustMarketingConsent(
            val userEmail: String,
            val idTransaction: String,
            val userConsentStatus: String,
            val requestInformation: String,
            val isTestEnv: Boolean,
            val interactionDate: String,
        ) : Event()
        /**
         * The lambda takes part in data class equality and compares by reference, so two DelayJob
         * events with the same delay but different lambda instances are not equal.
         */
        data class DelayJob(val timeMilliSeconds: Long, val job: () -> Unit) : Event()
        data class InitEvreRen(val id: String) : Event()
        object GetOAuthProviders: Event()
        object AuthorizeDevice: Event()
        data class ReadDeviceAuthorization(val deviceCode: String) : Event()
    }

    sealed class State : UiState

    sealed class CreateAnonUserState : State() {
        object Idle : CreateAnonUserState()
        object Loading : CreateAnonUserState()
        /**
         * The property is a nullable var, so whoever holds the state can replace the credentials
         * after it is emitted, and doing so changes its equals and hashCode.
         */
        data class Success(var credentials: AuthCredentialsDto?) : CreateAnonUserState()
        data class CreateAnonUserError(val errorMessage: String?) : CreateAnonUserState()
    }

    sealed class AuthCredentialsState : State() {
        object Idle : AuthCredentialsState()
        data class Success(var credentials: AuthCredentialsDto?) : AuthCredentialsState()
    }

    sealed class TokenRefreshState : State() {
        object Idle : AuthCredentialsState()
        object Success : AuthCredentialsState()
        object Failed : AuthCredentialsState()
    }

    sealed class TokenUserUpdated : State() {
        object Idle : TokenUserUpdated()
        object Success : TokenUserUpdated()
        object Failed : TokenUserUpdated()
    }

    sealed class UserLoggedState : State() {
        object Idle : UserLoggedState()
        object Success : UserLoggedState()
        object Failed : UserLoggedState()
    }

    sealed class RegisterAnonUserState : State() {
        object Idle : RegisterAnonUserState()
        object Loading : RegisterAnonUserState()
        data class Success(var credentials: AuthCredentialsDto?) : RegisterAnonUserState()
        data class RegisterUserError(val errorMessage: String?) : RegisterAnonUserState()
    }

    /**
     * Each screen carries a fixed string key taken from the companion constants, for example
     * ForgotPassword.name is "forgot_password", so a screen can be matched by a string as well as
     * by type.
     */
    sealed class LoginScreenState(val name: String) : State() {
        object EmailLogin : LoginScreenState(EMAIL)
        object ForgotPassword : LoginScreenState(FORGOT_PASSWORD)
        object Registration : LoginScreenState(REGISTRATION)

        companion object {
            const val EMAIL = "email"
            const val FORGOT_PASSWORD = "forgot_password"
            const val REGISTRATION = "registration"
        }
    }

    sealed class LogoutUserState : State() {
        object Idle : LogoutUserState()
        object Loading : LogoutUserState()
        /**
         * The logout detail is nullable; when it is present it holds the error code and detail
         * pair defined at the end of the contract.
         */
        data class Success(var forcedLogoutDetail: ForcedLogoutDetail?) : LogoutUserState()
        object Error : LogoutUserState()
    }

    sealed class UserFlowIdState : State() {
        object Idle : UserFlowIdState()
        object Loading : UserFlowIdState()
        data class Success(var flowId: String?) : UserFlowIdState()
    }

    sealed class LoginUserState : State() {
        object Idle : LoginUserState()
        object Loading : LoginUserState()
        data class Success(var model: LoginDto?) : LoginUserState()
        object Error : LoginUserState()
    }

    sealed class ForgotPasswordState : State() {
        object Idle : ForgotPasswordState()
        object Loading : ForgotPasswordState()
        object Success : ForgotPasswordState()
        object ForgotPasswordError : ForgotPasswordState()
    }

    sealed class OneTrustConsentState : State() {
        object Idle : OneTrustConsentState()
        object Loading : OneTrustConsentState()
        object Success : OneTrustConsentState()
        /**
         * Unlike the marketing consent Error below, this Error carries an optional message.
         */
        data class Error(val errorMessage: String?) : OneTrustConsentState()
    }

    sealed class OneTrustMarketingConsentState: State() {
        object Idle: OneTrustMarketingConsentState()
        object Loading: OneTrustMarketingConsentState()
        object Success: OneTrustMarketingConsentState()
        object Error: OneTrustMarketingConsentState()
    }

    sealed class GetOAuthProvidersState: State() {
        object Idle: GetOAuthProvidersState()
        object Loading: GetOAuthProvidersState()
        data class Success(var providersResult: OAuthProvidersListDto?) : GetOAuthProvidersState()
        object Error: GetOAuthProvidersState()
    }

    /**
     * It has the same simple name as Event.AuthorizeDevice, so code inside UserContract must
     * qualify which one it means. Its Success holds a non-null DTO in a val, unlike the nullable
     * var payloads of the other Success cases.
     */
    sealed class AuthorizeDevice: State() {
        object Idle: AuthorizeDevice()
        object Loading: AuthorizeDevice()
        data class Success(val authorizeDeviceDto: AuthorizeDeviceDto): AuthorizeDevice()
        object Failed: AuthorizeDevice()
    }

    /**
     * Success returns credentials in the same DTO type used by anonymous user creation and
     * registration.
     */
    sealed class DeviceAuthorizationState : State() {
        object Idle : DeviceAuthorizationState()
        object Loading : DeviceAuthorizationState()
        data class Success(var credentials: AuthCredentialsDto?) : DeviceAuthorizationState()
        data class DeviceError(val errorMessage: String?) : DeviceAuthorizationState()
    }

    /**
     * Effects are single signals rather than lasting state, so a consumer should act on each one
     * once instead of treating it as the current value.
     */
    sealed class Effect : UiEffect {
        object RefreshTokenSingleCompleted : Effect()
        object RefreshTokenError : Effect()
        object AppRestartRequired : Effect()
    }

    /**
     * This is a plain holder and not a State. Both fields are non-null strings.
     */
    data class ForcedLogoutDetail(
        val errorCode: String,
        val errorDetail: String
    )
}
