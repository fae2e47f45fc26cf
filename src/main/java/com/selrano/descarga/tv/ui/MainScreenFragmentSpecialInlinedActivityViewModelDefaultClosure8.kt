/*
 * Resolves a MultipleProfilesViewModel through Koin when invoked. The owner producer decides which
 * ViewModelStore holds the instance. Creation extras come from the extras producer or else the
 * fragment's defaults. Dependencies come from the fragment's Koin scope. Every producer runs on
 * each call, never at construction.
 */
package com.selrano.descarga.tv.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class MainScreenFragmentSpecialInlinedActivityViewModelDefaultClosure8(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: (() -> ViewModelStoreOwner),
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        // The owner is produced fresh on each call, so the store used is whatever owner the
        // producer returns at that moment.
        val owner = ownerProducer()
        val modelClass = MultipleProfilesViewModel::class
        val store = owner.viewModelStore
        // Fall back to the fragment's default extras when none are produced
        val extras: CreationExtras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras
        // The scope always comes from the fragment, even when the store belongs to another owner
        // such as the activity.
        val scope = fragment.getKoinScope()
        // The result comes from the owner's ViewModelStore, so repeated calls against the same
        // owner share one MultipleProfilesViewModel.
        return resolveViewModel(
            vmClass = modelClass,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
