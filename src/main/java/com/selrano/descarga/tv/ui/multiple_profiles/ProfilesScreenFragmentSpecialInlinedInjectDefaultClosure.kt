/*
 * Looks up the UserPreferencesRepository in the Koin scope of the given component, applying the
 * optional qualifier and parameters. Each invoke performs a new lookup, so whether the same
 * instance comes back depends on how the binding is declared.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class ProfilesScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserPreferencesRepository {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserPreferencesRepository = callbacks.getKoinScope()
        .get(UserPreferencesRepository::class, qualifier, parameters)
}
