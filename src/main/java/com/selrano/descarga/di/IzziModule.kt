/*
 * Registers one shared IzziLauncherHelper, created with no dependencies.
 */
package com.selrano.descarga.di

import com.selrano.descarga.helpers.IzziLauncherHelper
import org.koin.dsl.module

val izziModule = module {
    single<IzziLauncherHelper> { IzziLauncherHelper() }
}
