/*
 * A custom Braze modal in-app message view that finds its parts by ID in its own modal layout. The
 * base view reads these parts through the overridden getters. applyInAppMessageParameters must run
 * first: it stores the message and image view that messageImageView and onLayout read, styles the
 * image corners and crop, and starts the graphic resize. getMessageButtonViews reveals and styles
 * the one- or two-button layout before CustomIAMButtonUtils receives those views. For GRAPHIC
 * images with a bitmap, the size of the graphic bound view is set in a posted task after layout,
 * on every layout pass.
 */
package com.selrano.descarga.braze

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.braze.enums.inappmessage.ImageStyle
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.models.inappmessage.MessageButton
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.config.BrazeInAppMessageParams
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils
import com.braze.ui.inappmessage.views.IInAppMessageImageView
import com.braze.ui.inappmessage.views.InAppMessageButton
import com.braze.ui.inappmessage.views.InAppMessageImageView
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.braze.ui.support.convertDpToPixels
import com.selrano.descarga.R

/**
 * The [IInAppMessageView] view used for [InAppMessageModal] messages.
 */
class CustomInAppMessageModalView(context: Context?, attrs: AttributeSet?) : InAppMessageImmersiveBaseView(context, attrs) {
    /**
     * Log tag for the debug message written when the text layout forwards a click.
     */
    private val TAG = BrazeLogger.getBrazeLogTag(CustomInAppMessageModalView::class.java)
    /**
     * Set by applyInAppMessageParameters; while null, the resize started from onLayout returns
     * without doing anything.
     */
    private var mInAppMessage: InAppMessageModal? = null
    /**
     * Backs messageImageView, so that getter returns null until applyInAppMessageParameters has
     * run.
     */
    private var mInAppMessageImageView: InAppMessageImageView? = null

    override val frameView: View? get() {
        return findViewById(R.id.custom_braze_inappmessage_modal_frame)
    }

    /**
     * Returns the clickable view's background drawable, not the view itself, or null if that view
     * is absent.
     */
    override val messageBackgroundObject: Any? get() {
        val messageClickableView = messageClickableView
        return messageClickableView?.background
    }

    override val messageCloseButtonView: View? get() {
        return findViewById(R.id.custom_braze_inappmessage_modal_close_button)
    }

    override val messageHeaderTextView: TextView? get() {
        return findViewById(R.id.custom_braze_inappmessage_modal_header_text)
    }

    override val messageIconView: TextView? get() {
        return findViewById(R.id.custom_braze_inappmessage_modal_icon)
    }

    override val messageImageView: ImageView? get() {
        return mInAppMessageImageView
    }

    override val messageTextView: TextView? get() {
        return findViewById(R.id.custom_braze_inappmessage_modal_message)
    }

    override val messageClickableView: View? get() {
        return findViewById(R.id.custom_braze_inappmessage_full)
    }

    /**
     * Asks for as many views as there are buttons; any count other than 1 or 2 yields an empty
     * list, so no button views are handed on.
     */
    override fun setMessageButtons(messageButtons: List<MessageButton>) {
        CustomIAMButtonUtils.setButtons(getMessageButtonViews(messageButtons.size), messageButtons)
    }

    /**
     * Tints the view with the modal ID, not the modal_frame view that frameView returns.
     */
    override fun setMessageBackgroundColor(color: Int) {
        val frameView = findViewById<View>(R.id.custom_braze_inappmessage_modal)
        InAppMessageViewUtils.setViewBackgroundColorFilter(frameView, color)
    }

    /**
     * Stores state the getters and onLayout depend on; the !! below throws if the layout has no
     * modal_imageview.
     */
    fun applyInAppMessageParameters(context: Context, inAppMessage: InAppMessageModal) {
        mInAppMessage = inAppMessage
        mInAppMessageImageView = findViewById(R.id.custom_braze_inappmessage_modal_imageview)
        findViewById<TextView>(R.id.custom_braze_inappmessage_modal_message)?.setLetterSpacing(0.0f)
        setInAppMessageImageViewAttributes(context, inAppMessage, mInAppMessageImageView!!)
        // Also reruns on every onLayout, because the first call may come before the bitmap or the
        // measured size is ready.
        resizeGraphicFrameIfAppropriate(context, inAppMessage)
    }

