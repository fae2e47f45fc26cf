/*
 * Koin module that provides one app-wide analytics implementation.
 */
package com.selrano.descarga.di

import android.content.Context
import com.selrano.descarga.braze.BrazeAnalyticsHelper
import com.selrano.descarga.helpers.segment.AnalyticsHelper
import org.koin.dsl.module

val analyticsModule = module {
    // Anyone injecting AnalyticsHelper gets this Braze-backed instance, built from the Context in
    // the Koin graph.
    single<AnalyticsHelper> { BrazeAnalyticsHelper(get<Context>()) }
}
