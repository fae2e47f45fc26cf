package com.selrano.descarga.app

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.selrano.backend.BackendStandIn
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.ui.menu.MenuFragment
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
        // Koin's startKoin throws if a context already runs, so each test stops it for the next
        // one.
        stopKoin()
    }

    @Test
    fun theBuildsPasscodeOpensDevToolsAndAWrongOneDoesNot() {
        val host = AppHost().launch()
        val navHost = host.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The menu lives inside the nav host's first child fragment; first() throws if no fragment
        // is attached yet.
        val menu = navHost.childFragmentManager.fragments.first().childFragmentManager
            .findFragmentById(R.id.menu_fragment) as MenuFragment

        fun enterPasscode(passcode: String) {
            val pills = menu.requireView().findViewById<ViewGroup>(R.id.pill_list_group)
            // Six long clicks on the last pill form the hidden trigger; the pill list is read
            // again on each call, so it reflects the menu as it is now.
            repeat(6) { pills.getChildAt(pills.childCount - 1).performLongClick() }
            // Settling lets the passcode dialog appear before any text is typed.
            host.settle()
            // The text goes to the focused field of the dialog; the cast on the next line fails if
            // the latest dialog is not an AlertDialog.
            host.type(passcode)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            host.settle()
        }

        // The wrong passcode goes first, so the trigger is also shown to work a second time after
        // a refusal.
        enterPasscode("0000")
        assertEquals(R.id.mainScreenFragment, navHost.navController.currentDestination?.id)
        enterPasscode("2580")
        assertEquals(R.id.devToolsScreenFragment, navHost.navController.currentDestination?.id)
    }

    /** Signs Ana in and starts the app past who's watching, onto her home. */
    private fun launchSignedInAsAna(): AppHost {
        BackendStandIn.start()
        // The app starts already signed in; last() waits until the login flow completes.
        runBlocking { GlobalContext.get().get<AuthenticationRepository>().login("ana@example.com", "luna-azul-7").last() }
        // Enter picks the first profile that has focus on the who's-watching screen.
        return AppHost().launch().apply { press(KeyEvent.KEYCODE_ENTER) } // Ana, on who's watching
    }

    /**
     * Job 61: a signed-in user's "Cuenta de prueba" pill opens the account override, whose "Activar"
     * stores the override time before the app restarts, so the requests after it carry the
     * context-override header (the interceptor reads the stored value).
     */
    @Test
    fun accountOverrideIsStoredBeforeTheRestart() {
        val host = launchSignedInAsAna()

        val pills = host.activity.findViewById<ViewGroup>(R.id.pill_list_group)
        (0 until pills.childCount).map(pills::getChildAt).first { (it as TextView).text == "Cuenta de prueba" }.performClick()
        // Settling lets the account override screen open before its button is looked up.
        host.settle()
        // Focus is set on the button directly, so Enter activates it whatever the screen's first
        // focus is.
        host.activity.findViewById<View>(R.id.enableOverrideButton).requestFocus()
        host.press(KeyEvent.KEYCODE_ENTER)
        // orEmpty treats a null time as not stored, so a missing value fails the test.
        assertTrue(UserDataPreferences.getInstance().systemOverrideTimeDate.orEmpty().isNotEmpty())
        // The session and the override live in this process's preference store, which the class's
        // other test shares: they go, as the app's sign-out clears them.
        runBlocking { GlobalContext.get().get<UserPreferencesRepository>().clearPreferences(false) }
    }

    /**
     * "Mis datos", chosen from a signed-in user's pills as the README's keys do, keeps the
     * focus on the hub (its screen holds it), not in the closed side menu where LEFT and ENTER do nothing.
     */
    @Test
    fun myDataPillKeepsTheFocusOnTheHub() {
        val host = launchSignedInAsAna()
        // Cuenta, then Ana's card on its Perfiles panel, then up onto the pills: the one above the card
        // lies right of "Mis datos" here ("Cuenta de prueba"), where the start command finds "Mis datos".
        listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_DPAD_UP).forEach { host.press(it) }
        // Presses LEFT at most twice, stopping once "Mis datos" has focus, so the path works
        // whether the pill is one or two steps away.
        repeat(2) { if (!host.focus().endsWith("\"Mis datos\"")) host.press(KeyEvent.KEYCODE_DPAD_LEFT) }
        assertEquals("MaterialRadioButton \"Mis datos\"", host.focus())
        host.press(KeyEvent.KEYCODE_ENTER)

        // The hub is the header's parent; hasFocus is true when the focus is on it or anywhere
        // inside it.
        val myData = host.activity.findViewById<View>(R.id.my_info_header).parent as View
        assertTrue("focus: ${host.focus()}", myData.hasFocus())
        // The session lives in the shared preference store, so it is cleared the way the app's
        // sign-out clears it.
        runBlocking { GlobalContext.get().get<UserPreferencesRepository>().clearPreferences(false) }
    }
}
