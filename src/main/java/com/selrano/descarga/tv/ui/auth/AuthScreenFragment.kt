/*
 * Shows a TV sign-in prompt screen with a title, register and login buttons, version text and a
 * background image that depends on the region. prepareView reports the landing event and starts
 * the background load. onViewCreated fills the text, wires the buttons and requests focus. Each
 * button reports a click through segmentHelper, then navigates through the activity's root nav
 * controller to the same login-options destination. Only the register path adds a login_state
 * argument. The MainScreenFragmentContract members describe a flat screen with no rows that always
 * allows the menu to open.
 */
package com.selrano.descarga.tv.ui.auth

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
import androidx.navigation.NavDirections
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.extensions.toColoredHTML
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentAuthScreenBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.tv.ui.MainActivity
import com.selrano.descarga.tv.ui.MainScreenFragmentDirections
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import org.koin.android.ext.android.inject
import java.util.Locale

class AuthScreenFragment :
    BaseAuthScreenFragment<FragmentAuthScreenBinding>(),
    MainScreenFragmentContract {

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("AuthScreenFragment")

    /**
     * Resolved lazily from Koin on first use, which happens in setupBackgroundImage.
     */
    private val glideRequestManager: RequestManager by inject()

    override val bindLayout: (
        LayoutInflater,
        ViewGroup?,
        Boolean
        ) -> FragmentAuthScreenBinding =
        FragmentAuthScreenBinding::inflate

    override fun prepareView(savedInstanceState: Bundle?) {
        segmentHelper.userLandedOnProfileMenu()
        setupBackgroundImage()
    }

    /**
     * With no rows, the position is fixed at 0, and the screen is never a top row, bottom row or
     * hero target.
     */
    override fun getCurrentRowPosition(): Int = 0
    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean {
        return true
    }

    override fun performActionAfterBack() { }

    override fun isInTopRow(): Boolean = false

    override fun isInBottomRow(): Boolean = false

    override fun isHeroTarget(): Boolean = false

    override fun restoreFocus() { view?.requestFocus() }

    override fun menuToggleChanged(isOpen: Boolean) {}

    /**
     * Returns false when the view has not been created or has been destroyed.
     */
    fun hasFocus(): Boolean = view?.hasFocus() ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textviewTitle.text =
            getString(R.string.settings_intro_title).toColoredHTML(requireContext())
        binding.registerButton.setOnClickListener {
            segmentHelper.userClickedCreateAccount()
            activity?.let { activity ->
                MainActivity.rootNavController(activity)?.let {
                    MainScreenFragmentDirections.actionMainScreenToLoginOptionsScreen()
                        .apply {
                            // Inside apply, `arguments` resolves to the directions' own bundle,
                            // because the apply receiver is innermost, not to the fragment's
                            // arguments.
                            val registrationArgs = arguments
                            registrationArgs.putString("login_state", "registration")
                            // The anonymous NavDirections keeps the generated action id but
                            // supplies the bundle carrying the extra key. Register and login
                            // therefore reach the same destination and differ only by login_state.
                            it.safeNavigate(object : NavDirections {
                                override val actionId: Int = this@apply.actionId
                                override val arguments: Bundle = registrationArgs
                            })
                        }
                }
            }
        }

        setVersionInfo()
        setupLoginTextView()
        // Focus goes to the root view once the content is set, matching restoreFocus.
        this.view?.requestFocus()
    }

    private fun setVersionInfo() {
        binding.textviewVersionCode.text = getString(R.string.version_code_info, getString(R.string.app_name), 1177)
        binding.textviewVersion.text = getString(R.string.version_name_info, Locale.getDefault().country, "0.0.0_tv.stg")
    }

    private fun setupLoginTextView() {
        val logInText = SpannableString(getString(R.string.login_btn))
        logInText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            logInText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // expandTemplate puts the bolded span in place of the template's placeholder and keeps its
        // styling. The SPANNABLE buffer type lets the bold survive in the button.
        val cs = TextUtils.expandTemplate(getString(R.string.already_have_account_login), logInText)
        binding.loginButton.setText(cs, TextView.BufferType.SPANNABLE)
        binding.loginButton.setOnClickListener {
            segmentHelper.userClickedLogin()
            activity?.let { activity ->
                MainActivity.rootNavController(activity)?.let {
                    MainScreenFragmentDirections.actionMainScreenToLoginOptionsScreen().apply {
                        it.safeNavigate(this)
                    }
                }
            }
        }
    }

    private fun setupBackgroundImage() {
        // The ROLAC image is chosen when envConfig.isCountryInROLAC is true. Otherwise the US/MX
        // image is used.
        glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
            if (envConfig.isCountryInROLAC) {
                "https://images.example/dev/reg-wall/Background_ROLAC.webp"
            } else {
                "https://images.example/dev/reg-wall/Background_US_MX.webp"
            },
            binding.layoutBackground.backgroundImageview
        )
    }
}
