/*
 * Shows a welcome screen after signup or subscription, fills its title, subtitle, buttons and
 * background from a backend page, then restarts the app. prepareView registers the page-state
 * observer, asks for the page at a fixed tracking path, blocks back presses and reads the
 * arguments into flags that fix the layout variant. Each loading or success state reaches
 * updateViews through the collector object, which draws the variant and restarts a main-thread
 * timer that calls restartAndProceed. The timer, the subscribe button and restartAndProceed all
 * clear the handler first, and onDestroyView clears it again.
 */
package com.selrano.descarga.tv.ui.auth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.uipage.AccountSuccessNodeDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.dtos.uipage.isAccountSuccessModule
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.secondOrNull
import com.selrano.descarga.extensions.setupColoredText
import com.selrano.descarga.extensions.whenNullOrBlank
import com.selrano.descarga.extensions.whenNullOrEmpty
import com.selrano.descarga.presentation.models.VodViewModelDependencies
import com.selrano.descarga.presentation.viewmodels.vod.VodViewModel
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentWelcomeScreenBinding
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.android.inject

// Success node of the first content in the page's account-success module.
internal fun PageDto.getSuccessAccountNode(): AccountSuccessNodeDto? = this
    .modules
    ?.edges
    ?.firstOrNull { it.isAccountSuccessModule() }
    ?.node
    ?.contents
    ?.edges
    ?.firstOrNull()
    ?.successAccountNode

class WelcomeScreenFragment : BaseAuthScreenFragment<FragmentWelcomeScreenBinding>() {
    private val glideRequestManager: RequestManager by inject()
    /**
     * Uses the main looper, so the delayed restart runs on the UI thread;
     * removeCallbacksAndMessages(null) drops every pending callback, not only the last one.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * True when arriving from the paywall or a carrier subscription; it picks the SVOD variants,
     * the subscription landing event and isFromSuccessLogin on restart.
     */
    var isComingFromSubscription = false
    /**
     * Set by is_pantaya or a carrier subscription; prepareView then restarts at once.
     */
    private var shouldContinueAutomatically = false
    private var showCheckEmailSnackbar = false
    private var showMarketingCheckbox = true

    private val vodViewModelInjector: VodViewModelDependencies by inject()
    /**
     * Scoped to this fragment through the factory and built on first access, at the latest when
     * prepareView sends LoadPageScreen.
     */
    val vodViewModel: VodViewModel by lazy {
        ViewModelProvider(
            this, VodViewModel.Factory(vodViewModelInjector)
        )[VodViewModel::class.java]
    }
    var welcomeViewVariantType: WelcomeViewVariantType = WelcomeViewVariantType.AVOD

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelcomeScreenBinding
        get() = FragmentWelcomeScreenBinding::inflate

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("WelcomeScreenFragment")

    override fun prepareView(savedInstanceState: Bundle?) {
        initObservers()
        val input = TrackingSectionInput(urlPath = "/promo/success")
        vodViewModel.setEvent(HomeContract.Event.LoadPageScreen(input))
        setUpBackPressListener()

        // Missing arguments count as false. Example: comes_from_carrier_sub=true alone sets both
        // flags, so the subscription landing event is sent and the app restarts during setup.
        val isFromCarrierSubscription = arguments?.getBoolean("comes_from_carrier_sub", false) ?: false
        isComingFromSubscription = (arguments?.getBoolean("comes_from_paywall", false) ?: false)
                || isFromCarrierSubscription
        shouldContinueAutomatically = (arguments?.getBoolean("is_pantaya", false) ?: false)
                || isFromCarrierSubscription
        showCheckEmailSnackbar = arguments?.getBoolean("show_check_email_snackbar", false) ?: false
        // Must come after the flag assignments, because the variant is derived from
        // isComingFromSubscription.
        welcomeViewVariantType = setWelcomeViewVariantType()

        if (isComingFromSubscription) {
            segmentHelper.userLandedOnSubscriptionConfirmation()
        } else {
            segmentHelper.userLandedOnConfirmationScreen()
        }

        if (shouldContinueAutomatically) {
            restartAndProceed()
        }
    }

