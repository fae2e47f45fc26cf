/*
 * Lazily builds the AsyncCarouselsViewModel for a fragment through Koin. Each invoke reads the
 * store from ownerProducer, picks the creation extras, looks up the fragment's Koin scope and
 * passes all of it, with the qualifier and parameter producer, to resolveViewModel.
 */
package com.selrano.descarga.tv.ui.ui_page

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.asynccarousels.AsyncCarouselsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [AsyncCarouselsViewModel] from Koin for the given fragment.
 */
class UiPageScreenFragmentSpecialInlinedViewModelDefaultClosure6(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // ownerProducer is called on every invoke, so the store belongs to whatever owner it
        // returns at that moment.
        val viewModelStore = ownerProducer().viewModelStore
        // Without an extrasProducer, the fragment's default creation extras are used.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            AsyncCarouselsViewModel::class,
            viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
