/*
 * Produces an IzziViewModel lazily: construction only stores the fragment, qualifier and
 * producers, and the store lookup happens when invoke is called. Because the store comes from
 * ownerProducer, the caller decides which owner holds the instance.
 */
package com.selrano.descarga.tv.ui.subscription

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.izzi.IzziViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves the [IzziViewModel] through Koin from the store of the given owner.
 */
public class CarrierSubscriptionWelcomeScreenFragmentSpecialInlinedActivityViewModelDefaultClosure4(
    private val thisActivityViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: (() -> ViewModelStoreOwner),
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
): (() -> IzziViewModel) {
    /**
     * Absent extras fall back to the fragment's defaultViewModelCreationExtras; the parameters
     * producer is passed through unevaluated, and definitions resolve within the fragment's Koin
     * scope.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IzziViewModel = resolveViewModel(
        IzziViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: thisActivityViewModel.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = thisActivityViewModel.getKoinScope(),
        parameters = parameters,
    )
}
