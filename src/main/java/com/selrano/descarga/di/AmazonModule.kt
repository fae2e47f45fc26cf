/*
 * Registers one shared AmazonLauncherHelper in Koin, built without any dependencies.
 */
package com.selrano.descarga.di

import com.selrano.descarga.helpers.AmazonLauncherHelper
import org.koin.dsl.module

val amazonModule = module {
    single {
        AmazonLauncherHelper()
    }
}
