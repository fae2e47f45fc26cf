/*
 * Shows a landscape splash while live-plus takeover data loads, then routes the user according to
 * the result. prepareView adjusts the splash views, starts the observers and only then sends the
 * load event. A Success state saves the takeover flag to preferences and then goes either to the
 * live-plus screen, after handing the view model its hold flag and file name, or to the splash
 * screen. Effects lead either to an error request, sent through the navigation view model, or to
 * the splash screen. The fragment watches that navigation view model's StartNav state to open the
 * generic error screen.
 */
package com.selrano.descarga.tv.ui.liveplus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.app.base.OrientationConfig
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.extensions.goneViewWhen
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentLiveplusInitialScreenBinding
import com.selrano.descarga.tv.ui.errors.GenericErrorFragment
import com.selrano.descarga.ui.views.base.BaseLivePlusInitialScreenFragment
import kotlinx.coroutines.flow.StateFlow
import org.koin.android.ext.android.inject

class LivePlusInitialScreenFragment : BaseLivePlusInitialScreenFragment<FragmentLiveplusInitialScreenBinding>() {
    private val preferences: PreferencesRepository by inject()

    override fun getLockType(): OrientationConfig =
        OrientationConfig.LANDSCAPE

    override val bindLayout: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentLiveplusInitialScreenBinding
        get() = FragmentLiveplusInitialScreenBinding::inflate

    override fun getFragmentFingerprint(): FragmentFingerprint =
        FragmentFingerprint("LivePlusInitialScreenFragment")

    /**
     * Observers are registered before the load event is sent.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        getInitialValues()
        with(binding) {
            // The splash text is hidden when isFromLogOut is true.
            splashAuthScreen.splashText.goneViewWhen(isFromLogOut)
            // The default logo is swapped only when both checks fail: the user is not a subscriber
            // and isVixPlus is false.
            if (!userViewModel.isUserSubscriber() && !isVixPlus) {
                splashAuthScreen.vixLogo.setImageResource(R.drawable.ic_logo)
            }
        }
        initObservers()
        livePlusViewModel.setEvent(LivePlusContract.Event.LoadLivePlusTakeOverData)
    }

    override fun onDestroyView() {
        // resetValues runs before the base teardown in super.onDestroyView.
        resetValues()
        super.onDestroyView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun initObservers() {
        launchAtStart {
            (livePlusViewModel.stateFlows.firstOrNull {
                it.value is LivePlusContract.LivePlusTakeOverState
            } as? StateFlow<LivePlusContract.LivePlusTakeOverState>)
                ?.collect { screenState ->
                    when (screenState) {
                        is LivePlusContract.LivePlusTakeOverState.Success -> {
                            // The flag is stored whether it is true or false.
                            preferences.updateShowLiveplus(screenState.data.enableTakeover)
                            if (screenState.data.enableTakeover) {
                                // Keeps the text after the last slash, so "media/clips/intro.mp4"
                                // gives "intro.mp4". With no slash, lastIndexOf returns -1, the
                                // start index becomes 0 and the whole link is kept.
                                val takeoverFileName = screenState.data.takeoverLink.substring(
                                    screenState.data.takeoverLink.lastIndexOf("/") + 1
                                )
                                // Both values are set on the view model before navigation starts.
                                livePlusViewModel.apply {
                                    holdApiCalls = screenState.data.holdApiCalls
                                    takeoverFilename = takeoverFileName
                                }
                                findNavController().safeNavigate(
                                    direction = LivePlusInitialScreenFragmentDirections.actionLiveplusInitToLiveplus()
                                )
                            } else {
                                navigateToSplash(
                                    LivePlusInitialScreenFragmentDirections.actionLiveplusInitToSplash()
                                )
                            }
                        }

                        else -> {
                            // No action required
                        }
                    }
                }
        }
        launchAtStart {
            livePlusViewModel.effect.collect {
                // Only a message exactly equal to "Failed to execute" leads to the error path. Any
                // other effect, including one with a null message, goes to the splash screen.
                if (it.message == "Failed to execute") {
                    navigateToError(it.message)
                } else {
                    navigateToSplash(
                        LivePlusInitialScreenFragmentDirections.actionLiveplusInitToSplash()
                    )
                }
            }
        }
        observeNavigationVM()
    }

    @Suppress("UNCHECKED_CAST")
    private fun observeNavigationVM() {
        launchAtStart {
            (navigationViewModel.stateFlows.firstOrNull {
                // Uses the same first-match lookup and unchecked cast as the takeover observer,
                // applied here to the navigation view model's flows.
                it.value is NavContract.NavigateEvent
            } as? StateFlow<NavContract.NavigateEvent>)?.collect {
                when (it) {
                    is NavContract.NavigateEvent.StartNav -> {
                        // Uses the activity's host controller rather than this fragment's
                        // controller, and does nothing while the fragment is detached from its
                        // activity.
                        activity?.findNavController(R.id.nav_host_fragment)?.let { navController ->
                            GenericErrorFragment.navigateToErrorScreen(
                                navController = navController,
                                networkErrorModel = it.networkErrorModel
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun navigateToError(message: String?) {
        // The network error model from showNetworkError is copied with isFromLivePlus set to true
        // and sent as an error-screen event.
        this.showNetworkError(message) { networkErrorModel ->
            navigationViewModel.setEvent(
                NavContract.Event.NavigateToErrorScreen(
                    R.id.nav_generic_error_fragment,
                    networkErrorModel.copy(isFromLivePlus = true)
                )
            )
        }
    }
}
