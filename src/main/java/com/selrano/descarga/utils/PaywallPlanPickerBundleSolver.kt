package com.selrano.descarga.utils

import android.os.Bundle

/**
 * Holds only the Builder, which fills a Bundle from typed setter calls, from a list of key and
 * value pairs, or from both.
 */
class PaywallPlanPickerBundleSolver {

    /**
     * Setters write straight into bundle, so a Bundle passed in is filled in place. Each setter
     * returns this Builder, so calls can be chained.
     */
    data class Builder(
        var bundle: Bundle = Bundle(),
        var listOfParamsForBundle: List<Pair<String, Any?>>) {

        fun showReturnButton(showReturnButton: Boolean) =
            apply { bundle.putBoolean("show_return_button", showReturnButton) }

        fun comesFromDeepLink(comesFromDeepLink: Boolean) =
            apply { bundle.putBoolean("comes_from_deep_link", comesFromDeepLink) }

        fun errorClosesOnBackPath(errorClosesOnBackPath: String) =
            apply { bundle.putString("close_on_back_path", errorClosesOnBackPath) }

        fun shouldIncludeDestination(shouldIncludeDestination: Boolean) =
            apply { bundle.putBoolean("should_include_destination", shouldIncludeDestination) }

        fun comesFromSignup(comesFromSignup: Boolean) =
            apply { bundle.putBoolean("comes_from_signup", comesFromSignup) }

        fun comesFromLogin(comesFromLogin: Boolean) =
            apply { bundle.putBoolean("comes_from_login", comesFromLogin) }

        fun email(email: String) =
            apply { bundle.putString("email", email) }

        fun isPantaya(isPantaya: Boolean) =
            apply { bundle.putBoolean("is_pantaya", isPantaya) }

        fun showCheckEmailSnackbar(showCheckEmailSnackbar: Boolean) =
                apply { bundle.putBoolean("show_check_email_snackbar", showCheckEmailSnackbar) }

        fun isSwitchingPlan(isSwitchingPlan: Boolean) =
            apply { bundle.putBoolean("is_switching_plan", isSwitchingPlan) }

        @Suppress("UNCHECKED_CAST")
        private fun buildWithListOfParams() {
            // Each pair goes to the setter for its key, and keys with no branch are skipped. A
            // null or wrongly typed value makes the cast throw, which stops the build partway.
            listOfParamsForBundle.forEach { pair ->
                when (pair.first) {
                    "show_return_button" -> showReturnButton(pair.second as Boolean)
                    "comes_from_deep_link" -> comesFromDeepLink(pair.second as Boolean)
                    "close_on_back_path" -> errorClosesOnBackPath(pair.second as String)
                    "should_include_destination" -> shouldIncludeDestination(pair.second as Boolean)
                    "comes_from_signup" -> comesFromSignup(pair.second as Boolean)
                    "comes_from_login" -> comesFromLogin(pair.second as Boolean)
                    "email" -> email(pair.second as String)
                    "is_pantaya" -> isPantaya(pair.second as Boolean)
                    "is_switching_plan" -> isSwitchingPlan(pair.second as Boolean)
                }
            }
        }

        fun build(): Bundle {
            // List entries are applied at build time, after any setter calls, so they win on
            // shared keys. For example, showReturnButton(true) followed by a list holding
            // ("show_return_button", false) yields false. Calling build again re-applies the same
            // list.
            if (listOfParamsForBundle.isNotEmpty()) {
                buildWithListOfParams()
            }
            // The Builder's own Bundle is returned, so later setter calls still change it.
            return bundle
        }
    }
}
