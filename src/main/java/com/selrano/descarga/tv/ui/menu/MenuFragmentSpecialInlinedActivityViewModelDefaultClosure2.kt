/*
 * Resolves a MultipleProfilesViewModel through Koin, storing it in the ViewModelStore of whatever
 * owner ownerProducer returns, so any fragment using the same owner receives the same instance.
 */
package com.selrano.descarga.tv.ui.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class MenuFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<MultipleProfilesViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): MultipleProfilesViewModel {
        // The owner is produced on every invoke, so it must be obtainable at call time, not just
        // at construction.
        val owner = ownerProducer()
        // No explicit key is passed; extras come from extrasProducer when it exists and returns
        // non-null, otherwise from the fragment's defaults, and definitions resolve in the
        // fragment's Koin scope.
        return resolveViewModel(
            MultipleProfilesViewModel::class,
            owner.viewModelStore,
            null,
            (extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras),
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }

}
