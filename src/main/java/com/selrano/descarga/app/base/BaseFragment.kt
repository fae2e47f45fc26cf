package com.selrano.descarga.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.selrano.descarga.Constants
import com.selrano.descarga.app.NetworkErrorModelFactory
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.VideoContentStreamBlockReason
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.presentation.interfaces.NavControllerDelegate
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import com.selrano.descarga.presentation.viewmodels.deeplink.DeepLinkViewModel
import com.selrano.descarga.presentation.viewmodels.liveplus.LivePlusViewModel
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.presentation.viewmodels.ui_config.UiConfigViewModel
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import com.selrano.descarga.tv.R
import com.selrano.descarga.utils.PaywallPlanPickerBundleSolver
import com.selrano.descarga.videoplayer.previewfeature.PreviewTimeTracker
import com.selrano.descarga.videoplayer.utilities.chromecast.CastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The base of every screen: inflates its binding, shares the activity's view models, shows network
 * errors and snackbars, and offers the routes to the registration wall, paywall, plan picker,
 * login and carrier screens that each platform's base fragment draws.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), IOrientation {

    companion object {
        // Set from a restart until the next activity starts, so screens of the closing one do not
        // start new requests.
        @Volatile
        private var restartingApp = false

        fun isRestartingApp(): Boolean = restartingApp

        internal fun setRestartingApp(restarting: Boolean) {
            restartingApp = restarting
        }
    }

    abstract val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var _binding: VB? = null

    /**
     * Valid between onCreateView and onDestroyView.
     */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("${javaClass.simpleName} has no view")

    val segmentHelper: SegmentHelper by lazy {
        BaseFragmentSpecialInlinedInjectDefaultClosure(this, null, null)() as SegmentHelper
    }
    val castHelper: CastHelper by lazy {
        BaseFragmentSpecialInlinedInjectDefaultClosure2(this, null, null)() as CastHelper
    }
    val appPreferencesRepository: PreferencesRepository by lazy {
        BaseFragmentSpecialInlinedInjectDefaultClosure10(this, null, null)() as PreferencesRepository
    }
    val previewTimeTracker: PreviewTimeTracker by lazy {
        BaseFragmentSpecialInlinedInjectDefaultClosure11(this, null, null)() as PreviewTimeTracker
    }
    val envConfig: EnvironmentConfiguration by inject()
    val featureGateHelper: FeatureHelperDelegate by inject()
    val experimentsGateHelper: ExperimentsHelperDelegate by inject()
    private val instrumentation: IInstrumentationService by inject()

    // The activity's view models, shared by all its screens.
    val userViewModel: UserViewModel by lazy {
        BaseFragmentSpecialInlinedActivityViewModelDefaultClosure2(
            this, null, { BaseFragmentSpecialInlinedActivityViewModelDefaultClosure3(this).invoke() }, null, null
        )() as UserViewModel
    }
    val deepLinkViewModel: DeepLinkViewModel by lazy {
        BaseFragmentSpecialInlinedActivityViewModelDefaultClosure4(
            this, null, { BaseFragmentSpecialInlinedActivityViewModelDefaultClosure5(this).invoke() }, null, null
        )() as DeepLinkViewModel
    }
    val playerViewModel: VideoPlayerViewModel by lazy {
        BaseFragmentSpecialInlinedActivityViewModelDefaultClosure6(
            this, null, { BaseFragmentSpecialInlinedActivityViewModelDefaultClosure7(this).invoke() }, null, null
        )() as VideoPlayerViewModel
    }
    val livePlusViewModel: LivePlusViewModel by lazy {
        BaseFragmentSpecialInlinedActivityViewModelDefaultClosure8(
            this, null, { BaseFragmentSpecialInlinedActivityViewModelDefaultClosure9(this).invoke() }, null, null
        )() as LivePlusViewModel
    }
    val uiConfigViewModel: UiConfigViewModel by lazy {
        BaseFragmentSpecialInlinedActivityViewModelDefaultClosure12(
            this, null, { BaseFragmentSpecialInlinedActivityViewModelDefaultClosure3(this).invoke() }, null, null
        )() as UiConfigViewModel
    }
    val configViewModel: ConfigViewModel by activityViewModel()
    private val activityNavigationViewModel: NavigationViewModel by activityViewModel()

    abstract fun prepareView(savedInstanceState: Bundle?)

    /**
     * Names the screen in breadcrumbs and crash reports.
     */
    open fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint(javaClass.simpleName)

    /**
     * Screens that react to a failed token refresh override this, usually with [onTokenError].
     */
    open fun observeTokenState() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = bindLayout(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareView(savedInstanceState)
        observeTokenState()
    }

    override fun onResume() {
        super.onResume()
        val fingerprint = getFragmentFingerprint()
        instrumentation.recordBreadcrumb(fingerprint.getFragmentName(), fingerprint.getFingerprintMap())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Runs [block] only while the view exists; work posted from coroutines or listeners may land
     * after it is gone.
     */
    fun runProtected(block: () -> Unit) {
        if (_binding != null && isAdded) {
            block()
        }
    }

    /**
     * Runs [block] whenever the token refresh fails for good, while the screen is started.
     */
    fun onTokenError(block: () -> Unit) {
        launchAtStart {
            userViewModel.effect.collect { effect ->
                Timber.d("UserToken effect $effect")
                if (effect is UserContract.Effect.RefreshTokenError) {
                    block()
                }
            }
        }
    }

    /**
     * Follows the token refresh this screen has just sent (a profile chosen or turned into a kid
     * one): a completed refresh, or one asking for another try, restarts the app so every screen
     * loads again under the new token and profile; a failed one runs [onError]. It takes effects
     * from the shared channel only while the switch is pending, so other screens' token-error
     * collectors keep theirs.
     */
    suspend fun restartAfterTokenRefresh(onError: () -> Unit) {
        val effect = userViewModel.effect.first {
            it is UserContract.Effect.RefreshTokenSingleCompleted ||
                it is UserContract.Effect.AppRestartRequired ||
                it is UserContract.Effect.RefreshTokenError
        }
        if (effect is UserContract.Effect.RefreshTokenError) onError() else restartApp()
    }

    /**
     * Turns an error message into the app's error model and hands it to [navControllerDelegate];
     * a message the factory does not know shows nothing.
     */
    fun showNetworkError(
        message: String?,
        onlyEnrichedMessageError: Boolean = false,
        navControllerDelegate: NavControllerDelegate
    ) {
        NetworkErrorModelFactory.make(resources, message, onlyEnrichedMessageError)?.let {
            navControllerDelegate.showNetworkError(it)
        }
    }

    /** Turns the activity to [targetOrientation]; screens that must redraw for it add their reload. */
    open fun selfNavigate(targetOrientation: Int) {
        activity?.requestedOrientation = targetOrientation
    }

    /** Runs [block] after [delayMs] on the main thread, if the view still exists then. */
    fun addPostDelayed(delayMs: Long, block: () -> Unit) {
        view?.postDelayed({ runProtected(block) }, delayMs)
    }

    fun showSnackbar(message: String, isError: Boolean) {
        val root = view ?: return
        Snackbar.make(root, message, if (isError) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Waits until [condition] holds or [timeoutMs] has passed, checking every [intervalMs]. The
     * condition is read again at each check.
     */
    suspend fun waitForCondition(timeoutMs: Long, intervalMs: Long, condition: () -> Boolean) {
        var waited = 0L
        while (!condition() && waited < timeoutMs) {
            delay(intervalMs)
            waited += intervalMs
        }
    }

    fun isUserSubscriber(): Boolean = userViewModel.isUserSubscriber()

    fun isUserAnonymous(): Boolean = userViewModel.isUserAnonymous()

    fun isUserFree(): Boolean = userViewModel.isUserFree()

    fun isKidProfile(): Boolean =
        UserDataPreferences.isInitialized && UserDataPreferences.getInstance().isKidsProfile

    /**
     * Multiple profiles come from the experiment gate, or from the developer menu's switch.
     */
    fun isMultipleProfilesEnabled(): Boolean =
        featureGateHelper.isMultipleProfilesEnabled ||
            MenuPreferences.getInstance().isMultipleProfilesEnabled

    /**
     * Keeps [path] to open once the user has signed in; [sync] writes it before returning, for a
     * restart that follows at once.
     */
    fun savePostAuthenticationDeepLinkPath(path: String, sync: Boolean = false) {
        if (sync) {
            deepLinkViewModel.syncSavePostAuthenticationDeepLinkPath(path)
        } else {
            deepLinkViewModel.savePostAuthenticationDeepLinkPath(path)
        }
    }

    /**
     * Whether a link waits to be opened once the app restarts after signing in or buying.
     */
    fun shouldRedirectToContentOnRestart(): Boolean = runBlocking(Dispatchers.IO) {
        appPreferencesRepository.postAuthenticationDeepLinkPath.first().isNotEmpty()
    }

    fun clearPostAuthenticationDeepLinkPath() {
        deepLinkViewModel.savePostAuthenticationDeepLinkPath("")
    }

    /**
     * Restarts the app through the activity, for a new session or account state.
     */
    fun restartApp(
        isFromSuccessLogin: Boolean = false,
        showCheckEmailSnackbar: Boolean = false,
        isSubscribed: Boolean = false,
        navToForcedLogout: Boolean = false
    ) {
        setRestartingApp(true)
        (activity as? BaseActivity<*>)?.restartApp(
            isFromSuccessLogin = isFromSuccessLogin,
            showCheckEmailSnackbar = showCheckEmailSnackbar,
            isSubscribed = isSubscribed,
            navToForcedLogout = navToForcedLogout
        )
    }

    /**
     * Picks the Sky screen (the second of [destinations]) on a Sky box or when the developer menu
     * forces it, otherwise the first, with the bundle built from [params].
     */
    fun paywallSkyOrPlanPickerParamsHandler(
        params: List<Pair<String, Any?>>,
        destinations: List<Int>
    ): Pair<Int, Bundle> {
        val forceSky = MenuPreferences.getInstance().isForcingSkyScreen
        val destination = if (envConfig.deviceResolver.isSkySTB || forceSky) destinations[1] else destinations[0]
        return destination to PaywallPlanPickerBundleSolver.Builder(listOfParamsForBundle = params).build()
    }

    /**
     * Whether a stream may play now. A blocked one leads the user on instead: to the registration
     * wall when it needs an account, to the paywall (the paywall dialog on a details page) when it
     * needs a subscription the user lacks, or to the error screen; [deepLink] is kept to open the
     * content again after signing in, except for a continue-watching item, which the rail offers
     * again. With [shouldPop] the wall takes this screen's place, so declining it leaves for the
     * screen below.
     */
    fun checkVideoPermissions(
        isBlocked: Boolean?,
        reason: String?,
        deepLink: String,
        isFromDetails: Boolean = false,
        isFromContinueWatching: Boolean = false,
        shouldPop: Boolean = false
    ): Boolean {
        if (isBlocked != true) return true
        return when (VideoContentStreamBlockReason.fromValue(reason)) {
            VideoContentStreamBlockReason.REQUIRES_REGISTRATION -> {
                if (!isUserAnonymous()) return true
                if (!isFromContinueWatching) savePostAuthenticationDeepLinkPath(deepLink)
                navigateToRegWall(shouldPop)
                false
            }
            VideoContentStreamBlockReason.REQUIRES_SUBSCRIPTION -> {
                if (isUserSubscriber()) return true
                if (!isFromContinueWatching) savePostAuthenticationDeepLinkPath(deepLink)
                when {
                    isUserAnonymous() -> navigateToRegWall(shouldPop)
                    isFromDetails -> showNewPaywallDialog()
                    else -> navigateToPaywall(shouldPop)
                }
                false
            }
            VideoContentStreamBlockReason.GEO_BLOCK -> {
                showErrorScreen("451")
                false
            }
            VideoContentStreamBlockReason.KIDS_NOT_ALLOWED -> {
                showErrorScreen("KIDS_NOT_ALLOWED")
                false
            }
            else -> {
                showErrorScreen("404")
                false
            }
        }
    }

    fun checkVideoRequiresSubscription(isBlocked: Boolean?, reason: String?): Boolean =
        isBlocked == true && reason == VideoContentStreamBlockReason.REQUIRES_SUBSCRIPTION.name

    fun checkVideoRequiresRegistration(isBlocked: Boolean?, reason: String?): Boolean =
        isBlocked == true && reason == VideoContentStreamBlockReason.REQUIRES_REGISTRATION.name

    fun checkVideoGeoBlock(blocked: Boolean?, reason: String?): Boolean =
        blocked == true && reason == VideoContentStreamBlockReason.GEO_BLOCK.name

    fun checkVideoIsBlockedForKids(isBlocked: Boolean?, reason: String?): Boolean =
        isBlocked == true && reason == VideoContentStreamBlockReason.KIDS_NOT_ALLOWED.name

    /**
     * Asks the ad exchange for bids for [videoItem] before it plays, when the bid-link gate is on;
     * the player view model keeps the answer for the ad request.
     */
    fun requestAdsBids(videoItem: VideoItem?) {
        if (videoItem == null || !featureGateHelper.isBidlinkEnabled) return
        val metrics = resources.displayMetrics
        playerViewModel.setEvent(
            VideoPlayerContract.Event.GetBidLinkParams(
                playerViewModel.createBidLinkRequestDto(
                    width = metrics.widthPixels.toString(),
                    height = metrics.heightPixels.toString(),
                    appBundle = requireContext().packageName,
                    videoItem = videoItem
                )
            )
        )
    }

    private fun showErrorScreen(code: String) {
        showNetworkError(code, navControllerDelegate = object : NavControllerDelegate {
            override fun showNetworkError(networkErrorModel: NetworkErrorModel) {
                activityNavigationViewModel.setEvent(
                    NavContract.Event.NavigateToErrorScreen(R.id.nav_generic_error_fragment, networkErrorModel)
                )
            }
        })
    }

    /*
     * The routes to the sign-in and purchase screens, on the activity's graph. The TV base
     * fragment draws its own; these serve the screens that extend this class directly.
     */
    open fun navigateToRegWall(shouldPop: Boolean = false, closeOnBackPath: String = "") {
        navigateFromRoot(R.id.tv_nav_registration_wall, bundleOf(Constants.ERROR_CLOSE_ON_BACK_PATH to closeOnBackPath), shouldPop)
    }

    open fun navigateToPaywall(
        shouldPop: Boolean = false,
        comesFromDeepLink: Boolean = false,
        comesFromSignUp: Boolean = false,
        comesFromLogin: Boolean = false,
        closeOnBackPath: String = ""
    ) {
        val (destination, bundle) = paywallSkyOrPlanPickerParamsHandler(
            listOf(
                Constants.SHOW_RETURN_BUTTON to true,
                Constants.COMES_FROM_DEEP_LINK to comesFromDeepLink,
                Constants.COMES_FROM_SIGNUP to comesFromSignUp,
                Constants.COMES_FROM_LOGIN to comesFromLogin,
                Constants.ERROR_CLOSE_ON_BACK_PATH to closeOnBackPath
            ),
            listOf(R.id.tv_nav_paywall, R.id.tv_sky_fragment)
        )
        navigateFromRoot(destination, bundle, shouldPop)
    }

    open fun navigateToPlanPicker(
        shouldPop: Boolean = false,
        comesFromDeepLink: Boolean = false,
        closeOnBackPath: String = "",
        shouldIncludeDestination: Boolean = false
    ) {
        val (destination, bundle) = paywallSkyOrPlanPickerParamsHandler(
            listOf(
                Constants.SHOW_RETURN_BUTTON to true,
                Constants.COMES_FROM_DEEP_LINK to comesFromDeepLink,
                Constants.ERROR_CLOSE_ON_BACK_PATH to closeOnBackPath,
                Constants.SHOULD_INCLUDE_DESTINATION to shouldIncludeDestination
            ),
            listOf(R.id.tv_nav_plan_picker, R.id.tv_sky_fragment)
        )
        navigateFromRoot(destination, bundle, shouldPop)
    }

    open fun showNewPaywallDialog() {
        navigateToPaywall()
    }

    open fun showSkyDialog() {
        navigateFromRoot(R.id.tv_sky_fragment, Bundle(), false)
    }

    open fun navigateToLogin(shouldPop: Boolean = false) {
        navigateFromRoot(R.id.tv_nav_authentication, bundleOf(Constants.LOGIN_STATE to "email"), shouldPop)
    }

    open fun navigateToRegister(shouldPop: Boolean = false, redirectToPlanPicker: Boolean = false) {
        navigateFromRoot(
            R.id.tv_nav_authentication,
            bundleOf(Constants.COMES_FROM_PAYWALL to redirectToPlanPicker, Constants.LOGIN_STATE to "registration"),
            shouldPop
        )
    }

    open fun navigateToCarrierSubscription(comesFromSignUp: Boolean = false, comesFromLogin: Boolean = false) {
        navigateFromRoot(
            R.id.tv_nav_carrier_subscription,
            bundleOf(Constants.COMES_FROM_SIGNUP to comesFromSignUp, Constants.COMES_FROM_LOGIN to comesFromLogin),
            false
        )
    }

    private fun navigateFromRoot(destination: Int, arguments: Bundle, shouldPop: Boolean) {
        val navController = activity?.findNavController(R.id.nav_host_fragment) ?: return
        if (shouldPop) {
            navController.navigateUp()
        }
        navController.navigate(destination, arguments)
    }
}
