/*
 * Resolves the VideoPlayerViewModel through Koin when invoked. The view model store comes from
 * ownerProducer, so the owner it returns decides how widely the instance is shared. Creation
 * extras fall back to the fragment's defaults, and the Koin scope comes from the fragment.
 */
package com.selrano.descarga.videoplayer.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class PlayerErrorsDialogSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<VideoPlayerViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): VideoPlayerViewModel {
        // The owner and extras producers run on each invoke, not at construction, so they must be
        // usable when the view model is first requested.
        return resolveViewModel(
            VideoPlayerViewModel::class,
            ownerProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
