package com.selrano.descarga.jobs.auth

import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import androidx.navigation.fragment.NavHostFragment
import com.selrano.backend.BackendStandIn
import com.selrano.backend.BackendState
import com.selrano.backend.Catalogue
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.app.AppHost
import com.selrano.descarga.app.DescargaApplication
import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import com.selrano.descarga.jobs.auth.AppJobs.all
import com.selrano.descarga.jobs.auth.AppJobs.await
import com.selrano.descarga.jobs.auth.AppJobs.awaitTrue
import com.selrano.descarga.jobs.auth.AppJobs.effects
import com.selrano.descarga.jobs.auth.AppJobs.koin
import com.selrano.descarga.jobs.auth.AppJobs.preferences
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.MultipleProfilesViewModel
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.ui.multiple_profiles.ConfirmUncheckKidProfileDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The profile jobs (D3) through the config and multiple-profiles view models the profile screens
 * use, signed in as the seeded account with an adult and a kid profile, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class ProfileJobsTest {

    private lateinit var standIn: BackendStandIn
    private val ana get() = standIn.state.allUsers().first { it.email == "ana@example.com" }

    @Before
    fun signIn() {
        // The request headers read the preferences singleton, which the first Application of this
        // JVM made; a new process would hold this Application's.
        UserDataPreferences::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
            .set(null, koin<UserPreferences>())
        standIn = BackendStandIn.start()
        AppJobs.login(standIn, "ana@example.com", "luna-azul-7")
    }

    /** The process ends with the test; the stand-in, which lives on, gets the seeded account back. */
    @After
    fun endProcess() {
        // The stored preferences outlive the Application here; a new install starts without them
        runBlocking { koin<UserPreferencesRepository>().clearPreferences(true) }
        stopKoin()
        val seeded = BackendState(Catalogue.load()).allUsers().first { it.email == ana.email }
        ana.accessLevel = seeded.accessLevel
        ana.profiles.clear()
        ana.profiles += seeded.profiles
    }

    /** The profile list, as the who's-watching screen asks for it, once it has loaded after [after]. */
    private fun MultipleProfilesViewModel.profiles(after: (List<ProfileDto>) -> Boolean = { true }): List<ProfileDto> =
        await("profiles") {
            (getState<MultipleProfilesContract.AvailableProfilesState>() as? MultipleProfilesContract.AvailableProfilesState.Success)
                ?.data?.takeIf(after)
        }

    private fun profilesViewModel() = koin<MultipleProfilesViewModel>().apply {
        setEvent(MultipleProfilesContract.Event.GetAvailableProfiles(100))
    }

    private fun currentProfile(): ProfileDto {
        val config = koin<ConfigViewModel>()
        config.setEvent(ConfigContract.Event.GetProfile())
        return await("current profile") { (config.getState<ConfigContract.ProfileState>() as? ConfigContract.ProfileState.Success)?.data }
    }

    @Test
    fun currentProfileSetsTheSubscriptionTier() {
        // The account became a subscriber after the login stored it as free
        ana.accessLevel = "SUBSCRIBER"
        assertEquals("profile-ana", currentProfile().profileId)
        val helper = koin<UserHelperDelegate>()
        awaitTrue("subscriber flag") { helper.isUserSubscriber() }
        assertFalse(helper.isProfileKid())
    }

    @Test
    fun whosWatchingSwitchesToTheKidProfile() {
        val peques = profilesViewModel().profiles().single { it.name == "Peques" }
        // What the screen does when the tile is clicked
        runBlocking {
            koin<UserPreferencesRepository>().apply {
                updateCurrentProfileId(peques.profileId!!)
                updateIsChangingProfile(true)
                updateIsKidsProfile(peques.isKidProfile ?: false)
            }
        }
        // The request headers read the stored profile through the preferences' collectors
        awaitTrue("profile stored") { UserDataPreferences.getInstance().currentProfileId == peques.profileId }
        val user = koin<com.selrano.descarga.presentation.viewmodels.user.UserViewModel>()
        val effects = user.effects<UserContract.Effect>()
        user.setEvent(UserContract.Event.RefreshTokenSingle)
        awaitTrue("token refreshed") { UserContract.Effect.RefreshTokenSingleCompleted in effects }

        val current = currentProfile()
        assertEquals("profile-peques", current.profileId)
        assertEquals(true, current.isKidProfile)
        awaitTrue("kid flag") { preferences.isKidsProfile }
    }

    /**
     * Who's watching, as the user picks Peques: the screen's token refresh ends in the app's
     * restart, which comes up on the kid profile's home.
     */
    @Test
    fun choosingAProfileOnWhosWatchingRestartsTheAppOnIt() {
        val host = AppHost().launch()
        val before = host.activity
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        host.press(KeyEvent.KEYCODE_ENTER)
        assertNotSame("restarted", before, host.activity)
        val navHost = host.activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.mainScreenFragment, navHost.navController.currentDestination?.id)
        assertEquals("profile-peques", currentProfile().profileId)
        assertTrue(preferences.isKidsProfile)
    }

    @Test
    fun aKidProfileIsCreatedAndListed() {
        // Kid profiles are on (here from the dev menu, else from the experiment)
        runBlocking { koin<PreferencesRepository>().updateKidsProfilesEnabled(true) }
        val profiles = profilesViewModel()
        profiles.profiles()
        profiles.setEvent(MultipleProfilesContract.Event.CreateProfile("Sofía", ProfileIconType.ORANGE, true, "KIDS2"))
        val sofia = profiles.profiles { list -> list.any { it.name == "Sofía" } }.single { it.name == "Sofía" }
        assertEquals(true, sofia.isKidProfile)
        assertEquals("KIDS2", sofia.kidCategory)
        assertEquals("ORANGE", ana.profiles.single { it.name == "Sofía" }.color)
    }

    @Test
    fun aProfileIsEditedIntoAnAdultProfile() {
        val profiles = profilesViewModel()
        val peques = profiles.profiles().single { it.name == "Peques" }
        profiles.setEvent(MultipleProfilesContract.Event.UpdateProfile(peques.profileId!!, "Lucas", ProfileIconType.GREEN, false, null))
        val lucas = profiles.profiles { list -> list.any { it.name == "Lucas" } }.single { it.name == "Lucas" }
        assertEquals(peques.profileId, lucas.profileId)
        assertEquals(false, lucas.isKidProfile)
        assertEquals("GREEN", ana.profiles.single { it.id == peques.profileId }.color)
    }

    @Test
    fun aProfileIsDeletedButTheMainProfileStays() {
        val profiles = profilesViewModel()
        val effects = profiles.effects<MultipleProfilesContract.Effect>()
        val listed = profiles.profiles()

        profiles.setEvent(MultipleProfilesContract.Event.DeleteProfile(listed.single { it.isMainProfile == true }.profileId!!))
        awaitTrue("refusal") { effects.any { it is MultipleProfilesContract.Effect.DeleteProfileError } }
        assertEquals(2, ana.profiles.size)

        profiles.setEvent(MultipleProfilesContract.Event.DeleteProfile(listed.single { it.name == "Peques" }.profileId!!))
        assertEquals(listOf("Ana"), profiles.profiles { it.size == 1 }.map { it.name })
        assertEquals(listOf("profile-ana"), ana.profiles.map { it.id })
    }

    /**
     * Peques's edit screen, its kid box cleared: the activity recreated (a configuration change)
     * while the confirmation shows brings it back, and confirming clears the box.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun kidProfileConfirmationSurvivesRecreation() {
        val host = AppHost().launch()
        // Who's watching's "Administrar perfiles", then Peques
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_ENTER).forEach { host.press(it) }
        // An existing profile's box takes no focus; its click is what the screen's listener answers
        host.activity.findViewById<CheckBox>(R.id.kid_profile_cb).performClick()
        host.settle()
        val title = host.activity.getString(R.string.reset_kid_profile_title_deactivate)
        assertTrue(host.visibleTexts().toString(), title in host.visibleTexts())

        host.controller.recreate()
        host.settle()
        assertTrue(host.visibleTexts().toString(), title in host.visibleTexts())
        host.activity.supportFragmentManager.all().filterIsInstance<ConfirmUncheckKidProfileDialog>().single()
            .requireDialog().findViewById<View>(R.id.confirm_button).performClick()
        host.settle()
        assertFalse(host.activity.findViewById<CheckBox>(R.id.kid_profile_cb).isChecked)
    }
}
