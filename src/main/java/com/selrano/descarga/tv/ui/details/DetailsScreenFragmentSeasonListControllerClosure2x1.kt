/*
 * Passes a clicked season menu position unchanged to the fragment's seasonMenuItemClicked.
 */
package com.selrano.descarga.tv.ui.details

internal class DetailsScreenFragmentSeasonListControllerClosure2x1(
    private val fragment: DetailsScreenFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.seasonMenuItemClicked(position)
    }
}
