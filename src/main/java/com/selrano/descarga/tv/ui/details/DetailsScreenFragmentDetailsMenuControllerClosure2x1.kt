/*
 * Wraps the fragment's menuItemSelectedListener as a function value, passing each selected
 * details-menu item straight to the fragment.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.tv.helpers.DetailsMenuHelper

internal class DetailsScreenFragmentDetailsMenuControllerClosure2x1(private val receiver: DetailsScreenFragment) :
    (DetailsMenuHelper.DetailsMenuItem) -> Unit {
    override fun invoke(p1: DetailsMenuHelper.DetailsMenuItem) {
        receiver.menuItemSelectedListener(p1)
    }
}
