/*
 * Registers one shared PreviewTimeTracker, built with the Android context that Koin was started
 * with.
 */
package com.selrano.descarga.di

import com.selrano.descarga.videoplayer.previewfeature.PreviewTimeTracker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val previewModule = module {
    single { PreviewTimeTracker(androidContext()) }
}
