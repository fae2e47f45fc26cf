/*
 * Wraps one activity and its lookup options so MultipleProfilesViewModel can be resolved on
 * demand; the qualifier picks among Koin definitions of that class, and null means the unqualified
 * one.
 */
package com.selrano.descarga.app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves the activity's MultipleProfilesViewModel from its Koin scope
class BaseActivitySpecialInlinedViewModelDefaultClosure6(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<MultipleProfilesViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MultipleProfilesViewModel {
        // A ViewModelStore outlives configuration changes, so the resolved view model survives
        // activity recreation such as rotation.
        val viewModelStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // Uses the activity's own Koin scope when it has one, otherwise Koin's root scope.
        val scope = activity.getKoinScope()
        return resolveViewModel(
            MultipleProfilesViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
