/*
 * Configures a navigation graph argument as a string, with the URL path held by this instance as
 * its default value.
 */
package com.selrano.descarga.tv.ui

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class MainScreenFragmentInitNavGraphGraphClosure1x2x1x1(
    private val urlPath: String
) : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = NavType.StringType
        navArgumentBuilder.defaultValue = urlPath
    }
}
