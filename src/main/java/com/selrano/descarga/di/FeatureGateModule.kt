/*
 * Registers a Koin module that binds the feature-gate delegate interface to a FeatureGateHelper
 * built from dev-menu preferences and an experiments delegate.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.DevMenuPreferences
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.utils.feature_gate.FeatureGateHelper
import org.koin.dsl.module

val featureGateModule = module {
    // Single keeps one shared instance, and each get() is resolved by the type of the parameter it
    // fills.
    single<FeatureHelperDelegate> { provideFeatureGateHelper(get(), get()) }
}

private fun provideFeatureGateHelper(
    devMenuPreferences: DevMenuPreferences,
    experimentHelper: ExperimentsHelperDelegate
): FeatureHelperDelegate {
    return FeatureGateHelper(devMenuPreferences, experimentHelper)
}
