/*
 * Produces the NavigationViewModel on demand. It takes the ViewModelStore from whatever owner the
 * producer returns, picks the creation extras, and asks Koin to resolve the model within the
 * fragment's scope using the optional qualifier and parameters.
 */
package com.selrano.descarga.ui.views.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseSubscriptionScreenFragmentSpecialInlinedActivityViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<NavigationViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NavigationViewModel {
        // The owner is fetched on every call rather than captured once, so the store always
        // reflects the producer's current result.
        val viewModelStore = ownerProducer().viewModelStore
        // Fragment default creation extras are only a fallback for when no extras producer was
        // given.
        val creationExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            NavigationViewModel::class,
            viewModelStore,
            null,
            creationExtras,
            qualifier,
            scope,
            parameters
        )
    }
}
