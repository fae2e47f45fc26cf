/*
 * Builds or fetches the VideoPlayerViewModel through Koin: the owner producer chooses the
 * ViewModelStore, and the fragment supplies fallback extras and its Koin scope. All inputs are
 * gathered on each invoke call, so none are captured early.
 */
package com.selrano.descarga.app.base

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Lazily resolves [VideoPlayerViewModel] from Koin in the store of the owner supplied by [ownerProducer].
 */
class BaseFragmentSpecialInlinedActivityViewModelDefaultClosure6 (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // extrasProducer is optional; when it is null, the fragment's default creation extras fill
        // in.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val currentScope = (fragment as ComponentCallbacks).getKoinScope()
        // If the store already holds a matching VideoPlayerViewModel, that one is returned and the
        // extras and parameters go unused; they matter only when a new instance is built.
        return resolveViewModel(
            VideoPlayerViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = currentScope,
            parameters = parameters
        )
    }
}
