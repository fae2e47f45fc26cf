/*
 * Glide transition factory that returns one shared cross-fade transition for every load, whatever
 * the data source and whether the resource is the first.
 */
package com.selrano.descarga.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

class DrawableAlwaysCrossFadeFactory : TransitionFactory<Drawable> {
    private val resourceTransition: DrawableCrossFadeTransition
    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        return resourceTransition
    }

    init {
        // Built once in init: a 150 ms fade with cross-fade enabled, reused by every build call.
        resourceTransition = DrawableCrossFadeTransition(
            150,
            true
        )
    }
}
