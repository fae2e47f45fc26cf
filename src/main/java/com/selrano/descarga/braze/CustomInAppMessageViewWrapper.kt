/*
 * Extends Braze's default wrapper so that FULL and MODAL messages are placed in an
 * InAppMessageDialog fragment instead of the parent view group Braze passes in. Every other
 * message type is closed at once. open stores the activity first, because each dialog lookup goes
 * through it. The dialog is found by the tag "InAppMessageDialog", and close shuts that dialog
 * before the base close runs.
 */
package com.selrano.descarga.braze

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener
import com.selrano.descarga.R
import com.selrano.descarga.extensions.currentWindowMetricsPointCompat
import com.selrano.descarga.extensions.getWindowService
import com.selrano.descarga.extensions.showView

/**
 * An [IInAppMessageViewWrapper] implementation that wraps the actual [IInAppMessageView]
 * with additional frames or containers provided by the [InAppMessageDialog].
 *
 * In our case we use this to modify the message view for full screens and set the width of the view
 */
class CustomInAppMessageViewWrapper(
    inAppMessageView: View,
    inAppMessage: IInAppMessage,
    inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
    brazeConfigurationProvider: BrazeConfigurationProvider,
    openingAnimation: Animation?,
    closingAnimation: Animation?,
    clickableInAppMessageView: View?,
    buttonViews: List<View>? = null,
    closeButton: View? = null
) : DefaultInAppMessageViewWrapper(
    inAppMessageView,
    inAppMessage,
    inAppMessageViewLifecycleListener,
    brazeConfigurationProvider,
    openingAnimation,
    closingAnimation,
    clickableInAppMessageView,
    buttonViews,
    closeButton
) {
    /**
     * Set in open. getAppCompatActivity throws NullPointerException while it is null and
     * ClassCastException if it is not an AppCompatActivity.
     */
    private var mActivity: Activity? = null

    override fun open(activity: Activity) {
        // Stored before delegating, so overridden members reached from then on can find the
        // activity.
        mActivity = activity
        super.open(activity)
    }

    override fun addInAppMessageViewToViewGroup(
        parentViewGroup: ViewGroup,
        inAppMessage: IInAppMessage,
        inAppMessageView: View,
        inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener
    ) {
        // The parentViewGroup argument is not used for FULL and MODAL; the dialog's container
        // takes its place.
        when (inAppMessage.messageType) {
            MessageType.FULL, MessageType.MODAL -> {
                // An existing dialog is reused. showNow commits at once, so the lookup just below
                // already finds the new fragment.
                if (getInAppMessageDialogFragment() == null) {
                    val dialogFragment = InAppMessageDialog()

                    // Show the dialog that hosts the message
                    dialogFragment.showNow(
                        getAppCompatActivity().supportFragmentManager,
                        "InAppMessageDialog"
                    )
                }

                // Get viewGroup from fragment's view and add the inAppMessageView to it.
                getInAppMessageDialogFragment()?.dialogView?.llIamContent?.let { rootDialogContent ->
                    rootDialogContent.showView()

                    // Throws if the dialog has no flIamContent.
                    val parentViewGroupIam = getInAppMessageDialogFragment()?.dialogView?.flIamContent
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup")
                    // For FULL, the Braze full layout's width is set to the window width in pixels
                    // taken from the current window metrics. That layout must contain
                    // com_braze_inappmessage_full, or the lookup throws.
                    if (MessageType.FULL == inAppMessage.messageType) {
                        inAppMessageView.findViewById<RelativeLayout>(R.id.com_braze_inappmessage_full)
                            .layoutParams.apply {
                                width =
                                    parentViewGroupIam.context.getWindowService()
                                        .currentWindowMetricsPointCompat().x
                            }
                    }

                    super.addInAppMessageViewToViewGroup(
                        parentViewGroupIam,
                        inAppMessage,
                        inAppMessageView,
                        inAppMessageViewLifecycleListener
                    )
                }
            }
            else -> {
                // Other message types are not shown; close right away
                close()
            }
        }
    }

    /**
     * A fragment with this tag that is not an InAppMessageDialog makes the cast throw.
     */
    private fun getInAppMessageDialogFragment(): InAppMessageDialog? {
        return getAppCompatActivity().supportFragmentManager.findFragmentByTag(
            "InAppMessageDialog"
        ) as InAppMessageDialog?
    }

    private fun getAppCompatActivity(): AppCompatActivity {
        return mActivity as AppCompatActivity?
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.appcompat.app.AppCompatActivity")
    }

    /**
     * Closes the dialog first, if one is attached, then runs the base close. This is also the path
     * taken for unsupported message types.
     */
    override fun close() {
        getInAppMessageDialogFragment()?.close()
        super.close()
    }
}
