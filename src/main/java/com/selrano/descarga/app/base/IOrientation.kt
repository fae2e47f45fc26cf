/*
 * Lets a screen declare its orientation lock, which is portrait unless an implementer overrides
 * it.
 */
package com.selrano.descarga.app.base

interface IOrientation {
    fun getLockType(): OrientationConfig
            = OrientationConfig.PORTRAIT
}
