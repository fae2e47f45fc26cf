/*
 * Wraps the continue-watching card's view-binding inflation in a function object;
 * ContinueWatchingPresenterView returns it as bindLayout, and its arguments go straight to the
 * generated inflate.
 */
package com.selrano.descarga.tv.ui.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.ViewContinueWatchingCardBinding

internal object ContinueWatchingCardBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ViewContinueWatchingCardBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewContinueWatchingCardBinding {
        return ViewContinueWatchingCardBinding.inflate(inflater, parent, attachToParent)
    }
}
