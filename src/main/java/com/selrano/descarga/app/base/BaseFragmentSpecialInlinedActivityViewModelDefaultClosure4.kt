/*
 * Produces the DeepLinkViewModel for a fragment through Koin, looked up in whatever ViewModelStore
 * the owner producer supplies. Because the store comes from that owner, callers passing the same
 * owner share one instance.
 */
package com.selrano.descarga.app.base

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.deeplink.DeepLinkViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Lazily resolves [DeepLinkViewModel] from Koin in the store of the owner supplied by [ownerProducer].
 */
class BaseFragmentSpecialInlinedActivityViewModelDefaultClosure4 (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    /**
     * The opt-in covers the Koin helpers below that carry the KoinInternalApi marker.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Koin resolves the definition's dependencies from the fragment's scope, not from the
        // owner, so the owner and the scope may belong to different objects.
        val currentScope = (fragment as ComponentCallbacks).getKoinScope()
        // A null qualifier picks the unqualified definition; parameters is forwarded as a
        // function, not evaluated here.
        return resolveViewModel(
            DeepLinkViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = currentScope,
            parameters = parameters
        )
    }
}
