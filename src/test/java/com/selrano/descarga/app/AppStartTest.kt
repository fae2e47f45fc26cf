package com.selrano.descarga.app

import android.content.Context
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.selrano.backend.BackendStandIn
import com.selrano.backend.Catalogue
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.tv.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app starts as the launcher starts it: the manifest's Application starts Koin, and MainActivity
 * resumes with its navigation host on a first destination; every binding of the modules builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AppStartTest {

    /** The process ends with the test: the next test's Application starts its own Koin. */
    @After
    fun endProcess() {
        // Koin's startKoin throws if a global context is already running, so each test stops it
        // for the next test's Application to start its own.
        stopKoin()
    }

    @Test
    fun launcherStartsApplicationKoinAndMainActivity() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // This reads the class the manifest declares, so a wrong application name in the manifest
        // fails here even though @Config names the class for the test.
        val declared = context.packageManager.getApplicationInfo(context.packageName, 0).className
        assertEquals(DescargaApplication::class.java.name, declared)
        assertTrue(context is DescargaApplication)
        // Koin is expected to be running before any activity starts.
        assertNotNull(GlobalContext.getOrNull())

        // The asserts below need the activity resumed and its navigation graph set.
        val host = AppHost().launch()
        assertEquals(Lifecycle.State.RESUMED, host.activity.lifecycle.currentState)
        val navHost = host.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertNotNull(navHost.navController.currentDestination)
    }

    /**
     * The start-up chain runs against the backend stand-in (anonymous user, profile, client config,
     * experiments, navigation, page preload) and ends on the main screen showing the home page's
     * carousels from the stand-in's catalogue.
     */
    @Test
    fun launchReachesTheHomeScreenWithTheCataloguesCarousels() {
        val host = AppHost().launch()
        val navHost = host.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The launch settles on the main screen itself, not on a screen that comes before it.
        assertEquals(R.id.mainScreenFragment, navHost.navController.currentDestination?.id)

        @Suppress("UNCHECKED_CAST")
        val homeModules = Catalogue.load().pages.getValue("/")["modules"] as List<Map<String, Any?>>
        // first throws if the home page holds no VIDEO_CAROUSEL module, so the catalogue must keep
        // at least one.
        val carouselTitle = homeModules.first { it["type"] == "VIDEO_CAROUSEL" }["title"]
        // The message lists what the screen showed, so a failure shows where the title was
        // expected.
        assertTrue("$carouselTitle in ${host.visibleTexts()}", carouselTitle in host.visibleTexts())
    }

    /**
     * Remote keys move through the app as on a TV: Down reaches a card, Enter opens its details, Back
     * returns home; Left opens the menu, Up selects search and Enter opens it with its keyboard focused.
     */
    @Test
    fun remoteKeysReachDetailsAndSearch() {
        val host = AppHost().launch()
        fun destination() = (host.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id
        // Down from the first focus lands on a card; the Enter that follows opens that card.
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        host.press(KeyEvent.KEYCODE_ENTER)
        assertEquals(R.id.detailsScreenFragment, destination())
        host.press(KeyEvent.KEYCODE_BACK)
        assertEquals(R.id.mainScreenFragment, destination())
        // Left opens the menu, Up moves to search, Enter opens it; focus should land on the
        // keyboard's "a" key.
        listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_ENTER).forEach(host::press)
        assertEquals("key_button_text \"a\"", host.focus())
    }

    /**
     * The app's own login (repository, Retrofit service, interceptors) is refused with a wrong
     * password and accepted with the user's own.
     */
    @Test
    fun loginRefusesAWrongPassword() = runBlocking {
        // The login goes through the app's own service to BackendStandIn, so it must be running
        // before the first request.
        BackendStandIn.start()
        val authentication = GlobalContext.get().get<AuthenticationRepository>()
        // last() waits for the login flow to finish and keeps only its final state, so Loading
        // emissions are skipped; an empty flow would throw.
        assertTrue(authentication.login("ana@example.com", "sol-verde-3").last() is Resource.Error)
        assertTrue(authentication.login("ana@example.com", "luna-azul-7").last() is Resource.Success)
        // The stored session lives in this process's preference store, which the next test's app
        // shares: it goes, as the app's sign-out clears it.
        GlobalContext.get().get<UserPreferencesRepository>().clearPreferences(false)
    }

    /**
     * Every Koin definition of the app's modules can be built: a constructor that changes, or a
     * binding that goes missing, fails here rather than on the screen that first asks for it.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyBindingResolves() {
        val koin = GlobalContext.get()
        // A definition bound to several types is listed under several keys; distinct builds each
        // definition once.
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier, null) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName} ${definition.qualifier ?: ""}: $it" }
        }
        // Comparing with an empty list puts all the failures in the assertion message.
        assertEquals(emptyList<String>(), failures)
    }
}
