package com.selrano.descarga.tv.ui.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrano.descarga.Constants
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentUpdateDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment

/**
 * Full-screen dialog shown when the client config requires an upgrade: it cannot be dismissed and
 * its only action opens the app's store page.
 */
class AppUpdateDialog : BaseDialogFragment() {

    private val envConfig: EnvironmentConfiguration by lazy(
        AppUpdateDialogSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the fragment keeps no
     * views after they are destroyed.
     */
    private var binding: FragmentUpdateDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A required upgrade leaves no way back into the app.
        isCancelable = false
        // No frame plus a full-screen theme makes the dialog cover the whole screen with no title
        // bar.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = AppUpdateDialogBindLayoutClosure(inflater, container, false)
        binding = viewBinding
        viewBinding.updateTextTitle.setText(R.string.app_update_title)
        viewBinding.updateTextSubtitle.setText(R.string.app_update_subtitle)
        viewBinding.updateAction.setText(R.string.app_update_action)
        viewBinding.updateAction.setOnClickListener { openStore() }
        // Focus starts on the only action, so one press of a remote's select key opens the store.
        viewBinding.updateAction.requestFocus()
        return viewBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        // Lets the same instance be shown again on the next required-upgrade result.
        isDisplayed = false
        super.onDismiss(dialog)
    }

    /** Opens the store app on its page for this app; without a store app, the store's web page. */
    private fun openStore() {
        // Fire TV devices get the Amazon store links; every other device gets the default ones.
        val onFireTv = envConfig.deviceResolver.isFireTV
        val marketUrl = if (onFireTv) Constants.MARKET_STORE_URL_PRENDE_PACKAGE_AMAZON else Constants.MARKET_STORE_URL_PRENDE_PACKAGE
        val webUrl = if (onFireTv) Constants.STORE_URL_PRENDE_PACKAGE_AMAZON else Constants.STORE_URL_PRENDE_PACKAGE
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
        }
    }
}
