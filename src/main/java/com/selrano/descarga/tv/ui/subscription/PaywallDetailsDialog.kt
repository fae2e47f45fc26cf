package com.selrano.descarga.tv.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.PaywallDetailsDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment

/**
 * Full-screen dialog form of the paywall: it hosts [PaywallFullscreenFragment] in dialog mode,
 * which dismisses this host when the user leaves it.
 */
class PaywallDetailsDialog : BaseDialogFragment() {

    /**
     * Resolved on first use, which happens in onCreateView only when there is no saved state.
     */
    private val segmentHelper: SegmentHelper by lazy(
        PaywallDetailsDialogSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    private var binding: PaywallDetailsDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, so it is called in onCreate.
        // The dialog then has no frame or title and fills the screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = PaywallDetailsDialogBinding.inflate(inflater, container, false)
        binding = viewBinding
        // On recreation the child fragment manager restores the paywall already added.
        if (savedInstanceState == null) {
            // Reported only when the dialog is newly created, so a configuration change does not
            // count a second landing.
            segmentHelper.userLandedOnNewSubscriptionPaywall(isDialog = true)
            childFragmentManager.commit {
                // The flag puts the paywall in dialog mode, in which it dismisses this host when
                // the user leaves it.
                add(
                    R.id.fragment_container_view,
                    PaywallFullscreenFragment::class.java,
                    bundleOf("is_new_paywall_dialog" to true)
                )
            }
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        // The view is destroyed before the fragment, so the binding is dropped here.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        // The same instance may be shown again after it was dismissed.
        isDisplayed = false
        super.onDismiss(dialog)
    }
}
