/*
 * Supplies the LivePlusViewModel held in the producer-chosen ViewModelStore, asking Koin to create
 * it when absent, with the fragment providing the default extras and the Koin scope. Instantiating
 * this class resolves nothing.
 */
package com.selrano.descarga.app.base

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.liveplus.LivePlusViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Lazily resolves [LivePlusViewModel] from Koin in the store of the owner supplied by [ownerProducer].
 */
class BaseFragmentSpecialInlinedActivityViewModelDefaultClosure8 (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // Calling ownerProducer here, rather than at construction, defers reaching the owner until
        // resolution, which matters for owners that exist only once the fragment is attached.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The cast to ComponentCallbacks serves only to reach the getKoinScope extension and
        // cannot fail for a Fragment.
        val currentScope = (fragment as ComponentCallbacks).getKoinScope()
        return resolveViewModel(
            LivePlusViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = currentScope,
            parameters = parameters
        )
    }
}
