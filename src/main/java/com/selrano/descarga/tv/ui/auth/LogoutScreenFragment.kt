/*
 * A TV screen that offers to log the user out or to return to the main screen. Pressing logout
 * reports the click, starts clearing the watch-next channels on an IO coroutine and sends a Logout
 * event to the user view model. The view model's logout state, collected from startup, then drives
 * the progress bar. On success it resets the user, passing a callback that restarts the app into
 * the forced-logout path. The main-screen contract methods return fixed answers, so this screen
 * never reports itself as a top, bottom or hero row.
 */
package com.selrano.descarga.tv.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.domain.delegates.WatchNextChannelDelegate
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentLogoutScreenBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.tv.ui.MainActivity
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LogoutScreenFragment :
    BaseAuthScreenFragment<FragmentLogoutScreenBinding>(),
    MainScreenFragmentContract {

    override fun getFragmentFingerprint(): FragmentFingerprint = FragmentFingerprint("LogoutScreenFragment")

    override fun getCurrentRowPosition(): Int = 0

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLogoutScreenBinding =
        FragmentLogoutScreenBinding::inflate

    private val watchNextChannelDelegate: WatchNextChannelDelegate by inject()

    /**
     * The menu may open from this screen for any action.
     */
    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean {
        return true
    }

    override fun performActionAfterBack() {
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

    override fun restoreFocus() {
        // Does nothing once the view is destroyed, since view is then null.
        view?.requestFocus()
    }

    override fun menuToggleChanged(isOpen: Boolean) {
    }

    /**
     * Reports false when there is no view.
     */
    fun hasFocus() = view?.hasFocus() ?: false

    override fun prepareView(savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.logoutButton.setOnClickListener {
            segmentHelper.userClickedLogout()
            // Clear the watch-next channels off the main thread
            lifecycleScope.launch(Dispatchers.IO) {
                watchNextChannelDelegate.clearWatchNextChannels()
            }
            // The Logout event is sent at once, without waiting for the launched channel clearing,
            // so the two run concurrently.
            userViewModel.setEvent(UserContract.Event.Logout)
        }
        binding.logoutContinueWatchingButton.setOnClickListener {
            // If the fragment is no longer attached, activity is null and the click does nothing.
            activity?.let { activity ->
                MainActivity.rootNavController(activity)?.safeNavigate(
                    R.id.action_logoutScreen_to_mainScreen
                )
            }
        }
        this.view?.requestFocus()
        initObservers()
    }

    private fun initObservers() {
        observeLogoutEvent()
    }

    private fun observeLogoutEvent() {
        // States other than Idle, Loading and Success leave the screen unchanged.
        collectAtStart<UserContract.LogoutUserState>(userViewModel) { state ->
            when (state) {
                is UserContract.LogoutUserState.Idle -> showLoadingState(false)
                is UserContract.LogoutUserState.Loading -> showLoadingState(true)
                is UserContract.LogoutUserState.Success -> {
                    // The restart is handed to resetUser as a callback rather than called here
                    // directly.
                    segmentHelper.segmentHelperInner.resetUser({
                        restartApp(navToForcedLogout = true)
                    }, state.forcedLogoutDetail)
                }
                else -> Unit
            }
        }
    }

    /**
     * The default of false hides the bar, which is what Idle needs; Loading passes true to show
     * it.
     */
    private fun showLoadingState(showLoading: Boolean = false) {
        binding.progressBar.root.apply {
            visibility = if (showLoading) View.VISIBLE else View.GONE
        }
    }
}
