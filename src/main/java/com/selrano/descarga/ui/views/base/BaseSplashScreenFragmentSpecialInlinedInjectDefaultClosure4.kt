/*
 * Lazily resolves a UserPreferences instance from Koin: each invoke asks the component's Koin
 * scope for that type, passing the stored qualifier and parameters through unchanged.
 */
package com.selrano.descarga.ui.views.base

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.repositories.UserPreferences
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BaseSplashScreenFragmentSpecialInlinedInjectDefaultClosure4(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<UserPreferences> {
    /**
     * The scope is looked up on every call rather than captured at construction.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): UserPreferences = thisInject.getKoinScope().get(UserPreferences::class, qualifier, parameters)
}
