package com.selrano.descarga.ui.views.errors

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.ui.views.base.BaseDialogFragment
import org.koin.android.ext.android.inject

/**
 * Dialog that shows a [NetworkErrorModel] through [GenericErrorDecorator]; each platform supplies
 * the view and the artwork, and the caller learns through [OnDismissDialogCallback] when it closes.
 */
abstract class BaseGenericErrorFragmentDialog : BaseDialogFragment() {

    fun interface OnDismissDialogCallback {
        fun onDismissDialog()
    }

    /**
     * Resolved through Koin on first use, not when the fragment is constructed.
     */
    private val glideRequestManager: RequestManager by inject()

    private var onDismissDialogCallback: OnDismissDialogCallback? = null

    private var decorator: GenericErrorDecorator? = null

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GenericErrorDecorator.GenericErrorView

    abstract fun createImages(): GenericErrorDecorator.GenericErrorImages

    /**
     * Kept in the arguments, under the keys [GenericErrorDecorator.putArguments] writes, so the
     * error is shown again when the dialog is recreated.
     */
    fun setNetworkErrorModel(networkErrorModel: NetworkErrorModel) {
        // Replaces the whole arguments bundle; a fragment refuses new arguments once its state is
        // saved, so call this before show.
        arguments = GenericErrorDecorator.putArguments(networkErrorModel)
    }

    fun setOnDismissDialogCallback(onDismissDialogCallback: OnDismissDialogCallback?) {
        // Not kept in the arguments, so a recreated dialog has no callback until one is set again.
        this.onDismissDialogCallback = onDismissDialogCallback
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val errorView = createView(inflater, container)
        // The action button closes the dialog, which hands control back through the callback.
        decorator = GenericErrorDecorator(
            errorView,
            glideRequestManager,
            readNetworkErrorModel(),
            createImages(),
            BaseGenericErrorFragmentDialogOnCreateViewClosure(this)
        )
        return errorView.root
    }

    /**
     * Runs for the action button, back and any other dismissal; the callback is dropped after its
     * first call because closing the dialog reports the dismissal again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // super.onDismiss runs first, so the fragment is already being removed when the callback
        // runs.
        super.onDismiss(dialog)
        val callback = onDismissDialogCallback
        onDismissDialogCallback = null
        callback?.onDismissDialog()
    }

    override fun onDestroyView() {
        // The decorator is released while the view still exists.
        decorator?.onDestroy()
        decorator = null
        super.onDestroyView()
    }

    /**
     * With no arguments the model is null; otherwise a missing string reads as empty, a missing
     * showActionButton as true and the other flags as false.
     */
    private fun readNetworkErrorModel(): NetworkErrorModel? = arguments?.let {
        NetworkErrorModel(
            codeMessage = it.getString("error_code_message").orEmpty(),
            codeValue = it.getString("error_code_value").orEmpty(),
            title = it.getString("error_title_value").orEmpty(),
            message = it.getString("error_message_value").orEmpty(),
            showActionButton = it.getBoolean("show_action_button", true),
            actionButtonText = it.getString("action_button_text").orEmpty(),
            closeOnBack = it.getBoolean("close_on_back"),
            closeOnBackPath = it.getString("close_on_back_path").orEmpty(),
            closeInclusive = it.getBoolean("close_inclusive"),
            hideNavBar = it.getBoolean("hide_nav_bar")
        )
    }

    companion object {
        private const val TAG = "GenericErrorFragmentDialog"
    }
}
