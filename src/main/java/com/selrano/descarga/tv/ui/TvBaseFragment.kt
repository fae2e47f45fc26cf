/*
 * Holds the TV screen transitions that the landscape base fragment leaves abstract, using the
 * activity's nav host rather than this fragment's own controller. Each navigation method follows
 * the same steps: it looks up the controller, runs navigateUp first when shouldPop is true, and
 * then navigates with a Bundle whose string keys the destination screen reads. The paywall and
 * plan-picker routes put their arguments into key/value pairs along with two candidate destination
 * ids. paywallSkyOrPlanPickerParamsHandler then turns these into the destination id and arguments
 * that are actually used. The two dialogs are attached to this fragment's child fragment manager.
 */
package com.selrano.descarga.tv.ui

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import com.selrano.descarga.app.base.BaseLandscapeFragment
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.ui.subscription.PaywallDetailsDialog
import com.selrano.descarga.tv.ui.subscription.SkyDetailsDialog
import org.koin.android.ext.android.inject

/**
 * Fragment having common behavior or functionality for
 * navigating from one section to another within tv side.
 * This fragment will inherit [BaseLandscapeFragment].
 */
abstract class TvBaseFragment<VB : ViewBinding> : BaseLandscapeFragment<VB>() {

    private val preferencesRepository: PreferencesRepository by inject()

    override fun navigateToRegWall(shouldPop: Boolean, closeOnBackPath: String) {
        // The activity is null when the fragment is not attached, and then the call does nothing
        // and reports nothing.
        activity?.let { activity ->
            val navHost = activity.findNavController(R.id.nav_host_fragment)
            // The pop has to come before navigate, so the current screen leaves the back stack and
            // is not left under the registration wall.
            if (shouldPop) {
                navHost.navigateUp()
            }
            val bundle = Bundle().apply {
                // The destination reads this key to decide where a back press should lead.
                putString("close_on_back_path", closeOnBackPath)
            }
            navHost.navigate(R.id.tv_nav_registration_wall, bundle)
        }
    }

    override fun navigateToPaywall(
        shouldPop: Boolean,
        comesFromDeepLink: Boolean,
        comesFromSignUp: Boolean,
        comesFromLogin: Boolean,
        closeOnBackPath: String
    ) {
        // The values mix Boolean and String, so the list is typed as Pair<String, Any>.
        val navigationList = listOf(
            Pair("show_return_button", true),
            Pair("comes_from_deep_link", comesFromDeepLink),
            Pair("comes_from_signup", comesFromSignUp),
            Pair("comes_from_login", comesFromLogin),
            Pair("close_on_back_path", closeOnBackPath)
        )
        // The list gives both possible destinations to the helper, and the helper's result decides
        // which one is opened.
        val navigationIds = listOf(R.id.tv_nav_paywall, R.id.tv_sky_fragment)
        val navigationData = paywallSkyOrPlanPickerParamsHandler(navigationList, navigationIds)
        activity?.let { activity ->
            val navHost = activity.findNavController(R.id.nav_host_fragment)
            if (shouldPop) {
                navHost.navigateUp()
            }
            // first is the destination id and second is the argument bundle.
            navHost.navigate(
                navigationData.first,
                navigationData.second
            )
        }
    }

    override fun navigateToPlanPicker(
        shouldPop: Boolean,
        comesFromDeepLink: Boolean,
        closeOnBackPath: String,
        shouldIncludeDestination: Boolean
    ) {
        val navigationList = listOf(
            Pair("show_return_button", true),
            Pair("comes_from_deep_link", comesFromDeepLink),
            Pair("close_on_back_path", closeOnBackPath)
        )
        // This uses the same two-destination pattern as navigateToPaywall, but with the plan
        // picker in place of the paywall.
        val navigationIds = listOf(R.id.tv_nav_plan_picker, R.id.tv_sky_fragment)
        val navigationData = paywallSkyOrPlanPickerParamsHandler(navigationList, navigationIds)
        activity?.let { activity ->
            val navHost = activity.findNavController(R.id.nav_host_fragment)
            if (shouldPop) {
                navHost.navigateUp()
            }
            navHost.navigate(
                navigationData.first,
                navigationData.second
            )
        }
    }

    override fun showNewPaywallDialog() {
        // Because the dialog is shown through childFragmentManager, this fragment becomes the
        // dialog's parent fragment and the dialog shares its lifecycle.
        PaywallDetailsDialog().show(childFragmentManager, "PaywallDetailsDialog")
    }

    override fun showSkyDialog() {
        SkyDetailsDialog().show(childFragmentManager, "SkyDetailsDialog")
    }

    override fun navigateToLogin(shouldPop: Boolean) {
        activity?.let { activity ->
            val navHost = activity.findNavController(R.id.nav_host_fragment)
            if (shouldPop) {
                navHost.navigateUp()
            }
            // Login and registration open the same authentication destination, and "login_state"
            // tells that screen which mode to start in.
            val bundle = Bundle().apply {
                putString(
                    "login_state",
                    "email"
                )
            }
            navHost.navigate(R.id.tv_nav_authentication, bundle)
        }
    }

    override fun navigateToRegister(shouldPop: Boolean, redirectToPlanPicker: Boolean) {
        activity?.let { activity ->
            val navHost = activity.findNavController(R.id.nav_host_fragment)
            if (shouldPop) {
                navHost.navigateUp()
            }
            val bundle = Bundle().apply {
                // The caller's redirectToPlanPicker flag is stored under the "comes_from_paywall"
                // key.
                putBoolean("comes_from_paywall", redirectToPlanPicker)
                putString(
                    "login_state",
                    "registration"
                )
            }
            navHost.navigate(R.id.tv_nav_authentication, bundle)
        }
    }

    /**
     * This method takes no shouldPop, so the carrier screen is always pushed on top of the current
     * one.
     */
    override fun navigateToCarrierSubscription(comesFromSignUp: Boolean, comesFromLogin: Boolean) {
        activity?.let { activity ->
            val navHost = activity.findNavController(R.id.nav_host_fragment)

            val bundle = Bundle().apply {
                putBoolean("comes_from_signup", comesFromSignUp)
                putBoolean("comes_from_login", comesFromLogin)
            }
            navHost.navigate(R.id.tv_nav_carrier_subscription, bundle)
        }
    }

}
