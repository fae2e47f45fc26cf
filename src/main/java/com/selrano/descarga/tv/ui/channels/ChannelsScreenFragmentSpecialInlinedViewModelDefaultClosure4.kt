/*
 * Koin resolves ChannelsViewModel when this is invoked as a view model producer for a fragment.
 * Each call gets the view model store from ownerProducer and hands it to resolveViewModel with the
 * qualifier, the fragment's Koin scope and the optional parameters.
 */
package com.selrano.descarga.tv.ui.channels

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChannelsScreenFragmentSpecialInlinedViewModelDefaultClosure4(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val parameters: (() -> ParametersHolder)?) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ViewModel {
        val storeOwner = ownerProducer().viewModelStore
        // Creation extras come from extrasProducer when it is given, and otherwise from the
        // fragment's default creation extras.
        return resolveViewModel(
            ChannelsViewModel::class,
            storeOwner,
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
