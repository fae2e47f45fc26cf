/*
 * Sets a navigation argument to boolean type, with true as the value used when the caller omits
 * it.
 */
package com.selrano.descarga.tv.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object MainScreenFragmentObserveDeepLinkClosure1x1x2x2x1x1x2 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
        navArgumentBuilder.defaultValue = true
    }
}
