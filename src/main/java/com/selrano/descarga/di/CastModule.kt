/*
 * Koin module that registers one shared instance each of the cast session listener, CastManager
 * and CastHelper.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.cast.CastManager
import com.selrano.descarga.videoplayer.utilities.chromecast.CastHelper
import com.selrano.descarga.videoplayer.utilities.chromecast.SessionManagerListenerImpl
import org.koin.dsl.module

val castModule = module {
    single {
        // Koin resolves the constructor argument by its type.
        SessionManagerListenerImpl(get())
    }

    single { CastManager() }
    // Koin also resolves CastHelper's argument by its type.
    single { CastHelper(get()) }
}
