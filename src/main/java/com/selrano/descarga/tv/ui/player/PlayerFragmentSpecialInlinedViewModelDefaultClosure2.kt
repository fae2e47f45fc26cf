/*
 * Builds a VideoViewModel on demand: each call reads the owner's ViewModelStore, picks creation
 * extras and resolves the model from the fragment's Koin scope with the given qualifier and
 * parameters.
 */
package com.selrano.descarga.tv.ui.player

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the player's VideoViewModel through Koin, falling back to the fragment's default creation extras.
class PlayerFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) :
    () -> VideoViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): VideoViewModel {
        // ownerProducer runs on every call, so the store belongs to whatever owner it returns at
        // that moment.
        val store = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Resolution only sees definitions reachable from the fragment's own Koin scope.
        val scope = fragment.getKoinScope()
        // The parameters lambda is passed along as it is, without being invoked here.
        return resolveViewModel(
            VideoViewModel::class,
            store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
