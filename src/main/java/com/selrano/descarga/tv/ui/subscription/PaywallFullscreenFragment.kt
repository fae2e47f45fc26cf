/*
 * Builds a paywall screen from the default plan of the subscription passed to setupViews, using
 * the popup copy when the isNewPaywallDialog argument is set and the full-screen copy otherwise.
 * setupViews fills the headers, benefit list, footer, buttons and background image in turn, then
 * hides the progress bar. Each button first reports a funnel event through segmentHelper, then
 * goes to the plan picker or login, or triggers back. Arguments are read lazily from navArgs, so
 * they are only touched once the fragment has its arguments. In dialog mode, back dismisses the
 * parent DialogFragment; many contract methods are no-ops or return fixed values.
 */
package com.selrano.descarga.tv.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.common.TextPartStyleDto
import com.selrano.descarga.domain.dtos.subscription.OneBrandCopyDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.extensions.ErrorPlaceholderType
import com.selrano.descarga.extensions.ImageKitConfig
import com.selrano.descarga.extensions.ImageKitType
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.navigate
import com.selrano.descarga.extensions.navigateFading
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.extensions.setGradientColors
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.extensions.visibleViewWhen
import com.selrano.descarga.extensions.whenNullOrEmpty
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.adapters.ViewPremiumBenefitItemAdapter
import com.selrano.descarga.tv.databinding.PaywallFullscreenLayoutBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.ui.views.base.BaseSubscriptionScreenFragment
import com.selrano.descarga.videoplayer.extensions.requestFocusIfVisible

/**
 * A full screen paywall fragment containing all the subscription information in the SubscriptionDto
 */
