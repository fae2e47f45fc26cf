/*
 * Passes a focused season menu position unchanged to the fragment's seasonMenuItemFocused.
 */
package com.selrano.descarga.tv.ui.details

internal class DetailsScreenFragmentSeasonListControllerClosure2x2(
    private val fragment: DetailsScreenFragment
) : (Int) -> Unit {

    override fun invoke(selectedPosition: Int) {
        fragment.seasonMenuItemFocused(selectedPosition)
    }
}
