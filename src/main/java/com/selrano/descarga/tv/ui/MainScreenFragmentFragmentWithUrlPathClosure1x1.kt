/*
 * Sets up a navigation argument as a string type whose default value is the URL path captured when
 * this object is built.
 */
package com.selrano.descarga.tv.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class MainScreenFragmentFragmentWithUrlPathClosure1x1(
    private val urlPath: String
) : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.defaultValue = urlPath
    }
}
