package com.selrano.descarga.tv.ui.ui_page

import androidx.leanback.app.RowsSupportFragment
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.app.NetworkErrorModelFactory
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import com.selrano.descarga.presentation.interfaces.NavControllerDelegate
import kotlinx.coroutines.delay

/**
 * Base of the leanback row screens: what BaseFragment gives the binding screens (configuration,
 * preferences, instrumentation, the shared ConfigViewModel and the error display), for a
 * RowsSupportFragment, which inflates its own layout.
 */
abstract class RootRowsSupportFragment : RowsSupportFragment() {

    val instrumentation: IInstrumentationService by lazy(
        RootRowsSupportFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )
    val appPreferencesRepository: PreferencesRepository by lazy(
        RootRowsSupportFragmentSpecialInlinedInjectDefaultClosure2(this, null, null)
    )
    val envConfig: EnvironmentConfiguration by lazy(
        RootRowsSupportFragmentSpecialInlinedInjectDefaultClosure3(this, null, null)
    )
    val configViewModel: ConfigViewModel by lazy(
        RootRowsSupportFragmentSpecialInlinedActivityViewModelDefaultClosure2(
            this, null, RootRowsSupportFragmentSpecialInlinedActivityViewModelDefaultClosure(this), null, null
        )
    )

    /**
     * Turns an error message into the app's error model and hands it to [navControllerDelegate];
     * a message the factory does not know shows nothing.
     */
    fun showNetworkError(
        message: String?,
        onlyEnrichedMessageError: Boolean = false,
        navControllerDelegate: NavControllerDelegate
    ) {
        if (!isAdded) return
        NetworkErrorModelFactory.make(resources, message, onlyEnrichedMessageError)?.let {
            navControllerDelegate.showNetworkError(it)
        }
    }

    /** The error display of the screen. */
    abstract fun showErrorDialog(networkErrorModel: NetworkErrorModel)

    /**
     * Waits until [condition] holds or [timeoutMs] has passed, checking every [intervalMs]. The
     * condition is read again at each check.
     */
    suspend fun waitForCondition(timeoutMs: Long, intervalMs: Long, condition: () -> Boolean) {
        var waited = 0L
        while (!condition() && waited < timeoutMs) {
            delay(intervalMs)
            waited += intervalMs
        }
    }
}
