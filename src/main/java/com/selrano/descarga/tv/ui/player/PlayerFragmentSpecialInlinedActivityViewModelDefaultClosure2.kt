/*
 * Resolves a ContinueWatchingViewModel through Koin for a fragment, using the ViewModelStore of an
 * owner the caller supplies, so the instance lives as long as that store. Each invoke fetches the
 * store, creation extras and Koin scope again before resolving.
 */
package com.selrano.descarga.tv.ui.player

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Provider for ViewModels that are scoped to the fragment's activity.
 * Resolves a ContinueWatchingViewModel based on the activity's ViewModelStore.
 */
class PlayerFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * resolveViewModel and getKoinScope are marked as Koin internal API, so their use has to be
     * opted into.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Extras from the caller take priority. Otherwise the fragment's default creation extras
        // are used.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Arguments follow Koin's order: class, store, key (none here), extras, qualifier, scope
        // and parameters.
        return resolveViewModel(
            ContinueWatchingViewModel::class,
            viewModelStore,
            null,
            defaultExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
    }
}
