/*
 * Resolves a VideoViewModel through Koin each time it is invoked. It first obtains a view model
 * store owner from the owner producer. It then resolves the model in that owner's store, using the
 * given qualifier and parameters and the fragment's Koin scope.
 */
package com.selrano.descarga.helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class BaseLandscapePlayerFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : Lambda<VideoViewModel>(0),
    () -> VideoViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): VideoViewModel {
        // The owner is produced at call time rather than at construction, so it can depend on
        // state that exists only once the model is requested.
        val storeOwner: ViewModelStoreOwner = ownerProducer()
        // Extras from the producer are used when it is set; a null producer falls back to the
        // fragment's default creation extras.
        return resolveViewModel(
            VideoViewModel::class,
            storeOwner.viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters,
        )
    }
}
