package com.selrano.descarga.app

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.ui.menu.MenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The developer tools open from the menu's hidden trigger (the last account pill held six times)
 * behind the build's passcode: a wrong passcode leaves the main screen, the README's opens dev tools.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DevToolsPasscodeTest {

    @After
    fun endProcess() {
        stopKoin()
    }

    @Test
    fun theBuildsPasscodeOpensDevToolsAndAWrongOneDoesNot() {
        val host = AppHost().launch()
        val navHost = host.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val menu = navHost.childFragmentManager.fragments.first().childFragmentManager
            .findFragmentById(R.id.menu_fragment) as MenuFragment

        fun enterPasscode(passcode: String) {
            val pills = menu.requireView().findViewById<ViewGroup>(R.id.pill_list_group)
            repeat(6) { pills.getChildAt(pills.childCount - 1).performLongClick() }
            host.settle()
            host.type(passcode)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            host.settle()
        }

        enterPasscode("0000")
        assertEquals(R.id.mainScreenFragment, navHost.navController.currentDestination?.id)
        enterPasscode("2580")
        assertEquals(R.id.devToolsScreenFragment, navHost.navController.currentDestination?.id)
    }
}
