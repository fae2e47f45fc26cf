/*
 * Drives a sign-up through a fixed chain of callbacks. A click validates the form and opens the
 * terms dialog, accepting opens the communications dialog, and either answer there sends the
 * registration event. Three collectors started in prepareView then carry it on: a registration
 * Success sends two consent events, and each consent collector marks its flag and calls
 * finishRegistration. Only the call that finds both flags set goes on. The fields email, password
 * and acceptedCommunications are the state shared along this path, and the dialogs reach the
 * fragment through the two listener interfaces it implements.
 */
package com.selrano.descarga.tv.ui.auth

import android.os.Bundle
import android.os.ResultReceiver
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.presentation.ErrorResolver
import com.selrano.descarga.presentation.interfaces.InputErrorDelegate
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.databinding.FragmentRegistrationScreenBinding
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject

/**
 * Email sign-up form of the authentication screen: it checks the email and password, asks for
 * the terms and the marketing communications, registers the account over the anonymous user,
 * records both consents and then restarts the app signed in (or resumes a pending purchase).
 */
class RegistrationScreenFragment :
    BaseAuthScreenFragment<FragmentRegistrationScreenBinding>(),
    TermsAndConditionsDialog.TermsAndConditionsListener,
    AcceptCommunicationsDialog.AcceptCommunicationsListener {

    /**
     * BaseFragment calls this from onCreateView with attachToRoot false, so the binding must not
     * attach itself to the container.
     */
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegistrationScreenBinding
        get() = RegistrationScreenFragmentBindLayoutClosure

    /**
     * Created on first use, and it is read only in finishRegistration, to learn whether a purchase
     * was under way before the user signed up.
     */
    private val subscriptionViewModel: SubscriptionViewModel by lazy(
        RegistrationScreenFragmentSpecialInlinedActivityViewModelDefaultClosure2(
            this,
            null,
            RegistrationScreenFragmentSpecialInlinedActivityViewModelDefaultClosure(this),
            null,
            null
        )
    )

    private val inputErrorDelegate: InputErrorDelegate by inject()

    /**
     * Kept trimmed by the text listener, so it is what validation, registration and both consent
     * events receive.
     */
    private var email = ""
    /**
     * Kept exactly as typed, with no trimming, unlike the email.
     */
    private var password = ""
    /**
     * Set only by the communications dialog's answer and read by sendConsents to choose between
     * the confirmed and opt-out marketing status.
     */
    private var acceptedCommunications = false

    // Both consents are sent after the account exists; the app restarts once both have answered.
    private var consentAnswered = false
    private var marketingConsentAnswered = false

    override fun getFragmentFingerprint() = FragmentFingerprint("RegistrationScreenFragment")

    /**
     * Called from BaseFragment.onViewCreated, so the views exist here and the collectors started
     * below live with this view.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        segmentHelper.userLandedOnRegistrationForm()
        // The login form hands over what the user already typed.
        email = userViewModel.email
        binding.emailEdittext.setText(email)
        binding.emailEdittext.doAfterTextChanged { email = it?.toString()?.trim().orEmpty() }
        binding.passwordEdittext.doAfterTextChanged { password = it?.toString().orEmpty() }
        initPasswordVisibilityButton()
        binding.registrationButton.setOnClickListener { onRegistrationClicked() }
        // Hands the current email back to the shared view model before switching state, so the
        // login form starts with it, as this form does at the top of prepareView.
        binding.tvRegistrationLogin.setOnClickListener {
            userViewModel.email = email
            userViewModel.setState(UserContract.LoginScreenState.EmailLogin)
        }
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen puts focus back on the email field.
        binding.emailLayout.requestFocus()
    }

    private fun initPasswordVisibilityButton() {
        binding.passwordToggleImgBtn.setOnClickListener {
            // Selected means the password is shown as plain text.
            it.isSelected = !it.isSelected
            binding.passwordEdittext.transformationMethod =
                if (it.isSelected) null else PasswordTransformationMethod()
            it.requestFocus()
        }
    }

    /**
     * Both inputs are validated, but only one error is shown at a time, the email's first. If both
     * are invalid, only the email error appears and the password error shows on the next click.
     */
    private fun onRegistrationClicked() {
        segmentHelper.userClickedCreateAccountInRegistrationForm()
        // The keyboard is hidden before validation, and the receiver moves focus once the input
        // method answers.
        hideSoftKeyboardWithResultReceiver(WeakReference(createResultReceiverToChangeFocus()))
        val validEmail = userViewModel.validateEmail(email)
        val validPassword = userViewModel.validatePassword(password)
        if (!validEmail) {
            showInputError(ErrorResolver.UserInputType.Email, email)
        } else if (!validPassword) {
            showInputError(ErrorResolver.UserInputType.Password, password)
        }
        if (!validEmail || !validPassword) {
            segmentHelper.userClickedCreateAccountWithValidationErrorInRegistrationForm()
            return
        }
        // Nothing is registered yet. The account is created only after the terms and then the
        // communications dialog have both answered.
        TermsAndConditionsDialog.newInstance(envConfig.isCountryMX)
            .show(childFragmentManager, TermsAndConditionsDialog.TAG)
    }

    /**
     * Picks the email or password field and its layout from type, and asks the view model for the
     * error type of the rejected input.
     */
    private fun showInputError(type: ErrorResolver.UserInputType, input: String) {
        val isEmail = type == ErrorResolver.UserInputType.Email
        inputErrorDelegate.setInputError(
            resources = resources,
            editText = if (isEmail) binding.emailEdittext else binding.passwordEdittext,
            editTextLayout = if (isEmail) binding.emailLayout else binding.passwordLayout,
            actionView = binding.registrationButton,
            error = inputErrorDelegate.getErrorString(resources, userViewModel.getErrorType(input, type)),
            userInputType = type,
            mayModifyNextFocus = {}
        )
    }

    override fun acceptTerms() {
        AcceptCommunicationsDialog.newInstance(envConfig.isCountryMX)
            .show(childFragmentManager, AcceptCommunicationsDialog.TAG)
    }

    /**
     * No further dialog opens, so register is never reached on this path.
     */
    override fun denyTerms() {
        // Without the terms there is no account; the form stays as it was.
        binding.registrationButton.requestFocus()
    }

    /**
     * Accepting and omitting both register, and differ only in the marketing status sent after the
     * account exists.
     */
    override fun acceptCommunications() {
        acceptedCommunications = true
        register()
    }

    override fun omitCommunications() {
        acceptedCommunications = false
        register()
    }

    private fun register() {
        userViewModel.setEvent(UserContract.Event.RegisterAnonymousUser(email = email, password = password))
    }

    private fun initObservers() {
        // Any state other than Loading, Success or an error, Idle included, hides the progress
        // view.
        launchAtStart(
            RegistrationScreenFragmentInitObserversInlinedCollectAtStartClosure(userViewModel, FlowCollector { state ->
                when (state) {
                    is UserContract.RegisterAnonUserState.Loading -> showLoadingState(true)
                    is UserContract.RegisterAnonUserState.Success -> {
                        // Handled once: the state goes back to Idle so a restart does not send the consents again.
                        userViewModel.setState(UserContract.RegisterAnonUserState.Idle)
                        segmentHelper.userAccountWasCreated()
                        sendConsents()
                    }
                    is UserContract.RegisterAnonUserState.RegisterUserError -> {
                        showLoadingState(false)
                        // Handled once: the state goes back to Idle so a restart does not show it again.
                        userViewModel.setState(UserContract.RegisterAnonUserState.Idle)
                        // A server error is always shown on the email field, whichever input
                        // caused it, and a null message falls back to the generic error text.
                        inputErrorDelegate.setInputError(
                            resources = resources,
                            editText = binding.emailEdittext,
                            editTextLayout = binding.emailLayout,
                            actionView = binding.registrationButton,
                            error = state.errorMessage
                                ?: inputErrorDelegate.getErrorString(resources, ErrorResolver.ErrorType.GenericError),
                            userInputType = ErrorResolver.UserInputType.Email,
                            mayModifyNextFocus = {}
                        )
                    }
                    else -> showLoadingState(false)
                }
            })
        )
        // A failed consent counts as answered just like a successful one, so a consent error never
        // blocks the restart.
        launchAtStart(
            RegistrationScreenFragmentInitObserversInlinedCollectAtStartClosure2(userViewModel, FlowCollector { state ->
                if (state is UserContract.OneTrustConsentState.Success || state is UserContract.OneTrustConsentState.Error) {
                    consentAnswered = true
                    finishRegistration()
                }
            })
        )
        launchAtStart(
            RegistrationScreenFragmentInitObserversInlinedCollectAtStartClosure3(userViewModel, FlowCollector { state ->
                if (state is UserContract.OneTrustMarketingConsentState.Success ||
                    state is UserContract.OneTrustMarketingConsentState.Error
                ) {
                    marketingConsentAnswered = true
                    finishRegistration()
                }
            })
        )
    }

    private fun sendConsents() {
        // A single timestamp, formatted in UTC with a literal Z suffix, is shared by both consent
        // events, so they carry the same interaction time.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())
        // Each event gets its own random transaction id. The terms consent is always confirmed,
        // since this point is reached only after acceptTerms.
        userViewModel.setEvent(
            UserContract.Event.OneTrustConsent(
                userEmail = email,
                idTransaction = UUID.randomUUID().toString(),
                userConsentStatus = CONSENT_CONFIRMED,
                requestInformation = ONE_TRUST_GCP,
                isTestEnv = envConfig.isUnderDebug,
                interactionDate = date
            )
        )
        // With the communications declined this sends the opt-out status.
        userViewModel.setEvent(
            UserContract.Event.OneTrustMarketingConsent(
                userEmail = email,
                idTransaction = UUID.randomUUID().toString(),
                userConsentStatus = if (acceptedCommunications) CONSENT_CONFIRMED else CONSENT_OPT_OUT,
                requestInformation = ONE_TRUST_GCP,
                isTestEnv = envConfig.isUnderDebug,
                interactionDate = date
            )
        )
    }

    /** Once both consents have answered, a pending purchase resumes; otherwise the app restarts signed in. */
    private fun finishRegistration() {
        // Both consent collectors call this, and whichever answers first returns here. If the
        // terms consent answers first it sets its flag and returns, and the marketing answer then
        // passes this check.
        if (!consentAnswered || !marketingConsentAnswered) return
        showLoadingState(false)
        userViewModel.setEvent(UserContract.Event.GetAnonUserCredentials(true))
        // A pending purchase is resumed only for a user who is not already a subscriber, and the
        // NONE type ends in the same restart as no purchase at all.
        if (subscriptionViewModel.isSubscriptionInProgress() && !isUserSubscriber()) {
            when (subscriptionViewModel.getInProgressSubscriptionType()) {
                SubscriptionContract.InProgressSubscriptionType.IAB -> navigateToPlanPicker(shouldPop = false)
                SubscriptionContract.InProgressSubscriptionType.CARRIER -> navigateToCarrierSubscription(comesFromSignUp = true)
                SubscriptionContract.InProgressSubscriptionType.NONE -> restartApp(showCheckEmailSnackbar = true)
            }
        } else {
            restartApp(showCheckEmailSnackbar = true)
        }
    }

    private fun createResultReceiverToChangeFocus(): ResultReceiver {
        // A null handler may deliver off the main thread, hence the switch before touching views.
        return object : ResultReceiver(null) {
            /**
             * The result code is not checked, so focus moves after any answer from the input
             * method.
             */
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                activity?.runOnUiThread {
                    // runProtected drops the focus change if the view is gone by the time the main
                    // thread runs it.
                    runProtected(RegistrationScreenFragmentCreateResultReceiverToChangeFocusOnReceiveResultClosure1x1x1(this@RegistrationScreenFragment))
                }
            }
        }
    }

    private fun showLoadingState(isLoading: Boolean) {
        binding.progress.root.isVisible = isLoading
    }

    override fun onDestroy() {
        // A finished registration is not replayed to the next form.
        userViewModel.setState(UserContract.RegisterAnonUserState.Idle)
        super.onDestroy()
    }

    private companion object {
        // Consent statuses as the consent service names its user interactions.
        const val CONSENT_CONFIRMED = "CONFIRMED"
        const val CONSENT_OPT_OUT = "OPT_OUT"
    }
}
