package com.selrano.descarga.extensions

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

/** The window manager of this context's display. */
fun Context.getWindowService(): WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * Size in pixels of the window the app currently has (x = width, y = height): the window
 * metrics from API 30, the display size before.
 */
fun WindowManager.currentWindowMetricsPointCompat(): Point =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The bounds include the areas under the system bars, and in multi-window they cover only
        // the app's window, not the screen.
        currentWindowMetrics.bounds.let { Point(it.width(), it.height()) }
    } else {
        @Suppress("DEPRECATION")
        Point().also { defaultDisplay.getSize(it) }
    }
