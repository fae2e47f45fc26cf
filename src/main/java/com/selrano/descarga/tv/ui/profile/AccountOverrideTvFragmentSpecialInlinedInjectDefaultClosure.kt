/*
 * Defers a Koin lookup for a fragment until it is needed. The scope is read from the owner only
 * when invoke runs, so building the closure never touches Koin.
 */
package com.selrano.descarga.tv.ui.profile

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.annotation.KoinInternalApi

// Resolves the UserHelperDelegate from the owner's Koin scope.
class AccountOverrideTvFragmentSpecialInlinedInjectDefaultClosure(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> Any {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        val koinScope: Scope = owner.getKoinScope()
        // The result is typed Any, so callers must cast it back; if no definition matches, Koin
        // throws its resolution exception.
        return koinScope.get<UserHelperDelegate>(qualifier, parameters)
    }
}
