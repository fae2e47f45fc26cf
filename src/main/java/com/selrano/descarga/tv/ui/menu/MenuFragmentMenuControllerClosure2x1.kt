/*
 * Function object that passes a menu enter action to the fragment.
 */
package com.selrano.descarga.tv.ui.menu

internal class MenuFragmentMenuControllerClosure2x1(
    private val fragment: MenuFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onMenuEnterClicked()
    }
}
