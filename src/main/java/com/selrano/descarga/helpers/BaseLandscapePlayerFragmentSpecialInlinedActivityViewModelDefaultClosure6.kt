/*
 * Resolves a ContinueWatchingViewModel through Koin whenever invoked. It asks the owner producer
 * for a view model store owner and resolves the model in that owner's store. It passes along the
 * given qualifier and parameters and uses the fragment's Koin scope.
 */
package com.selrano.descarga.helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class BaseLandscapePlayerFragmentSpecialInlinedActivityViewModelDefaultClosure6(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : Lambda<ContinueWatchingViewModel>(0),
    () -> ContinueWatchingViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ContinueWatchingViewModel {
        // The owner comes from the producer at call time, so nothing about it is fixed when this
        // function object is built.
        val storeOwner: ViewModelStoreOwner = ownerProducer()
        // Extras are taken from the producer if one exists; otherwise the fragment's default
        // creation extras are passed.
        return resolveViewModel(
            ContinueWatchingViewModel::class,
            storeOwner.viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
