/*
 * Configures a navigation argument as a string type whose default is the CTA URL path supplied at
 * construction.
 */
package com.selrano.descarga.tv.ui.ui_page

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal class UiPageScreenFragmentSetupHeroOrBannerNavigationClosure1x1x1(
    private val ctaUrlPath: String
) : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
        argument.defaultValue = ctaUrlPath
    }
}
