package com.selrano.descarga.jobs.play

import com.selrano.backend.BackendStandIn
import com.selrano.descarga.app.DescargaApplication
import com.selrano.descarga.data.remote.services.IdentityAuthServices
import com.selrano.descarga.domain.dtos.VersionStatusType
import com.selrano.descarga.domain.repositories.AccountScreen
import com.selrano.descarga.jobs.play.JobsDriver.await
import com.selrano.descarga.jobs.play.JobsDriver.koin
import com.selrano.descarga.jobs.play.JobsDriver.signIn
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Account jobs (section D10) as the account screens and the splash run them, against the backend
 * stand-in: the account hub (57), my data (59) and the forced update (63).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AccountJobsTest {

    /** This test's own stand-in: what a test sets in it ends with the test, not in the next one. */
    private val backend = BackendStandIn.start()

    @After
    fun endProcess() {
        stopKoin()
        backend.close()
    }

    /** Job 57: the account hub's page comes from the backend's profile module. */
    @Test
    fun accountHubLoadsItsProfilePage() {
        signIn("beto@example.com", "sol-verde-3")
        val config = koin<ConfigViewModel>()
        config.setEvent(ConfigContract.Event.GetDynamicUi)
        val hub = await("account hub") { config.getState<ConfigContract.UiProfileState.Success>() }
        assertEquals(AccountScreen.PROFILE, hub.data.screen)
    }

    /** Job 59: my data asks the identity service for the signed-in user, as the fragment does. */
    @Test
    fun myDataShowsTheSignedInEmail() = runBlocking {
        signIn("beto@example.com", "sol-verde-3")
        // The call runs inside runBlocking. A missing body or another email fails the equality.
        assertEquals("beto@example.com", koin<IdentityAuthServices>().getUser().body()?.email)
    }

    /**
     * Job 63: the client config the splash reads asks for an upgrade once the backend's minimum
     * version is above the app's own, and is satisfied otherwise.
     */
    @Test
    fun clientConfigRequiresAnUpgradeBelowTheMinimumVersion() {
        val config = koin<ConfigViewModel>()
        config.setEvent(ConfigContract.Event.GetClientConfig)
        val current = await("client config") { config.getState<ConfigContract.ClientConfigScreenState.Success>() }
        assertEquals(VersionStatusType.SATISFIED, current.data.versionRequirement?.versionStatus)

        @Suppress("UNCHECKED_CAST")
        (backend.state.catalogue.section("clientConfig") as MutableMap<String, Any?>)["minimumVersion"] = "9999"
        config.setEvent(ConfigContract.Event.GetClientConfig)
        val outdated = await("client config after the minimum moved") {
            // The first Success stays in the state until a new answer replaces it. The identity
            // check keeps the await from returning that SATISFIED answer at once.
            config.getState<ConfigContract.ClientConfigScreenState.Success>()?.takeIf { it !== current }
        }
        assertEquals(VersionStatusType.REQUIRE_UPGRADE, outdated.data.versionRequirement?.versionStatus)
    }
}
