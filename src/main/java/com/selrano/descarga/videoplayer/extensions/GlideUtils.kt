package com.selrano.descarga.videoplayer.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Loads the image at url into this view; a blank url clears the view instead, so a recycled
 * logo never shows the previous item's image.
 */
fun ImageView.glide(url: String?) {
    if (url.isNullOrBlank()) {
        clean()
        return
    }
    // The load is tied to the view's host lifecycle. AUTOMATIC lets Glide choose the disk cache
    // strategy for each source.
    Glide.with(this)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)
}

/**
 * Cancels any pending Glide load for this view and removes its image.
 */
fun ImageView.clean() {
    // The pending load is cleared before the drawable, so a late result cannot put an image back.
    Glide.with(this).clear(this)
    setImageDrawable(null)
}

// The same helpers in the call form the overlay classes use: glide(view, url), clean(view).
@JvmName("glideInto")
fun glide(imageView: ImageView, url: String?) = imageView.glide(url)

/**
 * These two would otherwise compile to the same JVM signatures as the extension functions above.
 * The JvmName annotations keep them apart.
 */
@JvmName("cleanImage")
fun clean(imageView: ImageView) = imageView.clean()