    /**
     * Runs the base margin logic first, then overrides the image layout's params and sets the text
     * layout's click listener.
     */
    override fun resetMessageMargins(imageRetrievalSuccessful: Boolean) {
        super.resetMessageMargins(imageRetrievalSuccessful)
        val messageImageViewLayout =
            findViewById<RelativeLayout>(R.id.custom_braze_inappmessage_modal_image_layout)
        // A non-null messageIconView only means the icon view exists, whatever its text; if it
        // exists, zero margins apply even when the image failed to load. The new params fill the
        // width and wrap the content height.
        if ((imageRetrievalSuccessful || messageIconView != null) && messageImageViewLayout != null) {
            val marginlessParams =
                RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            marginlessParams.setMargins(0, 0, 0, 0)
            messageImageViewLayout.layoutParams = marginlessParams
        }

        // Clicks on the text layout are passed on to the clickable message view.
        findViewById<View>(R.id.custom_braze_inappmessage_modal_text_layout)
            .setOnClickListener {
                BrazeLogger.d(TAG, "Passing scrollView click event to message clickable view.")
                val messageClickableView = messageClickableView
                messageClickableView?.performClick()
            }
    }

    /**
     * Shows the single or dual button row for 1 or 2 buttons. Any other count returns an empty
     * list and leaves both rows' visibility untouched.
     */
    override fun getMessageButtonViews(numButtons: Int): List<View> {
        val buttonViews: MutableList<View> = ArrayList()
        when (numButtons) {
            1 -> {
                val oneButtonFrameView =
                    findViewById<View?>(R.id.custom_braze_inappmessage_modal_button_layout_single)
                if (oneButtonFrameView != null) {
                    oneButtonFrameView.visibility = View.VISIBLE
                }
                val button =
                    findViewById<InAppMessageButton?>(R.id.custom_braze_inappmessage_modal_button_single_one)
                if (button != null) {
                    // The single button gets only a text color; its background is left as the
                    // layout defines it.
                    button.setTextColor(ResourcesCompat.getColor(resources, R.color.primary_color, null))
                    buttonViews.add(button)
                }
            }
            2 -> {
                val twoButtonFrameView =
                    findViewById<View?>(R.id.custom_braze_inappmessage_modal_button_layout_dual)
                if (twoButtonFrameView != null) {
                    twoButtonFrameView.visibility = View.VISIBLE
                }
                val button1 =
                    findViewById<InAppMessageButton?>(R.id.custom_braze_inappmessage_modal_button_dual_one)
                if (button1 != null) {
                    // In the dual case the list order is dual_one then dual_two. The first gets
                    // off_white text on the white-border drawable, the second primary_color text
                    // on the white-filled drawable.
                    button1.setTextColor(ResourcesCompat.getColor(resources, R.color.off_white, null))
                    button1.setBackground(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.bg_button_white_border,
                            null
                        )
                    )
                    buttonViews.add(button1)
                }
                val button2 =
                    findViewById<InAppMessageButton?>(R.id.custom_braze_inappmessage_modal_button_dual_two)
                if (button2 != null) {
                    button2.setTextColor(ResourcesCompat.getColor(resources, R.color.primary_color, null))
                    button2.setBackground(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.bg_button_white_filled_border,
                            null
                        )
                    )
                    buttonViews.add(button2)
                }
            }
        }
        return buttonViews
    }

    /**
     * Each layout pass posts a new resize task, so the graphic bound follows the current measured
     * size.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        resizeGraphicFrameIfAppropriate(context, mInAppMessage)
    }

    private fun setInAppMessageImageViewAttributes(
        context: Context,
        inAppMessage: IInAppMessageImmersive,
        inAppMessageImageView: IInAppMessageImageView
    ) {
        // Corner radius in pixels, converted from Braze's modalized image radius in dp.
        val halfR = convertDpToPixels(
            context,
            BrazeInAppMessageParams.modalizedImageRadiusDp
        ).toFloat()
        // GRAPHIC images round all four corners. Other styles pass halfR for the first two radii
        // and 0 for the last two.
        if (inAppMessage.imageStyle === ImageStyle.GRAPHIC) {
            inAppMessageImageView.setCornersRadiusPx(halfR)
        } else {
            inAppMessageImageView.setCornersRadiiPx(
                halfR,
                halfR,
                0f,
                0f
            )
        }
        inAppMessageImageView.setInAppMessageImageCropType(inAppMessage.cropType)
    }

    /**
     * Resizes graphic frames based on the aspect ratio of the message bitmap and the available
     * constraints, including our modal message sizing policy and the measured size of this view.
     *
     * Uses the full available width if the image is relatively wider than the available space,
     * otherwise the full available height, and sizes the other side by the aspect ratio.
     */
    private fun resizeGraphicFrameIfAppropriate(
        context: Context,
        inAppMessage: InAppMessageModal?
    ) {
        // Returns with nothing changed when there is no message, no bitmap, or the style is not
        // GRAPHIC.
        if (inAppMessage == null || inAppMessage.bitmap == null) {
            return
        }
        if (inAppMessage.imageStyle !== ImageStyle.GRAPHIC) {
            return
        }
        // Width over height, for example 1200x600 gives 2.0.
        val imageAspectRatio = inAppMessage.bitmap!!.width.toDouble() / inAppMessage.bitmap!!.height
        val resources = context.resources
        val modalMarginPixels =
            resources.getDimensionPixelSize(R.dimen.com_braze_inappmessage_modal_margin)
        val modalMaxWidthPixels =
            resources.getDimensionPixelSize(R.dimen.com_braze_inappmessage_modal_max_width)
        val modalMaxHeightPixels =
            resources.getDimensionPixelSize(R.dimen.com_braze_inappmessage_modal_max_height)

        // Wait until the view is in place before setting layout params
        post(Runnable {
            // Example with a 1080x1920 measured view, a margin of 40, a max width of 800 and a max
            // height of 1000: min(1040, 800) = 800 and min(1880, 1000) = 1000, giving a ratio of
            // 0.8.
            val maxWidthPixelSize = Math.min(measuredWidth - modalMarginPixels, modalMaxWidthPixels)
            val maxHeightPixelSize =
                Math.min(measuredHeight - modalMarginPixels, modalMaxHeightPixels)
            val maxSizeAspectRatio = maxWidthPixelSize.toDouble() / maxHeightPixelSize.toDouble()
            val modalBoundView =
                findViewById<View>(R.id.custom_braze_inappmessage_modal_graphic_bound)
            // The cast assumes the graphic bound's parent is a RelativeLayout; any other parent
            // type throws ClassCastException.
            val boundLayoutParams = modalBoundView.layoutParams as RelativeLayout.LayoutParams
            // Continuing the example, an image with ratio 2.0 (at least 0.8) fills the width: 800
            // wide, 400 high. An image with ratio 0.5 fills the height: 500 wide, 1000 high.
            if (imageAspectRatio >= maxSizeAspectRatio) {
                boundLayoutParams.width = maxWidthPixelSize
                boundLayoutParams.height = (maxWidthPixelSize / imageAspectRatio).toInt()
            } else {
                boundLayoutParams.width = (maxHeightPixelSize * imageAspectRatio).toInt()
                boundLayoutParams.height = maxHeightPixelSize
            }
            modalBoundView.layoutParams = boundLayoutParams
        })
    }
}
