/*
 * Supplies a PreferencesRepository on demand by looking it up in the Koin scope of the given
 * component, with an optional qualifier and lazily built parameters. Each invoke performs a fresh
 * lookup, and whether it returns the same instance depends on how Koin defines the repository.
 */
package com.selrano.descarga.tv.ui.player

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.selrano.descarga.domain.repositories.PreferencesRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Provider for PreferencesRepository instances using Koin's dependency injection.
 * Resolves the repository from the component callbacks' Koin scope.
 */
class PlayerFragmentSpecialInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PreferencesRepository {
    /**
     * getKoinScope is Koin internal API and needs this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PreferencesRepository {
        return componentCallbacks.getKoinScope()
            .get(PreferencesRepository::class, qualifier, parameters)
    }
}
