/*
 * Resolves a ContinueWatchingViewModel through Koin in the view-model store of whichever owner
 * ownerProducer yields. Callers share an instance only when they use the same store.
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

class ProfilesScreenFragmentSpecialInlinedActivityViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ContinueWatchingViewModel {
    /**
     * The owner is fetched at call time, not at construction. Missing extras fall back to the
     * fragment's defaults. A null key lets Koin pick the store key, and the qualifier, the
     * fragment's Koin scope and the parameters are passed to the resolution.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() =
        resolveViewModel(
            ContinueWatchingViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
}
