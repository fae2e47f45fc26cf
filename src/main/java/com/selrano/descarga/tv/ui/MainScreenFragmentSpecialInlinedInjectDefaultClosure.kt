/*
 * Fetches a PreferencesRepository from the given component's Koin scope on every invocation,
 * passing the optional qualifier and lazy parameter producer straight through. Nothing is cached
 * here, and Koin throws if no matching definition exists.
 */
package com.selrano.descarga.tv.ui

import android.content.ComponentCallbacks

import com.selrano.descarga.domain.repositories.PreferencesRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class MainScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PreferencesRepository> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PreferencesRepository {
        return owner.getKoinScope().get(qualifier, parameters)
    }
}
