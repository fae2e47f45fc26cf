/*
 * Adapts the generated binding's inflate call into a plain (inflater, parent, attach) function
 * value that creates the details screen layout.
 */
package com.selrano.descarga.tv.ui.details

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding

internal object DetailsScreenFragmentBindLayoutClosure : (LayoutInflater, ViewGroup?, Boolean) ->
FragmentDetailsScreenBinding {
    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean):
        FragmentDetailsScreenBinding {
        // Passes all three arguments through unchanged; attachToParent decides whether the new
        // root joins container.
        return FragmentDetailsScreenBinding.inflate(layoutInflater, container, attachToParent)
    }
}
