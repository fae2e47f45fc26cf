/*
 * Shows one block of HTML-formatted copy from a page loaded through the shared VOD view model,
 * inside a scrollable text container on the TV main screen. prepareView sets up the observers,
 * shows a progress indicator and sends a page-load event for the path argument, unless that path
 * is the placeholder value. The state observer takes the copy from the first content of the first
 * module, renders it and moves focus onto the text container. An error effect only hides the
 * progress indicator. Most main-screen contract hooks return fixed answers, since the screen has
 * no rows or hero.
 */
package com.selrano.descarga.tv.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.presentation.models.VodViewModelDependencies
import com.selrano.descarga.presentation.viewmodels.vod.VodViewModel
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract
import com.selrano.descarga.tv.databinding.FragmentProfileBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import org.koin.android.ext.android.inject

class ProfileScreenFragment : BaseLandscapeFragment<FragmentProfileBinding>(),
    MainScreenFragmentContract {

    private val vodViewModelInjector: VodViewModelDependencies by inject()

    private val vodViewModel: VodViewModel by lazy {
        ViewModelProvider(this, VodViewModel.Factory(vodViewModelInjector))[VodViewModel::class.java]
    }

    /**
     * A missing argument becomes an empty string, which differs from EMPTY_URL_PATH, so a load is
     * still sent with an empty path.
     */
    private val urlPath: String by lazy {
        arguments?.getString("url_path") ?: ""
    }

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding
        get() = FragmentProfileBinding::inflate

    override fun getFragmentFingerprint(): FragmentFingerprint {
        return FragmentFingerprint("ProfileScreenFragment")
    }

    override fun performActionAfterBack() {}
    override fun restoreFocus() {
        binding.profileTextContainer.requestFocus()
    }
    override fun isHeroTarget(): Boolean = false
    override fun getCurrentRowPosition(): Int = 0
    /**
     * The menu may open from any action, as there is no row position to protect.
     */
    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean = true
    override fun isInTopRow(): Boolean = false
    override fun isInBottomRow(): Boolean = false
    override fun menuToggleChanged(isOpen: Boolean) {}

    override fun prepareView(savedInstanceState: Bundle?) {
        initObservers()
        binding.profileProgress.showView()

        // Only the exact placeholder "empty_perfil" skips the load; both the spinner and the text
        // are then hidden, and nothing later shows them again.
        if (urlPath != EMPTY_URL_PATH) {
            vodViewModel.setEvent(
                HomeContract.Event.LoadPageScreen(
                    TrackingSectionInput(urlPath)
                )
            )
        } else {
            binding.profileProgress.hideView()
            binding.profileTextContainer.hideView()
        }

        binding.profileTextContainer.apply {
            isScrollbarFadingEnabled = true
            isVerticalScrollBarEnabled = false
            // While focused, fading is turned off and the bar is enabled, so the scrollbar stays
            // visible; losing focus reverses both.
            setOnFocusChangeListener { _, hasFocus: Boolean ->
                isScrollbarFadingEnabled = !hasFocus
                isVerticalScrollBarEnabled = hasFocus
            }
        }

        (binding.profileTextContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            matchConstraintPercentWidth = MATCH_CONSTRAINT_PERCENT_WIDTH
            matchConstraintPercentHeight = MATCH_CONSTRAINT_PERCENT_HEIGHT
            bottomToBottom = binding.profileFragmentContainer.id
            // -1 is ConstraintLayout's unset value, so this clears the top anchor and the box
            // hangs from the parent's bottom and end; height 0 means match-constraint, which lets
            // the 0.8 percent height apply.
            topToTop = -1
            endToEnd = binding.profileFragmentContainer.id
            height = 0
        }.also {
            binding.profileTextContainer.requestLayout()
            // Assigning the edited params back to the view applies the changes made above.
            binding.profileTextContainer.layoutParams = it
        }

    }

    private fun initObservers() {
        launchAtStart {
            // Only the state flow that holds the vertical page screen state is observed
            vodViewModel.stateFlows.firstOrNull {
                // The flow is chosen by its value at the moment of the search, so if no flow holds
                // this state type then, nothing is collected.
                it.value is HomeContract.VerticalPageScreenState
            }?.collect { state ->
                if (state is HomeContract.VerticalPageScreenState.SuccessUIPageData) {
                    binding.profileProgress.hideView()
                    // Any null link in this chain leaves the text and the focus unchanged,
                    // although the progress indicator is already hidden.
                    state.data.modules?.edges?.firstOrNull()?.node?.contents?.edges?.firstOrNull()?.uiCopy?.let {
                        // FROM_HTML_MODE_LEGACY exists from API 24 (N); older devices use the
                        // one-argument overload.
                        binding.profileText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(it.text, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(it.text)
                        }

                        // Focus only moves once text is set, which also switches on the scrollbar
                        // through the focus listener.
                        restoreFocus()
                    }
                }
            }
        }

        launchAtStart {
            vodViewModel.effect.collect { state ->
                if (state is HomeContract.Effect.LoadInitialScreenError) {
                    binding.profileProgress.hideView()
                }
            }
        }
    }

    companion object {
        private const val EMPTY_URL_PATH = "empty_perfil"
        private const val MATCH_CONSTRAINT_PERCENT_WIDTH = 1F
        private const val MATCH_CONSTRAINT_PERCENT_HEIGHT = 0.8F

    }
}
