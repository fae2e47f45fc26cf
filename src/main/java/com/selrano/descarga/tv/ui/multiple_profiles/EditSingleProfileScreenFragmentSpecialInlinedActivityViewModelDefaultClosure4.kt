/*
 * Resolves a ContinueWatchingViewModel through Koin when invoked, combining the produced owner's
 * view model store, creation extras, the fragment's Koin scope, the optional qualifier and the
 * parameters definition.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EditSingleProfileScreenFragmentSpecialInlinedActivityViewModelDefaultClosure4(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ContinueWatchingViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ContinueWatchingViewModel {
        // The owner comes from ownerProducer at call time, so the view model store used, and thus
        // which instance is returned or kept, follows that owner.
        val viewModelStore = ownerProducer().viewModelStore
        // A null extrasProducer falls back to the fragment's default extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            ContinueWatchingViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
