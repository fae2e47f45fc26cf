/*
 * A deferred factory that resolves the video player view model through Koin each time it is
 * invoked. Each call asks ownerProducer for the store owner and uses that owner's view model
 * store. Extras come from extrasProducer when one is given, and otherwise from the fragment's
 * default creation extras. The fragment's Koin scope, the qualifier and the parameters are passed
 * through unchanged.
 */
package com.selrano.descarga.videoplayer.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class PlayerErrorsFragmentSpecialInlinedActivityViewModelDefaultClosure2(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
    ) : () -> VideoPlayerViewModel {
        /**
         * The opt-in is required because resolveViewModel is marked as Koin internal API.
         */
        @OptIn(KoinInternalApi::class)
        override fun invoke(): VideoPlayerViewModel =
            resolveViewModel(
                VideoPlayerViewModel::class,
                ownerProducer().viewModelStore,
                null,
                extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
                qualifier,
                fragment.getKoinScope(),
                parameters
            )
    }
