package com.selrano.descarga.ui.views.errors

/**
 * Dismiss the referenced [BaseGenericErrorFragmentDialog] through the "onDismiss" call.
 */
internal class BaseGenericErrorFragmentDialogOnCreateViewClosure(
    private val fragment: BaseGenericErrorFragmentDialog
) : () -> Unit {

    override fun invoke() {
        // If the dialog is not yet created or already gone, nothing happens.
        fragment.dialog?.let {
            fragment.onDismiss(it)
        }
    }

}
