package com.selrano.descarga.tv.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.SkyDetailsDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment

/**
 * Full-screen dialog shown on Sky boxes instead of the paywall: it hosts [SkyScreenFragment],
 * which tells the user where to subscribe and offers the login.
 */
class SkyDetailsDialog : BaseDialogFragment() {

    private var binding: SkyDetailsDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, so it is called in onCreate,
        // which gives a frameless full-screen dialog.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = SkyDetailsDialogBinding.inflate(inflater, container, false)
        binding = viewBinding
        // On recreation the child fragment manager restores the screen already added.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                // The screen takes no arguments.
                add(R.id.fragment_container_view, SkyScreenFragment::class.java, null)
            }
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        // The binding lives only as long as the view; the fragment can outlive it.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        // The same instance may be shown again after it was dismissed.
        isDisplayed = false
        super.onDismiss(dialog)
    }
}
