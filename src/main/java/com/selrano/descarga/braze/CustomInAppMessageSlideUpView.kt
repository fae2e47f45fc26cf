/*
 * A custom Braze slide-up in-app message view whose getters find parts by ID in its slide-up
 * layout. applyInAppMessageParameters must run before messageImageView is read, since it stores
 * the image view and sets its crop type. When neither an image nor icon text is present,
 * resetMessageMargins removes the image card and moves the message text left. The chevron is
 * hidden whenever the click action is NONE.
 */
package com.selrano.descarga.braze

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.braze.enums.inappmessage.ClickAction
import com.braze.models.inappmessage.IInAppMessage
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils
import com.braze.ui.inappmessage.views.InAppMessageBaseView
import com.braze.ui.inappmessage.views.InAppMessageImageView
import com.braze.ui.support.removeViewFromParent
import com.selrano.descarga.R

/**
 * The [IInAppMessageView] view used for slideup in-app messages.
 */
class CustomInAppMessageSlideUpView(context: Context, attrs: AttributeSet) : InAppMessageBaseView(context, attrs) {
    private val TAG = BrazeLogger.getBrazeLogTag(CustomInAppMessageSlideUpView::class.java)
    private var mInAppMessageImageView: InAppMessageImageView? = null

    /**
     * Returns the container view itself rather than a drawable, unlike the modal view, which
     * returns a background.
     */
    override val messageBackgroundObject: Any? get() {
        return findViewById<View>(R.id.custom_braze_inappmessage_slideup_container)
    }

    override val messageIconView: TextView? get() {
        return findViewById(R.id.custom_braze_inappmessage_slideup_icon)
    }

    override val messageImageView: ImageView? get() {
        return mInAppMessageImageView
    }

    override val messageTextView: TextView? get() {
        return findViewById(R.id.custom_braze_inappmessage_slideup_message)
    }

    private fun getMessageChevronView(): View {
        return findViewById(R.id.custom_braze_inappmessage_slideup_chevron)
    }

    /**
     * The !! throws if the layout has no slideup_imageview.
     */
    fun applyInAppMessageParameters(inAppMessage: IInAppMessage) {
        mInAppMessageImageView = findViewById(R.id.custom_braze_inappmessage_slideup_imageview)
        mInAppMessageImageView!!.setInAppMessageImageCropType(inAppMessage.cropType)
    }

    override fun resetMessageMargins(imageRetrievalSuccessful: Boolean) {
        super.resetMessageMargins(imageRetrievalSuccessful)
        // The icon counts as empty if its view is missing or its text is null or zero-length.
        val messageIconEmpty = messageIconView == null || messageIconView!!.text == null || messageIconView!!.text.length == 0
        // Example: the image failed and the icon text is "", so the image card is detached and the
        // message gets the no-image left margin. If the icon has text, nothing below runs.
        if (!imageRetrievalSuccessful && messageIconEmpty) {
            val messageImageViewLayout =
                findViewById<CardView?>(R.id.custom_braze_inappmessage_slideup_image_layout)
            if (messageImageViewLayout != null) {
                messageImageViewLayout.removeViewFromParent()
            }
            val mainTextMessageLayout =
                findViewById<TextView>(R.id.custom_braze_inappmessage_slideup_message)
            // The cast assumes the message's parent is a RelativeLayout.
            val mainTextContainerParams =
                mainTextMessageLayout.layoutParams as RelativeLayout.LayoutParams
            mainTextContainerParams.leftMargin =
                context.resources.getDimensionPixelSize(R.dimen.com_braze_inappmessage_slideup_left_message_margin_no_image)
            mainTextMessageLayout.layoutParams = mainTextContainerParams
        }
    }

    /**
     * The NONE case hides the chevron; any other action only tints it and never sets VISIBLE, so a
     * chevron hidden earlier stays hidden.
     */
    fun setMessageChevron(color: Int, clickAction: ClickAction) {
        if (clickAction == ClickAction.NONE) {
            getMessageChevronView().visibility = GONE
        } else {
            InAppMessageViewUtils.setViewBackgroundColorFilter(getMessageChevronView(), color)
        }
    }

    /**
     * Only hides; unlike setMessageChevron, it never tints.
     */
    fun setMessageChevronClickAction(clickAction: ClickAction) {
        if (clickAction == ClickAction.NONE) {
            getMessageChevronView().visibility = GONE
        }
    }
}
