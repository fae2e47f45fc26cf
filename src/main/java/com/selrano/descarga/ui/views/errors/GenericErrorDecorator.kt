/*
 * Fills error-screen views from a network error model once, in the constructor. It sets the title,
 * an optional message and code, an image picked by the code value, and an optional action button
 * that runs the retry callback. Nothing is bound unless both the model and the view holder are
 * non-null. onDestroy removes the click listener and drops the view and Glide references. The
 * companion packs the same model into a Bundle under fixed string keys.
 */
package com.selrano.descarga.ui.views.errors

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.RequestManager
import com.selrano.descarga.R
import com.selrano.descarga.extensions.resourceIntoCard
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.viewmodels.tools.ErrorCodesUtil

class GenericErrorDecorator(
    private var view: GenericErrorView?,
    private var glideRequestManager: RequestManager?,
    networkErrorModel: NetworkErrorModel?,
    private val genericErrorImages: GenericErrorImages,
    private val retryAction: () -> Unit = {}
) {
    // Drawable ids for the three image variants; error400 also serves as the fallback for any code
    // value not listed below.
    data class GenericErrorImages(
        @DrawableRes val error400: Int,
        @DrawableRes val error404: Int,
        @DrawableRes val error503: Int
    )

    data class GenericErrorView(
        val root: View,
        val errorImage: ImageView,
        val errorTitle: TextView,
        val errorMessage: TextView,
        val errorCode: TextView,
        val goMainButton: AppCompatButton
    )

    init {
        if (networkErrorModel != null && view != null) {
            view?.run {
                this.errorTitle.text = networkErrorModel.title
                if (networkErrorModel.message.isNotEmpty()) {
                    this.errorMessage.text = networkErrorModel.message
                } else {
                    // An empty message hides the view rather than showing blank text.
                    this.errorMessage.visibility = View.GONE
                }
                // With an empty codeMessage the errorCode view keeps whatever text it already had.
                if (networkErrorModel.codeMessage.isNotEmpty()) {
                    // A code message that ErrorCodesUtil reports as matching is shown as the fixed
                    // UE002 label; any other code message is shown as given.
                    val errorCodeMessage = if (ErrorCodesUtil.hasMatchingError(networkErrorModel.codeMessage)) {
                        "UE002"
                    } else {
                        networkErrorModel.codeMessage
                    }
                    this.errorCode.text = this.errorTitle.resources.getString(R.string.error_code, errorCodeMessage)
                }
                // Both 404 and 408 use error404, and 503 uses error503. A value such as "500", or
                // an empty value, falls back to error400.
                glideRequestManager.resourceIntoCard(
                    when (networkErrorModel.codeValue) {
                        "404" -> genericErrorImages.error404
                        "408" -> genericErrorImages.error404
                        "503" -> genericErrorImages.error503
                        else -> genericErrorImages.error400
                    },
                    this.errorImage
                )
                // When showActionButton is false, the button's visibility is left as the layout
                // defines it.
                if (networkErrorModel.showActionButton) {
                    this.goMainButton.visibility = View.VISIBLE

                    if (networkErrorModel.actionButtonText.isNotEmpty()) {
                        this.goMainButton.text = networkErrorModel.actionButtonText
                    }
                    this.goMainButton.setOnClickListener {
                        retryAction()
                    }
                    // Focus moves to the button so it starts as the focused control.
                    this.goMainButton.requestFocus()
                }
            }
        }
    }

    fun onDestroy() {
        // Clearing the listener stops the button from holding the retryAction lambda after
        // teardown.
        view?.goMainButton?.setOnClickListener(null)
        glideRequestManager = null
        view = null
    }

    companion object {

        /**
         * Fills a [Bundle] with the fields of the given error model.
         */
        fun putArguments(networkErrorModel: NetworkErrorModel): Bundle {
            // These keys are the contract for whoever reads the arguments back. The Bundle stores
            // the model's values as they are, without applying the UE002 substitution.
            return Bundle().apply {
                putString("error_code_message", networkErrorModel.codeMessage)
                putString("error_code_value", networkErrorModel.codeValue)
                putString("error_title_value", networkErrorModel.title)
                putString("error_message_value", networkErrorModel.message)
                putBoolean("show_action_button", networkErrorModel.showActionButton)
                putString("action_button_text", networkErrorModel.actionButtonText)
                putBoolean("close_on_back", networkErrorModel.closeOnBack)
                putString("close_on_back_path", networkErrorModel.closeOnBackPath)
                putBoolean("close_inclusive", networkErrorModel.closeInclusive)
                putBoolean("hide_nav_bar", networkErrorModel.hideNavBar)
            }
        }

    }
}
