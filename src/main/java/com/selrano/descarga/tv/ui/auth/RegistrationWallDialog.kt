/*
 * Shows a full-screen dialog that asks the user to register or log in, filling a benefits list
 * from a remote UI configuration. onCreateView binds the layout, sets up the buttons and
 * background, starts collecting the registration-wall state, and reports the landing to
 * segmentHelper. An Idle state sends a load event to the activity-scoped view model, and a later
 * Success state fills the list. Both buttons go through the activity's root nav controller to the
 * same login-option destination and then dismiss the dialog.
 */
package com.selrano.descarga.tv.ui.auth

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.extensions.toColoredHTML
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.presentation.viewmodels.ui_config.UiConfigViewModel
import com.selrano.descarga.presentation.viewmodels.ui_config.states.UiConfigContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.adapters.ViewPremiumBenefitItemAdapter
import com.selrano.descarga.tv.databinding.FragmentRegistrationWallDialogBinding
import com.selrano.descarga.tv.ui.MainActivity
import com.selrano.descarga.ui.views.base.BaseDialogFragment
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegistrationWallDialog : BaseDialogFragment() {

    private val glideRequestManager: RequestManager by inject()
    /**
     * Set in onCreateView and read only through safe calls, so every view step is skipped while it
     * is null.
     */
    var dialogView: FragmentRegistrationWallDialogBinding? = null
    private val envConfig: EnvironmentConfiguration by inject()
    private val segmentHelper: SegmentHelper by inject()
    private val uiConfigViewModel: UiConfigViewModel by activityViewModel()

    private fun getBindLayout(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegistrationWallDialogBinding =
        FragmentRegistrationWallDialogBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; initViews and the observer must run after
        // this so they see the binding.
        dialogView = getBindLayout().invoke(inflater, container, false)
        initViews()
        observeConfigUiRegistrationWall()
        segmentHelper.userLandedOnRegistrationWall()
        return requireNotNull(dialogView).root
    }

    private fun observeConfigUiRegistrationWall() {
        launchAtStart {
            // The view model exposes several state flows; the first whose current value is a
            // registration-wall state is picked and cast unchecked. If none matches, flow is null
            // and nothing is collected.
            @Suppress("UNCHECKED_CAST")
            val flow = uiConfigViewModel.stateFlows
                .firstOrNull { it.value is UiConfigContract.UiRegistrationWallState } as? StateFlow<UiConfigContract.UiRegistrationWallState>
            flow?.collect { uiRegistrationWallState: UiConfigContract.UiRegistrationWallState ->
                when (uiRegistrationWallState) {
                    is UiConfigContract.UiRegistrationWallState.Idle -> {
                        // This only requests the data; the resulting Success arrives later on the
                        // same flow and reaches the branch below.
                        uiConfigViewModel.setEvent(UiConfigContract.Event.GetUiRegistrationWall)

                    }
                    is UiConfigContract.UiRegistrationWallState.Success -> {
                        setupUiRegistrationWallValuePropositions(uiRegistrationWallState.data.benefits)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun setupUiRegistrationWallValuePropositions(valuePropositions: List<String>) {
        // An empty list returns early, leaving the list view untouched and not shown.
        if (valuePropositions.isNullOrEmpty()) return
        // The adapter's context comes from the list view itself; a missing binding or view ends
        // the setup here.
        val context = dialogView?.regWallDialogBenefitsListView
            ?.context ?: return
        dialogView?.regWallDialogBenefitsListView?.adapter =
            ViewPremiumBenefitItemAdapter(context, valuePropositions)
        dialogView?.regWallDialogBenefitsListView?.showView()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Matching the parent in both directions with a transparent background lets the dialog
        // layout cover the whole screen.
        window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun initViews() {
        dialogView?.textviewTitle?.text = getString(R.string.registration_wall_title)
            .toColoredHTML(this.requireContext())

        dialogView?.registerButton?.setOnClickListener {
            segmentHelper.userClickedCreateAccountOnRegistrationWall()
            // If the activity is null, navigation is skipped but the dialog is still dismissed.
            activity?.run { MainActivity.rootNavController(this) }?.run {
                val bundle = Bundle().apply {
                    // Only the register path passes a bundle, with login_state set to
                    // registration.
                    putString("login_state", "registration")
                }
                safeNavigate(R.id.action_regWallFragment_to_loginOptionScreen, bundle)
            }
            dismiss()
        }

        val logInText = SpannableString(getString(R.string.login_btn))
        // The bold span covers the whole label; expandTemplate puts the styled text into the
        // template's placeholder and keeps the span.
        logInText.setSpan(StyleSpan(Typeface.BOLD), 0, logInText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        val loginSecondText = TextUtils.expandTemplate(getString(R.string.already_have_account_login), logInText)
        // SPANNABLE keeps the bold styling in the text view.
        dialogView?.loginTextview?.setText(loginSecondText, TextView.BufferType.SPANNABLE)

        dialogView?.loginTextview?.setOnClickListener {
            segmentHelper.userClickedLogin()
            activity?.run { MainActivity.rootNavController(this) }?.run {
                // Same destination as the register button, but navigated without a bundle.
                safeNavigate(R.id.action_regWallFragment_to_loginOptionScreen)
            }
            arguments?.putString("login_state", "email")
            dismiss()
        }
        setupBackgroundImage()
        // Initial focus goes to the register button.
        dialogView?.registerButton?.requestFocus()
    }

    private fun setupBackgroundImage() {
        // One of two fixed background images is chosen by envConfig.isCountryInROLAC.
        val bgImage = if (envConfig.isCountryInROLAC) {
            "https://images.media.example/dev/reg-wall/Background_ROLAC.webp"
        } else {
            "https://images.media.example/dev/reg-wall/Background_US_MX.webp"
        }
        // The image is loaded only when the binding and its background image view are present.
        dialogView?.layoutBackground?.backgroundImageview?.let {
            glideRequestManager.intoCardWithoutPlaceholderDynamicSize(bgImage, it)
        }
    }
}
