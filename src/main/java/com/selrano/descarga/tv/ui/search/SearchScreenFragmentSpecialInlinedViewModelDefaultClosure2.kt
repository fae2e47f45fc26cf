/*
 * Resolves the SearchViewModel through Koin's resolveViewModel, keeping it in the view-model store
 * of whichever owner the producer returns, with the optional qualifier and parameters passed
 * through.
 */
package com.selrano.descarga.tv.ui.search

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.search.SearchViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SearchScreenFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SearchViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SearchViewModel {
        // Both producers run on every invoke; without an extras producer the fragment's default
        // creation extras are used, and the Koin scope always comes from the fragment, not from
        // the store owner.
        return resolveViewModel(
            vmClass = SearchViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
