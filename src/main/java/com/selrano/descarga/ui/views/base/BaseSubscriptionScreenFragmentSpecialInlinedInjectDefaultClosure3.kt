/*
 * Lazy-injection function that fetches the PreferencesRepository from the Koin scope tied to the
 * given component, passing the optional qualifier and parameters.
 */
package com.selrano.descarga.ui.views.base

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.repositories.PreferencesRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseSubscriptionScreenFragmentSpecialInlinedInjectDefaultClosure3(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PreferencesRepository> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PreferencesRepository {
        // Resolution is deferred until invoke. Koin's get throws rather than returning null when
        // no matching PreferencesRepository definition exists.
        return componentCallbacks.getKoinScope().get(PreferencesRepository::class, qualifier, parameters)
    }
}
