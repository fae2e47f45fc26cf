/*
 * Registers one shared Segment analytics client in Koin, built from
 * environmentConfiguration.segmentConfig and the Application, with lifecycle, deep-link and
 * device-ID tracking on and a Firebase destination attached after construction.
 */
package com.selrano.descarga.di

import android.app.Application
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.destinations.firebase.FirebaseDestination
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val segmentModule = module {
    // Built on first request, with get() resolving the EnvironmentConfiguration.
    single { provideAnalytics(androidApplication(), get()) }
}

private fun provideAnalytics(
    androidApplication: Application,
    environmentConfiguration: EnvironmentConfiguration
) =
    Analytics(
        environmentConfiguration.segmentConfig,
        androidApplication,  {
            this.trackApplicationLifecycleEvents = true
            this.application = androidApplication
            this.collectDeviceId = true
            // Queued events are flushed once five build up or every three seconds, whichever comes
            // first.
            this.flushAt = 5
            this.flushInterval = 3
            this.trackDeepLinks = true
            this.useLifecycleObserver = true
        }
    ).apply {
        this.add(FirebaseDestination(androidApplication))
    }
