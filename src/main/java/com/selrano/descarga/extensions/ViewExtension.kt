/*
 * Extension helpers for Android views that set size, margins, visibility and enabled state on the
 * receiver, convert between dp and px with the system display density, fill a badge text view from
 * a BadgeType, and give a view an oval two-colour gradient background. None of them keep state of
 * their own.
 */
package com.selrano.descarga.extensions

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.textview.MaterialTextView
import com.selrano.descarga.R
import com.selrano.descarga.domain.dtos.BadgeType

/**
 * The view must already have layout params; assigning the object back to layoutParams is what
 * makes the view request a new layout.
 */
inline fun View.setSize(width: Int, height: Int) {
    val params = layoutParams
    params.width = width
    params.height = height
    layoutParams = params
}

/**
 * The result is truncated toward zero, so 55 px at density 2.0 gives 27 dp.
 */
inline fun Int.pxToDp() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * This also truncates, so 10 dp at density 2.75 gives 27 px.
 */
inline fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()

inline fun View.showView() {
    visibility = View.VISIBLE
}

inline fun View.hideView() {
    visibility = View.GONE
}

inline fun List<View>.hideViews() {
    forEach { it.visibility = View.GONE }
}

inline fun View.visibleView() {
    visibility = View.VISIBLE
}

inline fun View.invisibleView() {
    visibility = View.INVISIBLE
}

inline fun View.goneView() {
    visibility = View.GONE
}

inline fun View.enable() {
    isEnabled = true
}

inline fun View.disable() {
    isEnabled = false
}

inline fun View.visibleViewWhen(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

inline fun View.goneViewWhen(condition: Boolean) {
    visibility = if (condition) View.GONE else View.VISIBLE
}

inline fun View.invisibleViewWhen(condition: Boolean) {
    visibility = if (condition) View.INVISIBLE else View.VISIBLE
}

/**
 * Omitted arguments keep the view's current margin, so setMargins(top = 8) changes only the top
 * margin. A default is 0 when the params are not margin params.
 */
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    // This cast has no fallback, so params that are not MarginLayoutParams throw
    // ClassCastException here.
    with(layoutParams as ViewGroup.MarginLayoutParams) {
        setMargins(left, top, right, bottom)
        layoutParams = this
    }
}

/**
 * Listed badges map to a string resource, and the view is shown with that text. Any other
 * BadgeType yields an empty string, which hides the view.
 */
fun MaterialTextView.setTextBadge(badge: BadgeType) {
    (when (badge) {
        BadgeType.VIX_PLUS -> R.string.tag_vix_plus
        BadgeType.FREE_EPISODES -> R.string.tag_free_episodes
        BadgeType.FREE_EPISODE -> R.string.tag_free_episode
        BadgeType.FREE -> R.string.tag_free
        BadgeType.NEW_EPISODES -> R.string.tag_new_episodes
        BadgeType.AD_SUPPORTED -> R.string.tag_ad_supported
        BadgeType.BEST_PRICE_PLAN -> R.string.best_price
        BadgeType.CURRENT_PLAN -> R.string.current_plan
        else -> ""
    }).let {
        if (it != "") {
            // The when result is typed Any, so a safe cast recovers the resource id.
            text = (it as? Int)?.let { id -> context.getString(id) }
            showView()
        } else {
            hideView()
        }
    }
}

/**
 * Both overloads install a new oval drawable with a linear gradient, running from the start colour
 * at top-left to the end colour at bottom-right. Here the colours are resource ids resolved
 * against the view's context.
 */
fun View.backgroundGradientDrawable(
    @ColorRes startColor: Int,
    @ColorRes endColor: Int,
) {
    background = GradientDrawable().apply {
        colors = arrayOf(
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor)
        ).toIntArray()
        orientation = GradientDrawable.Orientation.TL_BR
        gradientType = GradientDrawable.LINEAR_GRADIENT
        shape = GradientDrawable.OVAL
    }
}

/**
 * Color.parseColor throws IllegalArgumentException on a string it cannot parse, and nothing here
 * catches it.
 */
fun View.backgroundGradientDrawable(
    startColor: String,
    endColor: String,
) {
    background = GradientDrawable().apply {
        colors = arrayOf(
            Color.parseColor(startColor),
            Color.parseColor(endColor)
        ).toIntArray()
        orientation = GradientDrawable.Orientation.TL_BR
        gradientType = GradientDrawable.LINEAR_GRADIENT
        shape = GradientDrawable.OVAL
    }
}
