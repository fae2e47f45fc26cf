/*
 * Fetches a UserPreferencesRepository from the given component's Koin scope when invoked, applying
 * the optional qualifier and parameters definition.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class EditSingleProfileScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserPreferencesRepository {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserPreferencesRepository {
        // The scope is looked up on each call; a missing definition makes scope.get throw rather
        // than return null.
        val scope = callbacks.getKoinScope()
        return scope.get(UserPreferencesRepository::class, qualifier, parameters)
    }
}
