/*
 * Exposes the UI-test flag as a named Koin singleton, read once when first requested.
 */
package com.selrano.descarga.di

import com.selrano.descarga.utils.idling_resources.EspressoIdlingResource
import org.koin.core.qualifier.named
import org.koin.dsl.module

val testConfigModule = module {
    single(named("IsRunningUITests")) { EspressoIdlingResource.isRunningUITest }
}
