/*
 * Resolves UserPreferencesRepository from the Koin scope of the given component callbacks on each
 * call, passing the optional qualifier and parameters; Koin throws if no matching definition
 * exists.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class WhosWatchingScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<UserPreferencesRepository> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserPreferencesRepository {
        val scope = callbacks.getKoinScope()
        return scope.get(qualifier, parameters)
    }
}
