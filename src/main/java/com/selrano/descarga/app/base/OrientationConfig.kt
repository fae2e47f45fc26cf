/*
 * Orientation lock values a screen can report through getLockType.
 */
package com.selrano.descarga.app.base

enum class OrientationConfig {
    PORTRAIT, LANDSCAPE, FULL_SENSOR
}
