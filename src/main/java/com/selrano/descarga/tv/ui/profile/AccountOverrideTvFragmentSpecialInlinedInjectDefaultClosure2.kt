/*
 * Defers resolving the identity auth service until invoke is called. Each call asks the owner's
 * current Koin scope again, passing the given qualifier and parameter supplier through unchanged.
 */
package com.selrano.descarga.tv.ui.profile

import android.content.ComponentCallbacks
import com.selrano.descarga.data.remote.services.IdentityAuthServices
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.annotation.KoinInternalApi

// Resolves the IdentityAuthServices from the owner's Koin scope.
class AccountOverrideTvFragmentSpecialInlinedInjectDefaultClosure2(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        val koinScope: Scope = owner.getKoinScope()
        // The return type is Any, so callers cast the result back to IdentityAuthServices.
        return koinScope.get<IdentityAuthServices>(qualifier, parameters)
    }
}
