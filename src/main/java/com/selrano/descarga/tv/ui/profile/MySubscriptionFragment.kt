/*
 * Shows the TV subscription profile screen. prepareView hides the main views behind a loading
 * indicator and collects the config view model's subscription UI state; an Idle state asks for the
 * dynamic UI, and a Success state fills in the plan name, background image and either subscriber
 * or free-user content. For subscribers who have purchases, when plan switching is enabled, a
 * second collector loads upsell plans from the activity-scoped subscription view model and can
 * reveal a change-plan card. Once that card is shown, isSwitchingPlan is set, and
 * navigateToPlanPicker carries the flag into the plan-picker navigation arguments.
 */
package com.selrano.descarga.tv.ui.profile

import com.selrano.descarga.data.local.preferences.MenuPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.data.type.UserAccessLevel
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.setColoredTextPart
import com.selrano.descarga.extensions.setStyledTextPart
import com.selrano.descarga.extensions.setTextWithFallback
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentMySubscriptionScreenBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

/**
 * Implements the main-screen menu contract with fixed answers, because this screen has no rows or
 * hero target to report.
 */
class MySubscriptionFragment :
    BaseAuthScreenFragment<FragmentMySubscriptionScreenBinding>(),
    MainScreenFragmentContract {

    private val glideRequestManager: RequestManager by inject()
    /**
     * Scoped to the activity, so the plan-switcher state and purchase flags are shared with other
     * fragments in the same activity rather than rebuilt per fragment.
     */
    private val subscriptionViewModel: SubscriptionViewModel by activityViewModel()
    /**
     * Stays false until showPlanSwitchingUiIfNeeded reveals the change-plan card. Nothing here
     * sets it back to false, so every later plan-picker navigation from this instance sends true.
     */
    private var isSwitchingPlan = false

    override fun getFragmentFingerprint(): FragmentFingerprint {
        return FragmentFingerprint("MySubscriptionFragment")
    }

    override val bindLayout: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentMySubscriptionScreenBinding
        get() = FragmentMySubscriptionScreenBinding::inflate

    /**
     * The loading state is set before collecting, so the header views stay hidden until a Success
     * state reaches initUi. Plan switching is observed only when the user has purchases, the gate
     * is on and the profile is a subscriber.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        segmentHelper.userLandedOnMySubscriptionPage()
        loadingHandler(true)
        observeUserInformation()
        setVersionInfo()
        if (subscriptionViewModel.userHasPurchases) {
            if (isPlanSwitchingEnabled() && isUserSubscriber()) {
                observePlanSwitching()
            }
        }
    }

    private fun observeUserInformation() {
        // Idle triggers the GetDynamicUi fetch, which should later produce Success. Any other
        // state leaves the loading indicator on screen.
        collectAtStart<ConfigContract.UiMySubscriptionState>(configViewModel) { uiState ->
            when (uiState) {
                is ConfigContract.UiMySubscriptionState.Idle -> {
                    configViewModel.setEvent(ConfigContract.Event.GetDynamicUi)
                }

                is ConfigContract.UiMySubscriptionState.Success -> {
                    initUi(uiState.data)
                }

                else -> Unit
            }
        }
    }

    /**
     * On Idle it requests plans with the UPSELL availability option. Success does not carry the
     * profile UI itself, so the profile is read back from the config view model's state flows.
     */
    private fun observePlanSwitching() {
        collectAtStart<SubscriptionContract.PlanSwitcherPlansRequestState>(subscriptionViewModel) { uiState ->
            when (uiState) {
                is SubscriptionContract.PlanSwitcherPlansRequestState.Idle -> {
                    subscriptionViewModel.setEvent(
                        SubscriptionContract.Event.LoadPlanSwitcherPlans(
                            PlanChangeAvailabilityOptionsDto.UPSELL
                        )
                    )
                }

                is SubscriptionContract.PlanSwitcherPlansRequestState.Success -> {
                    // Reuse the profile UI already loaded by the config view model
                    val successState = configViewModel.stateFlows.find { stateFlow ->
                        stateFlow.value is ConfigContract.UiMySubscriptionState
                    }?.let { it.value as ConfigContract.UiMySubscriptionState }
                        as? ConfigContract.UiMySubscriptionState.Success

                    // This is null while the config state is not yet Success. In that case the
                    // card is instead shown by initPremiumUi, which calls
                    // showPlanSwitchingUiIfNeeded once the profile arrives. Whichever of the two
                    // collectors finishes last is the one that shows it.
                    successState?.let { state ->
                        state.data?.let { showPlanSwitchingUiIfNeeded(it) }
                    }
                }
                else -> Unit
            }
        }
    }

    private fun initUi(uiProfileDto: UiProfileDto) {
        // The access level is held as a string, so it is compared against the enum's name. A
        // missing profile counts as not a subscriber.
        val isUserSubscriber =
            configViewModel.getCurrentProfile()?.accessLevel == UserAccessLevel.SUBSCRIBER.name

        setupUiProfileFields(uiProfileDto)
        // A missing image link is passed on as an empty string, not null.
        setupBackgroundImage(uiProfileDto.ctvFillImage?.link.orEmpty())

        if (isUserSubscriber) {
            initPremiumUi(uiProfileDto)
        } else {
            initNotPremiumUi(uiProfileDto)
        }

        // The two-argument overload also reveals either the premium or the get-premium container,
        // according to the same subscriber flag.
        loadingHandler(false, isUserSubscriber)
    }

    /**
     * Plan switching follows the sub-upgrades feature gate; the dev tools can force the switching
     * plan picker on for testing.
     */
    private fun isPlanSwitchingEnabled(): Boolean =
        featureGateHelper.isSubUpgradesEnabled ||
            MenuPreferences.getInstance().isSwitchingPlanPickerEnabled

    /**
     * Shows the card only when the gate is on, the profile is a subscriber, the config reports a
     * subscription and the subscription view model has plans to switch to. Otherwise the card
     * keeps whatever visibility initPremiumUi gave it.
     */
    private fun showPlanSwitchingUiIfNeeded(uiProfileDto: UiProfileDto) {
        if (isPlanSwitchingEnabled() && isUserSubscriber()) {
            val hasPlansToSwitchAvailable =
                subscriptionViewModel.hasPlansToSwitchAvailable()
            val userHasSubscription = configViewModel.userHasSubscription()
            if (isUserSubscriber() && userHasSubscription && hasPlansToSwitchAvailable) {
                isSwitchingPlan = true
                binding.switchPlanContainer.showView()
                binding.changePlanButton.setOnClickListener {
                    navigateToPlanPicker(
                        shouldPop = false,
                        comesFromDeepLink = false,
                        closeOnBackPath = "",
                        shouldIncludeDestination = false
                    )
                }

                // Styled legal text parts are preferred, and the plain change_plan_warning string
                // is used when they are null.
                uiProfileDto.planSwitchLegalDisclosureTextParts?.let {
                    binding.planPickerDisclaimerTextView.setStyledTextPart(it)
                } ?: run {
                    binding.planPickerDisclaimerTextView.text =
                        getString(R.string.change_plan_warning)
                }
                binding.changePlanTitle.setColoredTextPart(
                    styledText = uiProfileDto.planSwitchingHeaderCardTextParts,
                    strongColorResource = R.color.safety_orange
                )
            }
        }
    }

    /**
     * Used for non-subscribers. It shows the free plan name, shows or hides the upgrade prompt
     * depending on whether the header is empty, and wires the subscribe CTA.
     */
    fun initNotPremiumUi(uiProfileDto: UiProfileDto) {
        binding.planName.text = getString(R.string.free_plan_name)

        if (uiProfileDto.header.isNullOrEmpty().not()) {
            binding.premiumUpgradePrompt.setColoredTextPart(uiProfileDto.header)
        } else {
            binding.premiumUpgradePrompt.isVisible = false
        }

        // The button keeps its text and click handler only when the CTA text is non-empty. The
        // click reports the CTA text to analytics before opening the plan picker.
        if (uiProfileDto.subscribeCtaText.isNullOrEmpty().not()) {
            binding.getPremiumButton.text = uiProfileDto.subscribeCtaText
            binding.getPremiumButton.setOnClickListener {
                segmentHelper.userClickedSubscribeCTA(uiProfileDto.subscribeCtaText)
                navigateToPlanPicker(
                    shouldPop = false,
                    comesFromDeepLink = false,
                    closeOnBackPath = "",
                    shouldIncludeDestination = false
                )
            }
        } else {
            binding.getPremiumButton.isVisible = false
        }
        // Gives D-pad focus a starting point on the subscribe button.
        binding.getPremiumButton.requestFocus()
    }

    private fun initPremiumUi(uiProfileDto: UiProfileDto) {
        binding.planName.text = getString(R.string.subscriber_plan_name)
        // The card is hidden first, so it is visible only when showPlanSwitchingUiIfNeeded decides
        // to show it.
        binding.switchPlanContainer.hideView()
        val adminUrl = SpannableString(getString(R.string.link_my_account))
        val color = ContextCompat.getColor(requireContext(), R.color.primary_color)
        showPlanSwitchingUiIfNeeded(uiProfileDto)

        // The colour span covers the whole link text, from index 0 to its length.
        adminUrl.setSpan(ForegroundColorSpan(color), 0, adminUrl.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val template = getString(R.string.link_to_admin_subscription)
        // expandTemplate replaces the ^1 placeholder in the template with adminUrl and keeps its
        // span. The SPANNABLE buffer type below keeps the colour when the text is set.
        val adminUrlTxt: CharSequence = TextUtils.expandTemplate(template, adminUrl)
        binding.textviewVisitVix.setText(adminUrlTxt, TextView.BufferType.SPANNABLE)
    }

    /**
     * Used only at the start of prepareView, and it toggles only the header views and the
     * indicator.
     */
    private fun loadingHandler(isLoading: Boolean) {
        if (isLoading) {
            mainViewsVisibility(View.GONE)
            binding.loadingIndicator.visibility = View.VISIBLE
        } else {
            mainViewsVisibility(View.VISIBLE)
            binding.loadingIndicator.visibility = View.GONE
        }
    }

    private fun loadingHandler(isLoading: Boolean, isPremium: Boolean) {
        if (isLoading) {
            mainViewsVisibility(View.GONE)
            binding.loadingIndicator.visibility = View.VISIBLE
        } else {
            mainViewsVisibility(View.VISIBLE)
            binding.loadingIndicator.visibility = View.GONE
        }
        if (isPremium) {
            binding.premiumContainer.visibility = View.VISIBLE
        } else {
            binding.getPremiumContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Only these three views are toggled. The premium and get-premium containers are made visible
     * solely by the two-argument loadingHandler.
     */
    private fun mainViewsVisibility(visibility: Int) {
        binding.mySubscriptionHeader.visibility = visibility
        binding.mySubscriptionPlanHeader.visibility = visibility
        binding.planName.visibility = visibility
    }

    override fun navigateToPlanPicker(
        shouldPop: Boolean,
        comesFromDeepLink: Boolean,
        closeOnBackPath: String,
        shouldIncludeDestination: Boolean
    ) {
        // Builds four named parameters, including isSwitchingPlan, for the plan-picker or sky
        // destinations. The helper returns a pair whose first and second values are passed to
        // navigate.
        val variablesForNavigation = paywallSkyOrPlanPickerParamsHandler(
            params = listOf(
                Pair("comes_from_deep_link", comesFromDeepLink),
                Pair("should_include_destination", shouldIncludeDestination),
                Pair("close_on_back_path", closeOnBackPath),
                Pair("is_switching_plan", isSwitchingPlan)
            ),
            destinations = listOf(R.id.tv_nav_plan_picker, R.id.tv_sky_fragment)
        )
        // When the fragment is detached and activity is null, no navigation happens.
        activity?.findNavController(R.id.nav_host_fragment)
            ?.navigate(
                variablesForNavigation.first,
                variablesForNavigation.second
            )
    }

    private fun setupBackgroundImage(bgImageUrl: String) {
        glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
            bgImageUrl,
            binding.layoutBackground.backgroundImageview
        )
    }

    /**
     * Opening the menu is always allowed from this screen.
     */
    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean {
        return true
    }

    override fun menuToggleChanged(isOpen: Boolean) {
    }

    override fun isHeroTarget(): Boolean {
        return false
    }

    override fun isInTopRow(): Boolean {
        return false
    }

    override fun isInBottomRow(): Boolean {
        return false
    }

    override fun performActionAfterBack() {
    }

    override fun getCurrentRowPosition(): Int {
        return 0
    }

    /**
     * Requests focus on the fragment's root view, or does nothing when the view is gone.
     */
    override fun restoreFocus() {
        this.view?.requestFocus()
    }

    /**
     * Reports false when the view does not exist.
     */
    fun hasFocus(): Boolean {
        return view?.hasFocus() ?: false
    }

    private fun setVersionInfo() {

        // The version code and version name are constant literals here. Only the country part
        // comes from the device's default locale.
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

    private fun setupUiProfileFields(uiProfile: UiProfileDto) {
        with(binding) {
            // post defers these writes until after the current pass. They therefore land after
            // initUi's synchronous calls, including the disclaimer, CTA and title writes made by
            // showPlanSwitchingUiIfNeeded, on the same three views.
            root.post {
                // Uses the legal disclosure text when it is present, and the change_plan_warning
                // string otherwise.
                planPickerDisclaimerTextView.setTextWithFallback(
                    uiProfile.legalDisclosurePlanSwitchingCard,
                    R.string.change_plan_warning
                )
                changePlanButton.setTextWithFallback(
                    uiProfile.planSwitchingCardCta,
                    R.string.change_plan
                )
                // Colours the strong parts of the header text with safety_orange, matching what
                // showPlanSwitchingUiIfNeeded writes to the same view.
                changePlanTitle.setColoredTextPart(
                    styledText = uiProfile.planSwitchingHeaderCardTextParts,
                    strongColorResource = R.color.safety_orange
                )
            }
        }
    }
}
