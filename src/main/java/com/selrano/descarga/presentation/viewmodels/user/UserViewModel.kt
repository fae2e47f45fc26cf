/*
 * Handles UserContract events by launching coroutines on viewModelScope that run the auth,
 * registration, consent and device-authorization use cases. Each flow is collected by a separate
 * collector object that gets this view model, so results go back through it. Many token and
 * account paths pass through awaitEvreRenInitState first, so on mobile they wait for the EvreRen
 * manager before running, and init starts the refresh-token observer the same way. Mutable fields
 * shared across these coroutines (isRefreshing, refreshTokenRetry, creatingUser, challengeJob)
 * stop overlapping refreshes, repeated anonymous-user creation and stacked challenge collectors.
 * Email and password checks run at once, on the caller's thread, with the password rules picked by
 * a feature flag.
 */
package com.selrano.descarga.presentation.viewmodels.user

import androidx.core.util.PatternsCompat
import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.delegates.EvreRenManager
import com.selrano.descarga.domain.delegates.SegmentDelegate
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.dtos.auth.isTokenExpired
import com.selrano.descarga.domain.dtos.auth.isValid
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.usecases.AnonymousUserTokenUseCase
import com.selrano.descarga.domain.usecases.AuthorizeDeviceUseCase
import com.selrano.descarga.domain.usecases.ForgotPasswordUseCase
import com.selrano.descarga.domain.usecases.GetDeviceAuthorizationUseCase
import com.selrano.descarga.domain.usecases.GetOAuthProvidersUseCase
import com.selrano.descarga.domain.usecases.GetRefreshTokenStateUseCase
import com.selrano.descarga.domain.usecases.LoginUserUseCase
import com.selrano.descarga.domain.usecases.LogoutUserUseCase
import com.selrano.descarga.domain.usecases.OneTrustConsentUseCase
import com.selrano.descarga.domain.usecases.RefreshTokenAnonymousUserUseCase
import com.selrano.descarga.domain.usecases.RegisterAnonymousUserUseCase
import com.selrano.descarga.domain.usecases.RemoveAllFromContinueWatchingUseCase
import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.domain.utils.InstrumentEventCategory
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import com.selrano.descarga.presentation.ErrorResolver
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Many dependencies and fields are internal rather than private, so code elsewhere in the module,
 * such as the collector objects built with this@UserViewModel, can read and change them.
 */
