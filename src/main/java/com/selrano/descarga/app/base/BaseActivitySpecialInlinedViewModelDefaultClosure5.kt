/*
 * Supplies ToolsViewModel lazily: nothing is resolved until invoke runs, and the store, extras and
 * scope are then read from the activity at that moment.
 */
package com.selrano.descarga.app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.tools.ToolsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves the activity's ToolsViewModel from its Koin scope
class BaseActivitySpecialInlinedViewModelDefaultClosure5(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ToolsViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ToolsViewModel {
        val viewModelStore = activity.viewModelStore
        // The activity defaults include its intent's extras, which serve as default arguments for
        // a SavedStateHandle.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The parameters lambda is passed uncalled, so Koin evaluates it only if it has to build a
        // new ToolsViewModel.
        return resolveViewModel(
            ToolsViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
