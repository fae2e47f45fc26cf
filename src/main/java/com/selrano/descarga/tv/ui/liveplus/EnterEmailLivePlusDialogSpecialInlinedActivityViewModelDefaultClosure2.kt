/*
 * Creates a LivePlusViewModel on demand. Each call asks ownerProducer for a ViewModelStoreOwner,
 * then has Koin resolve the view model in that owner's store, using the Fragment's Koin scope and
 * its creation extras.
 */
package com.selrano.descarga.tv.ui.liveplus

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.liveplus.LivePlusViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EnterEmailLivePlusDialogSpecialInlinedActivityViewModelDefaultClosure2(
    private val activityViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LivePlusViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): LivePlusViewModel {
        // ownerProducer runs on every invoke, so the store used is whichever owner it returns at
        // that moment.
        val owner = ownerProducer()
        // Extras come from extrasProducer unless it is absent or yields null, in which case the
        // Fragment's default creation extras are used.
        return resolveViewModel(
            vmClass = LivePlusViewModel::class,
            viewModelStore = owner.viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: activityViewModel.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activityViewModel.getKoinScope(),
            parameters = parameters
        )
    }
}
