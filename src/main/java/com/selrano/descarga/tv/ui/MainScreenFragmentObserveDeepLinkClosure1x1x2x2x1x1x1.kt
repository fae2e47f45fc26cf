/*
 * Configures a navigation argument as a string type whose default value is the URL path passed in
 * at construction.
 */
package com.selrano.descarga.tv.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class MainScreenFragmentObserveDeepLinkClosure1x1x2x2x1x1x1(
    private val urlPath: String
) : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.defaultValue = urlPath
    }
}
