/*
 * Builds the Android views for Braze in-app messages, using custom layouts for modal, slide-up and
 * full-screen messages. Other message types go to the in-app message manager's default factory.
 * Each builder inflates a layout, picking the graphic or text layout from the message's image
 * style. It then binds the message's text, colors and buttons, starts the image download through
 * the Braze image loader, and sets click handling on the surrounding frame. Directional keypad
 * focus is set up last, from the button count. The factory's only state is two constant values, so
 * one instance can serve every message.
 */
package com.selrano.descarga.braze

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import com.braze.Braze
import com.braze.enums.BrazeViewBounds
import com.braze.enums.inappmessage.ImageStyle
import com.braze.enums.inappmessage.MessageType
import com.braze.enums.inappmessage.Orientation
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.IInAppMessageImmersive
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.models.inappmessage.InAppMessageModal
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.views.InAppMessageBaseView
import com.braze.ui.inappmessage.views.InAppMessageImageView
import com.braze.ui.support.isDeviceNotInTouchMode
import com.braze.ui.support.isRunningOnTablet
import com.selrano.descarga.R

/**
 * A view factory that views in-app message object into view. This factory will simply check the
 * type of the in-app message object and then perform the binding to the correct reference view in
 * the xml layout file.
 */
class CustomIAMViewFactory : IInAppMessageViewFactory {
    /**
     * Log tag used by the warning about touch mode and the notice about dismissing on a frame
     * click.
     */
    private val TAG = BrazeLogger.getBrazeLogTag(
        CustomIAMViewFactory::class.java
    )

    // Graphical in-app messages do not require their own aspect ratio since they scale
    // to the view of the graphic.
    private val NON_GRAPHIC_ASPECT_RATIO = 2.9f

    /**
     * May return null in two cases: the device is not in touch mode for a slide-up, or the manager
     * has no default factory for another type. Other message types fall through to the manager's
     * default factory, and the safe call yields null when that factory is missing.
     */
    override fun createInAppMessageView(activity: Activity, inAppMessage: IInAppMessage): View? {
        return when (inAppMessage.messageType) {
            MessageType.MODAL -> createInAppMessageModalView(activity, inAppMessage)
            MessageType.SLIDEUP -> createInAppMessageSlideUpView(activity, inAppMessage)
            MessageType.FULL -> createInAppMessageFullView(activity, inAppMessage)
            else -> BrazeInAppMessageManager.getInstance().getDefaultInAppMessageViewFactory(
                inAppMessage
            )?.createInAppMessageView(activity, inAppMessage)
        }
    }

