/*
 * Binds one shared ExperimentsGateHelper as the ExperimentsHelperDelegate. Koin creates it on
 * first request, and it needs nothing from the container.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import com.selrano.descarga.utils.feature_gate.ExperimentsGateHelper
import org.koin.dsl.module

val experimentsGateModule = module {
    single<ExperimentsHelperDelegate> {
        provideExperimentsGateHelper()
    }
}

private fun provideExperimentsGateHelper(): ExperimentsHelperDelegate = ExperimentsGateHelper()
