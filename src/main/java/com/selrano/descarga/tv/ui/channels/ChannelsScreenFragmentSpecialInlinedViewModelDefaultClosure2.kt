/*
 * A fresh call gathers the store from ownerProducer, then the extras and the fragment's Koin
 * scope, and Koin resolves the view model into that store. Whichever owner is produced decides the
 * instance's lifetime and sharing.
 */
package com.selrano.descarga.tv.ui.channels

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.epg.EpgViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [EpgViewModel] with the required owner store, extras, and Koin scope.
 */
class ChannelsScreenFragmentSpecialInlinedViewModelDefaultClosure2(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras>?, private val parameters: Function0<ParametersHolder>?) : Lambda<ViewModel>(0), Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The owner is evaluated at call time, so it must be ready then.
        val vmStore = ownerProducer().viewModelStore
        // The fragment's default extras are used only when no extras producer exists.
        val defaultArguments = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // A null key is passed and parameters stay unevaluated here.
        return resolveViewModel(EpgViewModel::class, vmStore, null, defaultArguments, qualifier, scope, parameters)
    }
}
