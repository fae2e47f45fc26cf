/*
 * Resolves a SubscriptionViewModel through Koin each time it is invoked, creating it in or
 * fetching it from the store of the owner that ownerProducer returns. Creation extras come from
 * extrasProducer when one is given, otherwise from the fragment's default extras. The qualifier,
 * the fragment's Koin scope and the parameters are passed on unchanged.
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

class EmailLoginScreenFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SubscriptionViewModel {
    /**
     * The null argument is the view model key, left for Koin to derive; the opt-in is required
     * because resolveViewModel is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SubscriptionViewModel = resolveViewModel(
        SubscriptionViewModel::class,
        ownerProducer().viewModelStore,
        null,
        extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras,
        qualifier,
        fragment.getKoinScope(),
        parameters,
    )
}
