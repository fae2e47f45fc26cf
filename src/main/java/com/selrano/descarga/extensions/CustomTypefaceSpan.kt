package com.selrano.descarga.extensions

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws and measures its text in a given [Typeface]; stands in for `TypefaceSpan(Typeface)`,
 * which the platform only has from API 28.
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    /**
     * Measuring and drawing change the paint alike, or text would be laid out in one face and
     * drawn in another.
     */
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        // Keeps the style the span's text already asked for that the new face lacks (fake bold,
        // skew), as the framework does when switching faces.
        val missingStyle = (paint.typeface?.style ?: 0) and typeface.style.inv()
        // Example: text asks BOLD_ITALIC (3) and the face is BOLD (1): missing = 3 and not 1 = 2,
        // so only the skew is faked.
        if (missingStyle and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (missingStyle and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        paint.typeface = typeface
    }
}
