/*
 * Shows a landscape end-of-live screen whose background image comes from the live control state,
 * and sends the user to the splash destination when they press continue or back, when a control
 * error effect arrives, or when they use the error dialog's action. prepareView starts two
 * coroutines through launchAtStart: one collects the view model's control state and, on Success,
 * stores the data and loads the end image; the other reacts to effects. When the view model's
 * holdApiCalls flag is set, the description and continue button are hidden and a 500 error dialog
 * is shown instead.
 */
package com.selrano.descarga.tv.ui.liveplus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.app.base.OrientationConfig
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.setupColoredText
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract.Effect
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract.LivePlusControlState
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.LiveEndScreenFragmentBinding
import com.selrano.descarga.tv.ui.errors.GenericErrorFragmentDialog
import com.selrano.descarga.ui.views.base.BaseLivePlusInitialScreenFragment

class LiveEndScreenFragment : BaseLivePlusInitialScreenFragment<LiveEndScreenFragmentBinding>() {

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> LiveEndScreenFragmentBinding =
        LiveEndScreenFragmentBinding::inflate

    /**
     * Enabled from creation and registered in prepareView with this fragment as lifecycle owner,
     * so the dispatcher drops it when the fragment is destroyed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateToSplash(LiveEndScreenFragmentDirections.actionLiveEndToSplash())
        }
    }

    override fun getFragmentFingerprint() = FragmentFingerprint("LiveEndScreenFragment")

    /**
     * Records the skip event before navigating. Both the continue button and the error dialog's
     * action call this.
     */
    fun onSkipClicked() {
        segmentHelper.userSkippedLivePlus()
        navigateToSplash(LiveEndScreenFragmentDirections.actionLiveEndToSplash())
    }

    override fun getLockType() = OrientationConfig.LANDSCAPE

    override fun prepareView(savedInstanceState: Bundle?) {
        segmentHelper.userLandedOnLivePlusLanding()
        binding.textviewLiveEndTitle.setupColoredText(
            getString(R.string.live_end_first_half_title),
            getString(R.string.live_end_second_half_title),
            R.color.off_white,
            R.color.primary_color,
            true
        )
        launchAtStart {
            // Collect the view model's state flow that holds the live control state
            livePlusViewModel.stateFlows.firstOrNull() {
                it.value is LivePlusControlState
            }?.collect { stateValue ->
                when (val state = stateValue as LivePlusControlState) {
                    is LivePlusControlState.Success -> {
                        // Kept on the view model so other readers, such as the CTA text in
                        // showErrorScreen, can use the latest control data.
                        livePlusViewModel.liveControlDto = state.data
                        livePlusViewModel.liveControlDto?.copy?.let { copyDto ->
                            glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                                copyDto.landscapeEndGameImage?.link,
                                binding.backgroundImage
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }

        launchAtStart {
            livePlusViewModel.effect.collect { effect ->
                when (effect) {
                    is Effect.LivePlusControlError -> {
                        navigateToSplash(LiveEndScreenFragmentDirections.actionLiveEndToSplash())
                    }
                    else -> Unit
                }
            }
        }

        with(binding) {
            // Gives the continue button initial focus so remote navigation starts there.
            buttonLiveEndContinue.requestFocus()
            buttonLiveEndContinue.setOnClickListener {
                onSkipClicked()
            }

            // holdApiCalls is read once here, so both views stay hidden or shown for this view's
            // lifetime.
            textviewLiveEndDescription.goneViewWhen(livePlusViewModel.holdApiCalls)
            buttonLiveEndContinue.goneViewWhen(livePlusViewModel.holdApiCalls)
        }
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
        if (livePlusViewModel.holdApiCalls) {
            showErrorScreen()
        }
    }

    private fun showErrorScreen() {
        livePlusViewModel.sendAPIDownError()
        val titleError = getString(R.string.error_500_title)
        val descriptionError = getString(R.string.error_500_message)
        // Falls back to empty text when no control copy has been stored yet.
        val ctaButtonString =
            livePlusViewModel.liveControlDto?.copy?.endGameContinueVixCta ?: ""
        val genericNetworkErrorModel =
            NetworkErrorModel(
                "500",
                "500",
                titleError,
                descriptionError,
                true,
                ctaButtonString
            )

        // The dialog's action reuses the skip path, so leaving the error also records the skip
        // event. Showing it through childFragmentManager ties it to this fragment.
        val errorDialogFragment =
            GenericErrorFragmentDialog.newInstance(genericNetworkErrorModel) {
                onSkipClicked()
            }
        errorDialogFragment.show(childFragmentManager)
    }
}
