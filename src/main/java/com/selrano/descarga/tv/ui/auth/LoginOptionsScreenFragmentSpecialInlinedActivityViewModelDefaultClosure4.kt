/*
 * Builds a SubscriptionViewModel through Koin on demand, and the instance lives in the store of
 * the owner returned by ownerProducer, so repeated calls against that store and qualifier return
 * the existing one.
 */
package com.selrano.descarga.tv.ui.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.payment.SubscriptionViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class LoginOptionsScreenFragmentSpecialInlinedActivityViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SubscriptionViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SubscriptionViewModel {
        // Calling the producer here means the store is chosen at first use rather than at
        // construction.
        val viewModelStore = ownerProducer().viewModelStore
        // A null producer, or one that returns null, falls back to the fragment's
        // defaultViewModelCreationExtras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The fragment's Koin scope supplies the definition, and the qualifier and parameters are
        // forwarded as given.
        val koinScope = fragment.getKoinScope()
        return resolveViewModel(
            SubscriptionViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = koinScope,
            parameters = parameters
        )
    }
}
