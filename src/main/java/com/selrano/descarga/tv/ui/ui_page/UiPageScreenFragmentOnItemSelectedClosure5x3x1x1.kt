/*
 * Callback that makes the fragment update its carousel alpha when invoked.
 */
package com.selrano.descarga.tv.ui.ui_page

internal class UiPageScreenFragmentOnItemSelectedClosure5x3x1x1(
    private val fragment: UiPageScreenFragment
) : () -> Unit {
    override fun invoke() {
        fragment.changeCarouselAlpha()
    }
}
