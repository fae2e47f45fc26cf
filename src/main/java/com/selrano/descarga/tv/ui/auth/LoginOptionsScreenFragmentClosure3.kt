/*
 * Sets up a string navigation argument whose fallback value is the urlPath given to the
 * constructor.
 */
package com.selrano.descarga.tv.ui.auth

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class LoginOptionsScreenFragmentClosure3(private val urlPath: String) :
    Function1<NavArgumentBuilder, Unit> {
    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        with(argumentBuilder) {
            type = NavType.StringType
            // A caller that passes its own value overrides this default.
            defaultValue = urlPath
        }
    }
}
