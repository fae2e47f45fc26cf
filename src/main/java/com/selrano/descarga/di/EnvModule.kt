/*
 * Binds the two configuration interfaces to implementations built from the Android application
 * context. EnvConfig also takes the UserPreferences resolved by get(), so a module that defines
 * UserPreferences has to be loaded with this one.
 */
package com.selrano.descarga.di

import android.content.Context
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.features.AppConfiguration
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.utils.AppDataConfiguration
import com.selrano.descarga.utils.EnvConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val envConfigModule = module {
    factory<AppConfiguration> {
        provideAppConfiguration(androidApplication())
    }

    // As a single, every injection shares one EnvConfig, while the AppConfiguration factory above
    // builds a new AppDataConfiguration per request.
    single<EnvironmentConfiguration> {
        provideEnvironmentConfiguration(androidApplication(), get())
    }
}

private fun provideAppConfiguration(context: Context): AppConfiguration = AppDataConfiguration(context)

private fun provideEnvironmentConfiguration(
    context: Context,
    preferences: UserPreferences
): EnvironmentConfiguration = EnvConfig(context, preferences)
