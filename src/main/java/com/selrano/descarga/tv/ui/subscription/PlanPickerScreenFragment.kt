/*
 * Shows the TV paywall plan picker and starts a subscription from the card the user picks.
 * setupViews fills the header, subheader, disclaimer, benefits, buttons and background from the
 * SubscriptionDto it is given. When the isSwitchingPlan argument is set, setupViews builds no plan
 * cards; observePlanSwitching asks for upsell plans and, on success, rebuilds the cards with an
 * extra current-plan entry and plan-switching copy. Every click records its choice on the shared
 * subscriptionViewModel before checkUserEntitlementAndStartSubscription runs, and a visible
 * progress bar blocks all starts. The navigation overrides send the user to authentication,
 * welcome or error screens, and back presses after a deep link depend on closeOnBackPath.
 */
package com.selrano.descarga.tv.ui.subscription

import com.selrano.descarga.ui.views.CardCtaView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.common.TextPartStyleDto
import com.selrano.descarga.domain.dtos.subscription.PlanChangeAvailabilityOptionsDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.intoCardDynamicSize
import com.selrano.descarga.extensions.navigateFading
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.extensions.setBoldText
import com.selrano.descarga.extensions.setColoredTextPart
import com.selrano.descarga.extensions.setStyledTextPart
import com.selrano.descarga.extensions.setTextWithFallback
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel
import com.selrano.descarga.presentation.viewmodels.payment.states.SubscriptionContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentPlanPickerScreenBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.tv.ui.auth.SubscribeIzziDialog
import com.selrano.descarga.tv.ui.errors.GenericErrorFragment
import com.selrano.descarga.tv.ui.errors.GenericErrorFragmentDialog
import com.selrano.descarga.ui.views.BadgeViewVariantType
import com.selrano.descarga.ui.views.base.BaseSubscriptionScreenFragment

