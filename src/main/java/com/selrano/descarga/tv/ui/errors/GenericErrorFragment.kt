/*
 * Shows a full-screen error on the TV app and lets the user retry or leave it. Navigation
 * arguments are read into a lazily built error model. In prepareView, the model, the screen's
 * views, three error drawables and a retry callback are handed to a decorator. The back key and
 * the retry callback post events to the activity-scoped navigation view model or the user view
 * model, then navigate away. The companion function is the entry point that packs a model into
 * arguments and opens this screen.
 */
package com.selrano.descarga.tv.ui.errors

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.NetworkErrorModelFactory
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.extensions.navigate
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentGenericErrorBinding
import com.selrano.descarga.tv.interfaces.MainScreenFragmentContract
import com.selrano.descarga.ui.views.errors.GenericErrorDecorator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GenericErrorFragment : BaseLandscapeFragment<FragmentGenericErrorBinding>(),
    MainScreenFragmentContract {

    /**
     * Scoped to the activity, so events posted here reach the same navigation view model that
     * other screens observe.
     */
    private val navigationViewModel by activityViewModel<NavigationViewModel>()
    private val glideRequestManager by inject<RequestManager>()

    private val errorFragmentArgs: GenericErrorFragmentArgs by navArgs()

    /**
     * Built on first access, so it can only be read once the fragment has its navigation
     * arguments; closeInclusive is not set from the arguments and keeps the model's own value.
     */
    private val networkErrorModel: NetworkErrorModel by lazy {
        NetworkErrorModel(
            codeMessage = errorFragmentArgs.errorCodeMessage,
            codeValue = errorFragmentArgs.errorCodeValue,
            title = errorFragmentArgs.errorTitleValue,
            message = errorFragmentArgs.errorMessageValue,
            showActionButton = errorFragmentArgs.showActionButton,
            actionButtonText = errorFragmentArgs.actionButtonText,
            closeOnBack = errorFragmentArgs.closeOnBack,
            closeOnBackPath = errorFragmentArgs.closeOnBackPath,
        )
    }

    /**
     * Stays null until prepareView runs, which is why onDestroy calls it through a safe call.
     */
    private var decorator: GenericErrorDecorator? = null

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGenericErrorBinding
        get() = FragmentGenericErrorBinding::inflate

    /**
     * The message argument is part of the fingerprint, so two error screens with different
     * messages produce different fingerprints.
     */
    override fun getFragmentFingerprint() = FragmentFingerprint(
        fragmentClassName = "GenericErrorFragment",
        message = errorFragmentArgs.errorMessageValue
    )

    override fun prepareView(savedInstanceState: Bundle?) {
        val dataToDraw = GenericErrorDecorator.GenericErrorView(
            root = binding.root,
            errorImage = binding.errorImage,
            errorTitle = binding.errorTitle,
            errorMessage = binding.errorMessage,
            errorCode = binding.errorCode,
            goMainButton = binding.goMainButton
        )
        val drawableImages = GenericErrorDecorator.GenericErrorImages(
            error400 = R.drawable.error_400,
            error404 = R.drawable.error_404,
            error503 = R.drawable.error_503
        )
        // The trailing lambda is the decorator's action callback; it routes to retryAction rather
        // than to a plain back navigation.
        this.decorator = GenericErrorDecorator(
            dataToDraw,
            glideRequestManager,
            networkErrorModel,
            drawableImages
        ) {
            retryAction()
        }

    }

    override fun onDestroy() {
        decorator?.onDestroy()
        super.onDestroy()
    }

    /**
     * Any event that is not ACTION_DOWN, including a null event, returns true and is treated as
     * consumed. On a key press, only Back is handled and returns true; every other key returns
     * false so the caller can process it.
     */
    fun onKeyDown(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            return when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // When closeOnBack is set, the whole activity is finished and no navigation
                    // events are sent.
                    if (networkErrorModel.closeOnBack) {
                        activity?.finish()
                    } else {
                        goBackAction()
                    }
                    true
                }
                else -> false
            }
        }
        return true
    }

    override fun isSafeToOpenMenu(action: MainScreenFragmentContract.ActionToOpenMenu): Boolean = true

    /**
     * Both row checks return true, which treats the screen as a single row; getCurrentRowPosition
     * returning 0 matches this.
     */
    override fun isInTopRow(): Boolean = true

    override fun isInBottomRow(): Boolean = true

    override fun isHeroTarget(): Boolean = false

    /**
     * The action button is the only focus target this screen restores.
     */
    override fun restoreFocus() {
        binding.goMainButton.requestFocus()
    }

    override fun menuToggleChanged(isOpen: Boolean) {
        // Do nothing
    }

    override fun getCurrentRowPosition(): Int = 0

    override fun performActionAfterBack() {
        // Do nothing
    }

    private fun retryAction() {
        // Codes UE001 and UE002 restart the app and skip the retry, complete and back steps. Any
        // other code sends the retry event first, then the completion event, and navigates back
        // last.
        when (networkErrorModel.codeValue) {
            "UE001", "UE002" -> {
                // Restart the app for these error codes
                restartApp()
            }
            else -> {
                sendRetryEvent()
                sendCompleteEvent()
                navBack()
            }
        }
    }

    private fun goBackAction() {
        sendCompleteEvent()
        navBack()
    }

    private fun sendCompleteEvent() {
        navigationViewModel.setEvent(NavContract.Event.OnNavigationComplete)
    }

    private fun sendRetryEvent() {
        // Invalid-token codes go to the user view model to fetch a token again; every other code
        // asks the navigation view model to retry.
        if (NetworkErrorModelFactory.isInvalidToken(networkErrorModel.codeValue)) {
            userViewModel.setEvent(UserContract.Event.RetryGetToken)
        } else {
            navigationViewModel.setEvent(NavContract.Event.OnRetry)
        }
    }

    private fun navBack() {
        // With an empty path, the screen simply pops up one level. Otherwise it navigates to the
        // given path, passing the model's closeInclusive flag.
        if (networkErrorModel.closeOnBackPath.isEmpty()) {
            findNavController().navigateUp()
        } else {
            findNavController().navigate(
                networkErrorModel.closeOnBackPath,
                networkErrorModel.closeInclusive
            )
        }
    }

    companion object {
        fun navigateToErrorScreen(
            navController: NavController,
            networkErrorModel: NetworkErrorModel
        ) {
            // putArguments must produce the keys that GenericErrorFragmentArgs reads back when the
            // lazy model is built.
            navController.navigate(
                R.id.nav_generic_error_fragment, args = GenericErrorDecorator.putArguments(
                    networkErrorModel
                )
            )
        }
    }
}
