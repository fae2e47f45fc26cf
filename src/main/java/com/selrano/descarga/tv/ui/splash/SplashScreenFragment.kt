/*
 * Drives the TV splash screen. prepareView reads launch flags from the activity intent, makes sure
 * an anonymous credential exists, then either shows the auth splash or plays the intro video.
 * Video progress is reported to configViewModel as prepared and completed events. updateInitAction
 * then shows the update dialog or navigates to the main screen, forwarding two of the intent
 * flags. Token errors become NavigateToErrorScreen events on navigationViewModel, and
 * observeNavigationVM routes start-navigation events to the generic error screen through the
 * activity's nav host.
 */
package com.selrano.descarga.tv.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.app.base.OrientationConfig
import com.selrano.descarga.domain.dtos.UiNavigationMenuType
import com.selrano.descarga.domain.dtos.auth.isValid
import com.selrano.descarga.domain.dtos.getNavigationData
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.helpers.SplashVideoHelper
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentSplashBinding
import com.selrano.descarga.tv.ui.errors.GenericErrorFragment
import com.selrano.descarga.tv.ui.update.AppUpdateDialog
import com.selrano.descarga.ui.views.base.BaseSplashScreenFragment
import com.selrano.descarga.videoplayer.extensions.show

class SplashScreenFragment : BaseSplashScreenFragment<FragmentSplashBinding>() {

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding = FragmentSplashBinding::inflate
    /**
     * The error screen id and the error navigation id both point at the same generic error
     * destination.
     */
    override val errorScreenId: Int = R.id.nav_generic_error_fragment
    override val errorFragmentNavigationId: Int = R.id.nav_generic_error_fragment

    /**
     * The splash is locked to landscape, which matches the landscape intro video played below.
     */
    override fun getLockType(): OrientationConfig = OrientationConfig.LANDSCAPE

    // Splash Screen Params
    private var isFromAuth = false
    /**
     * These flags are filled from intent extras in prepareView, so they reflect how the activity
     * was launched.
     */
    private var isVixPlus = false
    private var isFromLogOut = false
    private var showCheckEmailSnackbar = false
    private var isFromSignup = false

    private val splashVideoHelper: SplashVideoHelper = SplashVideoHelper()

    // UPDATE APP
    private var appUpdateDialog: AppUpdateDialog? = null

    override fun prepareView(savedInstanceState: Bundle?) {
        // Comparing with true turns a missing activity, missing intent or absent extra into false.
        isFromAuth = activity?.intent?.getBooleanExtra("is_from_auth", false) == true
        isVixPlus = activity?.intent?.getBooleanExtra("is_vix_plus", false) == true
        isFromLogOut = activity?.intent?.getBooleanExtra("is_from_log_out", false) == true
        isFromSignup = activity?.intent?.getBooleanExtra("is_from_signup", false) == true
        showCheckEmailSnackbar = activity?.intent?.getBooleanExtra("show_check_email_snackbar", false) == true
        with(binding) {
            splashTransitionLoading.splashText.hideView()
        }

        // The dialog is created once per view; onDestroyView clears it, so a recreated view builds
        // a new one.
        if (appUpdateDialog == null) {
            appUpdateDialog = AppUpdateDialog()
        }

        validateAnonymousToken()
        // An anonymous user is created only when the stored credential fails isValid, after the
        // token check has run.
        if (userPreferences.credential.isValid().not()) {
            createAnonymousUser(userViewModel)
        }
        prepareVideoIntro()
    }

    override fun setUpCasting() {
        // Not Required
    }

    override fun observeTokenState() {
        onTokenError {
            showNetworkError("UE002") { networkErrorModel: NetworkErrorModel ->
                navigationViewModel.setEvent(
                    NavContract.Event.NavigateToErrorScreen(
                        R.id.nav_generic_error_fragment, networkErrorModel
                    )
                )
                segmentHelper.trackTokenAuthError("/canales")
            }
        }
    }

