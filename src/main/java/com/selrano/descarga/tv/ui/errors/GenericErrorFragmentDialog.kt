/*
 * Builds the TV version of the generic network-error dialog. newInstance stores the error model
 * and an optional dismiss callback on a new fragment. The two overrides give the shared base
 * dialog this module's layout views and its error drawables for the 400, 404 and 503 cases.
 */
package com.selrano.descarga.tv.ui.errors

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentGenericErrorBinding
import com.selrano.descarga.ui.views.errors.BaseGenericErrorFragmentDialog
import com.selrano.descarga.ui.views.errors.GenericErrorDecorator

class GenericErrorFragmentDialog : BaseGenericErrorFragmentDialog() {

    companion object {
        /**
         * Both setters run inside apply before the instance is returned, so the fragment holds its
         * model before any caller shows it. When the callback is omitted, null is passed on.
         */
        fun newInstance(
            networkErrorModel: NetworkErrorModel,
            onDismissDialogCallback: OnDismissDialogCallback? = null
        ) = GenericErrorFragmentDialog().apply {
            setNetworkErrorModel(networkErrorModel)
            setOnDismissDialogCallback(onDismissDialogCallback)
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): GenericErrorDecorator.GenericErrorView {
        // With attachToRoot set to false, the inflated root is returned but not added to the
        // container.
        val binding = FragmentGenericErrorBinding.inflate(inflater, container, false)
        return GenericErrorDecorator.GenericErrorView(
            root = binding.root,
            errorImage = binding.errorImage,
            errorTitle = binding.errorTitle,
            errorMessage = binding.errorMessage,
            errorCode = binding.errorCode,
            goMainButton = binding.goMainButton
        )
    }

    /**
     * Only three codes get a TV drawable here.
     */
    override fun createImages() =
        GenericErrorDecorator.GenericErrorImages(
            error400 = R.drawable.error_400,
            error404 = R.drawable.error_404,
            error503 = R.drawable.error_503
        )
}
