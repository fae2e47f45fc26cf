/*
 * Shows a TV screen that invites the user to subscribe, sign up or sign in, built from a remote UI
 * profile and, for subscribers, their subscription state. `prepareView` attaches the benefits list
 * and starts two collectors on `configViewModel`. An `Idle` profile state asks for the dynamic UI,
 * and a `Success` state fills the background, benefits, headers and CTA listeners, then branches
 * on whether the user is logged in. A logged-in subscriber, unless the app is restarting, triggers
 * a subscription request. Its result is combined with the already loaded profile to choose the
 * subscribe, reactivate or no paywall CTA, and it sets `isReactivation`, which the paywall click
 * handler reads later.
 */
package com.selrano.descarga.tv.ui.profile

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.common.TextPartStyleDto
import com.selrano.descarga.domain.dtos.subscription.ActiveSubscriptionState
import com.selrano.descarga.domain.dtos.subscription.UserSubscriptionDto
import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.setGradientColors
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentUiProfileBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import com.selrano.descarga.ui.views.controllers.BenefitItem
import com.selrano.descarga.ui.views.controllers.UiProfileBenefitController
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.inject
import java.util.Locale

class UiProfileFragment: BaseAuthScreenFragment<FragmentUiProfileBinding>(), MainScreenFragmentContract {
    /**
     * Resolved by Koin on first use; SYNCHRONIZED makes that first resolution happen once even if
     * several threads touch it.
     */
    private val glideRequestManager: RequestManager by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Written only by setupSubscriberUiProfile and read when the paywall button is clicked, so a
     * click before a subscription result arrives logs the subscribe event.
     */
    var isReactivation: Boolean = false
    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("UiProfileFragment")

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUiProfileBinding
        get() = FragmentUiProfileBinding::inflate

    private val uiProfileBenefitController: UiProfileBenefitController by lazy {
        UiProfileBenefitController()
    }

    override fun prepareView(savedInstanceState: Bundle?) {
        segmentHelper.userLandedOnSubscribeScreen()
        // The adapter is attached before the collectors start, so benefits set by the first
        // Success emission go to a list that already has its adapter.
        binding.benefitsRv.apply {
            adapter = uiProfileBenefitController.adapter
            isFocusable = false
        }
        observeConfigUiProfile()
    }

    private fun observeConfigUiProfile() {
        collectAtStart(configViewModel, object : FlowCollector<ConfigContract.UiProfileState> {
            override suspend fun emit(value: ConfigContract.UiProfileState) {
                // Each Idle emission sends GetDynamicUi again; the screen is filled only when a
                // later Success arrives.
                if (value == ConfigContract.UiProfileState.Idle) {
                    configViewModel.setEvent(ConfigContract.Event.GetDynamicUi)
                } else if (value is ConfigContract.UiProfileState.Success) {
                    setupUiProfile(value.data)
                }
            }
        })

        collectAtStart(configViewModel, object : FlowCollector<ConfigContract.UserSubscriptionState> {
            override suspend fun emit(value: ConfigContract.UserSubscriptionState) {
                if (value is ConfigContract.UserSubscriptionState.Success) {
                    // Subscriber CTAs need the already loaded UI profile
                    configViewModel.stateFlows.firstOrNull { it.value is ConfigContract.UiProfileState }?.value?.let { uiProfileState ->
                        if (uiProfileState is ConfigContract.UiProfileState.Success) {
                            setupSubscriberUiProfile(value.data, uiProfileState.data)
                        }
                    }
                }
            }
        })
    }

    private fun setupUiProfile(uiProfileData: UiProfileDto) {
        // A missing image link is passed to the loader as an empty string rather than skipping the
        // load.
        setupBackgroundImage(uiProfileData.ctvFillImage?.link ?: "")
        setupBenefitsRv(uiProfileData.benefit)
        // Null header lists become empty, which makes setupHeaderContainer hide the header views.
        setupHeaderContainer(uiProfileData.header ?: listOf(), uiProfileData.subHeader ?: listOf())
        // Listeners are set for every user, before the login branch; the branch only changes which
        // buttons are visible and their texts.
        setupCtaClickListeners(uiProfileData)
        if (UserDataPreferences.getInstance().isUserLoggedIn) {
            setupLoggedInUiProfile(uiProfileData)
        } else {
            setupAnonUiProfile(uiProfileData)
        }
    }

