/*
 * Defers lookup of VideoPlayerViewModel until invoke, then asks Koin to return the instance held
 * in the activity's ViewModelStore or to create and store a new one.
 */
package com.selrano.descarga.app.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves the activity's VideoPlayerViewModel from its Koin scope
class BaseActivitySpecialInlinedViewModelDefaultClosure9(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VideoPlayerViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): VideoPlayerViewModel {
        // Calling invoke before onCreate fails here, because the store is unavailable until the
        // activity is attached to its Application.
        val viewModelStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The class literal fixes both the type looked up in Koin and the instance type kept in
        // the ViewModelStore.
        return resolveViewModel(
            VideoPlayerViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parameters
        )
    }
}
