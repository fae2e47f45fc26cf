/*
 * Lazily resolves a PreferencesRepository from Koin: invoke asks the component's Koin scope for
 * that type, forwarding the stored qualifier and parameter definition as given.
 */
package com.selrano.descarga.ui.views.base

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.repositories.PreferencesRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BaseSplashScreenFragmentSpecialInlinedInjectDefaultClosure5(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<PreferencesRepository> {
    /**
     * The scope is fetched inside invoke, so each call resolves against the component's current
     * scope.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PreferencesRepository = thisInject.getKoinScope().get(PreferencesRepository::class, qualifier, parameters)
}