    /**
     * Can run more than once, for a loading state and again for success; with a null section every
     * text passes its string resource as the fallback, and the background uses the default image.
     */
    internal fun updateViews(section: AccountSuccessNodeDto? = null) {
        setupBackgroundImage(section?.ctvFillImage?.link)
        showMarketingCheckbox = arguments?.getBoolean("show_marketing_checkbox", true) ?: true

        when (welcomeViewVariantType) {
            WelcomeViewVariantType.AVOD -> {
                buildWelcomeTitle(section?.avodHeader)

                binding.welcomeSubtitle.text = section?.avodSubHeader.whenNullOrEmpty(
                    getString(R.string.welcome_message_join_premium)
                )

                binding.primaryButton.apply {
                    text = section?.subscribeCtaText.whenNullOrBlank(getString(R.string.welcome_subscribe))
                    setOnClickListener {
                        segmentHelper.userClickedSubscribeCTA(this.text.toString())
                        // Cancels the pending auto-restart so the timer cannot restart the app
                        // over the plan picker.
                        handler.removeCallbacksAndMessages(null)
                        navigateToPlanPicker()
                    }
                }

                binding.secondaryButton.apply {
                    visibility = View.VISIBLE
                    text = section?.notNowCtaText.whenNullOrBlank(getString(R.string.not_now_maybe_later))
                    setOnClickListener {
                        segmentHelper.userClickedNotNowButtonOnWelcomeScreen(this.text.toString())
                        restartAndProceed()
                    }
                }
            }

            // Both subscription variants draw the same screen: SVOD header texts and a primary
            // button that restarts the app.
            WelcomeViewVariantType.SVOD_CONTENT,
            WelcomeViewVariantType.SVOD_GENERIC -> {
                buildWelcomeTitle(section?.svodHeader)

                binding.welcomeSubtitle.text = section?.svodSubHeader.whenNullOrEmpty(
                    getString(R.string.welcome_message_paywall)
                )

                binding.primaryButton.apply {
                    text = section?.continueWebCtaText.whenNullOrBlank(getString(R.string.start_now))
                    setOnClickListener {
                        segmentHelper.userClickedNotNowButtonOnWelcomeScreen(this.text.toString())
                        restartAndProceed()
                    }
                }
            }
        }

        // Because each call resets the timer, it counts from the latest state. A loading state at
        // 0 s posts a restart for 5 s; a success state at 2 s clears that and posts one for 7 s.
        binding.primaryButton.requestFocus()
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ restartAndProceed() }, SHOW_WELCOME_INTERVAL_MILLIS)
    }

    /**
     * Only the first two backend parts are used, and each one falls back on its own. A list with
     * one titled part shows that part plus the second resource string, coloured primary and then
     * off-white with a line break between them.
     */
    private fun buildWelcomeTitle(titlePartsFromBackend: List<TextPartDto>?) {
        val firstPart = titlePartsFromBackend?.firstOrNull()?.title.whenNullOrBlank(getString(R.string.welcome_title_1))
        val secondPart = titlePartsFromBackend?.secondOrNull()?.title.whenNullOrBlank(getString(R.string.welcome_title_2))

        binding.welcomeTitle.setupColoredText(
            firstPart = firstPart,
            secondPart = secondPart,
            firstColorResource = R.color.primary_color,
            secondColorResource = R.color.off_white,
            withLineBreak = true
        )
    }

    private fun setWelcomeViewVariantType(): WelcomeViewVariantType {
        // Example: from the paywall with shouldRedirectToContentOnRestart true gives SVOD_CONTENT,
        // and false gives SVOD_GENERIC. When not coming from subscription the result is AVOD, and
        // the redirect check is never called.
        return if (isComingFromSubscription && shouldRedirectToContentOnRestart()) {
            WelcomeViewVariantType.SVOD_CONTENT
        } else if (isComingFromSubscription) {
            WelcomeViewVariantType.SVOD_GENERIC
        } else {
            WelcomeViewVariantType.AVOD
        }
    }

    private fun initObservers() {
        // Takes the first state flow whose current value is a vertical page screen state. If none
        // matches at that moment, nothing is collected and this path never starts the timer.
        launchAtStart {
            // Collects the first state flow that holds the vertical page screen state, if any
            val flow = vodViewModel.stateFlows.firstOrNull {
                it.value is HomeContract.VerticalPageScreenState
            } as StateFlow<HomeContract.VerticalPageScreenState>?
            flow?.collect(WelcomeScreenFragmentInitObserversClosure1x1(this@WelcomeScreenFragment))
        }
    }

    /**
     * Clearing the handler first means a timer posted earlier cannot fire a second restart.
     * isSubscribed is the negation of isUserFree.
     */
    private fun restartAndProceed() {
        handler.removeCallbacksAndMessages(null)
        showLoadingState(true)
        segmentHelper.segmentHelperInner.tracker().flush()
        restartApp(
            isFromSuccessLogin = isComingFromSubscription,
            showCheckEmailSnackbar = showCheckEmailSnackbar,
            isSubscribed = !isUserFree()
        )
    }

    /**
     * Shows or hides loading state.
     * @param loading Boolean flag to set loading, default is set to false.
     */
    private fun showLoadingState(loading: Boolean = false) {
        binding.progressBar.root.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Registered with this fragment as lifecycle owner, so the no-op callback consumes back
     * presses while the fragment is at least started.
     */
    private fun setUpBackPressListener() {
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            WelcomeScreenFragmentSetUpBackPressListenerClosure()
        )
    }

    /**
     * A null URL picks a default image depending on whether envConfig reports a ROLAC country. Any
     * non-null value, even an empty one, is loaded as given.
     */
    private fun setupBackgroundImage(imageUrl: String? = null) {
        val mainBackground =
            if (imageUrl == null) {
                if (envConfig.isCountryInROLAC) {
                    "https://images.media-host.example/dev/reg-wall/Background_ROLAC.webp"
                } else {
                    "https://images.media-host.example/dev/reg-wall/Background_US_MX.webp"
                }
            } else {
                imageUrl
            }
        glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
            url = mainBackground,
            imageView = binding.layoutBackground.backgroundImageview,
        )
    }

    /**
     * Marks a signup origin with a return button and hands both the plan-picker and sky
     * destinations to paywallSkyOrPlanPickerParamsHandler. The two parts of its result go to
     * navigate on the activity's nav host; nothing happens without an activity.
     */
    override fun navigateToPlanPicker(
        shouldPop: Boolean,
        comesFromDeepLink: Boolean,
        closeOnBackPath: String,
        shouldIncludeDestination: Boolean
    ) {
        val navigationParams =
            paywallSkyOrPlanPickerParamsHandler(
                params = listOf(
                    "show_return_button" to true,
                    "comes_from_signup" to true,
                    "comes_from_deep_link" to comesFromDeepLink,
                    "should_include_destination" to shouldIncludeDestination,
                    "close_on_back_path" to closeOnBackPath
                ),
                destinations =
                    listOf(
                        R.id.tv_nav_plan_picker,
                        R.id.tv_sky_fragment
                    )
            )
        activity?.findNavController(R.id.nav_host_fragment)
            ?.navigate(
                navigationParams.first,
                navigationParams.second
            )
    }

    /**
     * Follows the same pattern for the paywall. When shouldPop is set, navigateUp runs before
     * navigating.
     */
    override fun navigateToPaywall(
        shouldPop: Boolean,
        comesFromDeepLink: Boolean,
        comesFromSignUp: Boolean,
        comesFromLogin: Boolean,
        closeOnBackPath: String
    ) {
        val navigationParams =
            paywallSkyOrPlanPickerParamsHandler(
                params = listOf(
                    "show_return_button" to true,
                    "comes_from_deep_link" to comesFromDeepLink,
                    "comes_from_signup" to true,
                    "comes_from_login" to comesFromLogin,
                    "close_on_back_path" to closeOnBackPath
                ),
                destinations =
                    listOf(
                        R.id.tv_nav_paywall,
                        R.id.tv_sky_fragment
                    )
            )

        activity?.findNavController(R.id.nav_host_fragment)?.apply {
            if (shouldPop) {
                navigateUp()
            }
            navigate(
                navigationParams.first,
                navigationParams.second
            )
        }
    }

    /**
     * Pending restarts are dropped before the view goes away, so a posted callback cannot reach a
     * destroyed binding.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * AVOD is used when not coming from subscription; the two SVOD values draw identical screens
     * and differ only in how they are chosen.
     */
    enum class WelcomeViewVariantType {
        AVOD,
        SVOD_CONTENT,
        SVOD_GENERIC
    }

    companion object {
        /**
         * Delay in milliseconds, 5 s, between updateViews and the automatic restart.
         */
        private const val SHOW_WELCOME_INTERVAL_MILLIS = 5000L
    }
}
