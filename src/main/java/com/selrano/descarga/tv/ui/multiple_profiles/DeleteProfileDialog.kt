/*
 * Shows a full-screen confirmation dialog for deleting a profile and reports the choice through
 * the fragment result API. onCreateView inflates the binding, wires both buttons, swaps in texts
 * from experimentsGateHelper and logs a screen event, and onStart then stretches the window.
 * Confirming posts an empty bundle under REQUEST_KEY and dismisses, while cancelling only
 * dismisses, so a listener on REQUEST_KEY hears only confirmations.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.tv.databinding.FragmentDeleteProfileDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment
import org.koin.android.ext.android.inject

class DeleteProfileDialog : BaseDialogFragment() {

    private val segmentHelper: SegmentHelper by inject()
    /**
     * Null until onCreateView assigns it, and every use goes through safe calls.
     */
    var dialogView: FragmentDeleteProfileDialogBinding? = null

    companion object {
        const val TAG = "DeleteProfileDialog"
        const val REQUEST_KEY = "CONFIRM_DELETION"
        fun newInstance(): DeleteProfileDialog {
            return DeleteProfileDialog()
        }
    }

    private fun getBindLayout(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentDeleteProfileDialogBinding {
        return FragmentDeleteProfileDialogBinding::inflate
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Set in onStart because the dialog's window exists only by then; MATCH_PARENT fills
            // the screen and the transparent background leaves the look to the layout.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogView = getBindLayout()(inflater, container, false)
        initClickListeners()
        initTexts()
        segmentHelper.deleteProfileScreenEvent()
        return dialogView?.root ?: throw IllegalArgumentException("Required value was null.")
    }

    private fun initTexts() {
        // Each text is replaced only when the lookup returns non-null, otherwise the layout's
        // default text stays.
        experimentsGateHelper.findValueForProfileDeleteTitle()?.let {
            dialogView?.titleText?.text = it
        }
        experimentsGateHelper.findValueForProfileDeleteCopy()?.let {
            dialogView?.descriptionText?.text = it
        }
        experimentsGateHelper.findValueForProfileDeleteCTA()?.let {
            dialogView?.deleteButton?.text = it
        }
    }

    private fun initClickListeners() {
        dialogView?.deleteButton?.setOnClickListener {
            segmentHelper.userClickedDeleteProfile(dialogView?.deleteButton?.text.toString())
            // The bundle is empty, so the result's arrival alone means the user confirmed; the
            // success event is logged right after it is posted.
            setFragmentResult(REQUEST_KEY, bundleOf())
            segmentHelper.userDeleteProfileSuccess()
            this.dismiss()
        }
        dialogView?.cancelButton?.setOnClickListener {
            segmentHelper.userClickedCancelDeleteProfile(dialogView?.cancelButton?.text.toString())
            this.dismiss()
        }
    }
}
