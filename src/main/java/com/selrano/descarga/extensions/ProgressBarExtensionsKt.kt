/*
 * Tints a progress bar's indeterminate drawable, choosing the colour-filter API by Android
 * version. The white variant resolves the colour resource and delegates to changeColor.
 */
package com.selrano.descarga.extensions

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.selrano.descarga.R

fun ProgressBar.changeColorToWhite() {
    val progressColor = ContextCompat.getColor(context, R.color.white)
    changeColor(progressColor)
}

fun ProgressBar.changeColor(progressColor: Int) {
    // BlendModeColorFilter exists from API 29 (Q); older versions use the deprecated PorterDuff
    // overload, and both use SRC_ATOP.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        indeterminateDrawable
            .colorFilter = BlendModeColorFilter(progressColor, BlendMode.SRC_ATOP)
    } else {
        @Suppress("DEPRECATION")
        indeterminateDrawable
            .setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)
    }
}
