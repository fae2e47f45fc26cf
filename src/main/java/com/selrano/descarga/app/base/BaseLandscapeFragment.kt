/*
 * Base fragment for any view binding type that reports a landscape orientation lock.
 */
package com.selrano.descarga.app.base

import androidx.viewbinding.ViewBinding

abstract class BaseLandscapeFragment<VB : ViewBinding> : BaseFragment<VB>() {
    override fun getLockType() : OrientationConfig = OrientationConfig.LANDSCAPE
}