    /**
     * The listeners capture this profile, so a later Success replaces them with ones that log the
     * newer CTA texts.
     */
    fun setupCtaClickListeners(uiProfileDto: UiProfileDto) {
        binding.signUpBtn.setOnClickListener {
            segmentHelper.userClickedSignUpCTA(uiProfileDto.signUpCtaText)
            segmentHelper.userClickedCreateAccount()
            navigateToRegister(redirectToPlanPicker = false)
        }

        binding.signInBtn.setOnClickListener {
            segmentHelper.userClickedOnProfileSignInCta(uiProfileDto.signInCtaText)
            navigateToLogin()
        }

        binding.paywallBtn.setOnClickListener {
            if (!isReactivation) {
                segmentHelper.userClickedSubscribeCTA(uiProfileDto.subscribeCtaText)
            } else {
                segmentHelper.userClickedReactivateCTA(uiProfileDto.reactivateCtaText)
            }
            segmentHelper.userClickedLogin()
            navigateToPaywall()
        }
    }

    /**
     * With no activity nothing happens. When shouldPop is set, the current destination is popped
     * before the authentication graph opens in registration mode, and redirectToPlanPicker is
     * passed as "comes_from_paywall".
     */
    override fun navigateToRegister(shouldPop: Boolean, redirectToPlanPicker: Boolean) {
        activity?.findNavController(R.id.nav_host_fragment)?.apply {
            if (shouldPop) {
                navigateUp()
            }
            Bundle().apply {
                putBoolean("comes_from_paywall", redirectToPlanPicker)
                putString("login_state", "registration")
            }.also { bundle ->
                navigate(R.id.tv_nav_authentication, bundle)
            }
        }
    }

    /**
     * Opens the same authentication graph as registration, but with "login_state" set to "email"
     * and no paywall flag.
     */
    override fun navigateToLogin(shouldPop: Boolean) {
        activity?.findNavController(R.id.nav_host_fragment)?.apply {
            if (shouldPop) {
                navigateUp()
            }
            Bundle().apply {
                putString("login_state", "email")
            }.also { bundle ->
                navigate(R.id.tv_nav_authentication, bundle)
            }
        }
    }

    override fun navigateToPaywall(
        shouldPop: Boolean,
        comesFromDeepLink: Boolean,
        comesFromSignUp: Boolean,
        comesFromLogin: Boolean,
        closeOnBackPath: String
    ) {
        // The helper gets the argument pairs and the two candidate destinations; its result is
        // used as a destination id (first) and an argument bundle (second).
        val navigationParams = paywallSkyOrPlanPickerParamsHandler(
            listOf(
                "show_return_button" to true,
                "comes_from_deep_link" to comesFromDeepLink,
                "comes_from_signup" to comesFromSignUp,
                "comes_from_login" to comesFromLogin,
                "close_on_back_path" to closeOnBackPath
            ),
            listOf(R.id.tv_nav_plan_picker, R.id.tv_sky_fragment)
        )
        activity?.findNavController(R.id.nav_host_fragment)?.apply {
            if (shouldPop) {
                navigateUp()
            }
            navigate(navigationParams.first, navigationParams.second)
        }
    }

    /**
     * The sign-in button is hidden for logged-in users. Subscribers get their paywall CTA later
     * from setupSubscriberUiProfile. Everyone else gets only the subscribe text, and the null
     * sign-up text hides that button.
     */
    private fun setupLoggedInUiProfile(uiProfileData: UiProfileDto) {
        binding.signInBtn.hideView()
        if (userViewModel.isUserSubscriber() && !isRestartingApp()) {
            configViewModel.setEvent(ConfigContract.Event.GetUserSubscription)
        } else {
            setupCtaContainerBtnText(uiProfileData.subscribeCtaText)
        }
    }

    private fun setupAnonUiProfile(uiProfileDto: UiProfileDto) {
        // The sign-in text comes from a string resource, so for anonymous users it is normally
        // non-empty and setupLoginTextView runs.
        setupCtaContainerBtnText(uiProfileDto.subscribeCtaText, uiProfileDto.signUpCtaText, getString(R.string.login_btn))
    }

