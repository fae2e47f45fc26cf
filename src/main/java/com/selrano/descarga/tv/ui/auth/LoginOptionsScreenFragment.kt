/*
 * Hosts a nested NavController that switches among the email login, registration and
 * forgot-password screens, and keeps it in step with the login state held by the user view model.
 * prepareView reads the arguments into the subscription and user view models, builds the graph at
 * the chosen start route, starts collecting login-state changes and adds a destination listener.
 * State changes drive navigation through switchFragmentInContainer, and destination changes write
 * the state back and set the title texts. onPause removes the listener, onResume adds it again,
 * and onDestroyView resets the state to email login.
 */
package com.selrano.descarga.tv.ui.auth

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.navigate
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.extensions.setUpWithNavController
import com.selrano.descarga.extensions.toColoredHTML
import com.selrano.descarga.helpers.NavigationHelpers
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentLoginOptionsScreenBinding
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LoginOptionsScreenFragment :
    BaseAuthScreenFragment<FragmentLoginOptionsScreenBinding>() {
    private val navigationViewModel: NavigationViewModel by activityViewModel()
    private val subscriptionViewModel: SubscriptionViewModel by activityViewModel()

    /**
     * Written back to the view model in onDestroyView, so the next time this screen opens it
     * starts from email login.
     */
    private val defaultState = UserContract.LoginScreenState.EmailLogin

    private lateinit var navController: NavController
    private lateinit var destinationListener: NavController.OnDestinationChangedListener

    /**
     * Used as the graph's start route and the first navigation target; getArgs overwrites it when
     * a login_state argument is present, so it must run before initNavGraph.
     */
    private var startDestination = "/login_email"

    /**
     * Scans the view model's state flows for the first one whose current value is a
     * LoginScreenState, and yields null when no such flow exists. The value is read again on every
     * access, so it reflects the latest state at the time of the call.
     */
    private val loginScreenState
        get() = with(userViewModel as BaseViewModelNew<*, *, *>) {
            stateFlows
                .find { it.value is UserContract.LoginScreenState }
                ?.value as? UserContract.LoginScreenState
        }

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginOptionsScreenBinding
        get() = FragmentLoginOptionsScreenBinding::inflate

    /**
     * The order matters: getArgs sets startDestination, the NavController is taken from the child
     * NavHostFragment, and only then can the graph be built and the state collector navigate.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        getArgs()
        with(childFragmentManager.findFragmentById(R.id.login_options_nav_host_fragment) as NavHostFragment) {
            this@LoginOptionsScreenFragment.navController = this.navController
        }
        initNavGraph()
        initUiStateObserver()
        initViewPantaYa()

        // Maps each route back to its state and title. Only the email route also sets the QR
        // title. A route not listed here changes nothing.
        destinationListener =
            NavController.OnDestinationChangedListener { _, destination, _ ->
                when (destination.route) {
                    "/login_email" -> {
                        userViewModel.setState(UserContract.LoginScreenState.EmailLogin)
                        updateUI(
                            getString(R.string.log_in_with_account).toColoredHTML(requireContext()),
                        )
                        setQrTitleText(
                            getString(R.string.log_in_with_device).toColoredHTML(requireContext()),
                        )
                    }

                    "/register" -> {
                        userViewModel.setState(UserContract.LoginScreenState.Registration)
                        updateUI(
                            getString(R.string.signup_title).toColoredHTML(requireContext()),
                        )
                    }

                    "/forgot_password" -> {
                        userViewModel.setState(UserContract.LoginScreenState.ForgotPassword)
                        updateUI(
                            getString(R.string.forgot_password_enter_email)
                                .toColoredHTML(requireContext()),
                        )
                    }
                }
            }
        navController.addOnDestinationChangedListener(destinationListener)
    }

    /**
     * Missing arguments fall back to false, so the subscription type becomes NONE. The paywall
     * flag is checked first: when both flags are true, the type becomes IAB.
     */
    private fun getArgs() {
        val isPantaya = arguments?.getBoolean("is_pantaya", false) ?: false
        subscriptionViewModel.changeIsPantaya(isPantaya)
        val subType = when {
            arguments?.getBoolean("comes_from_paywall", false) == true ->
                SubscriptionContract.InProgressSubscriptionType.IAB
            arguments?.getBoolean("comes_from_carrier_sub", false) == true ->
                SubscriptionContract.InProgressSubscriptionType.CARRIER
            else -> SubscriptionContract.InProgressSubscriptionType.NONE
        }
        subscriptionViewModel.changeTypeOfSubscriptionInProgress(subType)
        // An unrecognised login_state still sets startDestination from the helper but leaves the
        // view model state unchanged.
        arguments?.getString("login_state")
            ?.let { state: String ->
                startDestination = NavigationHelpers.pathByStateTitle(state)
                when (state) {
                    "email" ->
                        userViewModel.setState(UserContract.LoginScreenState.EmailLogin)
                    "registration" ->
                        userViewModel.setState(UserContract.LoginScreenState.Registration)
                    "forgot_password" ->
                        userViewModel.setState(UserContract.LoginScreenState.ForgotPassword)
                }
            }
    }

    private fun initNavGraph() {
        // Every route carries a url_path argument whose default equals the route itself, and its
        // label is set to the same string.
        val graph = navController.createGraph(startDestination) {
            // - LOGIN SCREEN
            fragment<EmailLoginScreenFragment>("/login_email") {
                label = "/login_email"
                argument("url_path") {
                    defaultValue = "/login_email"
                }
            }
            // - REGISTRATION SCREEN
            fragment<RegistrationScreenFragment>("/register") {
                label = "/register"
                argument("url_path") {
                    defaultValue = "/register"
                }
            }

            // - FORGOT PASSWORD SCREEN
            fragment<ForgotPasswordScreenFragment>("/forgot_password") {
                label = "/forgot_password"
                argument("url_path") {
                    defaultValue = "/forgot_password"
                }
            }
        }
        // The graph is installed and bound to the navigation view model before navigating, because
        // a route can only be resolved once a graph is set.
        navController.setGraph(graph, null)
        navigationViewModel.setUpWithNavController(navController)
        navController.safeNavigate(startDestination)
    }

    private fun initUiStateObserver() {
        // EmailLogin shows the QR container with narrow margins; Registration and ForgotPassword
        // hide it and widen the margins. Any other state is ignored.
        collectAtStart(
            userViewModel as BaseViewModelNew<*, *, *>,
            FlowCollector<UserContract.LoginScreenState> { loginScreenState ->
                when (loginScreenState) {
                    UserContract.LoginScreenState.EmailLogin -> {
                        switchFragmentInContainer("/login_email")
                        updateGuideMargins(false)
                    }
                    UserContract.LoginScreenState.Registration -> {
                        switchFragmentInContainer("/register")
                        updateGuideMargins(true)
                    }
                    UserContract.LoginScreenState.ForgotPassword -> {
                        switchFragmentInContainer("/forgot_password")
                        updateGuideMargins(true)
                    }
                    else -> {}
                }
            },
        )
    }

    private fun updateUI(titleText: Spanned) {
        setTitleText(titleText)
    }

    private fun setTitleText(text: Spanned) {
        binding.textviewTitle.text = text
    }

    private fun setQrTitleText(text: Spanned) {
        binding.qrTextviewTitle.text = text
    }

    /**
     * The destination listener sets the state, and the collector then calls back here. The
     * current-route check stops that round trip from navigating a second time.
     */
    private fun switchFragmentInContainer(urlPath: String) {
        // Reads the state that was just emitted. For ForgotPassword, the stack is popped up to and
        // including login_options_fragment, and single-top stops a duplicate copy from being
        // stacked.
        if (loginScreenState is UserContract.LoginScreenState.ForgotPassword) {
            val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.login_options_fragment, true)
                .build()
            navController.navigate(urlPath, navOptions)
        } else {
            // Example: switching from /register to /login_email pops back to an existing
            // /login_email entry if one is on the stack, and calls navigate only when the pop
            // finds nothing.
            val isDestinationCurrent = navController.currentDestination?.route == urlPath
            // Prefers popping back to an existing copy of the route so the stack does not grow;
            // navigates only when nothing was popped. popBackStack with inclusive = false keeps
            // the target on top of the stack.
            if (!isDestinationCurrent && !navController.popBackStack(urlPath, inclusive = false)) {
                navController.navigate(urlPath, true)
            }
        }
    }

    private fun initViewPantaYa() {
        // The container, subtitle and description are hidden together unless the subscription view
        // model reports isPantaya.
        binding.layoutPantaya.containerLayout.goneViewWhen(!isPantaya())
        binding.textviewPantayaSubtitle.goneViewWhen(!isPantaya())
        binding.textviewPantayaDescription.goneViewWhen(!isPantaya())
        // The subtitle text is set even when the view is hidden, coloured with gray_2 and
        // primary_color.
        binding.textviewPantayaSubtitle.text = getString(R.string.signup_pantaya_subtitle)
            .toColoredHTML(
                requireContext(),
                R.color.gray_2,
                R.color.primary_color,
            )
    }

    private fun isPantaya() = subscriptionViewModel.isPantaya()

    /**
     * Only an explicit true counts as showing; null behaves like false because of the == true
     * check.
     */
    private fun updateGuideMargins(showQRLayout: Boolean? = true) {
        val guidelineLeft = binding.guidelineVertLft
        val guidelineRight = binding.guidelineVertRgt

        val leftParams = guidelineLeft.layoutParams as ConstraintLayout.LayoutParams
        val rightParams = guidelineRight.layoutParams as ConstraintLayout.LayoutParams

        // Example: true hides qrTopContainer and sets both guidelines to 284dp from their edges;
        // false shows it with 50dp.
        val marginValue = if (showQRLayout == true) {
            binding.qrTopContainer.visibility = View.GONE
            resources.getDimensionPixelSize(R.dimen.dimen_284dp)
        } else {
            binding.qrTopContainer.visibility = View.VISIBLE
            resources.getDimensionPixelSize(R.dimen.dimen_50dp)
        }

        leftParams.guideBegin = marginValue
        // The params object is assigned back so the layout applies the new guide offsets.
        guidelineLeft.layoutParams = leftParams

        rightParams.guideEnd = marginValue
        guidelineRight.layoutParams = rightParams
    }

    override fun onResume() {
        super.onResume()
        // Paired with the removal in onPause, so destination changes update the state and titles
        // only while the fragment is resumed.
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onPause() {
        super.onPause()
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onDestroyView() {
        // Clears the email and resets the state before super, so another screen sharing the view
        // model does not start from a stale registration or forgot-password state.
        userViewModel.clearEmail()
        userViewModel.setState(defaultState)
        super.onDestroyView()
    }
}