    /**
     * Inflates the full-screen layout and builds its subviews for the chosen style. Then it loads
     * the image, disables frame clicks, binds the buttons and, for text layouts only, binds the
     * text. On tablets it finally fixes the message size to the requested orientation and sets up
     * keypad focus.
     */
    private fun createInAppMessageFullView(
        activity: Activity,
        inAppMessage: IInAppMessage
    ): CustomInAppMessageFullView {
        val applicationContext = activity.applicationContext
        // The cast relies on the dispatch in createInAppMessageView. A message object of another
        // class would throw ClassCastException here.
        val inAppMessageFull = inAppMessage as InAppMessageFull
        // Setup in-app message view and button click-event listeners
        val graphic = inAppMessageFull.imageStyle == ImageStyle.GRAPHIC
        val inAppMessageView: CustomInAppMessageFullView = getAppropriateFullView(
            activity, graphic
        )
        inAppMessageView.createAppropriateViews(
            activity,
            inAppMessageFull as IInAppMessageImmersive,
            graphic
        )

        // Download and set the image with the appropriate Uri and ImageView for the device.
        val imageUrl = InAppMessageBaseView.getAppropriateImageUrl(inAppMessageFull)
        val inAppMessageImageView = inAppMessageView.messageImageView
        // The image is fetched only when the message has a non-empty URL and the inflated layout
        // has an image view. NO_BOUNDS puts no size limit on the download.
        if (!imageUrl.isNullOrEmpty() && inAppMessageImageView != null) {
            val imageLoader = Braze.getInstance(applicationContext).imageLoader
            imageLoader.renderUrlIntoInAppMessageView(
                applicationContext,
                inAppMessage,
                imageUrl,
                inAppMessageImageView,
                BrazeViewBounds.NO_BOUNDS
            )
        }

        // The frame view of the fullscreen message gets no click action.
        val inAppMessageFrameView = inAppMessageView.frameView
        // Clearing the listener means a tap on the frame around a full-screen message triggers no
        // action.
        inAppMessageFrameView?.setOnClickListener(null)
        inAppMessageFull.frameColor?.let {
            inAppMessageView.setFrameColor(it)
        }

        // Data driven buttons from the in-app message
        val messageButtons = inAppMessageFull.messageButtons
        // The buttons are copied into a new mutable list before they are handed to the view.
        inAppMessageView.setMessageButtons(messageButtons.toMutableList())

        // Graphic layouts show only the image, so header, body text and alignment are bound only
        // for text layouts.
        if (!graphic) {
            inAppMessageFull.message?.let {
                inAppMessageView.setMessage(it)
            }
            inAppMessageFull.header?.let {
                inAppMessageView.setMessageHeaderText(it)
            }
            inAppMessageView.setMessageHeaderTextAlignment(
                inAppMessageFull.headerTextAlign
            )
            inAppMessageView.setMessageTextAlign(inAppMessageFull.messageTextAlign)
            // Margins depend on whether the image download succeeded, so text sits differently
            // when no image is shown.
            inAppMessageView.resetMessageMargins(inAppMessageFull.imageDownloadSuccessful)
        }
        // Enlarges the touch target of the close button.
        inAppMessageView.setLargerCloseButtonClickArea(inAppMessageView.messageCloseButtonView)

        // The Boolean result is ignored; the resize only takes effect on tablets with a fixed
        // orientation.
        resetLayoutParamsIfAppropriate(activity, inAppMessageFull, inAppMessageView)
        // The button count decides the focus order for keypad navigation between buttons and the
        // close control.
        inAppMessageView.setupDirectionalNavigation(messageButtons.size)
        return inAppMessageView
    }

    private fun createInAppMessageSlideUpView(
        activity: Activity,
        inAppMessage: IInAppMessage
    ): CustomInAppMessageSlideUpView? {

        // Inflated with no parent, so the root's layout params come from wherever the view is
        // later attached; the annotation only silences the lint warning. The touch-mode check runs
        // before any binding, so on devices without touch input the slide-up is never shown and
        // null is returned.
        @SuppressLint("InflateParams")
        val inAppMessageView = activity
            .layoutInflater
            .inflate(R.layout.custom_braze_iam_slideup, null) as CustomInAppMessageSlideUpView
        if (isDeviceNotInTouchMode(inAppMessageView)) {
            BrazeLogger.w(
                TAG,
                "The device is not currently in touch mode. This message requires user touch interaction to display properly."
            )
            return null
        }
        val inAppMessageSlideup = inAppMessage as InAppMessageSlideup
        val applicationContext = activity.applicationContext

        // Apply parameters to the in-app message view
        inAppMessageView.applyInAppMessageParameters(inAppMessage)

        // Download and set the image with the appropriate Url
        val imageUrl = InAppMessageBaseView.getAppropriateImageUrl(inAppMessageSlideup)
        if (!imageUrl.isNullOrEmpty()) {
            val imageLoader = Braze.getInstance(applicationContext).imageLoader
            // When a URL is present the layout is expected to contain an image view; the non-null
            // assertion throws otherwise. The bounds value limits the download to slide-up size.
            imageLoader.renderUrlIntoInAppMessageView(
                applicationContext,
                inAppMessage,
                imageUrl,
                inAppMessageView.messageImageView!!,
                BrazeViewBounds.IN_APP_MESSAGE_SLIDEUP
            )
        }
        inAppMessageSlideup.message?.let {
            inAppMessageView.setMessage(it)
        }
        inAppMessageView.setMessageTextColor(inAppMessageSlideup.messageTextColor)
        inAppMessageView.setMessageTextAlign(inAppMessageSlideup.messageTextAlign)
        inAppMessageSlideup.icon?.let {
            inAppMessageView.setMessageIcon(
                it,
                inAppMessageSlideup.iconColor,
                inAppMessageSlideup.iconBackgroundColor
            )
        }
        // Sets the chevron's behavior from the message's own click action.
        inAppMessageView.setMessageChevronClickAction(inAppMessageSlideup.clickAction)
        // Must come after the image request so the margins match whether the image download
        // succeeded.
        inAppMessageView.resetMessageMargins(inAppMessageSlideup.imageDownloadSuccessful)
        return inAppMessageView
    }

