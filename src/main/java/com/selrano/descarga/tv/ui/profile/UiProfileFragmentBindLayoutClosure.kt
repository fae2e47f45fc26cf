/*
 * Wraps the generated FragmentUiProfileBinding inflate call as a singleton three-argument
 * function, so inflating this layout can be passed around as a plain value.
 */
package com.selrano.descarga.tv.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentUiProfileBinding

object UiProfileFragmentBindLayoutClosure : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentUiProfileBinding {
    /**
     * Arguments pass straight through; with a null parent the attach flag has no effect.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): FragmentUiProfileBinding =
        FragmentUiProfileBinding.inflate(inflater, parent, attach)
}
