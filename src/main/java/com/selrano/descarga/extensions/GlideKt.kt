/*
 * Loads image URLs into ImageViews through Glide, appending an ImageKit transformation query sized
 * to the target view. The intoCard variants pick an error placeholder, build the query from the
 * view's measured or fixed size, then chain full disk caching, RGB_565 decoding and a cross-fade
 * before calling into(). The DynamicSize variants post that same work so it runs after layout has
 * measured the view. The device-type flags are filled on the first query build that finds them
 * null and are then shared by every later call. A blank URL loads the error placeholder resource
 * instead of a network image.
 */
package com.selrano.descarga.extensions

import android.content.res.Configuration
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.selrano.descarga.R
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.utils.DeviceTypeResolver

/**
 * Used only when a caller passes forceCrossFade; otherwise the factory below supplies the
 * transition.
 */
private val crossFadeFactory = DrawableAlwaysCrossFadeFactory()

/**
 * With cross-fade enabled, Glide fades the placeholder out while the loaded image fades in.
 */
private val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

/**
 * Caps applied by checkSize: phones and portrait tablets use the portrait pair, and all other
 * devices use the landscape pair.
 */
private const val maxPortraitImageWidth = 1080
private const val maxPortraitImageHeight = 1920
private const val maxLandscapeImageWidth = 1920
private const val maxLandscapeImageHeight = 1080

private val defaultImageKitConfig = ImageKitConfig(ImageKitType.SIZE, null, null, null)

/**
 * Null means not yet resolved; getImageKitUrl fills each flag once, and it then holds for every
 * view.
 */
private var isTV: Boolean? = null

private var isPhone: Boolean? = null

private var isTablet: Boolean? = null

private const val imageKitTrim = "?tr=t-true"
/**
 * The {H}, {W} and {AR} tokens are replaced in getImageKitUrl, and the result is appended directly
 * after the URL.
 */
private const val imageKitSize = "?tr=h-{H},w-{W}"
private const val imageKitSizeFaceFocus = "?tr=h-{H},w-{W},fo-auto"
private const val imageKitSizeTop = "?tr=h-{H},w-{W},fo-top"
private const val imageKitOnlyWidth = "?tr=w-{W}"
private const val imageKitOnlyHeight = "?tr=h-{H}"
private const val imageKitARSquareHeight = "?tr=h-{H},ar-{AR}"
private const val imageKitARSquareWidth = "?tr=ar-{AR},w-{W}"
private const val squareAspectRatio = "1:1"

