/*
 * Resolves a Glide RequestManager from the Koin scope of the given component, using the stored
 * qualifier and parameter supplier, anew on each invocation.
 */
package com.selrano.descarga.tv.ui.profile

import android.content.ComponentCallbacks
import com.bumptech.glide.RequestManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.functions.Function0
import org.koin.core.annotation.KoinInternalApi

class UiProfileFragmentSpecialInlinedInjectDefaultClosure(
    private val from: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RequestManager> {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager {
        // A null qualifier picks the unqualified definition; Koin throws if none is declared.
        return from.getKoinScope().get(RequestManager::class, qualifier, parameters)
    }
}
