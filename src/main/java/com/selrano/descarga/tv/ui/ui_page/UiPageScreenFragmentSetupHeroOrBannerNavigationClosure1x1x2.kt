/*
 * Configures a navigation argument as a boolean defaulting to true; it captures no state, so a
 * single object serves every use.
 */
package com.selrano.descarga.tv.ui.ui_page

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object UiPageScreenFragmentSetupHeroOrBannerNavigationClosure1x1x2 : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.BoolType
        argument.defaultValue = true
    }
}