    /**
     * Follows the full-screen path, with three differences. Frame taps can dismiss the modal, an
     * icon may be bound, and text modals get a fixed image aspect ratio.
     */
    private fun createInAppMessageModalView(
        activity: Activity, inAppMessage: IInAppMessage
    ): CustomInAppMessageModalView {
        val applicationContext = activity.applicationContext
        val inAppMessageModal = inAppMessage as InAppMessageModal
        // Setup in-app message view and button click-event listeners
        val graphic = inAppMessageModal.imageStyle == ImageStyle.GRAPHIC
        val inAppMessageView = getAppropriateModalView(activity, graphic)

        inAppMessageView.applyInAppMessageParameters(applicationContext, inAppMessageModal)

        // If there is an image, download it and bind it to the modal
        val imageUrl = InAppMessageBaseView.getAppropriateImageUrl(inAppMessageModal)
        val inAppMessageImageView = inAppMessageView.messageImageView
        if (inAppMessageImageView != null && imageUrl != null) {
            val imageLoader = Braze.getInstance(applicationContext).imageLoader
            imageLoader.renderUrlIntoInAppMessageView(
                applicationContext,
                inAppMessage,
                imageUrl,
                inAppMessageImageView,
                BrazeViewBounds.IN_APP_MESSAGE_MODAL
            )
        }

        // Set the click listener in the frame view so that the modal is clickable on all areas
        // outside of the modal.
        val inAppMessageFrameView = inAppMessageView.frameView
        // The manager setting is read at tap time, not when the view is built, so changing it
        // affects modals already on screen. When the setting is false, tapping the frame does
        // nothing.
        inAppMessageFrameView?.setOnClickListener {
            if (BrazeInAppMessageManager.getInstance().doesClickOutsideModalViewDismissInAppMessageView) {
                BrazeLogger.i(TAG, "Dismissing modal after frame click")
                BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(
                    true
                )
            }
        }
        inAppMessageModal.frameColor?.let {
            inAppMessageView.setFrameColor(it)
        }

        // Data driven buttons from the in-app message
        val messageButtons = inAppMessageModal.messageButtons
        inAppMessageView.setMessageButtons(messageButtons.toMutableList())

        if (!graphic) {
            inAppMessageModal.message?.let {
                inAppMessageView.setMessage(it)
            }
            inAppMessageModal.header?.let {
                inAppMessageView.setMessageHeaderText(it)
            }
            // Icon, icon color and icon background color are bound together and only when an icon
            // is set.
            inAppMessageModal.icon?.let {
                inAppMessageView.setMessageIcon(
                    it,
                    inAppMessageModal.iconColor,
                    inAppMessageModal.iconBackgroundColor
                )
            }
            inAppMessageView.setMessageHeaderTextAlignment(
                inAppMessageModal.headerTextAlign
            )

            inAppMessageView.setMessageTextAlign(inAppMessageModal.messageTextAlign)
            inAppMessageView.resetMessageMargins(inAppMessageModal.imageDownloadSuccessful)
            // A text modal layout must provide an image view; without one this path throws
            // NullPointerException. The cast then needs the view to be an InAppMessageImageView so
            // the fixed ratio can be applied.
            val messageImageView = inAppMessageView.messageImageView
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type com.braze.ui.inappmessage.views.InAppMessageImageView"
                )
            (messageImageView as InAppMessageImageView).setAspectRatio(
                NON_GRAPHIC_ASPECT_RATIO
            )
        }
        inAppMessageView.setLargerCloseButtonClickArea(inAppMessageView.messageCloseButtonView)

