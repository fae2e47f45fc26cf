/*
 * Returns the captured fragment as is, fitting a ViewModelStoreOwner slot.
 */
package com.selrano.descarga.tv.ui.ui_page

import androidx.fragment.app.Fragment

class UiPageScreenFragmentSpecialInlinedViewModelDefaultClosure5(private val viewModel: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = viewModel
}
