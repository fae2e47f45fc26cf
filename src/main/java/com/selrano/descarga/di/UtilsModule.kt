/*
 * Registers Koin singletons: an instrumentation service preloaded with two backends, plus four
 * helpers built from other registered definitions.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.domain.utils.InstrumentationService
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.helpers.segment.SegmentHelperInner
import com.selrano.descarga.utils.DeviceTypeGetter
import com.selrano.descarga.utils.DeviceTypeResolver
import com.selrano.descarga.utils.instrumentation.FirebaseInstrumentation
import com.selrano.descarga.utils.instrumentation.NewRelicInstrumentation
import org.koin.dsl.module

val utilsModule = module {
    // Bound to the interface, so anything requesting IInstrumentationService receives this one
    // configured instance.
    single<IInstrumentationService> {
        InstrumentationService()
            .also {
                it.addService(NewRelicInstrumentation())
                it.addService(FirebaseInstrumentation())
            }
    }
    // Each get() resolves the constructor argument by type from the container and fails when that
    // instance is created if no definition matches.
    single { DeviceTypeResolver(get()) }
    single { SegmentHelper(get()) }
    single { SegmentHelperInner(get()) }
    single { DeviceTypeGetter(get()) }

}
