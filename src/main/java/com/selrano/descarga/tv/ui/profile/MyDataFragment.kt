/*
 * A TV profile screen that shows the signed-in user's email, an admin-account hint with a colored
 * link phrase, and a background image taken from config state. prepareView starts two independent
 * paths. The first collects the config view model's UiMyDataState flow: it requests the dynamic UI
 * on Idle and loads the fill image on Success. The second fetches the user off the main thread,
 * then reveals the email, headers and admin text and hides the loading indicator. The
 * menu-contract overrides return fixed answers, so focus simply goes to the root view.
 */
package com.selrano.descarga.tv.ui.profile

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.data.remote.services.IdentityAuthServices
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentMyInfoScreenBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.android.inject

class MyDataFragment :
    BaseAuthScreenFragment<FragmentMyInfoScreenBinding>(),
    MainScreenFragmentContract {
    private val authService: IdentityAuthServices by inject()
    private val glideRequestManager: RequestManager by inject()

    override val bindLayout: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentMyInfoScreenBinding
        get() = FragmentMyInfoScreenBinding::inflate

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("MyDataFragment")
    override fun prepareView(savedInstanceState: Bundle?) {
        segmentHelper.userLandedOnMyDataPage()
        observeUserInformation()
        setupEmail()
        // The chosen pill's list is rebuilt and the previous screen leaves, so the focus is taken
        // here, as the other account screens do, or it falls into the closed menu.
        restoreFocus()
    }

    /**
     * Returns false when the fragment has no view yet.
     */
    fun hasFocus(): Boolean {
        return this.view?.hasFocus() ?: false
    }

    private fun observeUserInformation() {
        (configViewModel as BaseViewModelNew<*, *, *>).apply {
            launchAtStart {
                // Collect the state flow that currently holds a UiMyDataState
                stateFlows.firstOrNull { it.value is ConfigContract.UiMyDataState }?.also {
                    @Suppress("UNCHECKED_CAST")
                    val flow = it as StateFlow<ConfigContract.UiMyDataState>
                    flow.collect(object : FlowCollector<ConfigContract.UiMyDataState> {
                        override suspend fun emit(value: ConfigContract.UiMyDataState) {
                            when (value) {
                                is ConfigContract.UiMyDataState.Idle -> {
                                    // Idle triggers the request, so a later emission on this same
                                    // collector can carry the data.
                                    configViewModel.setEvent(ConfigContract.Event.GetDynamicUi)
                                }
                                is ConfigContract.UiMyDataState.Success -> {
                                    val data = value.data
                                    data.ctvFillImage.let {
                                        // A missing ctvFillImage or link passes an empty string to
                                        // the loader.
                                        setupBackgroundImage(it?.link ?: "")
                                    }

                                }
                                else -> {}
                            }
                        }
                    })
                }
            }
        }
    }

    override fun performActionAfterBack() {
    }

    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean = true

    override fun isInBottomRow(): Boolean = false

    override fun restoreFocus() {
        view?.requestFocus();
    }

    override fun getCurrentRowPosition(): Int = 0

    private fun setupEmail() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure other than cancellation becomes null, so the screen still leaves the
            // loading state with an empty email; cancellation is rethrown so the coroutine ends
            // with the view lifecycle.
            val userInfo = try {
                withContext(Dispatchers.IO) { authService.getUser() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            // Runs in lifecycleScope, whose dispatcher is Main, so the view updates happen on the
            // UI thread.
            launch {
                // A failed call, null body or null email leaves the field blank.
                binding.email.text = userInfo?.body()?.email
                binding.email.visibility = View.VISIBLE
                binding.myInfoEmailHeader.visibility = View.VISIBLE
                binding.myInfoHeader.visibility = View.VISIBLE

                setupAdminAccountText()

                binding.loadingIndicator.visibility = View.GONE
            }
        }
    }

    override fun isInTopRow(): Boolean = false

    override fun isHeroTarget(): Boolean  = false


    override fun menuToggleChanged(isOpen: Boolean) {}

    /**
     * This method colors the linkMyAccount text with the primary color and inserts it
     * into the admin info text
     */
    @VisibleForTesting
    internal fun setupAdminAccountText() {
        // The phrase is spanned before insertion so the color travels with it into the template.
        val vixLinkMyAccount = SpannableString(getString(R.string.link_my_account))
        val primaryColor = ContextCompat.getColor(requireContext(), R.color.primary_color)
        // The span covers the whole phrase; exclusive-exclusive means text added at either edge
        // does not take the color.
        vixLinkMyAccount.setSpan(
            ForegroundColorSpan(primaryColor),
            0,
            vixLinkMyAccount.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // expandTemplate replaces ^1 in the template with the spanned phrase and keeps its span.
        // For example, "Go to ^1" becomes "Go to " followed by the colored phrase.
        val accountLink = TextUtils.expandTemplate(
            getString(R.string.link_to_admin_info), *arrayOf(vixLinkMyAccount)
        )
        // The SPANNABLE buffer type keeps the color span on the displayed text.
        binding.textviewVisitVix.setText(accountLink, TextView.BufferType.SPANNABLE)
        binding.adminContainer.visibility = View.VISIBLE
    }
    /**
     * Called on every Success emission, so each new state reloads the background.
     */
    private fun setupBackgroundImage(bgImageUrl: String){
        glideRequestManager.intoCardWithoutPlaceholderDynamicSize(bgImageUrl, binding.layoutBackground.backgroundImageview)
    }
}
