/*
 * Fetches a UserPreferencesRepository from the component's Koin scope whenever invoked, forwarding
 * the optional qualifier and parameters.
 */
package com.selrano.descarga.tv.ui.menu

import android.content.ComponentCallbacks

import com.selrano.descarga.domain.repositories.UserPreferencesRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class MenuFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<UserPreferencesRepository> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserPreferencesRepository {
        // The lookup repeats on each call; whether the same instance comes back depends on how the
        // definition is declared, single versus factory.
        return callbacks.getKoinScope()
            .get(UserPreferencesRepository::class, qualifier, parameters)

    }
}
