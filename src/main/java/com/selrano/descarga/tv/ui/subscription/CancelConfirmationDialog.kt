/*
 * Shows a full-screen confirmation dialog whose title depends on device type. Pressing subscribe
 * sends an empty fragment result under REQUEST_KEY and then dismisses. Pressing later, or
 * cancelling the dialog, logs an exit analytics event. Every dismissal clears any stored result
 * for that key.
 */
package com.selrano.descarga.tv.ui.subscription

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult

import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.extensions.toColoredHTML
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentCancelSubscriptionConfirmationDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment

import org.koin.android.ext.android.inject

class CancelConfirmationDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "CancelConfirmationDialog"
        const val REQUEST_KEY = "CONTINUE_SUBSCRIPTION"
    }

    private val envConfig by inject<EnvironmentConfiguration>()
    private val segmentHelper by inject<SegmentHelper>()

    lateinit var dialogView: FragmentCancelSubscriptionConfirmationDialogBinding

    private val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCancelSubscriptionConfirmationDialogBinding =
        FragmentCancelSubscriptionConfirmationDialogBinding::inflate

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Must run before initViews, because the setup methods read the lateinit dialogView.
        dialogView = bindLayout(inflater, container, false)

        initViews()

        return dialogView.root
    }

    override fun onStart() {
        super.onStart()
        // The window is set up here rather than in onCreateView so the dialog fills the screen,
        // and the transparent background leaves only the layout's own drawing visible.
        dialog?.apply {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.setLayout(width, height)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun initViews() {
        setupViews()
        setupButtons()
    }

    private fun setupViews() {
        // Fire TV devices get the incomplete-subscription title and all other devices get the
        // cancel title, which is then coloured with the two palette colours.
        dialogView.textviewTitleTop.text = getString(
                if (envConfig.deviceResolver.isFireTV) {
                    R.string.incomplete_subscription_title
                } else {
                    R.string.cancel_subscription_title
                }
        ).toColoredHTML(
                requireContext(),
                R.color.off_white,
                R.color.primary_color,
        )
    }

    private fun setupButtons() {
        dialogView.subscribeNow.setOnClickListener {
            // The bundle carries no data, so listeners react to the key alone.
            setFragmentResult(REQUEST_KEY, bundleOf())
            dismiss()
        }

        dialogView.subscribeLater.setOnClickListener {
            // dismiss() does not trigger onCancel, so this path logs the exit event only once.
            segmentHelper.userClickedSubscriptionExit()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearFragmentResult(REQUEST_KEY)
    }

    /**
     * Runs for back presses and outside taps, which skip the button handlers.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        segmentHelper.userClickedSubscriptionExit()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so one showing can log this event more than once.
        segmentHelper.userLandedOnCancelConfirmationDialog()
    }
}
