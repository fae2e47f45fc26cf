/*
 * Hands back the UserViewModel kept in a chosen owner's ViewModelStore, creating it through Koin
 * the first time. The owner, the extras and the parameters are all produced lazily inside invoke,
 * never in the constructor.
 */
package com.selrano.descarga.app.base

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Lazily resolves [UserViewModel] from Koin in the store of the owner supplied by [ownerProducer].
 */
class BaseFragmentSpecialInlinedActivityViewModelDefaultClosure2 (
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // With no extras producer, the fragment's own defaultViewModelCreationExtras are used, so
        // creation still gets the fragment's extras rather than nothing.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // getKoinScope is an extension on ComponentCallbacks; the upcast always succeeds because
        // Fragment implements that interface.
        val currentScope = (fragment as ComponentCallbacks).getKoinScope()
        return resolveViewModel(
            UserViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = currentScope,
            parameters = parameters
        )
    }
}
