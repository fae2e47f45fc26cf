/*
 * Resolves a MultipleProfilesViewModel through Koin inside the view-model store of the owner that
 * ownerProducer returns. Repeated calls against the same store therefore go through that store
 * rather than always building a new instance.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class ProfilesScreenFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel {
    /**
     * ownerProducer runs on every invoke. When extrasProducer is null, the fragment's default
     * creation extras are used. The key is passed as null, which leaves Koin to derive the store
     * key, and the qualifier and parameters are forwarded to the lookup in the fragment's Koin
     * scope.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() =
        resolveViewModel(
            com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
}
