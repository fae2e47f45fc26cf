/*
 * Shows a full-screen dialog fragment whose content comes from an inflated view binding. On start
 * it stretches the window to match the parent, gives it a transparent background and moves focus
 * to the content container. close() tells the Braze in-app message manager that the message has
 * ended, sends a closed event to the navigation view model and then dismisses the dialog.
 */
package com.selrano.descarga.braze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.selrano.descarga.R
import com.selrano.descarga.databinding.FragmentInAppMessageDialogBinding
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.ui.views.base.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class InAppMessageDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "InAppMessageDialog"
    }

    /**
     * Scoped to the host activity, so this dialog and the activity share the same view model
     * instance.
     */
    private val navigationViewModel: NavigationViewModel by activityViewModel()
    /**
     * Stays null until onCreateView runs, so onStart reaches it only through safe calls.
     */
    var dialogView: FragmentInAppMessageDialogBinding? = null

    private val getBindLayout: (
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ) -> FragmentInAppMessageDialogBinding = FragmentInAppMessageDialogBinding::inflate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialogView = getBindLayout(inflater, container, false)
        // The binding was assigned on the line above, so this check cannot fail here.
        return requireNotNull(dialogView).root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, which is why sizing happens here
        // rather than in onCreateView.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    null
                )
            )
        }
        dialogView?.llIamContent?.requestFocus()
    }

    fun close() {
        // The Braze manager is reset before the navigation event is sent and the dialog is
        // removed.
        BrazeInAppMessageManager.getInstance().resetAfterInAppMessageClose()
        navigationViewModel.setEvent(NavContract.Event.InAppMessageDialogClosed)
        // dismissNow removes the fragment synchronously instead of scheduling the removal.
        dismissNow()
    }
}
