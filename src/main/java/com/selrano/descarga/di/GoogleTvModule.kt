/*
 * Binds the watch-next channel delegate to one shared WatchNextChannelHelper, given the
 * application context plus two dependencies that Koin resolves by type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.delegates.WatchNextChannelDelegate
import com.selrano.descarga.helpers.WatchNextChannelHelper
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val googleTvModule = module {
    single<WatchNextChannelDelegate> { WatchNextChannelHelper(androidApplication(), get(), get()) }
}