    private fun prepareVideoIntro() {
        // Coming from auth skips the intro video and reports VideoIntroCompleted at once, so the
        // config flow is not left waiting for a video that never plays.
        if (isFromAuth) {
            with(binding) {
                videoAppIntroTv.isVisible = false
                configViewModel.setEvent(ConfigContract.Event.VideoIntroCompleted)
                splashAuthScreen.root.show()
                // The auth splash text is removed from the layout when the launch came from a
                // logout.
                splashAuthScreen.splashText.goneViewWhen(condition = isFromLogOut)
                // Either the user being a subscriber or the is_vix_plus extra switches the text to
                // the SVOD message.
                if (userViewModel.isUserSubscriber() || isVixPlus) {
                    splashAuthScreen.splashText.text = getString(R.string.preparing_experience_svod)
                }
            }
        } else {
            splashVideoHelper.setVideoStateListener { introVideoState ->
                when (introVideoState) {
                    // Once the video is ready the loading overlay is hidden and configViewModel is
                    // told the intro is prepared.
                    SplashVideoHelper.IntroVideoState.PREPARED -> {
                        with(binding) {
                            splashTransitionLoading.root.hideView()
                            configViewModel.setEvent(ConfigContract.Event.VideoIntroPrepared)
                            Unit
                        }
                    }
                    SplashVideoHelper.IntroVideoState.COMPLETED -> {
                        configViewModel.setEvent(ConfigContract.Event.VideoIntroCompleted)
                    }
                    else -> {}
                }
            }
            with(binding) {
                // In this branch isFromAuth is false, so the intro always plays with sound.
                splashVideoHelper.playIntroVideo(
                    videoView = videoAppIntroTv,
                    videoId = R.raw.vix_intro_landscape,
                    parentViewId = R.id.video_view_parent,
                    guidelineId = R.id.player_horizontal_guideline,
                    isMuted = isFromAuth
                )
            }
        }
    }

    override fun updateInitAction() {
        with(configViewModel.getNavigationState()) {
            val (allMainTabsNavItems, _) = getNavigationData(UiNavigationMenuType.CTV_APP_STICKY)
            // A required update wins over navigation; a null requireUpdate counts as not required.
            // If there are no main tab items and no update is required, the fragment stays on the
            // splash.
            if (requireUpdate == true && appUpdateDialog != null) {
                showUpdateDialog()
            } else if (allMainTabsNavItems.isNotEmpty()) {
                findNavController().safeNavigate(
                    R.id.action_splashScreen_to_mainScreen,
                    Bundle().apply {
                        // Both intent flags are forwarded to the main screen, where they decide
                        // the check-email snackbar and the signup handling.
                        putBoolean("show_check_email_snackbar", showCheckEmailSnackbar)
                        putBoolean("is_from_signup", isFromSignup)
                    }
                )
            }
        }
    }

    override fun hideSplashLoadingVisibility() {
        runProtected {
            binding.splashTransitionLoading.root.hideView()
        }
    }

    override fun observeNavigationVM() {
        launchAtStart {
            // Only the first state flow whose current value is a NavigateEvent is collected; if
            // none matches, nothing is observed. Only StartNav events lead to navigation.
            navigationViewModel.stateFlows.firstOrNull { it.value is NavContract.NavigateEvent }?.collect { event ->
                (event as NavContract.NavigateEvent).run {
                    when (this) {
                        is NavContract.NavigateEvent.StartNav -> {
                            // The error screen is reached through the activity's nav host.
                            activity?.findNavController(R.id.nav_host_fragment)?.let { navController ->
                                GenericErrorFragment.navigateToErrorScreen(navController, networkErrorModel)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun showUpdateDialog() {
        appUpdateDialog?.show(childFragmentManager, "")
    }

    override fun getFragmentFingerprint(): FragmentFingerprint {
        return FragmentFingerprint(fragmentClassName = "SplashScreenFragment")
    }

    override fun onDestroyView() {
        appUpdateDialog = null
        // The video was only started when not coming from auth, so only then is playback stopped
        // and the helper released.
        if (isFromAuth.not()) {
            binding.videoAppIntroTv.stopPlayback()
            splashVideoHelper.destroyIntroVideo()
        }
        // The signup flag is cleared here; prepareView reads it again from the intent when a new
        // view is prepared.
        isFromSignup = false
        super.onDestroyView()
    }
}
