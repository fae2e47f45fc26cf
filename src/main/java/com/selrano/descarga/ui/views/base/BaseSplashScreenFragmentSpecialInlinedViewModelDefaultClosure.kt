package com.selrano.descarga.ui.views.base

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner producer for the viewModel delegate.
 */
class BaseSplashScreenFragmentSpecialInlinedViewModelDefaultClosure(private val thisViewModel: Fragment) : Function0<Fragment> {
    /**
     * Returning the fragment keeps the ViewModel scoped to this fragment's own store.
     */
    override fun invoke(): Fragment = thisViewModel
}
