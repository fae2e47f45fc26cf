/*
 * Fetches a UserPreferencesRepository from the Koin scope of the given component whenever it is
 * invoked, passing the optional qualifier and parameters straight to the lookup.
 */
package com.selrano.descarga.ui.views.base

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseSplashScreenFragmentSpecialInlinedInjectDefaultClosure2(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserPreferencesRepository {
    /**
     * No instance is held here; each invoke asks the scope again, so lifetime follows the Koin
     * definition.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserPreferencesRepository = owner.getKoinScope().get(qualifier, parameters)
}
