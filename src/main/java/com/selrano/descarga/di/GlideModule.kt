/*
 * Provides a Glide request manager bound to the application context, created anew for every
 * injection.
 */
package com.selrano.descarga.di

import com.bumptech.glide.Glide
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val glideModule = module {
    factory {
        Glide.with(androidApplication())
    }
}
