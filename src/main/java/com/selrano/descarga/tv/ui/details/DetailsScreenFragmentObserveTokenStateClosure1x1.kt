/*
 * Adapts the fragment to NavControllerDelegate, so that any network error sent through the
 * delegate opens the fragment's error dialog.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.interfaces.NavControllerDelegate
import com.selrano.descarga.presentation.models.NetworkErrorModel

internal class DetailsScreenFragmentObserveTokenStateClosure1x1(private val fragment: DetailsScreenFragment) : NavControllerDelegate {
    override fun showNetworkError(networkErrorModel: NetworkErrorModel) {
        fragment.showErrorDialog(networkErrorModel)
    }
}
