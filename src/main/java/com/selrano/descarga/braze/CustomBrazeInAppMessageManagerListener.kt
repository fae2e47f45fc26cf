/*
 * Decides when Braze in-app messages are shown and keeps focus on an opened message view. A set of
 * message texts holds back the first display attempt of a text and lets its next attempt through.
 * Once opened, the view takes focus back when it loses it, when it is attached and on any key
 * press, and the view is reported through the segment helper.
 */
package com.selrano.descarga.braze

import android.view.View
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.videoplayer.extensions.requestFocusIfVisible

internal class CustomBrazeInAppMessageManagerListener(
    val segmentHelper: SegmentHelper
) : BaseCustomInAppMessageManagerListener() {

    /**
     * Texts of messages that were deferred once and are waiting for their next display attempt;
     * messages with the same text share one entry.
     */
    private val messageSet = mutableSetOf<String>()

    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        val message = inAppMessage.message

        // For the text "Hi", the first call adds it and returns DISPLAY_LATER, the second removes
        // it and returns DISPLAY_NOW, and a third defers it again; a null text is always deferred.
        return if (message != null && messageSet.contains(message)) {
            messageSet.remove(message)
            InAppMessageOperation.DISPLAY_NOW
        } else {
            if (message != null) {
                messageSet.add(message)
            }
            InAppMessageOperation.DISPLAY_LATER
        }
    }

    /**
     * Keeps the focus on the opened message view and reports the viewed message.
     */
    override fun afterInAppMessageViewOpened(inAppMessageView: View, inAppMessage: IInAppMessage) {
        super.afterInAppMessageViewOpened(inAppMessageView, inAppMessage)

        inAppMessageView.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) v.requestFocusIfVisible()
            }
        inAppMessageView.requestFocus()
        inAppMessageView.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(v: View) {}
                override fun onViewAttachedToWindow(v: View) {
                    v.requestFocusIfVisible()
                }
            })

        // Returning true consumes every key event, so no key reaches other handlers.
        inAppMessageView.setOnKeyListener { v, _, _ ->
            v?.requestFocusIfVisible()
            true
        }

        // A null message text is reported as an empty string.
        segmentHelper.userViewedInAppMessage(inAppMessage.message ?: "", inAppMessage.messageType.name)
    }

}