fun RequestManager?.intoCard(
    url: String?,
    imageView: ImageView?,
    imageKitConfig: ImageKitConfig = defaultImageKitConfig,
    forceCrossFade: Boolean = false
) {
    // A null view makes the call a no-op.
    imageView?.let {
        try {
            // Resolved before the blank check so that a missing URL still shows the matching
            // placeholder; for NONE it is null and nothing is loaded.
            val errorPlaceholderDrawable = getErrorPlaceholderIcon(imageKitConfig, it)
            if (url.isNullOrBlank()) {
                resourceIntoCard(errorPlaceholderDrawable, it)
            } else {
                // Reads the view's current size, so an unmeasured 0x0 view yields "?tr=h-0,w-0";
                // the DynamicSize variants avoid this by posting first.
                val imageKitUrl = getImageKitUrl(it, imageKitConfig)
                val transitionOptions = if (forceCrossFade) DrawableTransitionOptions.with(crossFadeFactory) else DrawableTransitionOptions.withCrossFade(factory)
                // If the receiver is null, the whole chain is null and nothing loads;
                // bg_images_placeholder shows while the load runs.
                var requestBuilder = this?.load(url + imageKitUrl)
                    ?.transition(transitionOptions)
                    ?.diskCacheStrategy(DiskCacheStrategy.ALL)
                    ?.format(DecodeFormat.PREFER_RGB_565)
                    ?.placeholder(R.drawable.bg_images_placeholder)
                // An error drawable is attached only when the placeholder type produced one.
                errorPlaceholderDrawable?.let {
                    requestBuilder = requestBuilder?.error(errorPlaceholderDrawable)
                }
                requestBuilder?.into(it)
            }
        } catch(e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}

/**
 * Same flow as intoCard, but with no loading placeholder and always Glide's default cross-fade.
 */
fun RequestManager?.intoCardWithoutPlaceholder(
    url: String?,
    imageView: ImageView?,
    imageKitConfig: ImageKitConfig = defaultImageKitConfig
) {
    imageView?.let {
        try {
            val errorPlaceholderDrawable = getErrorPlaceholderIcon(imageKitConfig, it)
            if (url.isNullOrBlank()) {
                resourceIntoCard(errorPlaceholderDrawable, it)
            } else {
                val imageKitUrl = getImageKitUrl(it, imageKitConfig)
                var requestBuilder = this?.load(url + imageKitUrl)
                    ?.transition(DrawableTransitionOptions.withCrossFade())
                    ?.diskCacheStrategy(DiskCacheStrategy.ALL)
                    ?.format(DecodeFormat.PREFER_RGB_565)
                errorPlaceholderDrawable?.let {
                    requestBuilder = requestBuilder?.error(errorPlaceholderDrawable)
                }
                requestBuilder?.into(it)
            }
        } catch(e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}

fun RequestManager?.intoCardDynamicSize(
    url: String?,
    imageView: ImageView?,
    imageKitConfig: ImageKitConfig = defaultImageKitConfig,
    forceCrossFade: Boolean = false
) {
    imageView?.let {
        try {
            // post queues the load on the view's message queue, so it runs after the pending
            // layout pass and the view's size can be read.
            it.post {
                intoCard(url, it, imageKitConfig, forceCrossFade)
            }
        } catch(e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}

fun RequestManager?.intoCardWithoutPlaceholderDynamicSize(
    url: String?,
    imageView: ImageView?,
    imageKitConfig: ImageKitConfig = defaultImageKitConfig
) {
    imageView?.let {
        try {
            it.post {
                intoCardWithoutPlaceholder(url, it, imageKitConfig)
            }
        } catch(e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}

/**
 * The call is ignored unless the resource id, the view and the receiver are all non-null.
 */
fun RequestManager?.resourceIntoCard(resId: Int?, imageView: ImageView?) {
    if (resId != null && imageView != null && this != null) {
        this.load(resId)?.into(imageView)
    }
}

fun RequestManager.clearImageView(imageView: ImageView?) {
    if (imageView != null) {
        // The drawable is dropped and any pending request is cancelled, so a reused view cannot
        // show or receive an old image.
        imageView.setImageDrawable(null)
        this.clear(imageView)
    }
}

private fun getErrorPlaceholderIcon(imageKitConfig: ImageKitConfig, imageView: ImageView) : Int? {
    // A null type (the ImageKitConfig default) falls to the else branch, which picks by the view's
    // shape; square or unmeasured 0x0 views get the portrait drawable.
    return when (imageKitConfig.errorPlaceholderType) {
        ErrorPlaceholderType.NONE -> { null }
        ErrorPlaceholderType.SQUARE -> { R.drawable.bg_placeholder_square }
        ErrorPlaceholderType.PORTRAIT -> { R.drawable.bg_placeholder_portrait }
        ErrorPlaceholderType.LANDSCAPE -> { R.drawable.bg_placeholder_landscape }
        ErrorPlaceholderType.ICON -> { R.drawable.bg_placeholder_icon }
        else -> {
            if (imageView.width > imageView.height) {
                R.drawable.bg_placeholder_landscape
            } else {
                R.drawable.bg_placeholder_portrait
            }
        }
    }
}

// Builds the ImageKit transformation query for the view's (capped and scaled down) size.
private fun getImageKitUrl(imageView: ImageView, imageKitConfig: ImageKitConfig = defaultImageKitConfig) : String {
    // Each flag is resolved with its own DeviceTypeResolver the first time it is found null.
    if (isTV == null) {
        isTV = DeviceTypeResolver(imageView.context).isTV
    }
    if (isPhone == null) {
        isPhone = DeviceTypeResolver(imageView.context).isPhone
    }
    if (isTablet == null) {
        isTablet = DeviceTypeResolver(imageView.context).isTablet
    }
    // A fixed size from the config takes precedence over the measured one.
    var imageWidth = imageKitConfig.staticWidth ?: imageView.width
    var imageHeight = imageKitConfig.staticHeight ?: imageView.height
    // Phones always use portrait caps whatever the screen orientation; tablets follow the config
    // orientation, which defaults to landscape.
    if (isPhone == true) {
        val sizes = checkSize(imageWidth, imageHeight, maxPortraitImageWidth, maxPortraitImageHeight)
        imageWidth = sizes[0]
        imageHeight = sizes[1]
    } else {
        if (isTablet == true) {
            if (imageKitConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val sizes = checkSize(imageWidth, imageHeight, maxPortraitImageWidth, maxPortraitImageHeight)
                imageWidth = sizes[0]
                imageHeight = sizes[1]
            } else {
                val sizes = checkSize(imageWidth, imageHeight, maxLandscapeImageWidth, maxLandscapeImageHeight)
                imageWidth = sizes[0]
                imageHeight = sizes[1]
            }
        } else {
            val sizes = checkSize(imageWidth, imageHeight, maxLandscapeImageWidth, maxLandscapeImageHeight)
            imageWidth = sizes[0]
            imageHeight = sizes[1]
        }
    }
    // An enabled user preference overrides the device default. For example, a 1440x810 phone view
    // is capped to 1080x607, and at 75% that becomes "?tr=h-455,w-810".
    val imageKitOptimizationPercent = if (MenuPreferences.isInitialized() && MenuPreferences.getInstance().isImageKitOptimizationEnabled) {
        MenuPreferences.getInstance().imageKitOptimizationPercent
    } else if (isTV == true) {
        90
    } else if (isPhone == true) {
        75
    } else if (isTablet == true) {
        85
    } else {
        100
    }
    // Integer division truncates, so 607 * 75 / 100 gives 455.
    imageWidth = (imageKitOptimizationPercent * imageWidth) / 100
    imageHeight = (imageKitOptimizationPercent * imageHeight) / 100
    return when(imageKitConfig.imageKitType) {
        ImageKitType.SIZE -> { imageKitSize.replace("{H}", imageHeight.toString()).replace("{W}", imageWidth.toString()) }
        ImageKitType.SIZE_FACE_FOCUS -> { imageKitSizeFaceFocus.replace("{H}", imageHeight.toString()).replace("{W}", imageWidth.toString()) }
        ImageKitType.SIZE_TOP -> { imageKitSizeTop.replace("{H}", imageHeight.toString()).replace("{W}", imageWidth.toString()) }
        // With no aspect ratio in the config, the ratio is 1:1.
        ImageKitType.ASPECT_RATIO_HEIGHT -> { imageKitARSquareHeight.replace("{H}", imageHeight.toString()).replace("{AR}", imageKitConfig.aspectRatio ?: squareAspectRatio) }
        ImageKitType.ASPECT_RATIO_WIDTH -> { imageKitARSquareWidth.replace("{W}", imageWidth.toString()).replace("{AR}", imageKitConfig.aspectRatio ?: squareAspectRatio) }
        ImageKitType.SIZE_ONLY_HEIGHT -> { imageKitOnlyHeight.replace("{H}", imageHeight.toString()) }
        ImageKitType.SIZE_ONLY_WIDTH -> { imageKitOnlyWidth.replace("{W}", imageWidth.toString()) }
        // TRIM ignores the computed size entirely.
        ImageKitType.TRIM -> { imageKitTrim }
    }
}

// Shrinks the size proportionally so that it fits within the given maximum width and height.
private fun checkSize(w: Int, h: Int, maxImageWidth: Int, maxImageHeight: Int) : IntArray {
    // Example with the landscape caps: 3000x1000 gives percentage 192000 / 3000 = 64, so height
    // becomes 640 and width 1920, and the second check leaves it unchanged.
    var width = w
    var height = h
    // Division happens only when a side exceeds a positive cap, so zero sizes pass through without
    // dividing by zero; the whole-percent step makes the kept aspect ratio approximate.
    if (width > maxImageWidth) {
        val percentage = (maxImageWidth * 100) / width
        height = (height * percentage) / 100
        width = maxImageWidth
    }
    // This check uses the width already reduced above, so both caps hold afterwards.
    if (height > maxImageHeight) {
        val percentage = (maxImageHeight * 100) / height
        width  = (width * percentage) / 100
        height = maxImageHeight
    }
    return intArrayOf(width, height)
}
