/*
 * Runs a TV login screen that offers two ways in: an email and password form, and a
 * device-authorization code shown as eight characters plus a QR image. prepareView wires every
 * listener and observer once. The text fields copy their contents into the email and password
 * fields, and the login button reads those fields to send a LoginUser event. The login-state
 * observer then shows or hides the loader, counts failures, or routes a successful login.
 * Separately, an AuthorizeDevice event is sent at setup; its result fills the code views and QR
 * image and starts a countdown timer, which onStop cancels.
 */
package com.selrano.descarga.tv.ui.auth

import org.koin.android.ext.android.inject
import com.selrano.descarga.presentation.interfaces.InputErrorDelegate
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.ResultReceiver
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.navigation.findNavController

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.app.base.OrientationConfig
import com.selrano.descarga.domain.dtos.auth.AuthorizeDeviceDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.navigateFading
import com.selrano.descarga.extensions.toColoredHTML
import com.selrano.descarga.extensions.visibleView
import com.selrano.descarga.extensions.invisibleView
import com.selrano.descarga.extensions.dpToPx
import com.selrano.descarga.presentation.ErrorResolver
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentEmailLoginScreenBinding
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The failure counter and dialog reference live on the fragment instance; onDestroy resets both
 * and puts the shared login state back to Idle.
 */
