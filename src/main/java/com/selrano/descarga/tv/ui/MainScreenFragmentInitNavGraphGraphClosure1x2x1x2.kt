/*
 * Declares a navigation argument of boolean type that defaults to true when no value is supplied.
 */
package com.selrano.descarga.tv.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object MainScreenFragmentInitNavGraphGraphClosure1x2x1x2 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.BoolType
        navArgumentBuilder.defaultValue = true
    }
}
