/*
 * Called as a zero-argument function, it builds or reuses the activity's ConfigViewModel by
 * passing the activity's store, creation extras, Koin scope, qualifier and parameters to Koin's
 * resolveViewModel.
 */
package com.selrano.descarga.app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves the activity's ConfigViewModel from its Koin scope
class BaseActivitySpecialInlinedViewModelDefaultClosure3(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ConfigViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ConfigViewModel {
        // Reading the store throws before the activity is attached to its Application, so invoke
        // must run no earlier than onCreate.
        val viewModelStore = activity.viewModelStore
        // The fallback applies only when no producer was given, because the producer itself
        // returns non-null extras.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        return resolveViewModel(
            ConfigViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
