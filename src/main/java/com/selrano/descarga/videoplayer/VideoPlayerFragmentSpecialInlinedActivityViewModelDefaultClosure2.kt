/*
 * Resolves a VideoPlayerViewModel through Koin each time it is invoked. The object from
 * ownerProducer must be a ViewModelStoreOwner or the cast throws, and its store holds the model,
 * so callers sharing that owner get the same instance. Creation extras come from extrasProducer
 * when it is given, otherwise from the fragment's defaults. The fragment's Koin scope supplies
 * dependencies, with the optional qualifier and parameters passed through.
 */
package com.selrano.descarga.videoplayer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class VideoPlayerFragmentSpecialInlinedActivityViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> VideoPlayerViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): VideoPlayerViewModel {

        val store1 = (ownerProducer() as ViewModelStoreOwner).viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            VideoPlayerViewModel::class,
            store1,
            extras = extras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
