/*
 * Drops Braze in-app messages whose UI_PAGE_SUPPRESS extra matches the current screen id from the
 * segment helper. Other messages go to the inherited display decision, and each opened message
 * view is reported.
 */
package com.selrano.descarga.braze

import android.view.View
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.helpers.segment.SegmentHelper
import kotlinx.serialization.json.jsonPrimitive

internal class CustomBrazeMobileInAppMessageManagerListener(
    val segmentHelper: SegmentHelper
) : BaseCustomInAppMessageManagerListener() {

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {

        val uiPageSuppress = inAppMessage.extras["UI_PAGE_SUPPRESS"]

        if (uiPageSuppress != null) {

            val currentScreen = segmentHelper.screenProperties["screen_id"]

            if(currentScreen != null) {
                // For example, UI_PAGE_SUPPRESS "home*, settings" with the screen id "home_feed"
                // turns "home*" into the prefix "home", which matches, so the message is
                // discarded.
                val shouldSuppress =
                    checkIfCurrentScreenShouldSuppressMessage(currentScreen.jsonPrimitive.content, uiPageSuppress)

                if (shouldSuppress) {
                    return InAppMessageOperation.DISCARD
                }

            } else {
                // Without a screen id no suppression check can run, so the message falls through
                // to the inherited decision.
                Timber.e("UI_PAGE_SUPPRESS is set to: $uiPageSuppress but screenId is null")
            }
        } else {
            Timber.i("UI_PAGE_SUPPRESS is not set")
        }

        return super.beforeInAppMessageDisplayed(inAppMessage)
    }

    /**
     * Reports the viewed message once its view gets opened.
     */
    override fun afterInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
        super.afterInAppMessageViewOpened(inAppMessageView, inAppMessage)
        segmentHelper.userViewedInAppMessage(inAppMessage.message ?: "", inAppMessage.messageType.name)
    }

}