class PaywallFullscreenFragment :
    BaseSubscriptionScreenFragment<PaywallFullscreenLayoutBinding>(),
    MainScreenFragmentContract {

    private val safeArgs: PaywallFullscreenFragmentArgs by navArgs()
    private val comesFromMenu by lazy { safeArgs.comesFromMenu }
    private val closeOnBackPath by lazy { safeArgs.closeOnBackPath }
    private val isDialog by lazy { safeArgs.isNewPaywallDialog }
    /**
     * The safe cast yields null when the parent is not a DialogFragment, in which case navBack in
     * dialog mode does nothing.
     */
    private val hostFragment: DialogFragment? by lazy { parentFragment as? DialogFragment }

    override val bindLayout: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> PaywallFullscreenLayoutBinding =
        PaywallFullscreenLayoutBinding::inflate

    override fun getFragmentFingerprint(): FragmentFingerprint {
        return FragmentFingerprint("PaywallFullscreenFragment")
    }

    /**
     * The reload action runs on this fragment's own controller after the base class has handled
     * the orientation.
     */
    override fun selfNavigate(targetOrientation: Int) {
        super.selfNavigate(targetOrientation)

        findNavController().safeNavigate(R.id.action_reload)
    }

    override fun setupViews(subscriptionDto: SubscriptionDto?, comesFromLoginOrSignUp: Boolean) {
        // Precondition: subscriptionDto must be non-null, or the !! throws a NullPointerException;
        // defaultPlan itself may be null, and then every setup step falls back to defaults.
        val defaultPlan = subscriptionDto!!.planPicker.defaultPlan

        val paywallCopy = if (isDialog) {
            defaultPlan?.popupPaywallCopy
        } else {
            defaultPlan?.fullScreenPaywallCopy
        }

        setupHeaders(paywallCopy)
        setupList(paywallCopy)
        setupFooters(paywallCopy)
        setupButtons(paywallCopy)
        setupBackgroundImage(defaultPlan?.planImages?.ctvFillImage)

        // The landing event is sent only for the full-screen variant, never when shown as a
        // dialog.
        if (!isDialog) {
            segmentHelper.userLandedOnNewSubscriptionPaywall(false)
        }

        // Hide progress bar
        binding.paywallContainerLayout.progressBar.root.hideView()
    }

    private fun setupList(copyDto: OneBrandCopyDto.PaywallCopyDto?) {
        binding.paywallContainerLayout.paywallBenefitsList.let {
            val benefits = copyDto?.valuePropositions.orEmpty()
            // If the context is null, return@let leaves the block early, so both the adapter and
            // the visibility toggle are skipped.
            it.adapter = ViewPremiumBenefitItemAdapter(
                it.context ?: return@let,
                benefits
            )
            // A null copy or null valuePropositions gives an empty list through orEmpty, which
            // hides the list.
            it.goneViewWhen(benefits.isEmpty())
        }
    }

    fun setupButtons(copyDto: OneBrandCopyDto.PaywallCopyDto?) {
        // setup all buttons
        binding.paywallContainerLayout.apply {
            paywallSubscribeButton.let {
                // The copy's CTA text is used, with the resource string as fallback.
                it.text = copyDto?.ctaText.whenNullOrEmpty(getString(R.string.new_paywall_cta_button))
                it.showView()

                // The event label tells popup from full-screen, and the value is the button's text
                // at click time, which is the copy or fallback set above.
                it.setOnClickListener { _ ->
                    segmentHelper.userClickedSubscriptionFunnel(
                        if (isDialog) {
                            "popupCtaText"
                        } else {
                            "fullCtaText"
                        },
                        it.text.toString()
                    )
                    navigateToPlanPicker()
                }

                // Gives the subscribe button initial focus so D-pad input starts on it.
                it.requestFocus()
            }

            // Three cases: anonymous users get a login button, signed-in users not coming from the
            // menu get a back button, and signed-in users from the menu get no change here, so the
            // layout's own visibility applies.
            paywallNotNowButton.let {
                if (isUserAnonymous()) {
                    it.showView()
                    it.text = copyDto?.anonSignInCtaText.whenNullOrEmpty(getString(R.string.already_have_account))
                    it.setOnClickListener { _ ->
                        segmentHelper.userClickedSubscriptionFunnel(
                            if (isDialog) {
                                "popupAnonSignInCtaText"
                            } else {
                                "fullAnonSignInCtaText"
                            },
                            it.text.toString()
                        )
                        navigateToLogin()
                    }
                } else if (!comesFromMenu) {
                    // The fallback label is the two resource strings joined with nothing between
                    // them.
                    val defaultNotNow = getString(R.string.not_now_maybe_later_1) +
                        getString(R.string.not_now_maybe_later_2)
                    it.showView()
                    it.text = copyDto?.authSignInCtaText.whenNullOrEmpty(defaultNotNow)
                    it.setOnClickListener { _ ->
                        segmentHelper.userClickedSubscriptionFunnel(
                            if (isDialog) {
                                "popupAuthSignInCtaText"
                            } else {
                                "fullAuthSignInCtaText"
                            },
                            it.text.toString()
                        )
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }

            paywallNotNowAnonymousButton.let {
                // Shown only for anonymous users on the full-screen paywall not opened from the
                // menu, so such users can see it next to the login button.
                it.visibleViewWhen(isUserAnonymous() && !comesFromMenu && !isDialog)

                it.setOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    private fun setupHeaders(copyDto: OneBrandCopyDto.PaywallCopyDto?) {
        binding.paywallContainerLayout.paywallHeaderTopTextView.let {
            // The top line is the trimmed title of the first STRONG part; with no STRONG part, or
            // a null copy or header, the default resource is used.
            val headerTopText = copyDto?.header?.filter {
                it.style.contains(TextPartStyleDto.STRONG)
                }?.firstOrNull()?.title?.trim() ?: getString(R.string.paywall_header_default_1)

            it.text = headerTopText
        }

        binding.paywallContainerLayout.paywallHeaderBottomTextView.let {
            // Non-STRONG parts are mapped through PaywallFullscreenFragmentSetupHeadersClosure1x3
            // and joined with spaces; the default applies only when copy or header is null, so a
            // header made only of STRONG parts yields an empty bottom line.
            val headerBottomText = copyDto?.header?.filter {
                    !it.style.contains(TextPartStyleDto.STRONG)
                }?.joinToString(" ", transform = PaywallFullscreenFragmentSetupHeadersClosure1x3)
                ?: getString(R.string.paywall_header_default_2)

            it.text = headerBottomText
        }

        binding.paywallContainerLayout.paywallSubheaderTextView.let {
            // Subheader parts are joined with a blank line between them, e.g. two parts become
            // "A\n\nB", then trimmed; null becomes an empty string.
            val subheaderText = copyDto?.subheader
                ?.joinToString("\n\n", transform = PaywallFullscreenFragmentSetupHeadersClosure1x4)?.trim()
                .orEmpty()

            it.text = subheaderText

            // An empty subheader hides its view.
            it.goneViewWhen(binding.paywallContainerLayout.paywallSubheaderTextView.text.isNullOrEmpty())
        }

        binding.paywallContainerLayout.paywallHeaderTopTextView.setGradientColors(
            intArrayOf(
                R.color.magenta,
                R.color.magenta,
                R.color.vermilion
            )
        )
    }

    private fun setupFooters(copyDto: OneBrandCopyDto.PaywallCopyDto?) {
        binding.paywallContainerLayout.paywallFooterTextView.let {
            // The footer shows only when the legal disclosure has non-blank text; a blank one is
            // still assigned but stays hidden.
            val footerText = copyDto?.legalDisclosure

            it.visibleViewWhen(!footerText.isNullOrBlank())
            it.text = copyDto?.legalDisclosure
        }
    }

    override fun navigateToSignUp(isPantaya: Boolean) {
        // Uses the activity's main nav host rather than this fragment's controller, so the
        // authentication graph opens at the top level.
        val host = activity?.findNavController(R.id.nav_host_fragment)

        host?.navigateFading(
            R.id.tv_nav_authentication,
            Bundle().apply {
                putBoolean("comes_from_paywall", true)
                putBoolean("is_pantaya", isPantaya)
            }
        )
    }

    override fun navigateToLogin() {
        activity?.findNavController(R.id.nav_host_fragment)?.navigateFading(
            R.id.tv_nav_authentication,
            Bundle().apply {
                // "email" is passed as the login state together with the paywall-origin flag.
                putString("login_state", "email")
                putBoolean("comes_from_paywall", true)
            }
        )
    }

    private fun navigateToPlanPicker() {
        activity?.let {
            // Forwards this fragment's menu flag, the view model's deep-link, signup and login
            // flags, and the close-on-back path to the plan picker.
            it.findNavController(R.id.nav_host_fragment).navigateFading(
                R.id.tv_nav_plan_picker,
                Bundle().apply {
                    // show the return button in the plan picker
                    putBoolean("show_return_button", true)
                    putBoolean("comes_from_menu", comesFromMenu)
                    putBoolean("comes_from_deep_link", subscriptionViewModel.comesFromDeepLink)
                    putBoolean("comes_from_signup", subscriptionViewModel.comesFromSignup)
                    putBoolean("comes_from_login", subscriptionViewModel.comesFromLogin)
                    putString("close_on_back_path", closeOnBackPath)
                }
            )
        }
    }

    @Suppress("SameParameterValue")
    override fun navigateToRegister(
        shouldPop: Boolean,
        redirectToPlanPicker: Boolean
    ) {
        // When shouldPop is set, the current destination is popped first; this call uses navigate,
        // not navigateFading, and comes_from_paywall takes the redirectToPlanPicker value.
        activity?.findNavController(
            R.id.nav_host_fragment
        )?.apply {
            if (shouldPop) {
                this.navigateUp()
            }
            navigate(
                R.id.tv_nav_authentication,
                Bundle().apply {
                    putBoolean("comes_from_paywall", redirectToPlanPicker)
                    putString("login_state", "registration")
                }
            )
        }
    }

    override fun navigateToWelcome(
        email: String,
        comesFromPaywall: Boolean,
        showMarketingCheckbox: Boolean,
        isPantaya: Boolean
    ) {
        // no op
    }

    /**
     * A dialog paywall closes by dismissing its host; otherwise the base class handles back.
     */
    override fun navBack(isPantaya: Boolean) {
        if (isDialog) {
            hostFragment?.dismiss()
        } else {
            super.navBack(isPantaya)
        }
    }

    override fun navigateToErrorScreen(
        networkErrorModel: NetworkErrorModel,
        closePaywall: Boolean
    ) {
        // Nothing to do here
    }

    /**
     * The paywall has no rows: position is always 0, it is never in the top or bottom row, and the
     * menu may always open.
     */
    override fun getCurrentRowPosition(): Int = 0

    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu) = true

    override fun performActionAfterBack() {
        // no op
    }

    override fun isInTopRow(): Boolean = false

    override fun isInBottomRow(): Boolean = false

    override fun showCancelSubscriptionConfirmationDialog() {
        // no op
    }

    override fun showLoadingState(loading: Boolean) {
        // no op
    }

    override fun onDeepLinkBackPressed() {
        // "/ondemand" goes to the main screen, an empty path pops one level, and any other path is
        // passed to the navigate extension with true.
        when (closeOnBackPath) {
            "/ondemand" -> findNavController().safeNavigate(R.id.action_paywall_nav_to_main)
            "" -> findNavController().navigateUp()
            else -> findNavController().navigate(closeOnBackPath, true)
        }
    }

    fun hasFocus(): Boolean {
        // Returns false while no view exists, e.g. before onCreateView or after the view is
        // destroyed.
        return view?.hasFocus() ?: false
    }

    override fun menuToggleChanged(isOpen: Boolean) {
        // no op
    }

    override fun restoreFocus() {
        // Focus returns to the subscribe button only if it is visible.
        binding.paywallContainerLayout.paywallSubscribeButton.requestFocusIfVisible()
    }

    override fun isHeroTarget(): Boolean = false

    private fun setupBackgroundImage(imagesDto: ImageDto?) {
        // A null image or null or blank link returns early, so the background view keeps whatever
        // the layout gives it.
        if (imagesDto?.link.isNullOrBlank()) {
            return
        }

        // The request uses face-focused sizing and a portrait error placeholder.
        val imageConfig = ImageKitConfig(
            imageKitType = ImageKitType.SIZE_FACE_FOCUS,
            errorPlaceholderType = ErrorPlaceholderType.PORTRAIT
        )

        glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
            imagesDto?.link,
            binding.layoutBackground.backgroundImageview,
            imageConfig
        )
    }
}
