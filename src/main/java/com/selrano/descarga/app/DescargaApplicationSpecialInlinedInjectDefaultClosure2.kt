/*
 * Holds the arguments for a Koin lookup of a UserPreferencesRepository and defers the lookup until
 * invoke is called, so nothing is resolved when the object is constructed.
 */
package com.selrano.descarga.app

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class DescargaApplicationSpecialInlinedInjectDefaultClosure2(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserPreferencesRepository {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserPreferencesRepository {
        // A null qualifier matches the unnamed definition of this type, and Koin throws if no
        // definition matches.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
