/*
 * Resolves a NavigationViewModel through Koin on each call, so the class can be passed wherever a
 * zero-argument producer is expected. A call asks ownerProducer for a store, chooses creation
 * extras, and lets resolveViewModel either return the instance already held in that store or build
 * one from the fragment's Koin scope.
 */
package com.selrano.descarga.tv.ui.ui_page

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UiPageScreenFragmentSpecialInlinedActivityViewModelDefaultClosure6(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NavigationViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NavigationViewModel {
        // Arguments are evaluated left to right, so ownerProducer runs before extrasProducer. If
        // extrasProducer is null or returns null, the fragment's default creation extras are used.
        return resolveViewModel(
            NavigationViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
