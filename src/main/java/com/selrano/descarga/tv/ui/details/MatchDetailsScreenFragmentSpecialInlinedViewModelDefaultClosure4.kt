/*
 * Gets the SportsEventViewModel through Koin from the view model store of the owner that
 * ownerProducer returns. The owner is looked up only when this is invoked, and an instance already
 * held in that store is reused rather than rebuilt. The Koin scope always comes from the fragment,
 * whatever owner supplies the store.
 */
package com.selrano.descarga.tv.ui.details

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.detailspage.SportsEventViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MatchDetailsScreenFragmentSpecialInlinedViewModelDefaultClosure4(
    private val thisViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> SportsEventViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SportsEventViewModel {
        return resolveViewModel(
            SportsEventViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = thisViewModel.getKoinScope(),
            parameters = parameters
        )
    }
}
