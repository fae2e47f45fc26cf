/*
 * Supplies the activity's MainScreenViewModel through Koin when invoked. It gathers the activity's
 * ViewModelStore and creation extras, then lets resolveViewModel find an existing instance in that
 * store or create one from the Koin definition chosen by the qualifier and parameters.
 */
package com.selrano.descarga.tv.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.mainscreen.MainScreenViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class MainActivitySpecialInlinedViewModelDefaultClosure2(
    private val thisViewModel: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // Because the instance is held in the activity's own store, repeated calls return the same
        // MainScreenViewModel for as long as that store lives.
        val viewModelStore = thisViewModel.viewModelStore
        // Fall back to the activity's default extras when none are produced
        val creationExtras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras

        // The result is returned as the base ViewModel type, so callers must cast it to
        // MainScreenViewModel to use its members.
        return resolveViewModel(
            vmClass = MainScreenViewModel::class,
            viewModelStore = viewModelStore,
            extras = creationExtras,
            qualifier = qualifier,
            scope = thisViewModel.getKoinScope(),
            parameters = parameters
        )
    }
}
