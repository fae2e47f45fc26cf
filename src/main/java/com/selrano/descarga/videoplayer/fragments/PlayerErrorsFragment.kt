package com.selrano.descarga.videoplayer.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.databinding.FragmentPlaybackErrorBinding
import com.selrano.descarga.videoplayer.databinding.FragmentPlaybackErrorTvBinding
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show

/**
 * Screen laid over the player when playback fails: it names the error and offers retry or quit,
 * which it reports to the shared VideoPlayerViewModel as handled or unhandled. The TV layout also
 * takes the remote's keys while it is up.
 */
class PlayerErrorsFragment : Fragment() {

    private val videoPlayerViewModel: VideoPlayerViewModel by lazy(
        PlayerErrorsFragmentSpecialInlinedActivityViewModelDefaultClosure2(
            this,
            null,
            PlayerErrorsFragmentSpecialInlinedActivityViewModelDefaultClosure(this),
            null,
            null
        )
    )

    var errorsView: FragmentPlaybackErrorBinding? = null
        private set
    var errorsViewTV: FragmentPlaybackErrorTvBinding? = null
        private set

    /**
     * With no arguments the phone layout is used.
     */
    private val isTV: Boolean
        get() = arguments?.getBoolean(ARG_IS_TV) ?: false

    /**
     * Only one binding is ever set, so these resolve to the inflated layout's buttons. They are
     * null before onCreateView and after onDestroyView.
     */
    private val retryButton: MaterialButton?
        get() = errorsViewTV?.errorRetry ?: errorsView?.errorRetry

    private val quitButton: MaterialButton?
        get() = errorsViewTV?.errorQuit ?: errorsView?.errorQuit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // True exactly while this screen has a view. onDestroyView clears it.
        videoPlayerViewModel.isErrorFragmentActive = true
        val root = if (isTV) {
            PlayerErrorsFragmentBindLayoutTVClosure(inflater, container, false).also { binding ->
                errorsViewTV = binding
                showError(binding.errorText, binding.errorFix, binding.errorCode)
                // The error panel slides in once its width is known, if the window is wider.
                binding.fragmentPlaybackError.viewTreeObserver.addOnGlobalLayoutListener(
                    PlayerErrorsFragmentOnCreateViewClosure1x1(binding.fragmentPlaybackError, this)
                )
            }.root
        } else {
            PlayerErrorsFragmentBindLayoutClosure(inflater, container, false).also { binding ->
                errorsView = binding
                showError(binding.errorText, binding.errorFix, binding.errorCode)
                // The back button is nullable because not every layout variant has one.
                binding.errorBackButton?.setOnClickListener { quit() }
            }.root
        }
        // Set after the binding fields are assigned, because the button getters read them.
        retryButton?.setOnClickListener { retry() }
        quitButton?.setOnClickListener { quit() }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        videoPlayerViewModel.isErrorFragmentActive = false
        // The bindings are dropped so no views are held once the view is destroyed.
        errorsView = null
        errorsViewTV = null
    }

    /** Shows the retry and quit buttons and puts the focus on retry. */
    fun showOptions() {
        // Only the TV layout has the button row. On phones this call only moves the focus.
        errorsViewTV?.errorButtons?.show()
        retryButton?.requestFocus()
    }

    /**
     * Hides the buttons with the player controls; hideAll hides the whole error panel too, as
     * when everything over the video goes away.
     */
    fun hideOptions(hideAll: Boolean) {
        errorsViewTV?.errorButtons?.hide()
        // With hideAll false the panel is shown again, so this can also bring it back.
        if (hideAll) errorsViewTV?.fragmentPlaybackError?.hide() else errorsViewTV?.fragmentPlaybackError?.show()
    }

    /**
     * Remote keys while the error is up: left and right move between retry and quit, center or
     * enter presses the focused one, back quits; any other key brings the buttons back.
     */
    fun onRemoteControlEvent(keyEvent: Int) {
        when (keyEvent) {
            KeyEvent.KEYCODE_DPAD_LEFT -> retryButton?.requestFocus()
            KeyEvent.KEYCODE_DPAD_RIGHT -> quitButton?.requestFocus()
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER ->
                if (quitButton?.isFocused == true) quit() else retry()
            KeyEvent.KEYCODE_BACK -> quit()
            else -> showOptions()
        }
    }

    private fun showError(errorText: TextView?, errorFix: TextView?, errorCode: TextView?) {
        errorText?.setText(R.string.player_error_text)
        errorFix?.setText(R.string.player_error_fix)
        // The code shown is the player's error kind, the one support asks for.
        val error = videoPlayerViewModel.currentVideoError
        // With no current error, the code line is left empty.
        errorCode?.text = error?.let { getString(R.string.player_error_code, it.name) }.orEmpty()
    }

    private fun retry() {
        videoPlayerViewModel.errorHandled()
    }

    private fun quit() {
        videoPlayerViewModel.errorUnhandled()
    }

    companion object {
        const val TAG = "player_errors"
        private const val ARG_IS_TV = "is_tv"

        fun newInstance(isTV: Boolean) = PlayerErrorsFragment().apply {
            // isTV goes in the arguments so it survives a recreation of this fragment.
            arguments = Bundle().apply { putBoolean(ARG_IS_TV, isTV) }
        }
    }
}
