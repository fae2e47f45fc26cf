/*
 * Resolves a UiConfigViewModel on demand: invoke reads the owner's ViewModelStore, picks creation
 * extras and takes the fragment's Koin scope, then hands all of them to resolveViewModel.
 * Construction does no work; every producer runs only when invoke is called.
 */
package com.selrano.descarga.app.base

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.ui_config.UiConfigViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Lazily resolves [UiConfigViewModel] from Koin in the store of the owner supplied by [ownerProducer].
 */
class BaseFragmentSpecialInlinedActivityViewModelDefaultClosure12 (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // ownerProducer runs on every invoke, so its owner must exist at that moment; the store it
        // yields decides sharing, as resolveViewModel returns the instance already held there
        // instead of building another.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val currentScope = (fragment as ComponentCallbacks).getKoinScope()
        return resolveViewModel(
            UiConfigViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = currentScope,
            parameters = parameters
        )
    }
}
