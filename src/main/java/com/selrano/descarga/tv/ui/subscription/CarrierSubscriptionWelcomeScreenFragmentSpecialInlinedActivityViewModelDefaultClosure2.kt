/*
 * Builds a SubscriptionViewModel on demand from captured inputs: the fragment, an optional
 * qualifier, a producer for the owning ViewModelStoreOwner, and optional producers for creation
 * extras and Koin parameters. Nothing is resolved until invoke runs, which suits lazy delegation.
 */
package com.selrano.descarga.tv.ui.subscription

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves the [SubscriptionViewModel] through Koin from the store of the given owner.
 */
public class CarrierSubscriptionWelcomeScreenFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val thisActivityViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: (() -> ViewModelStoreOwner),
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
): (() -> SubscriptionViewModel) {
    /**
     * ownerProducer is called on every invoke; when extrasProducer is null the fragment's default
     * creation extras are used, and the fragment's Koin scope supplies dependencies.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SubscriptionViewModel = resolveViewModel(
        SubscriptionViewModel::class,
        ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke() ?: thisActivityViewModel.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = thisActivityViewModel.getKoinScope(),
        parameters = parameters,
    )
}