    /**
     * The whole login word is made bold. expandTemplate puts it into the template's placeholder
     * and keeps the span, and the SPANNABLE buffer type keeps the bold style in the view.
     */
    private fun setupLoginTextView() {
        val logInText = SpannableString(getString(R.string.login_btn))
        logInText.setSpan(StyleSpan(Typeface.BOLD), 0, logInText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.signInBtn.setText(
            TextUtils.expandTemplate(getString(R.string.already_have_account_login), logInText),
            TextView.BufferType.SPANNABLE
        )
    }

    private fun setupHeaderContainer(header: List<TextPartDto>, subHeader: List<TextPartDto>) {
        // Headers show only if some part has a non-blank title. The top line is the first STRONG
        // part, trimmed, or a default string if no part is STRONG. The bottom line joins the
        // titles of the other parts with spaces. For example, "Stream" (STRONG), "more", "today"
        // give "Stream" on top and "more today" below.
        if (header.any { it.title.isNotBlank() }) {
            binding.headerTvTop.text = header.firstOrNull { it.style.contains(TextPartStyleDto.STRONG) }?.title?.trim()
                ?: getString(R.string.paywall_header_default_1)
            binding.headerTvBottom.text = header.filterNot { it.style.contains(TextPartStyleDto.STRONG) }.joinToString(" ") { it.title }
                ?: getString(R.string.paywall_header_default_2)
            binding.headerTvTop.setGradientColors(intArrayOf(R.color.magenta, R.color.magenta, R.color.vermilion))
        } else {
            binding.headerTvTop.hideView()
            binding.headerTvBottom.hideView()
        }

        if (subHeader.any { it.title.isNotBlank() }) {
            // Only the first part's title is shown, even when the any-check passed because of a
            // later part.
            binding.subHeaderTv.text = subHeader.firstOrNull()?.title ?: ""
        } else {
            binding.subHeaderTv.hideView()
        }
    }

    private fun setupCtaContainerBtnText(
        subscribeCtaText: String? = null,
        signUpCtaText: String? = null,
        signInCtaText: String? = null
    ) {
        // The argument only decides whether the button is shown; the text displayed comes from
        // resources in setupLoginTextView.
        if (signInCtaText.isNullOrEmpty()) {
            binding.signInBtn.hideView()
        } else {
            setupLoginTextView()
        }

        if (subscribeCtaText.isNullOrEmpty()) {
            binding.paywallBtn.hideView()
        } else {
            binding.paywallBtn.text = subscribeCtaText
        }

        if (signUpCtaText.isNullOrEmpty()) {
            binding.signUpBtn.hideView()
        } else {
            binding.signUpBtn.text = signUpCtaText
        }
    }

    private fun setupSubscriberUiProfile(
        userSubscriptionDto: UserSubscriptionDto,
        uiProfileDto: UiProfileDto
    ) {
        // Reset first, so a later ACTIVE or other result clears a reactivation flag left by an
        // earlier CANCELED or EXPIRED one.
        isReactivation = false
        // ACTIVE gives null, which hides the paywall button. CANCELED and EXPIRED use the
        // reactivate text and set the flag. Any other state uses the subscribe text. Only this
        // argument is passed, so sign-up and sign-in are hidden.
        val subscribeCtaText = when (userSubscriptionDto.state) {
            ActiveSubscriptionState.ACTIVE -> {
                null
            }
            ActiveSubscriptionState.CANCELED,
            ActiveSubscriptionState.EXPIRED -> {
                isReactivation = true
                uiProfileDto.reactivateCtaText
            }
            else -> {
                uiProfileDto.subscribeCtaText
            }
        }
        setupCtaContainerBtnText(subscribeCtaText)
    }

    private fun setupBenefitsRv(benefits: List<String>) {
        // Replaces the whole list; each benefit string becomes one BenefitItem, in order.
        uiProfileBenefitController.benefitItems = benefits.map { BenefitItem(it) }
    }

    /**
     * The screen reports itself as a single row, never top, bottom or hero, and always lets the
     * menu open.
     */
    override fun getCurrentRowPosition(): Int {
        return 0
    }

    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean {
        return true
    }

    override fun performActionAfterBack() {
        // nothing
    }

    override fun isInTopRow(): Boolean {
        return false
    }

    override fun isInBottomRow(): Boolean {
        return false
    }

    override fun isHeroTarget(): Boolean {
        return false
    }

    /**
     * Does nothing when the view has not been created yet.
     */
    override fun restoreFocus() {
        view?.requestFocus()
    }

    override fun menuToggleChanged(isOpen: Boolean) {
        // nothing
    }

    /**
     * Reports false when there is no view instead of throwing.
     */
    fun hasFocus(): Boolean {
        return view?.hasFocus() ?: false
    }

    /**
     * Focus is requested on the root after the view exists, so D-pad input starts on this screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setVersionInfo()
        this.view?.requestFocus()
    }

    /**
     * The controller is released before the fragment's own teardown runs.
     */
    override fun onDestroy() {
        uiProfileBenefitController.onDestroy()
        super.onDestroy()
    }

    /**
     * Both texts are formatted from string resources; the second uses the country of the device's
     * default locale.
     */
    private fun setVersionInfo() {
        binding.textviewVersionCode.text = getString(
            R.string.version_code_info,
            getString(R.string.app_name),
            1177
        )
        binding.textviewVersion.text = getString(
            R.string.version_name_info,
            Locale.getDefault().country,
            "0.0.0_tv.stg"
        )
    }

    /**
     * Glide loading is delegated to an extension that targets the background image view inside the
     * included background layout.
     */
    private fun setupBackgroundImage(bgImageUrl: String) {
        glideRequestManager.intoCardWithoutPlaceholderDynamicSize(bgImageUrl, binding.layoutBackground.backgroundImageview)
    }
}
