/*
 * Builds a UserViewModel whenever it is invoked. It first obtains a ViewModelStoreOwner from
 * ownerProducer, then lets Koin resolve the view model in that owner's store against the
 * Fragment's Koin scope.
 */
package com.selrano.descarga.tv.ui.liveplus

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EnterEmailLivePlusDialogSpecialInlinedActivityViewModelDefaultClosure4(
    private val activityViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserViewModel {
        // The owner is not cached, so each invoke may target a different store if ownerProducer
        // changes its answer.
        val owner = ownerProducer()
        // A null key means no custom store key is given; when extrasProducer is null or returns
        // null, the Fragment's defaultViewModelCreationExtras fill in.
        return resolveViewModel(
            vmClass = UserViewModel::class,
            viewModelStore = owner.viewModelStore,
            key = null,
            extras = extrasProducer?.invoke() ?: activityViewModel.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activityViewModel.getKoinScope(),
            parameters = parameters
        )
    }
}