        // Set the correct focus orders to support directional keypad button navigation.
        inAppMessageView.setupDirectionalNavigation(messageButtons.size)
        return inAppMessageView
    }

    /**
     * The default of false selects the text layout; the one caller in this class always passes the
     * value explicitly.
     */
    private fun getAppropriateModalView(
        activity: Activity,
        graphic: Boolean = false
    ): CustomInAppMessageModalView {
        @SuppressLint("InflateParams")
        val inAppMessageView = if (graphic) {
            activity
                .layoutInflater
                .inflate(
                    R.layout.custom_braze_iam_modal_graphic, null
                ) as CustomInAppMessageModalView
        } else {
            activity
                .layoutInflater
                .inflate(
                    R.layout.custom_braze_iam_modal, null
                ) as CustomInAppMessageModalView
        }
        return inAppMessageView
    }

    /**
     * Picks the graphic or text full-screen layout; both must inflate to
     * CustomInAppMessageFullView or the cast throws.
     */
    private fun getAppropriateFullView(
        activity: Activity,
        graphic: Boolean
    ): CustomInAppMessageFullView {
        val inAppMessageFull = if (graphic) {
            activity
                .layoutInflater
                .inflate(
                    R.layout.custom_braze_iam_full_graphic, null
                ) as CustomInAppMessageFullView
        } else {
            activity
                .layoutInflater
                .inflate(
                    R.layout.custom_braze_iam_full, null
                ) as CustomInAppMessageFullView
        }
        return inAppMessageFull
    }

    /**
     * Returns true only when the activity exists, runs on a tablet, the message asks for PORTRAIT
     * or LANDSCAPE, and the view reports positive edge lengths. For example, with a long edge of
     * 1280 and a short edge of 800, LANDSCAPE gives 1280 wide by 800 high, and PORTRAIT gives 800
     * by 1280. In both cases the result is centered in the parent.
     */
    private fun resetLayoutParamsIfAppropriate(
        activity: Activity?,
        inAppMessage: IInAppMessage,
        view: CustomInAppMessageFullView
    ): Boolean {
        if (activity == null || !activity.isRunningOnTablet()
        ) {
            return false
        }
        // A null orientation or ANY leaves the layout as inflated.
        if (inAppMessage.orientation == null || inAppMessage.orientation == Orientation.ANY) {
            return false
        }
        val screenLongEdge = view.longEdge
        val screenShortEdge = view.shortEdge
        // A non-positive edge would yield an empty or invalid size, so the method returns false
        // and leaves the layout alone.
        if (screenLongEdge <= 0 || screenShortEdge <= 0) {
            return false
        }
        val viewLayoutParams: RelativeLayout.LayoutParams
        viewLayoutParams =
            if (inAppMessage.orientation == Orientation.LANDSCAPE) {
                RelativeLayout.LayoutParams(
                    screenLongEdge, screenShortEdge
                )
            } else {
                // Portrait orientation is requested.
                RelativeLayout.LayoutParams(
                    screenShortEdge, screenLongEdge
                )
            }
        viewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        // The new size is applied only when the background object is a View.
        val messageBackgroundObject = view.messageBackgroundObject
        val messageBackgroundView =
            if (messageBackgroundObject is View) messageBackgroundObject else null
        messageBackgroundView?.layoutParams = viewLayoutParams
        return true
    }
}
