/*
 * Adjusts player control views at runtime by rewriting their margins, padding, size or gravity
 * from dimension resources. Several helpers cast the view's layout params to
 * ConstraintLayout.LayoutParams, so the view must sit in a ConstraintLayout or a
 * ClassCastException is thrown. Every resizing helper ends with requestLayout so the change shows
 * in the next layout pass. Dimension values come back as pixel floats and are truncated to Int.
 */
package com.selrano.descarga.videoplayer.extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.card.MaterialCardView
import com.selrano.descarga.videoplayer.R

fun View.removeClickListener() = setOnClickListener(null)

fun ConstraintLayout.removeMarginsStart() {
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    params.setMarginStart(0)
    // Reassigning the params, not only mutating them, tells the view its layout params changed.
    this.layoutParams = params
    this.requestLayout()
}

// The call form the TV controls use: removeMarginsStart(layout).
@JvmName("removeMarginsStartOf")
fun removeMarginsStart(layout: ConstraintLayout) = layout.removeMarginsStart()

fun ImageButton.resizeMidIconMobile(heightID: Int, paddingID: Int) {
    // The same height resource sets both sides, so the icon comes out square.
    this.layoutParams.height = resources.getDimension(heightID).toInt()
    this.layoutParams.width = resources.getDimension(heightID).toInt()
    val padding = resources.getDimension(paddingID).toInt()
    this.setPadding(padding, padding, padding, padding)
    this.requestLayout()
}

fun ImageButton.resizeBotIconMobile(dimensionID: Int) {
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    params.setMarginStart(resources.getDimension(dimensionID).toInt())
    this.requestLayout()
}

fun ConstraintLayout.resizeBotControls(marginHID: Int, marginVID: Int) {
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    // Only the bottom gets the vertical margin, and the top is reset to 0.
    params.setMargins(
        resources.getDimension(marginHID).toInt(),
        0,
        resources.getDimension(marginHID).toInt(),
        resources.getDimension(marginVID).toInt()
    )
    this.requestLayout()
}

fun ConstraintLayout.resizeTopControls(marginHID: Int, marginVID: Int) {
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    // This mirrors resizeBotControls: the vertical margin goes on top, and the bottom is reset to
    // 0.
    params.setMargins(
        resources.getDimension(marginHID).toInt(),
        resources.getDimension(marginVID).toInt(),
        resources.getDimension(marginHID).toInt(),
        0
    )
    this.requestLayout()
}

fun TextView.resizeLiveTag(margin: Int) {
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    val size = resources.getDimension(margin).toInt()
    params.setMargins(size, size, size, size)
    this.layoutParams = params
    this.requestLayout()
}

fun ConstraintLayout.repositionSkip(height: Int, shouldMoveUp: Boolean) {
    var defaultHeight = resources.getDimension(R.dimen.skip_controls_height).toInt()
    // The bottom padding is the larger of the given height and the skip_controls_height dimension.
    // If that dimension resolves to 48 px and height is 120, the padding is 120. When shouldMoveUp
    // is false, the padding is 0.
    defaultHeight = when {
        defaultHeight > height -> defaultHeight
        else -> height
    }
    this.setPadding(0, 0, 0, if (shouldMoveUp) defaultHeight else 0)
    this.requestLayout()
}

fun MaterialCardView.resizeCardHolder(isTrailer: Boolean) {
    // Trailers get no horizontal margin, and the top and bottom margins are kept from the current
    // params.
    val horizontalMargin = if (isTrailer) 0 else resources.getDimension(R.dimen.dimen_24dp).toInt()
    val params = this.layoutParams as ConstraintLayout.LayoutParams
    params.setMargins(
        horizontalMargin,
        params.topMargin,
        horizontalMargin,
        params.bottomMargin
    )
    this.requestLayout()
}

fun AppCompatTextView.centerTextWithView(isTrailer: Boolean) {
    this.gravity = if (isTrailer) Gravity.START else Gravity.CENTER
    this.requestLayout()
}

fun Resources.getDrawableById(id: Int): Drawable? = ResourcesCompat.getDrawable(this, id, null)
