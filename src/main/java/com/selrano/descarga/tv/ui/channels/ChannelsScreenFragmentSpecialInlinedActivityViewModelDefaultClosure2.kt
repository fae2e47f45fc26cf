/*
 * Each invoke gathers a ViewModelStore, creation extras and a Koin scope, then delegates creation
 * or lookup to Koin. The owner that ownerProducer yields decides which store keeps the instance,
 * and so how long it lives and who shares it.
 */
package com.selrano.descarga.tv.ui.channels

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [VideoPlayerViewModel] from the owner's store, the creation extras and the Koin scope.
 */
class ChannelsScreenFragmentSpecialInlinedActivityViewModelDefaultClosure2(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras>?, private val parameters: Function0<ParametersHolder>?): Lambda<ViewModel>(0), Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The owner is produced on every call, not captured up front.
        val vmStore = ownerProducer.invoke().viewModelStore
        // Fragment defaults apply only when no extras producer was given.
        val defaultArguments = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // Parameters pass through still uninvoked, with a null key.
        return resolveViewModel(VideoPlayerViewModel::class, vmStore, null, defaultArguments, qualifier, scope, parameters)
    }
}
