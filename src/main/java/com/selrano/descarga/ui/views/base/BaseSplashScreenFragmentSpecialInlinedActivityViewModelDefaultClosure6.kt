/*
 * Obtains a NavigationViewModel from Koin each time it is invoked. It picks the creation extras,
 * gets a ViewModelStore from the owner producer, and resolves the view model in that store with
 * the fragment's Koin scope, qualifier and parameters.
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

class BaseSplashScreenFragmentSpecialInlinedActivityViewModelDefaultClosure6(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: (() -> ViewModelStoreOwner),
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NavigationViewModel {
    /**
     * A supplied extras producer wins; a null producer falls back to the fragment's default
     * creation extras.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): NavigationViewModel =
        (
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        ).run {
            // ownerProducer is evaluated here, so the owner it returns decides where the
            // NavigationViewModel is stored and shared.
            resolveViewModel(
                NavigationViewModel::class,
                ownerProducer().viewModelStore,
                extras = this,
                qualifier = qualifier,
                parameters = parameters,
                scope = (fragment.getKoinScope()),
            )
        }
}
