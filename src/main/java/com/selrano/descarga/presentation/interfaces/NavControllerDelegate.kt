/*
 * As a fun interface, a lambda can serve as this network error handler.
 */
package com.selrano.descarga.presentation.interfaces

import com.selrano.descarga.presentation.models.NetworkErrorModel

fun interface NavControllerDelegate {
    fun showNetworkError(networkErrorModel: NetworkErrorModel)
}
