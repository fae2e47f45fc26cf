package com.selrano.descarga.tv.ui.views

import com.selrano.descarga.presentation.interfaces.NavControllerDelegate
import com.selrano.descarga.presentation.models.NetworkErrorModel

/**
 * A NavControllerDelegate that hands the error to [show]: the screens pass their own error display
 * (a function reference) where the delegate is asked for.
 */
fun navControllerDelegate(show: (NetworkErrorModel) -> Unit): NavControllerDelegate =
    object : NavControllerDelegate {
        override fun showNetworkError(networkErrorModel: NetworkErrorModel) = show(networkErrorModel)
    }