class EmailLoginScreenFragment :
    BaseAuthScreenFragment<FragmentEmailLoginScreenBinding>(),
    WrongCredentialsDialog.WrongCredentialsListener {

    override fun getLockType() = OrientationConfig.LANDSCAPE

    override val bindLayout: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentEmailLoginScreenBinding
        get() = FragmentEmailLoginScreenBinding::inflate

    private val subscriptionViewModel: SubscriptionViewModel by activityViewModel()
    private val inputErrorDelegate: InputErrorDelegate by inject()

    /**
     * These getters ask the view model on every read, so the login-success branch sees the
     * subscription values current at that moment, not values from setup.
     */
    private val isPantaya: Boolean
        get() = subscriptionViewModel.isPantaya()
    private val isSubscriptionInProgress: Boolean
        get() = subscriptionViewModel.isSubscriptionInProgress()
    private val subscriptionInProgressType: SubscriptionContract.InProgressSubscriptionType
        get() = subscriptionViewModel.getInProgressSubscriptionType()

    override fun getFragmentFingerprint() = FragmentFingerprint("EmailLoginScreenFragment")

    /**
     * Holds at most one running timer: setExpirationTime cancels the old one before replacing it,
     * and onStop cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Counts Error states for this instance. It is not reset on a later success, only in
     * onDestroy.
     */
    private var wrongCredentialsErrorCounter = 0
    /**
     * Set by handleDeepLink during setup and read only when a login succeeds, to choose which
     * post-login path to save.
     */
    private var isComingFromMySubscriptionDeeplink = false
    private var isComingFromMyDataDeeplink = false

    /**
     * These mirror the fields through their text watchers. email also picks up the prefilled value
     * because the watcher is attached before setText runs.
     */
    private var email = ""
    private var password = ""

    private var wrongCredentialsDialog: WrongCredentialsDialog? = null
    /**
     * With the >= check below, the dialog opens on the fifth failure and again on every failure
     * after it, because the counter keeps growing.
     */
    private val WRONG_CREDENTIALS_LIMIT = 5

    /**
     * Observers are registered before the QR setup sends AuthorizeDevice. The email watcher is
     * attached in initEmailInputField before that method prefills the field.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        segmentHelper.userLandedOnLoginForm()
        initLoginStateObservers()
        initEmailInputField()
        initPasswordInputField()
        initPasswordVisibilityButton()
        initLoginButton()
        initGoToRegisterButton()
        initForgotPasswordButton()
        handleDeepLink()
        initQRUI()
        initQRLoginObservers()
    }

    /**
     * Takes the first state flow whose current value is a DeepLinkState. If there is none,
     * firstOrNull yields null and the when does nothing. DeeplinkConsumed is sent either way, so
     * the deep link is used up on every visit to this screen.
     */
    private fun handleDeepLink() {
        val deepLinkState = deepLinkViewModel.stateFlows.firstOrNull {
            it.value is DeepLinkContract.DeepLinkState
        }?.value as? DeepLinkContract.DeepLinkState

        when (deepLinkState) {
            is DeepLinkContract.DeepLinkState.MySubscriptionState -> {
                isComingFromMySubscriptionDeeplink = true
            }
            is DeepLinkContract.DeepLinkState.MyDataState -> isComingFromMyDataDeeplink = true
            else -> Unit
        }

        deepLinkViewModel.setEvent(DeepLinkContract.Event.DeeplinkConsumed)
    }

    private fun initForgotPasswordButton() {
        binding.forgotPasswordButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) hideSoftKeyboard()
        }
        // The click only switches the shared screen state; whichever observer watches
        // LoginScreenState performs the actual change of screen.
        binding.forgotPasswordButton.setOnClickListener {
            segmentHelper.userClickedForgotPassword()
            userViewModel.setState(UserContract.LoginScreenState.ForgotPassword)
        }
    }

    /**
     * Only the email is checked on the device, and the password is sent as typed. An invalid email
     * puts an error on the email field and sends nothing; a valid one sends LoginUser with the
     * current email and password values.
     */
    private fun initLoginButton() {
        binding.loginButton.setOnClickListener {
            segmentHelper.userClickedLoginButtonInLoginForm()
            val isValidEmail = userViewModel.validateEmail(email)
            if (!isValidEmail) {
                inputErrorDelegate.setInputError(
                    resources = resources,
                    editText = binding.emailEdittext,
                    editTextLayout = binding.emailLayout,
                    actionView = binding.loginButton,
                    error = inputErrorDelegate.getErrorString(resources, userViewModel.getErrorType(email, ErrorResolver.UserInputType.Email)),
                    userInputType = ErrorResolver.UserInputType.Email,
                    mayModifyNextFocus = EmailLoginScreenFragmentInitLoginButtonClosure1x1(this)
                )
            }

            if (isValidEmail) {
                userViewModel.setEvent(
                    UserContract.Event.LoginUser(
                        email = email,
                        password = password
                    )
                )
            }
        }
        // This extension replaces any focus listener already set on the button.
        binding.loginButton.setButtonFocusStyle()
    }

    private fun initGoToRegisterButton() {
        binding.loginRegisterButton.setButtonFocusStyle()
        binding.loginRegisterButton.setOnClickListener {
            segmentHelper.userClickedCreateAccount()
            // Copying the typed email into the view model lets the registration flow use it. It
            // also makes initEmailInputField prefill it if this screen is built again.
            userViewModel.email = binding.emailEdittext.text.toString()
            userViewModel.setState(UserContract.LoginScreenState.Registration)
        }
    }

    private fun AppCompatButton.setButtonFocusStyle() {
        this.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideSoftKeyboard()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen always puts focus back on the email
        // layout.
        requestFocus()
    }

    private fun requestFocus() {
        binding.emailLayout.requestFocus()
    }

    /**
     * Success asks for anonymous credentials, records the event, saves a post-login deep-link path
     * when one was flagged, and then routes. Error clears the loader, counts the failure, may open
     * the dialog, and always marks the password field with the generic login error.
     */
    private fun initLoginStateObservers() {
        collectAtStart<UserContract.LoginUserState>(userViewModel) {
            when (it) {
                is UserContract.LoginUserState.Success -> {
                    with(userViewModel) { setEvent(UserContract.Event.GetAnonUserCredentials(true)) }

                    segmentHelper.userLoginSuccessful()

                    // Manage navigation
                    if (isComingFromMySubscriptionDeeplink) {
                        savePostAuthenticationDeepLinkPath("vixapp://mi-suscripcion", true)
                    } else if (isComingFromMyDataDeeplink) {
                        savePostAuthenticationDeepLinkPath("vixapp://mis-datos", true)
                    }

                    // The plan picker or carrier flow is entered only when a subscription is in
                    // progress and the user is not yet a subscriber. The NONE type and every other
                    // case restart the app.
                    if (isSubscriptionInProgress && !isUserSubscriber()) {
                        // The loader is hidden only on this branch; on the restartApp path it is
                        // left as the Loading state set it.
                        showLoadingState(false)
                        when (subscriptionInProgressType) {
                            SubscriptionContract.InProgressSubscriptionType.IAB -> navigateToPlanPicker(shouldPop = false)
                            SubscriptionContract.InProgressSubscriptionType.CARRIER -> navigateToCarrierSubscription()
                            SubscriptionContract.InProgressSubscriptionType.NONE -> { restartApp() }
                        }
                    } else {
                        restartApp()
                    }
                }
                is UserContract.LoginUserState.Loading -> showLoadingState(isLoading = true)
                is UserContract.LoginUserState.Idle -> showLoadingState(isLoading = false)
                is UserContract.LoginUserState.Error -> {
                    segmentHelper.userLoginFailed()

                    showLoadingState(isLoading = false)
                    wrongCredentialsErrorCounter += 1

                    // Example: with the counter at 4, the next Error makes it 5 and opens the
                    // dialog. A sixth Error opens another dialog and overwrites the stored
                    // reference.
                    if (wrongCredentialsErrorCounter >= WRONG_CREDENTIALS_LIMIT) {
                        showWrongCredentialsDialog()
                        // Setting Idle also reaches this observer, which hides the loader again.
                        userViewModel.setState(UserContract.LoginUserState.Idle)
                    }
                    inputErrorDelegate.setInputError(
                        resources = resources,
                        editText = binding.passwordEdittext,
                        editTextLayout = binding.passwordLayout,
                        actionView = binding.loginButton,
                        error = inputErrorDelegate.getErrorString(resources, ErrorResolver.ErrorType.GenericLogin),
                        userInputType = ErrorResolver.UserInputType.Password,
                        mayModifyNextFocus = EmailLoginScreenFragmentInitLoginStateObserversClosure1x1(this)
                    )
                }
            }
        }
    }

    /**
     * Shows both QR columns and builds the coloured instruction text. If context is null the text
     * is set to null. The authorization result arrives later through initQRLoginObservers.
     */
    private fun initQRUI() {
        binding.middleLayout.visibleView()
        binding.rightLayout.visibleView()
        binding.tvScanQR.text = context?.let {
            getString(R.string.qrStepOneTitle).toColoredHTML(context = it, secondText = getString(R.string.qrPageToVisit))
        }
        userViewModel.setEvent(UserContract.Event.AuthorizeDevice)
    }

    /**
     * A Success with an empty user code changes nothing on screen. Failed and every other state
     * only hide the expiry text; the code views and QR image keep whatever they showed before.
     */
    private fun initQRLoginObservers() {
        collectAtStart<UserContract.AuthorizeDevice>(userViewModel) {
            if (it is UserContract.AuthorizeDevice.Success) {
                val authDTO = it.authorizeDeviceDto
                val code = authDTO.userCode
                if (code.isNotEmpty()) {
                    updateAuthorizationCode(authDTO)
                    // The QR content is a fixed string that does not depend on authDTO; the user
                    // code appears only in the character views.
                    binding.imagePlaceholder.generateAndSetQRCode("https://web.stg.streaming.example/es-es/activar")
                    binding.tvCodeExpires.setExpirationTime(
                        authDTO.expiresIn,
                        authDTO.pollInterval,
                        authDTO.deviceCode
                    )
                }
            } else if (it is UserContract.AuthorizeDevice.Failed) {
                Timber.d("AuthorizeDevice Error")
                binding.tvCodeExpires.invisibleView()
            } else {
                binding.tvCodeExpires.invisibleView()
            }
        }
    }

    /**
     * Dashes are removed before the length check. Example: "ABCD-EFGH" becomes "ABCDEFGH", eight
     * characters, so each goes into one view in order. A code of any other length leaves all eight
     * views unchanged.
     */
    private fun updateAuthorizationCode(authDTO: AuthorizeDeviceDto) {
        val authorizationCode = authDTO.userCode.filterNot { it == '-' }

        val characters = authorizationCode.toCharArray()

        val charViews = listOf(
            binding.char1,
            binding.char2,
            binding.char3,
            binding.char4,
            binding.char5,
            binding.char6,
            binding.char7,
            binding.char8
        )

        if (characters.size == charViews.size) {
            characters.forEachIndexed { index, c ->
                charViews[index].text = c.toString()
            }
        }
    }

    /**
     * Seconds are turned into milliseconds. Example: expiresIn 600 and pollingTIme 5 give a 600000
     * ms total and a 5000 ms poll interval. lastPollTimestamp starts at 0 and is handed to the
     * timer object, which keeps it between ticks.
     */
    private fun TextView.setExpirationTime(expiresIn: Int, pollingTIme: Int, deviceCode: String) {
        countDownTimer?.cancel()
        val pollInterval = pollingTIme * 1000L
        val lastPollTimestamp = AtomicReference<Long?>(0L)
        countDownTimer = EmailLoginScreenFragmentSetExpirationTimeClosure(
            this@EmailLoginScreenFragment,
            expiresIn,
            this,
            lastPollTimestamp,
            pollInterval,
            deviceCode,
            expiresIn * 1000L
        ).start()
    }

    private fun ImageView.generateAndSetQRCode(text: String) {
        // The view width in pixels is used as both sides, so the QR bitmap is square; the
        // bitmap is built once the view has been laid out.
        doOnLayout {
            val size = this.width
            // If the view is laid out with zero width, no bitmap is generated and the image stays
            // as it was.
            if (size > 0) {
                generateQRCode(content = text, width = size, height = size).also {
                    setImageBitmap(it)
                }
            }
        }
    }

    /**
     * The writer scales the matrix to the requested size. MARGIN 1 keeps a one-module quiet zone,
     * and level L is the lowest error-correction setting, which gives the fewest modules. RGB_565
     * is enough because only black and white are written.
     */
    private fun generateQRCode(content: String, width: Int, height: Int): Bitmap {
        val writer = QRCodeWriter()
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.MARGIN] = 1
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
        val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        // Pixels are set one by one, so a 400 by 400 view costs 160000 setPixel calls on the
        // calling thread.
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    private fun showWrongCredentialsDialog() {
        // A new dialog is created on each call; a dialog already showing is not dismissed first,
        // and only its reference is lost.
        wrongCredentialsDialog = WrongCredentialsDialog()
        wrongCredentialsDialog?.show(childFragmentManager, "WrongCredentialsDialog")
    }

    private fun initPasswordVisibilityButton() {
        // isSelected is the toggle state. Selected means the password shows as plain text (a null
        // transformation), and unselected means it is masked again.
        binding.passwordToggleImgBtn.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                binding.passwordEdittext.transformationMethod = PasswordTransformationMethod()
            } else {
                it.isSelected = true
                binding.passwordEdittext.transformationMethod = null
            }
            // Focus is requested back on the toggle after each press.
            it.requestFocus()
        }
    }

    private fun initEmailInputField() {
        binding.emailEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                email = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // not used
            }

            // Any error on the email layout is cleared as soon as the text changes, so an error
            // shown by the login button lasts only until the next edit.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.emailLayout.error = null
                binding.emailLayout.isErrorEnabled = false
            }

        })
        // PREVIOUS hides the keyboard and consumes the action. Returning false for other actions
        // leaves them to the default editor handling.
        binding.emailEdittext.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                hideSoftKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.emailEdittext.setOnFocusChangeListener { v, hasFocus -> v.applyInputFocusStyle(hasFocus) }

        binding.emailEdittext.setText(userViewModel.email)
    }

    /**
     * The cast assumes the view is an EditText. Focused fields get the primary border; unfocused
     * fields get gray when empty and white when they hold text.
     */
    private fun View?.applyInputFocusStyle(hasFocus: Boolean) {
        val editText = this as EditText
        if (hasFocus) ViewCompat.setBackground(
            editText,
            ResourcesCompat.getDrawable(
                this@EmailLoginScreenFragment.resources,
                R.drawable.bg_border_input_primary,
                null
            )
        )
        else {
            if (editText.text.isNullOrEmpty()) {
                ViewCompat.setBackground(
                    editText,
                    ResourcesCompat.getDrawable(
                        this@EmailLoginScreenFragment.resources,
                        R.drawable.bg_border_input_gray,
                        null
                    )
                )
            } else {
                ViewCompat.setBackground(
                    editText,
                    ResourcesCompat.getDrawable(
                        this@EmailLoginScreenFragment.resources,
                        R.drawable.bg_border_input_white,
                        null
                    )
                )
            }
        }
    }

    private fun initPasswordInputField() {
        // Unlike the email watcher, this one clears the error both during and after each change,
        // and records the password in afterTextChanged.
        binding.passwordEdittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                password = p0.toString()
                binding.passwordLayout.error = null
                binding.passwordLayout.isErrorEnabled = false
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // not used
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.passwordLayout.error = null
                binding.passwordLayout.isErrorEnabled = false
            }
        })
        binding.passwordEdittext.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // NEXT does not move focus directly. It hides the keyboard and passes the result
                // receiver, whose callback runs once the keyboard request reports back.
                EditorInfo.IME_ACTION_NEXT -> {
                    hideSoftKeyboardWithResultReceiver(resultReceiverToChangeFocus)
                    return@setOnEditorActionListener true
                }
                EditorInfo.IME_ACTION_PREVIOUS -> {
                    hideSoftKeyboard()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        binding.passwordEdittext.setOnFocusChangeListener { v, hasFocus ->
            v.applyInputFocusStyle(hasFocus)
        }
    }

    /**
     * Created lazily, once per fragment, and held only weakly here. If the receiver has been
     * collected, nothing is passed on to the hide call.
     */
    private val resultReceiverToChangeFocus: WeakReference<ResultReceiver> by lazy {
        WeakReference<ResultReceiver>(
            createResultReceiverToChangeFocus()
        )
    }

    private fun createResultReceiverToChangeFocus(): ResultReceiver {
        // A null handler means onReceiveResult runs on whatever thread delivers the result, so the
        // work is posted to the UI thread. It is skipped when the fragment has no activity.
        return object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                activity?.runOnUiThread {
                    runProtected(EmailLoginScreenFragmentCreateResultReceiverToChangeFocusOnReceiveResultClosure1x1x1(this@EmailLoginScreenFragment))
                }
            }
        }
    }

    private fun showLoadingState(isLoading: Boolean = false) {
        binding.progressBar.root.isVisible = isLoading
    }

    /**
     * The counter reset and the Idle state make sure the next instance of this screen starts with
     * zero failures and no pending Success or Error. The dialog is dismissed only if it is still
     * visible.
     */
    override fun onDestroy() {
        wrongCredentialsErrorCounter = 0
        wrongCredentialsDialog?.apply {
            if (isVisible) dismiss()
            wrongCredentialsDialog = null
        }
        userViewModel.setState(UserContract.LoginUserState.Idle)
        super.onDestroy()
    }

    /**
     * Called from the wrong-credentials dialog. It switches to the forgot-password screen and
     * drops the stored dialog reference.
     */
    override fun forgotPwd() {
        userViewModel.setState(UserContract.LoginScreenState.ForgotPassword)
        wrongCredentialsDialog = null
    }

    /**
     * Both parameters are ignored; the carrier screen always receives comes_from_login set to
     * true.
     */
    override fun navigateToCarrierSubscription(comesFromSignUp: Boolean, comesFromLogin: Boolean) {
        activity?.apply {
            this.findNavController(R.id.nav_host_fragment).apply {
                navigateFading(resId = R.id.tv_nav_carrier_subscription, args = Bundle().apply {
                    putBoolean("comes_from_login", true)
                })
            }
        }
    }

    override fun navigateToPlanPicker(
        shouldPop: Boolean,
        comesFromDeepLink: Boolean,
        closeOnBackPath: String,
        shouldIncludeDestination: Boolean
    ) {
        // The handler returns a pair: the first item is the destination id and the second is the
        // argument bundle, built from these parameters and the two candidate destinations. The
        // email is read from the field at call time.
        val fragmentsParamsPair = paywallSkyOrPlanPickerParamsHandler(
            params = listOf(
                Pair("show_return_button", true),
                Pair("email", binding.emailEdittext.text.toString()),
                Pair("comes_from_login", true),
                Pair("is_pantaya", isPantaya),
                Pair("comes_from_deep_link", comesFromDeepLink),
                Pair("close_on_back_path", closeOnBackPath)
            ),
            destinations = listOf(
                R.id.tv_nav_plan_picker,
                R.id.tv_sky_fragment
            )
        )

        activity?.apply {
            this.findNavController(R.id.nav_host_fragment).apply {
                // The login-success path passes shouldPop as false, so this screen stays on the
                // back stack under the plan picker.
                if (shouldPop) {
                    navigateUp()
                }
                navigateFading(resId = fragmentsParamsPair.first, args = fragmentsParamsPair.second)
            }
        }
    }


    override fun onStop() {
        super.onStop()
        // The timer is not restarted in onStart. Only a new AuthorizeDevice Success calls
        // setExpirationTime again.
        countDownTimer?.cancel()
    }
}
