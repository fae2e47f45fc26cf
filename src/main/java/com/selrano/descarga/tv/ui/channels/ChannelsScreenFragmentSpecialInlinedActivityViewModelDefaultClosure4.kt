/*
 * On each invoke, a ViewModelStore, creation extras and the fragment's Koin scope are collected
 * and passed to Koin. The store from ownerProducer controls where the instance lives and which
 * callers see the same one.
 */
package com.selrano.descarga.tv.ui.channels

import org.koin.core.annotation.KoinInternalApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [NavigationViewModel] from the owner's store, the creation extras and the Koin scope.
 */
class ChannelsScreenFragmentSpecialInlinedActivityViewModelDefaultClosure4(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras>?, private val parameters: Function0<ParametersHolder>?): Lambda<ViewModel>(0), Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The owner is asked for its store each time invoke runs.
        val vmStore = ownerProducer.invoke().viewModelStore
        // Explicit extras win; fragment defaults are used only when extrasProducer is null.
        val defaultArguments = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The key is left null, and the parameters producer is forwarded without being called.
        return resolveViewModel(NavigationViewModel::class, vmStore, null, defaultArguments, qualifier, scope, parameters)
    }
}
