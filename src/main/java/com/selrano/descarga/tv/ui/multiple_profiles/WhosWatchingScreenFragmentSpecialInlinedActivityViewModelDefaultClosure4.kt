/*
 * Lazily resolves ContinueWatchingViewModel through Koin. Each call gets the view-model store from
 * the supplied owner, picks the creation extras, takes the fragment's Koin scope and passes all of
 * them to resolveViewModel.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class WhosWatchingScreenFragmentSpecialInlinedActivityViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ContinueWatchingViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ContinueWatchingViewModel {
        // The owner producer decides which store holds the view model, so callers sharing that
        // owner get the same instance while its store lives.
        val vmStore = ownerProducer().viewModelStore
        // Falls back to the fragment's default creation extras when no extras producer was given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            ContinueWatchingViewModel::class,
            vmStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