class UserViewModel(
    internal val instrumentationService: IInstrumentationService,
    internal val anonymousUserUseCase: AnonymousUserTokenUseCase,
    internal val refreshTokenAnonymousUserUseCase: RefreshTokenAnonymousUserUseCase,
    private val segmentDelegate: SegmentDelegate,
    private val refreshTokenState: GetRefreshTokenStateUseCase,
    internal val userPreferencesRepository: UserPreferencesRepository,
    private val registerAnonymousUserUseCase: RegisterAnonymousUserUseCase,
    internal val userPreferences: UserPreferences,
    internal val logoutUserUseCase: LogoutUserUseCase,
    internal val loginUserUseCase: LoginUserUseCase,
    private val getOAuthProvidersUseCase: GetOAuthProvidersUseCase,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    internal val oneTrustConsentUseCase: OneTrustConsentUseCase,
    private val environmentConfiguration: EnvironmentConfiguration,
    private val userHelper: UserHelperDelegate,
    private val removeAllFromContinueWatchingUseCase: RemoveAllFromContinueWatchingUseCase,
    internal val evreRenManager: EvreRenManager,
    private val featureHelperDelegate: FeatureHelperDelegate,
    private val authorizeDeviceUseCase: AuthorizeDeviceUseCase,
    private val getDeviceAuthorizationUseCase: GetDeviceAuthorizationUseCase
) : BaseViewModelNew<UserContract.Event, UserContract.State, UserContract.Effect>() {

    /**
     * Lists one starting value for each state family. All of them are Idle except
     * LoginScreenState, which starts at EmailLogin.
     */
    override fun getInitialStates(): List<UserContract.State> {
        return listOf(
            UserContract.AuthCredentialsState.Idle,
            UserContract.CreateAnonUserState.Idle,
            UserContract.TokenRefreshState.Idle,
            UserContract.RegisterAnonUserState.Idle,
            UserContract.LogoutUserState.Idle,
            UserContract.UserLoggedState.Idle,
            UserContract.LoginUserState.Idle,
            UserContract.LoginScreenState.EmailLogin,
            UserContract.ForgotPasswordState.Idle,
            UserContract.OneTrustConsentState.Idle,
            UserContract.OneTrustMarketingConsentState.Idle,
            UserContract.TokenUserUpdated.Idle,
            UserContract.GetOAuthProvidersState.Idle,
            UserContract.AuthorizeDevice.Idle,
            UserContract.DeviceAuthorizationState.Idle
        )
    }

    /**
     * Set to true in getUserCredentials when a refresh begins. While it is true, an expired token
     * alone starts no further refresh, but an isFromAuth call still does.
     */
    private var isRefreshing: Boolean = false
    /**
     * When true, awaitEvreRenInitState runs its callback at once, even on mobile.
     */
    internal var evreRenStarted = false
    /**
     * In-memory retry counter. The RetryGetToken branch compares it with
     * MAX_ALLOWED_RETRIES_PER_SESSION, and onRefreshTokenError overwrites it with the stored
     * per-account count.
     */
    internal var refreshTokenRetry = 0
    // Set once a refresh result asked for an app restart, so later results don't count again
    internal var restartInProgress = false
    /**
     * Checked by createAnonymousUserRequest, so a CreateAnonUser event that arrives while this is
     * true is dropped.
     */
    internal var creatingUser = false
    /**
     * When true, awaitEvreRenInitState launches only the init-state collector and not the second
     * job.
     */
    var isUnderTesting = false

    /**
     * Set only through setCaptureEmail. It is one of the three conditions in shouldCollectEmail.
     */
    private var captureEmail: Boolean = false
    private var enteredEmail: String = ""

    /**
     * Backed by enteredEmail. validateEmail writes it only when the input matches the email
     * pattern, and clearEmail resets it to empty.
     */
    var email: String
        get() {
            return enteredEmail
        }
        set(value) {
            enteredEmail = value
        }

    /**
     * Cap on the stored retry count in onRefreshTokenError. With the default of 1, the first
     * stored failure gets a retry effect and the next one forces removeUserData.
     */
    var maxAttempts: Int = 1

    /**
     * Holds the challengeFlow collector started by loginUser, so a later login attempt can cancel
     * it before starting a new one.
     */
    private var challengeJob: Job? = null

    init {
        // The refresh-token observer is started through the EvreRen wait, so on mobile it begins
        // only once the init state arrives or the second job releases it.
        awaitEvreRenInitState { observeRefreshTokenState() }
    }

    override fun handleEvent(event: UserContract.Event) {
        // Token and account events are wrapped in awaitEvreRenInitState. Login, consent, OAuth,
        // device and delay events run right away.
        when (event) {
            is UserContract.Event.CreateAnonUser -> {
                awaitEvreRenInitState {
                    createAnonymousUserRequest(event.installId)
                }
            }
            is UserContract.Event.RefreshTokenSingle -> {
                awaitEvreRenInitState {
                    refreshTokenSingle()
                }
            }
            is UserContract.Event.GetAnonUserCredentials -> {
                awaitEvreRenInitState {
                    getUserCredentials(event.isFromAuth)
                }
            }
            is UserContract.Event.RetryGetToken -> {
                Timber.d("UserToken RetryGetToken called")
                // With MAX_ALLOWED_RETRIES_PER_SESSION at 2, counter values 0 and 1 let a retry
                // through and are increased first. A third RetryGetToken sees 2 and removes user
                // data. The retry passes true, so it refreshes whether or not the token has
                // expired.
                if (refreshTokenRetry <= MAX_ALLOWED_RETRIES_PER_SESSION - 1) {
                    refreshTokenRetry++
                    awaitEvreRenInitState {
                        getUserCredentials(true)
                    }
                } else {
                    removeUserData(
                        UserContract.ForcedLogoutDetail(
                            "token refresh retries exceeded",
                            "failed to refresh user token: 4"
                        )
                    )
                }
            }
            is UserContract.Event.RegisterAnonymousUser -> {
                // The event is ignored when no credential is stored. The closure gets the
                // credential, this view model and the event.
                userPreferences.credential?.let {
                    awaitEvreRenInitState(
                        UserViewModelHandleEventClosure5x1(it, this@UserViewModel, event)
                    )
                }
            }
            is UserContract.Event.Logout -> {
                // Logout goes ahead only for a stored credential that passes isValid. Otherwise
                // nothing is sent and no state changes.
                userPreferences.credential?.let {
                    if (it.isValid()) {
                        logout(it)
                    }
                }
            }
            is UserContract.Event.LoginUser -> loginUser(event.email, event.password)
            is UserContract.Event.ForgotPassword -> forgotPassword(event.email)
            is UserContract.Event.OneTrustConsent -> oneTrustConsent(
                event.userEmail,
                event.idTransaction,
                event.userConsentStatus,
                event.requestInformation,
                event.isTestEnv,
                event.interactionDate
            )
            is UserContract.Event.OneTrustMarketingConsent -> oneTrustMarketingConsent(
                event.userEmail,
                event.idTransaction,
                event.userConsentStatus,
                event.requestInformation,
                event.isTestEnv,
                event.interactionDate
            )
            is UserContract.Event.DelayJob -> sendAfterDelay(event.timeMilliSeconds, event.job)
            is UserContract.Event.InitEvreRen -> evreRenManager.init(event.id)
            is UserContract.Event.GetOAuthProviders -> getOAuthProviders()
            is UserContract.Event.AuthorizeDevice -> onAuthorizeDevice()
            is UserContract.Event.ReadDeviceAuthorization -> onReadDeviceAuthorization(event.deviceCode)
            // After a purchase the stored token still carries the old tier, so it is refreshed
            is UserContract.Event.GetAnonUserCredentialsAfterSub -> awaitEvreRenInitState {
                getUserCredentials(true)
            }
            // Sent only to create the view model early; init already started its work
            is UserContract.Event.InitializeVM -> Unit
        }
    }

    /**
     * Builds the request with a null argument. Each call launches a new collector, and earlier
     * ones are not cancelled.
     */
    private fun onAuthorizeDevice() {
        viewModelScope.launch {
            authorizeDeviceUseCase.buildRequest(null).collect(UserViewModelOnAuthorizeDeviceClosure1x1(this@UserViewModel))
        }
    }

    /**
     * Reads the authorization for the given deviceCode. As with onAuthorizeDevice, repeated calls
     * each add their own coroutine.
     */
    private fun onReadDeviceAuthorization(deviceCode: String) {
        viewModelScope.launch {
            getDeviceAuthorizationUseCase.buildRequest(deviceCode).collect(UserViewModelOnReadDeviceAuthorizationClosure1x1(this@UserViewModel))
        }
    }

    // On mobile, holds onContinue back until the EvreRen SDK reports its init state;
    // outside of tests a second job may release it if the init state never arrives.
    private fun awaitEvreRenInitState(onContinue: () -> Unit) {
        // The wait is skipped off mobile, once evreRenStarted is set, or when the SDK already
        // reports itself initialized; in those cases onContinue runs at once, on the calling
        // thread.
        if (environmentConfiguration.isMobile && !evreRenStarted && !evreRenManager.isSdkInitialized) {
            // The same AtomicReference is handed to both the init-state collector and the second
            // job, giving them one flag they can share across coroutines.
            val isInitWaiting = AtomicReference<Boolean?>(true)
            Timber.d("awaitEvreRenInitState called")
            // cancellable() makes the collector check for cancellation before each emission, so
            // cancelling initJob stops it between emissions. The job reference is passed to the
            // second job's closure.
            val initJob = viewModelScope.launch {
                evreRenManager.initStateFlow.cancellable().collect(
                    UserViewModelAwaitEvreRenInitStateJobClosure1x1(isInitWaiting, onContinue)
                )
            }
            // Under test only the init-state collector runs, so onContinue depends on
            // initStateFlow emitting.
            if (!isUnderTesting) {
                viewModelScope.launch(
                    block = UserViewModelAwaitEvreRenInitStateClosure(isInitWaiting, this@UserViewModel, initJob, onContinue)
                )
            }
        } else {
            onContinue()
        }
    }

    /**
     * All three user-type checks delegate to userHelper. getUserType combines them.
     */
    fun isUserAnonymous() = userHelper.isUserAnonymous()

    fun isUserFree() = userHelper.isUserFree()

    fun isUserSubscriber() = userHelper.isUserSubscriber()

    /**
     * Each DelayJob event gets its own coroutine in viewModelScope, so pending jobs are cancelled
     * along with the scope.
     */
    private fun sendAfterDelay(timeMilliSeconds: Long, job: () -> Unit) {
        viewModelScope.launch(
            block = UserViewModelSendAfterDelayClosure(timeMilliSeconds, job)
        )
    }

    /**
     * The collection lasts as long as the flow keeps emitting and viewModelScope is active, and
     * init starts it only once.
     */
    private fun observeRefreshTokenState() {
        viewModelScope.launch {
            refreshTokenState.execute(null).collect(RefreshTokenCollector(this@UserViewModel))
        }
    }

    /**
     * Stops with an effect when no user is logged in. If logged in, it reads one credentials value
     * and refreshes with its refresh token, passing an empty string when that token is null.
     */
    private fun refreshTokenSingle() {
        viewModelScope.launch {
            Timber.d("SingleUserToken getSingleUserCredentials()")
            if (userPreferences.isUserLoggedIn.not()) {
                setEffect(UserViewModelRefreshTokenSingleClosure1x2x1)
                return@launch
            }
            // firstOrNull takes only the first emission and gives null when the flow completes
            // without one, which leads to the other effect.
            val userCredential = anonymousUserUseCase.userCredentials().firstOrNull()
            if (userCredential == null) setEffect(UserViewModelRefreshTokenSingleClosure1x3) else {
                refreshTokenAnonymousUserUseCase.execute(
                    RefreshTokenAnonymousUserUseCase.Params(userCredential.refreshToken ?: "")
                ).collect(UserViewModelRefreshTokenSingleClosure1x1x1(this@UserViewModel))
            }
        }
    }

    /**
     * Nothing is set when no credentials are read. Example: an anonymous user with an unexpired
     * token, a refresh token and isFromAuth false gets TokenUserUpdated.Success and then
     * AuthCredentialsState.Success, with no refresh.
     */
    private fun getUserCredentials(isFromAuth: Boolean = false) {
        viewModelScope.launch {
            val credentials = anonymousUserUseCase.userCredentials().firstOrNull()
            credentials?.let { authCredentialsDto ->
                Timber.d("UserToken UserCredentials response")
                // Refresh when asked by auth, or when the token expired and no refresh is running yet
                if (isFromAuth || (authCredentialsDto.isTokenExpired() && !isRefreshing)) {
                    Timber.d("UserToken refresh started")
                    isRefreshing = true
                    // Logged-in users go through refreshToken. Anonymous users go through
                    // refreshTokenOfAnonymousUser, and Success is set straight after, because that
                    // call only launches the refresh and returns before it finishes.
                    if (userPreferences.isUserLoggedIn) {
                        refreshToken(authCredentialsDto)
                    } else {
                        refreshTokenOfAnonymousUser(authCredentialsDto)
                        setState(UserContract.TokenUserUpdated.Success)
                    }
                } else if (authCredentialsDto.refreshToken != null && !userPreferences.isUserLoggedIn) {
                    setState(UserContract.TokenUserUpdated.Success)
                }
                // Set on every path that has credentials. Since refreshes are only launched above,
                // this state carries the credentials as they were before any refresh.
                setState(UserContract.AuthCredentialsState.Success(authCredentialsDto))
            }
        }
    }

    private fun refreshToken(currentCredential: AuthCredentialsDto) {
        // Checks login again, so a call made after the user has logged out does nothing.
        if (userPreferences.isUserLoggedIn) viewModelScope.launch(
            block = UserViewModelRefreshTokenClosure(currentCredential, this@UserViewModel)
        )
    }

    /**
     * filterNotNull holds the collection until installationId has a value.
     */
    internal fun getNewCredentialsAndRegister(onContinue: (AuthCredentialsDto) -> Unit) {
        viewModelScope.launch {
            // Each emission of installationId feeds the credentials collector, so onContinue may
            // run more than once.
            segmentDelegate.installationId.filterNotNull().collect(
                UserViewModelGetNewCredentialsAndRegisterClosure1x1(this@UserViewModel, onContinue)
            )
        }
    }

    private fun refreshTokenOfAnonymousUser(authCredentialsDto: AuthCredentialsDto) {
        // Without a refresh token, nothing is launched and no state is set here.
        authCredentialsDto.refreshToken?.let {
            viewModelScope.launch {
                val params = RefreshTokenAnonymousUserUseCase.Params(it)
                refreshTokenAnonymousUserUseCase.execute(params).collect(
                    RefreshTokenOfAnonymousUserCollector(this@UserViewModel)
                )
            }
        }
    }

    private fun createAnonymousUserRequest(installId: String) {
        // Blocks a second creation while the flag is set. It is set before the launch, so a
        // back-to-back call returns here.
        if (creatingUser) return
        creatingUser = true
        viewModelScope.launch {
            anonymousUserUseCase.execute(AnonymousUserTokenUseCase.Params(installId))
                .collect(UserViewModelCreateAnonymousUserRequestClosure1x1(this@UserViewModel))
        }
    }

    internal fun registerAnonymousUser(
        credentialsDto: AuthCredentialsDto,
        email: String,
        password: String
    ) {
        // Registration needs the anonymous refresh token. If it is null, the call does nothing.
        credentialsDto.refreshToken?.let {
            viewModelScope.launch {
                registerAnonymousUserUseCase.execute(
                    RegisterAnonymousUserUseCase.Params(it, email, password)
                ).collect(UserViewModelRegisterAnonymousUserClosure1x1x1(this@UserViewModel))
            }
        }
    }

    /**
     * Records error event UE002, then decides between a retry prompt and a forced logout using the
     * count stored in userPreferences.
     */
    internal fun onRefreshTokenError() {
        Timber.d("UserToken failed show retry")
        instrumentationService.recordEvent(
            category = InstrumentEventCategory.Error,
            name = "UE002"
        )
        // The stored count replaces the in-memory one, which RetryGetToken also uses. Example with
        // maxAttempts 1: stored 0 becomes 1, then the effect and Failed are sent. Stored 1 leads
        // to removeUserData.
        refreshTokenRetry = userPreferences.currentAccountErrorRetries
        if (refreshTokenRetry < maxAttempts) {
            refreshTokenRetry++
            userPreferences.updateAccountErrorRetries(refreshTokenRetry)
            setEffect(UserViewModelOnRefreshTokenErrorClosure)
            setState(UserContract.TokenUserUpdated.Failed)
        } else {
            removeUserData(
                UserContract.ForcedLogoutDetail(
                    "token refresh retries exceeded",
                    "after $maxAttempts, failed to refresh user token: 3"
                )
            )
        }
    }

    /**
     * Uses the platform email pattern. On a match it also writes email, and when livePlus is true
     * it marks the email as collected. A false or null livePlus skips that.
     */
    fun validateEmail(email: String, livePlus: Boolean? = false): Boolean {
        if (PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            this.email = email
            if (livePlus == true) setLivePlusEmailCollected(true)

            return true
        }
        return false
    }

    fun validatePassword(password: String): Boolean {
        // Reduced rules: 6 to 30 characters and no space. Old rules: at least one ASCII letter and
        // one digit, no space, and 8 to 60 characters.
        return if (featureHelperDelegate.isReducedVixIdEnabled) {
            validatePasswordWithNewRules(password = password)
        } else {
            validatePasswordFormatWithOldRules(password = password) &&
                validatePasswordLengthWithOldRules(password = password)
        }
    }

    /**
     * Example: "abc12345" passes. "abcdefgh" fails for lacking a digit, and "abc 1234" fails for
     * the space.
     */
    private fun validatePasswordFormatWithOldRules(password: String): Boolean = password.contains(Regex("[a-zA-Z]")) &&
        password.contains(Regex("\\d")) &&
        !password.contains(" ")

    private fun validatePasswordWithNewRules(password: String): Boolean = validatePasswordLength(password = password) &&
        !password.contains(" ")

    /**
     * The range is inclusive, so lengths 6 and 30 pass and 31 fails.
     */
    private fun validatePasswordLength(password: String): Boolean = password.length in MIN_CHARACTERS_ALLOWED..MAX_CHARACTERS_ALLOWED

    private fun validatePasswordLengthWithOldRules(password: String): Boolean {
        val maxCharacters = 61
        // until excludes the upper bound, so lengths 8 through 60 pass and 61 fails.
        return password.length in 8 until maxCharacters
    }

    /**
     * All three must hold: an anonymous user, no email collected yet, and capture switched on with
     * setCaptureEmail.
     */
    fun shouldCollectEmail(): Boolean =
        isUserAnonymous() && !isLivePlusEmailCollected() && captureEmail

    /**
     * A null repeat always fails, whatever the password.
     */
    fun validatePasswordRepeat(password: String, passwordRepeat: String?): Boolean = passwordRepeat != null && password == passwordRepeat

    /**
     * Returns the first failing check, or Unknown when every check passes. The Email branch calls
     * validateEmail, so a valid input also overwrites email.
     */
    fun getErrorType(input: String, inputType: ErrorResolver.UserInputType): ErrorResolver.ErrorType {
        when (inputType) {
            is ErrorResolver.UserInputType.Email -> {
                if (!validateEmail(input)) {
                    return ErrorResolver.ErrorType.InvalidEmailFormat
                }
            }
            is ErrorResolver.UserInputType.Password -> {
                // Under the reduced rules only length is checked here, so "abc 123" gives Unknown
                // even though validatePassword rejects it.
                if (featureHelperDelegate.isReducedVixIdEnabled) {
                    if (!validatePasswordLength(input)) return ErrorResolver.ErrorType.InvalidLength
                } else {
                    // Length is checked before format, so "abc" gives InvalidLength rather than
                    // InvalidPasswordFormat.
                    if (!validatePasswordLengthWithOldRules(input)) return ErrorResolver.ErrorType.InvalidLength
                    if (!validatePasswordFormatWithOldRules(input)) return ErrorResolver.ErrorType.InvalidPasswordFormat
                }
            }
        }
        return ErrorResolver.ErrorType.Unknown
    }

    /**
     * Each call adds another collector on isUserAnonymous, and earlier ones keep running.
     */
    fun checkIfSignedIn() {
        viewModelScope.launch {
            userPreferencesRepository.isUserAnonymous.collect(UserViewModelCheckIfSignedInClosure1x1(this@UserViewModel))
        }
    }

    private fun isLivePlusEmailCollected() =
        userPreferences.isLivePlusEmailCollected

    private fun setLivePlusEmailCollected(emailEntered: Boolean) {
        // The write is launched, so validateEmail returns before it is stored.
        viewModelScope.launch {
            userPreferencesRepository.updatedLivePlusEmailCollected(emailEntered)
        }
    }

    fun updateInstallDate(dateMillis: Long) {
        // The try covers setInstallDate and starting the launch. An exception thrown inside the
        // launched coroutine goes to the scope rather than this catch.
        try {
            environmentConfiguration.setInstallDate(dateMillis)
            viewModelScope.launch {
                userPreferencesRepository.updateInstallDate(dateMillis)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun logout(credentialsDto: AuthCredentialsDto) {
        // Runs the logout closure with the stored credential that handleEvent has already checked.
        viewModelScope.launch(
            block = UserViewModelLogoutClosure(credentialsDto, this@UserViewModel)
        )
    }

    internal fun removeUserData(forcedLogoutDetail: UserContract.ForcedLogoutDetail?) {
        viewModelScope.launch {
            // invokeOnCompletion runs the second closure once the async block ends, whether it
            // finished, failed or was cancelled, and passes it the forced-logout detail, which may
            // be null.
            async(
                block = UserViewModelRemoveUserDataClosure1x1(this@UserViewModel)
            ).invokeOnCompletion(
                UserViewModelRemoveUserDataClosure1x2(this@UserViewModel, forcedLogoutDetail)
            )
        }
    }

    /**
     * Each call launches a login attempt. The challenge collector is replaced only when
     * isAfterCaptcha is exactly false, so passing null behaves like true.
     */
    internal fun loginUser(email: String, password: String, isAfterCaptcha: Boolean? = false) {
        viewModelScope.launch(
            block = UserViewModelLoginUserClosure(email, password, this@UserViewModel)
        )
        // The challenge flow is observed by one collector, replaced on each new attempt. A retry
        // after the captcha passes isAfterCaptcha as true, so a second collector is not stacked
        // for the same credentials.
        if (isAfterCaptcha == false) {
            challengeJob?.cancel()
            challengeJob = viewModelScope.launch {
                evreRenManager.challengeFlow.collect(
                    UserViewModelLoginUserClosure2x1(this@UserViewModel, email, password)
                )
            }
        }
    }

    /**
     * Each call launches its own request, and earlier ones are not cancelled.
     */
    private fun forgotPassword(email: String) {
        viewModelScope.launch {
            val params = ForgotPasswordUseCase.Params(email)
            forgotPasswordUseCase.execute(params).collect(UserViewModelForgotPasswordClosure1x1(this@UserViewModel))
        }
    }

    /**
     * Passes null as the use case argument and sends results to the collector closure.
     */
    private fun getOAuthProviders() {
        viewModelScope.launch {
            getOAuthProvidersUseCase.execute(null).collect(UserViewModelGetOAuthProvidersClosure1x1(this@UserViewModel))
        }
    }

    /**
     * Waits for a non-null installationId. The one fetcher instance gets every id emitted after
     * that, along with the consent fields.
     */
    private fun oneTrustConsent(
        userEmail: String,
        idTransaction: String,
        userConsentStatus: String,
        requestInformation: String,
        isTestEnv: Boolean,
        interactionDate: String
    ) {
        viewModelScope.launch {
            segmentDelegate.installationId.filterNotNull().collect(
                OneTrustConsentFetcher(
                    this@UserViewModel,
                    userEmail,
                    idTransaction,
                    userConsentStatus,
                    requestInformation,
                    isTestEnv,
                    interactionDate
                )
            )
        }
    }

    /**
     * Same flow as oneTrustConsent, but with the marketing fetcher.
     */
    private fun oneTrustMarketingConsent(
        userEmail: String,
        idTransaction: String,
        userConsentStatus: String,
        requestInformation: String,
        isTestEnv: Boolean,
        interactionDate: String
    ) {
        viewModelScope.launch {
            segmentDelegate.installationId.filterNotNull().collect(
                OneTrustMarketingConsentFetcher(
                    this@UserViewModel,
                    userEmail,
                    idTransaction,
                    userConsentStatus,
                    requestInformation,
                    isTestEnv,
                    interactionDate
                )
            )
        }
    }

    /**
     * Argument order differs from the parameters: interactionDate comes before idTransaction. The
     * user agent is the http.agent system property, which is null when that property is unset.
     */
    internal fun formatOneTrustData(
        deviceId: String,
        userEmail: String,
        idTransaction: String,
        userConsentStatus: String,
        requestInformation: String,
        isTestEnv: Boolean,
        interactionDate: String
    ) = OneTrustConsentUseCase.OneTrustConsentDataClass(
        deviceId,
        environmentConfiguration.requestCountry,
        System.getProperty("http.agent"),
        userEmail,
        interactionDate,
        idTransaction,
        userConsentStatus,
        requestInformation,
        isTestEnv
    )

    /**
     * A suspend function, so it must be called from a coroutine. It returns once the removal flow
     * completes.
     */
    internal suspend fun cleanContinueWatchingDB() {
        removeAllFromContinueWatchingUseCase.execute(null).collect(
            UserViewModelCleanContinueWatchingDBClosure2
        )
    }

    fun setCaptureEmail(capture: Boolean) {
        captureEmail = capture
    }

    fun clearEmail() {
        enteredEmail = ""
    }

    /**
     * The first check that holds wins, in the order anonymous, free, subscriber. If none holds,
     * the result is an empty string.
     */
    fun getUserType(): String {
        return if (isUserAnonymous()) {
            "Viewer"
        } else if (isUserFree()) {
            "Free"
        } else if (isUserSubscriber()) {
            "Subscriber"
        } else ""
    }

    companion object {
        /**
         * MAX_ALLOWED_RETRIES_PER_SESSION limits RetryGetToken. The two character limits apply
         * only to the reduced password rules.
         */
        private const val MAX_ALLOWED_RETRIES_PER_SESSION = 2
        private const val MIN_CHARACTERS_ALLOWED = 6
        private const val MAX_CHARACTERS_ALLOWED = 30
    }
}
