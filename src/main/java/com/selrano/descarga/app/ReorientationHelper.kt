/*
 * Maps raw device angles from OrientationEventListener to ActivityInfo screen orientations and
 * reports changes through a callback. At construction it reads the current layout orientation and
 * the default display's rotation to decide whether the device's natural orientation is landscape,
 * which selects one of the two band tables. deriveAlteredRangeMap narrows those bands by a margin
 * to leave dead zones, getPhysicalOrientation looks an angle up in them, and the listener keeps
 * the last reported orientation in this helper's fields.
 */
package com.selrano.descarga.app

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.OrientationEventListener
import android.view.Surface
import androidx.core.content.ContextCompat
import com.selrano.descarga.domain.utils.logger.Timber

class ReorientationHelper(private val context: Context) {

    val maxMargin = 88
    /**
     * The bands cover 0 to 359 degrees. Both 315..359 and 0..44 map to the natural orientation, so
     * on a portrait-natural device 90 degrees maps to reverse landscape.
     */
    val canonicalRangesAndOrientationsPortrait = mapOf(
        (315 until 360) to ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
        (0 until 45) to ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
        (45 until 135) to ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
        (135 until 225) to ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
        (225 until 315) to ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
    )

    val canonicalRangesAndOrientationsLandscape = mapOf(
        (315 until 360) to ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        (0 until 45) to ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
        (45 until 135) to ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
        (135 until 225) to ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
        (225 until 315) to ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
    )

    private var layoutOrientation = context.resources.configuration.orientation
    private var startingOrientation: Int? = null
    private var previousPhysicalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    private val displayRotation =
        ContextCompat.getSystemService(context, DisplayManager::class.java)
            ?.getDisplay(Display.DEFAULT_DISPLAY)?.rotation

    /**
     * A portrait layout at 90 or 270 degrees of rotation, or a landscape layout at 0 or 180, means
     * the natural orientation is landscape; a null rotation or an undefined layout gives false.
     */
    private val isDefaultLandscapeTablet = when (layoutOrientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270
        }
        Configuration.ORIENTATION_LANDSCAPE -> {
            displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_180
        }
        else -> false
    }

    fun deriveAlteredRangeMap(
        margin: Int,
        isDefaultLandscape: Boolean = isDefaultLandscapeTablet,
    ): Map<IntRange, Int> {
        // Half the margin is cut from each inner band edge. For example, margin 40 gives 20, so
        // 45..134 becomes 65..114. Values above 88 use 44 and negatives use 0, so no band becomes
        // empty.
        val marginAdj = when {
            margin > maxMargin -> {
                Timber.w("margin is too big to use; defaulting to 88")
                maxMargin / 2
            }
            margin < 0 -> {
                Timber.w("margin is too small to use; defaulting to 0")
                0
            }
            else -> margin / 2
        }
        return (
            if (!isDefaultLandscape) canonicalRangesAndOrientationsPortrait
            else canonicalRangesAndOrientationsLandscape
            ).mapKeys { (range, _) ->
            when {
                // The 0 and 359 edges are the same physical point, so the two bands touching it
                // shrink only on their inner side; with margin 40 they become 0..24 and 335..359.
                range.first == 0 -> IntRange(range.first, range.last - marginAdj)
                range.last == 359 -> IntRange(range.first + marginAdj, range.last)
                else -> IntRange(range.first + marginAdj, range.last - marginAdj)
            }
        }
    }

    fun getPhysicalOrientation(
        previousPhysicalOrientation: Int,
        referenceAngle: Int,
        angleMap: Map<IntRange, Int>,
    ): Int {
        // An angle in a dead zone, or -1 from the listener when the device lies flat, matches no
        // band and keeps the previous orientation.
        var returnOrientation = previousPhysicalOrientation
        angleMap.forEach { (bandRange, orientation) ->
            val first = bandRange.first
            val last = bandRange.last
            if (referenceAngle in first..last) {
                returnOrientation = orientation
            }
        }
        return returnOrientation
    }

    fun getOrientationEventListener(
        margin: Int,
        orientationChangeHandler: (orientation: Int) -> Unit,
        initWithNoMargin: Boolean,
    ): OrientationEventListener {
        // With initWithNoMargin, the first reading uses the full bands so that any valid angle
        // yields an orientation; after the first change, the margin map replaces them.
        var initted = true
        var angleMap = if (initWithNoMargin) {
            initted = false
            deriveAlteredRangeMap(0)
        } else {
            deriveAlteredRangeMap(margin)
        }
        // The listener receives angles only after enable() is called on it.
        // previousPhysicalOrientation and startingOrientation belong to this helper, so listeners
        // built from one instance share them.
        return object : OrientationEventListener(context) {

            override fun onOrientationChanged(angle: Int) {
                val orientation = getPhysicalOrientation(previousPhysicalOrientation, angle, angleMap)

                if (orientation != previousPhysicalOrientation) {
                    previousPhysicalOrientation = orientation
                    if (startingOrientation == null) {
                        startingOrientation = orientation

                        // The first reading is only reported when it does not match the rendered layout
                        if (!isRenderedLayoutMatchForAccelerometer(layoutOrientation, orientation)) {
                            orientationChangeHandler(orientation)
                        }
                    } else {
                        orientationChangeHandler(orientation)
                    }
                    if (!initted) {
                        initted = true
                        angleMap = deriveAlteredRangeMap(margin)
                    }
                }
            }
        }
    }

    /**
     * True when the layout and the sensor agree in axis: portrait with portrait or reverse
     * portrait, or landscape with landscape or reverse landscape; any other pairing is false.
     */
    fun isRenderedLayoutMatchForAccelerometer(layoutOrientationReference: Int, startingOrientation: Int): Boolean {
        return ((layoutOrientationReference == Configuration.ORIENTATION_PORTRAIT &&
                (startingOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                        startingOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT))) ||
                (layoutOrientationReference == Configuration.ORIENTATION_LANDSCAPE &&
                    (startingOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                        startingOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE))
    }
}
