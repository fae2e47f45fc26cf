/*
 * Resolves a ConfigViewModel through Koin when invoked, holding it in the view-model store of
 * whichever owner the owner producer returns at that moment. The qualifier, creation extras and
 * parameter supplier are passed into a single resolveViewModel call, while the Koin scope always
 * comes from the fragment itself.
 */
package com.selrano.descarga.tv.ui.ui_page

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The producers run only inside invoke, so nothing is resolved when this object is built.
 */
class RootRowsSupportFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier? ,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ConfigViewModel> {
    /**
     * The owner's store sets the view model's lifetime, so the owner chosen decides which screens
     * share the instance.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ConfigViewModel {
            // Falls back to the fragment's default creation extras when none are produced
            return resolveViewModel(
                ConfigViewModel::class, ownerProducer().viewModelStore, extras = extrasProducer?.invoke()
                    ?: fragment.defaultViewModelCreationExtras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
            )
    }
}