class PlanPickerScreenFragment : BaseSubscriptionScreenFragment<FragmentPlanPickerScreenBinding>(),
    MainScreenFragmentContract, SubscribeIzziDialog.SubscriptionListener {

    /**
     * The lazy fields below read the navigation arguments only when first used, so they must not
     * be touched before the fragment has its arguments.
     */
    private val args: PlanPickerScreenFragmentArgs by navArgs()
    private val comesFromMenu by lazy { args.comesFromMenu }
    private val showReturnButton by lazy { args.showReturnButton }
    private val closeOnBackPath by lazy { args.closeOnBackPath }
    private val showCheckEmailSnackbar by lazy { args.showCheckEmailSnackbar }
    private val isSwitchingPlan by lazy { args.isSwitchingPlan }

    companion object {
        const val TAG = "PlanPickerScreen"
    }

    override val bindLayout: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentPlanPickerScreenBinding
        get() = FragmentPlanPickerScreenBinding::inflate

    /**
     * The paywall landing is tracked on every call. Plan-switching mode also starts the plan
     * observer here, because setupViews leaves the cards empty in that mode.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        super.prepareView(savedInstanceState)
        segmentHelper.userLandedOnPaywall()
        if (isSwitchingPlan) {
            observePlanSwitching()
            segmentHelper.userLandedOnPlanSwitching()
        }
        // The subscribe dialog opens only on the device type that isIzziSTB checks for, and only
        // when the user did not arrive from signup or login.
        if (!subscriptionViewModel.comesFromSignupOrLogin && envConfig.deviceResolver.isIzziSTB) {
            showSubscribeIzziDialog()
        }
    }

    /**
     * In plan-switching mode the copy set here is later replaced by the posted block in
     * setupUpgradablePlans.
     */
    override fun setupViews(subscriptionDto: SubscriptionDto?, comesFromLoginOrSignUp: Boolean) {
        val planPickerDto = subscriptionDto!!.planPicker
        with(binding) {
            planPickerHeaderTextView.setColoredTextPart(planPickerDto.planPickerHeader)
            planPickerNotNowButton.goneViewWhen(!showReturnButton)
            // The label has two parts, and only the second is styled STRONG.
            planPickerNotNowButton.setBoldText(
                listOf(
                    TextPartDto(getString(R.string.not_now_maybe_later_1)),
                    TextPartDto(getString(R.string.not_now_maybe_later_2), listOf(TextPartStyleDto.STRONG))
                )
            )
            planPickerSubheaderTextView.setStyledTextPart(planPickerDto.subheader)
            planPickerSubheaderTextView.goneViewWhen(planPickerDto.subheader.isEmpty())
            textviewDisclaimer.text = planPickerDto.disclaimer
            if (!isSwitchingPlan) setupButtons(plans = planPickerDto.plans)

            // Without a context nothing below is set up
            val context = context ?: return
            benefitsListView.adapter = BenefitsListAdapter(context, planPickerDto.benefitList)
            // The login button is hidden for a free user and right after login or signup.
            planPickerLoginButton.goneViewWhen(userViewModel.isUserFree() || comesFromLoginOrSignUp)
            // The background loads only when the link is both non-null and non-empty; otherwise
            // the image view is left untouched.
            subscriptionDto.images.ctvFillImage.link?.let { backgroundImage ->
                if (backgroundImage.isNotEmpty()) {
                    glideRequestManager.intoCardDynamicSize(
                        url = backgroundImage,
                        imageView = planPickerBackgroundImageView
                    )
                }
            }
        }
    }

    /**
     * The "CONTINUE_SUBSCRIPTION" listener is registered on the parent's fragment manager, so it
     * is cleared there before the subscription provider is destroyed and the base class tears down
     * the view.
     */
    override fun onDestroyView() {
        parentFragmentManager.clearFragmentResultListener("CONTINUE_SUBSCRIPTION")
        subscriptionViewModel.destroySubscriptionProvider()

        super.onDestroyView()
    }

    /**
     * Navigation goes through the activity's nav_host_fragment rather than this fragment's own
     * controller; when the fragment has no activity, nothing happens. "login_state" is
     * "registration" here and "email" in navigateToLogin.
     */
    override fun navigateToSignUp(isPantaya: Boolean) {
        activity?.findNavController(R.id.nav_host_fragment)?.navigateFading(
            R.id.tv_nav_authentication,
            bundleOf(
                "login_state" to "registration",
                "comes_from_paywall" to true,
                "is_pantaya" to isPantaya
            )
        )
    }

    override fun navigateToLogin() {
        activity?.findNavController(R.id.nav_host_fragment)?.navigateFading(
            R.id.tv_nav_authentication,
            bundleOf(
                "login_state" to "email",
                "comes_from_paywall" to true
            )
        )
    }

    override fun navigateToWelcome(
        email: String,
        comesFromPaywall: Boolean,
        showMarketingCheckbox: Boolean,
        isPantaya: Boolean
    ) {
        // show_check_email_snackbar comes from this screen's own arguments, not from the
        // parameters.
        activity?.findNavController(R.id.nav_host_fragment)?.navigateFading(
            R.id.tv_nav_welcome,
            bundleOf(
                "email" to email,
                "comes_from_paywall" to comesFromPaywall,
                "show_marketing_checkbox" to showMarketingCheckbox,
                "is_pantaya" to isPantaya,
                "show_check_email_snackbar" to showCheckEmailSnackbar
            )
        )
    }

    /**
     * With closePaywall, this screen is popped first and the full error screen is opened on the
     * same controller. Otherwise a dialog is shown at most once while errorShown stays true.
     */
    override fun navigateToErrorScreen(networkErrorModel: NetworkErrorModel, closePaywall: Boolean) {
        if (closePaywall) {
            findNavController().apply {
                popBackStack()
                GenericErrorFragment.navigateToErrorScreen(
                    navController = this,
                    networkErrorModel = networkErrorModel
                )
            }
        } else {
            if (subscriptionViewModel.errorShown) return
            GenericErrorFragmentDialog.newInstance(
                networkErrorModel = networkErrorModel,
                onDismissDialogCallback = {
                    when (networkErrorModel.codeValue) {
                        "UE002" -> userViewModel.setEvent(UserContract.Event.RetryGetToken)
                        else -> if (comesFromMenu) navigationViewModel.setEvent(NavContract.Event.NavigateToLandingPage)
                    }
                }
            ).apply {
                show(childFragmentManager)
                subscriptionViewModel.errorShown = true
            }
        }
    }

    /**
     * Nothing happens while the app restarts. Otherwise the work runs on the UI thread through
     * runProtected, with a closure object that holds this fragment and the flag.
     */
    override fun showLoadingState(loading: Boolean) {
        if (!isAppRestarting) {
            activity?.runOnUiThread {
                runProtected(PlanPickerScreenFragmentShowLoadingStateClosure1x1(this, loading))
            }
        }
    }

    /**
     * This is the callback from the dialog opened by showSubscribeIzziDialog. It follows the same
     * progress-bar gate as the plan cards.
     */
    override fun subscribeIzzi() {
        if (!binding.progressBar.root.isVisible) {
            checkUserEntitlementAndStartSubscription()
        }
    }

    override fun isHeroTarget() = false

    /**
     * The token error is reported with code "UE002", the same code that makes the error dialog
     * retry the token on dismissal. Its delegate routes to the generic error destination through
     * navigationViewModel.
     */
    override fun observeTokenState() {
        onTokenError {
            showNetworkError(
                message = "UE002",
                navControllerDelegate = {
                    navigationViewModel.setEvent(
                        NavContract.Event.NavigateToErrorScreen(
                            R.id.nav_generic_error_fragment, it
                        )
                    )
                }
            )
            segmentHelper.trackTokenAuthError("/vixplus")
        }
    }

    /**
     * This screen answers the main-screen contract with fixed values: a single row at position 0,
     * never the top or bottom row, and a menu that may always open.
     */
    override fun getCurrentRowPosition() = 0

    override fun menuToggleChanged(isOpen: Boolean) = Unit

    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu) = true

    override fun performActionAfterBack() {
    }

    override fun isInTopRow() = false

    override fun isInBottomRow() = false

    /**
     * setupButtons also calls this, so focus returns to the highlighted card each time the cards
     * are rebuilt.
     */
    override fun restoreFocus() {
        binding.planPickerCtaCardListView.requestFocusOnHighlighted()
    }

    override fun goToLogin() {
        navigateToLogin()
    }

    override fun showCancelSubscriptionConfirmationDialog() {
        CancelConfirmationDialog().show(parentFragmentManager, "CancelConfirmationDialog")
    }

    /**
     * With an empty path, back simply goes up. "/suscripcion" reopens the paywall as a deep link
     * with "/ondemand" as its close path. If that paywall reads the value as closeOnBackPath, its
     * next back press takes the last branch, because "/ondemand" is neither empty nor
     * "/suscripcion". Any other path goes to the main screen.
     */
    override fun onDeepLinkBackPressed() {
        if (closeOnBackPath.isEmpty()) {
            findNavController().navigateUp()
        } else if (closeOnBackPath == "/suscripcion") {
            findNavController().navigate(
                R.id.tv_nav_paywall,
                Bundle().apply {
                    putBoolean("comes_from_deep_link", true)
                    putString("close_on_back_path", "/ondemand")
                }
            )
        } else {
            findNavController().safeNavigate(R.id.action_paywall_to_main)
        }
    }

    /**
     * Only the cta text is set, so every other field keeps its default value.
     */
    private fun createCurrentPlan(): PlanPickerPlanDto {
        return PlanPickerPlanDto(
            cta = getString(R.string.subscriber_plan_name)
        )
    }

    /**
     * For example, available plans [A, B] give [A, B, current], and the current plan is always
     * last.
     */
    private fun createPlansList(availablePlans: List<PlanPickerPlanDto>) = availablePlans + createCurrentPlan()

    private fun setupUpgradablePlans(plans: List<PlanPickerPlanDto>) {
        // An empty result returns before any cards are built, so the screen has no plan cards.
        val upgradablePlan = plans.firstOrNull() ?: return

        setupButtons(
            plans = createPlansList(plans),
            badges = createBadgesList()
        )

        with(binding) {
            // The text changes are posted to the root view, so they run in a later main-thread
            // pass. All switching copy comes from the first plan only.
            root.post {
                planPickerHeaderTextView.text = upgradablePlan.planPickerCopyDto?.planSwitchingHeader
                planPickerSubheaderTextView.text =
                    upgradablePlan.planPickerCopyDto?.planSwitchingSubheader
                textviewDisclaimer.text = upgradablePlan.planPickerCopyDto?.legalDisclosure
                planPickerHeaderTextView.setTextWithFallback(
                    text = plans.first().planPickerCopyDto?.planSwitchingHeader,
                    fallbackTextId = R.string.switching_plan_header_fallback
                )
                planPickerLoginButton.hideView()
                planPickerNotNowButton.goneViewWhen(!showReturnButton)

                // A missing copy object gives an empty benefits list, not a null list.
                context?.let { context ->
                    benefitsListView.adapter = BenefitsListAdapter(
                        context = context,
                        list = upgradablePlan.planPickerCopyDto?.valuePropositions ?: emptyList()
                    )
                }
            }
        }
    }

    /**
     * Idle starts the UPSELL plan request, and Success builds the cards. Every other state is
     * ignored, so errors need no handling here.
     */
    private fun observePlanSwitching() {
        collectAtStart<SubscriptionContract.PlanSwitcherPlansRequestState>(subscriptionViewModel) { state ->
            when (state) {
                is SubscriptionContract.PlanSwitcherPlansRequestState.Idle ->
                    subscriptionViewModel.setEvent(
                        SubscriptionContract.Event.LoadPlanSwitcherPlans(
                            changeDirection = PlanChangeAvailabilityOptionsDto.UPSELL
                        )
                    )

                is SubscriptionContract.PlanSwitcherPlansRequestState.Success -> {
                    setupUpgradablePlans(state.data)
                }

                else -> Unit
            }
        }
    }

    /**
     * The two badges are listed in a fixed order, and the card view pairs them with the cards.
     */
    private fun createBadgesList(): List<BadgeViewVariantType> =
        listOf(
            BadgeViewVariantType.BEST_PRICE_PLAN,
            BadgeViewVariantType.CURRENT_PLAN
        )

    /**
     * Wires the plan cards plus the login and "not now" buttons. Every click handler does nothing
     * while the progress bar is visible, so a second press during a purchase or load starts
     * nothing. The description is blanked on a copy of each plan, so the cards never show that text.
     * The badges, when given, go to the card view as they are.
     */
    fun setupButtons(plans: List<PlanPickerPlanDto>, badges: List<BadgeViewVariantType>? = null) {
        binding.planPickerCtaCardListView.setup(
            modelList = plans.map { it.copy(description = emptyList()) },
            isTV = true,
            badges = badges,
            onCardClickedListener = object : CardCtaView.OnCardClickedListener {
            override fun onCardClicked(plan: PlanPickerPlanDto) {
            if (!binding.progressBar.root.isVisible) {
                // The choice is stored on the view model before the start call, because
                // checkUserEntitlementAndStartSubscription takes no plan argument and works from
                // this stored state.
                subscriptionViewModel.currentPurchaseType = when (isSwitchingPlan) {
                    true -> SubscriptionViewModel.PurchaseType.UPSELL
                    else -> SubscriptionViewModel.PurchaseType.NORMAL
                }
                subscriptionViewModel.selectedPlanId = plan.planId
                subscriptionViewModel.selectedPromoData = plan.promoData
                if (isSwitchingPlan) segmentHelper.userPlanSwitching(plan)
                checkUserEntitlementAndStartSubscription()
            }
        } }
        )

        restoreFocus()

        binding.planPickerLoginButton.setOnClickListener {
            if (!binding.progressBar.root.isVisible) {
                segmentHelper.userClickedLogin()
                navigateToLogin()
            }
        }

        binding.planPickerNotNowButton.setOnClickListener {
            if (!binding.progressBar.root.isVisible) {
                // "Not now" goes through the activity's back dispatcher, so it acts the same as a
                // back key press.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun showSubscribeIzziDialog() {
        // This fragment is passed in as the listener, so the dialog calls subscribeIzzi on it.
        SubscribeIzziDialog(this).show(parentFragmentManager, "SubscribeIzziDialog")
    }
}
