/*
 * Resolves a NavigationViewModel through Koin on each invocation. It produces a view model store
 * owner first, then resolves the model in that owner's store with the supplied qualifier and
 * parameters and the fragment's Koin scope.
 */
package com.selrano.descarga.helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class BaseLandscapePlayerFragmentSpecialInlinedActivityViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : Lambda<NavigationViewModel>(0),
    () -> NavigationViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NavigationViewModel {
        // The owner producer is called only here, at invocation time, not when this function
        // object is created.
        val storeOwner: ViewModelStoreOwner = ownerProducer()
        // When no extras producer is given, the fragment's default creation extras are passed
        // instead.
        return resolveViewModel(
            NavigationViewModel::class,
            storeOwner.viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
