/*
 * Shows a carrier subscription welcome screen on TV. When it is opened right after signup or
 * login, it starts a carrier billing request using the entitlement token read from the first Izzi
 * state flow that holds Success. Both view models are activity-scoped, so their state outlives
 * this fragment and is shared with other screens of the activity. prepareView reads the arguments,
 * registers the back handler, sends the billing request at most once per instance, then builds the
 * views and starts observing. A billing Success either sends a signup user on to the welcome
 * destination or asks the user view model to refresh its token, while Loading and Error only
 * toggle the loading indicator.
 */
package com.selrano.descarga.tv.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.subscription.IAPSources
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.createIzziUser
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.navigateFading
import com.selrano.descarga.extensions.setupColoredText
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.viewmodels.izzi.IzziViewModel
import com.selrano.descarga.presentation.viewmodels.izzi.states.IzziContract
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentCarrierSubscriptionWelcomeScreenBinding
import com.selrano.descarga.tv.ui.errors.GenericErrorFragmentDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CarrierSubscriptionWelcomeScreenFragment: BaseLandscapeFragment<FragmentCarrierSubscriptionWelcomeScreenBinding>() {

    private val glideRequestManager: RequestManager by inject()

    /**
     * Derived in prepareView from the two flags below; it decides whether back press takes the
     * post-authentication path or a plain navigateUp.
     */
    private var comesFromSignupOrLogin: Boolean = false
    private var comesFromSignup: Boolean = false
    private var comesFromLogin: Boolean = false

    private val subscriptionViewModel: SubscriptionViewModel by activityViewModel()
    private val izziViewModel: IzziViewModel by activityViewModel()

    /**
     * Token sent with the carrier billing request. It is assigned in prepareView before
     * createCarrierSubscription reads it.
     */
    private var bangoEntitlement: String = ""

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("CarrierSubscriptionWelcomeScreenFragment")
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCarrierSubscriptionWelcomeScreenBinding
        get() = CarrierSubscriptionWelcomeScreenFragmentBindLayoutClosure

    /**
     * Ensures the billing request is sent only once per fragment instance, even if prepareView
     * runs again on the same instance, for example when the view is recreated.
     */
    private var subscriptionLaunchedFromSignUpOrLogin = false

    override fun prepareView(savedInstanceState: Bundle?) {
        // Scans the Izzi state flows in order and takes the first whose current value is Success.
        // With no such flow, or with null data or a null token, the result is an empty string.
        bangoEntitlement = izziViewModel.stateFlows
            .firstOrNull { it.value is IzziContract.IzziState.Success }
            ?.let { stateFlow ->
                (stateFlow.value as IzziContract.IzziState.Success)
            }?.data?.bangoEntitlement.orEmpty()

        // A missing key or a null arguments bundle both read as false.
        comesFromSignup = arguments?.getBoolean("comes_from_signup") ?: false
        comesFromLogin = arguments?.getBoolean("comes_from_login") ?: false

        comesFromSignupOrLogin = comesFromSignup || comesFromLogin

        // The callback is tied to this fragment's lifecycle. Every back press first completes the
        // Izzi flow. After signup the user goes to welcome; after login the loading indicator is
        // shown and the app restarts; otherwise the deep link path is cleared and the stack simply
        // pops.
        activity?.onBackPressedDispatcher?.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        izziViewModel.setEvent(IzziContract.Event.Complete)
                        if(comesFromSignupOrLogin){
                            clearPostAuthenticationDeepLinkPath()
                            if (comesFromSignup) {
                                navigateToWelcome()
                            } else {
                                showLoadingState(true)
                                restartApp()
                            }
                        }else{
                            clearPostAuthenticationDeepLinkPath()
                            findNavController().navigateUp()
                        }
                    }
                }
        )

        if(comesFromSignupOrLogin && !subscriptionLaunchedFromSignUpOrLogin) {
            subscriptionLaunchedFromSignUpOrLogin = true
            createCarrierSubscription()
        }

        setupViews()
        observeSubscription()
    }

    private fun observeSubscription() {
        launchAtStart {
            // Effects from the subscription view model go to a collector that holds a reference to
            // this fragment.
            subscriptionViewModel.effect.collect(CarrierSubscriptionWelcomeScreenFragmentObserveSubscriptionClosure1x1(this@CarrierSubscriptionWelcomeScreenFragment))
        }

        // On Success after signup, anonymous credentials are requested and navigation passes
        // comesFromCarrier as true. After login or a plain entry, only a token refresh is
        // requested and the screen stays. Error just hides the indicator.
        collectAtStart<SubscriptionContract.CarrierBillingState>(subscriptionViewModel) {
            when(it) {
                is SubscriptionContract.CarrierBillingState.Loading -> {
                    showLoadingState(true)
                }
                is SubscriptionContract.CarrierBillingState.Success -> {
                    showLoadingState(false)
                    if(comesFromSignup) {
                        userViewModel.setEvent(UserContract.Event.GetAnonUserCredentials(true))
                        navigateToWelcome(true)
                    }else{
                        userViewModel.setEvent(UserContract.Event.RefreshTokenSingle)
                    }
                }
                is SubscriptionContract.CarrierBillingState.Error -> {
                    showLoadingState(false)
                }
                else -> { }
            }
        }
    }

    private fun createCarrierSubscription() {
        // The condition compares one string literal against another, so it evaluates to false and
        // partner becomes "MEX_IZZI_TEST".
        val additionalData = mapOf(
            "partner" to if ("staging".contains("release")) {
                "MEX_IZZI"
            } else {
                "MEX_IZZI_TEST"
            }
        )

        // Plan id and source are fixed. The token is whatever bangoEntitlement held when
        // prepareView called this, so the assignment at the top of prepareView must come first.
        subscriptionViewModel.setEvent(
                SubscriptionContract.Event.ProcessCarrierBilling(
                        planId = "izzi-mx-web-1mo-video",
                        token = bangoEntitlement,
                        source = IAPSources.BANGO,
                        additionalData = additionalData,
                )
        )
    }

    private fun setupViews() {
        setupButtons()
        // Each text gets two separately colored halves: the title uses the primary color then
        // off-white, and the subtitle uses gray then off-white.
        binding.textviewCarrierTitle.setupColoredText(
                getString(R.string.carrier_subscription_first_half_title),
                getString(R.string.carrier_subscription_second_half_title),
                R.color.primary_color,
                R.color.off_white
        )
        binding.textviewCarrierSubTitle.setupColoredText(
                getString(R.string.carrier_subscription_first_half_sub_title),
                getString(R.string.carrier_subscription_second_half_sub_title),
                R.color.gray_2,
                R.color.off_white
        )
        glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                "https://images.media.example/dev/reg-wall/Background_US_MX.webp",
                binding.backgroundImage
        )

        // Repeats the first-Success lookup used for bangoEntitlement. The argument passed to the
        // format is null when no flow holds Success or pai is null.
        binding.textviewCarrierAccountTitle.text = String.format(
                getString(R.string.carrier_subscription_email),
                izziViewModel.stateFlows
                    .firstOrNull { it.value is IzziContract.IzziState.Success }
                    ?.let { stateFlow ->
                        (stateFlow.value as IzziContract.IzziState.Success)
                    }?.data?.pai?.createIzziUser()
        )
    }

    private fun setupButtons() {
        // Initial D-pad focus goes to login, which is hidden for users who are not anonymous.
        binding.loginButton.requestFocus()
        binding.loginButton.goneViewWhen(!userViewModel.isUserAnonymous())
        binding.loginButton.setOnClickListener{
            navigateToLogin()
        }

        // Not now completes the Izzi flow like back press, but it always pops without clearing the
        // deep link path or restarting.
        binding.notNowButton.setOnClickListener {
            izziViewModel.setEvent(IzziContract.Event.Complete)
            findNavController().navigateUp()
        }
    }

    private fun navigateToWelcome(comesFromCarrier: Boolean = false) {
        activity?.let {
            // Uses the activity's nav host controller rather than this fragment's own, and does
            // nothing when the fragment is detached. comesFromCarrier is true only on billing
            // Success; back press passes the default false.
            val navControler = it.findNavController(R.id.nav_host_fragment)
            navControler.navigateFading(
                R.id.tv_nav_welcome,
                Bundle().apply {
                    putBoolean("comes_from_carrier_sub", comesFromCarrier)
                    putBoolean("show_marketing_checkbox", true)
                }
            )
        }
    }

    private fun navigateToSignUp() {
        activity?.let {
            val navControler = it.findNavController(R.id.nav_host_fragment)
            navControler.navigateFading(R.id.tv_nav_authentication, Bundle().apply {
                putString("login_state", "registration")
                putBoolean("comes_from_carrier_sub", true)
            })
        }
    }

    /**
     * Login and signup open the same authentication destination and differ only in the login_state
     * string.
     */
    private fun navigateToLogin() {
        activity?.let {
            val navControler = it.findNavController(R.id.nav_host_fragment)
            navControler.navigateFading(R.id.tv_nav_authentication, Bundle().apply {
                putString("login_state", "email")
                putBoolean("comes_from_carrier_sub", true)
            })
        }
    }

    internal fun navigateToErrorScreen(networkErrorModel: NetworkErrorModel) {
        // Copies the code and message from the given model, replaces the title with the
        // registration error string and passes false as the last field. The dialog's callback does
        // nothing.
        val updateDialog = GenericErrorFragmentDialog.newInstance(
            NetworkErrorModel(
                networkErrorModel.codeMessage,
                networkErrorModel.codeValue,
                getString(R.string.registration_error_title),
                networkErrorModel.message,
                false
            )
        ) { }
        updateDialog.show(childFragmentManager)
    }

    internal fun showLoadingState(isLoading: Boolean) {
        // Posts the work to the UI thread so the back handler and the collectors can call it
        // alike. Nothing happens when the fragment has no activity.
        activity?.runOnUiThread {
            runProtected(CarrierSubscriptionWelcomeScreenFragmentShowLoadingStateClosure1x1(this, isLoading))
        }
    }
}
