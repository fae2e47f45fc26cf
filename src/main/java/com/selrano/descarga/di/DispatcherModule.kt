/*
 * Registers Dispatchers.IO as the CoroutineDispatcher that Koin injects everywhere.
 */
package com.selrano.descarga.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

val dispatcherModule = module {
    factory<CoroutineDispatcher> { Dispatchers.IO }
}
