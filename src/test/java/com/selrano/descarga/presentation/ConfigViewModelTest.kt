package com.selrano.descarga.presentation

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.repositories.ConfigurationRepository
import com.selrano.descarga.domain.repositories.NavigationRepository
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.repositories.UserSubscriptionRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetClientConfigUseCase
import com.selrano.descarga.domain.usecases.GetCurrentProfileUseCase
import com.selrano.descarga.domain.usecases.GetNavigationMenuUseCase
import com.selrano.descarga.domain.usecases.GetUiProfileUseCase
import com.selrano.descarga.domain.usecases.GetUserSubscriptionUseCase
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import com.selrano.descarga.presentation.viewmodels.config.ConfigViewModel
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import java.lang.reflect.Proxy
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The config view model's jobs: unlocking the dev tools with the passcode (job 60) and loading
 * the profile at start-up, through the contract's events.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigViewModelTest {

    /** An interface whose calls go to [answer] by method name; anything else answers null. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * This flow stands in for the stored preference. updateDevSettingsEnabled writes it and the
     * test reads it back.
     */
    private val devSettingsEnabled = MutableStateFlow(false)
    private val profile = ProfileDto(id = "p1", name = "Ana")

    private fun viewModel(): ConfigViewModel {
        // Unconfined runs the use cases' work inline, so idling the main looper is enough to
        // finish each event.
        val io = Dispatchers.Unconfined
        // Any other repository call answers null.
        val profiles = fake<ProfileRepository> { name, _ ->
            if (name == "getCurrentProfile") flowOf(Resource.Success(profile)) else null
        }
        val envConfig = fake<EnvironmentConfiguration> { name, _ ->
            // The stored hash of the passcode "2468"
            if (name == "getDevPasscode") sha1("2468") else null
        }
        val preferences = fake<PreferencesRepository> { name, args ->
            when (name) {
                "areDevSettingsEnabled" -> devSettingsEnabled
                "updateDevSettingsEnabled" -> { devSettingsEnabled.value = args[0] as Boolean; Unit }
                else -> null
            }
        }
        return ConfigViewModel(
            GetNavigationMenuUseCase(fake<NavigationRepository> { _, _ -> null }, io),
            GetClientConfigUseCase(fake<ConfigurationRepository> { _, _ -> null }, io),
            GetCurrentProfileUseCase(profiles, io),
            GetUiProfileUseCase(profiles, io),
            GetUserSubscriptionUseCase(fake<UserSubscriptionRepository> { _, _ -> null }, io),
            envConfig,
            preferences,
            fake<ExperimentsHelperDelegate> { _, _ -> null }
        )
    }

    /**
     * Lowercase hex, two digits per byte: the 20-byte digest becomes 40 characters, and a byte
     * 0x0a becomes "0a", not "a".
     */
    private fun sha1(text: String) = MessageDigest.getInstance("SHA-1")
        .digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun ConfigViewModel.collectEffects(): List<ConfigContract.Effect> {
        val effects = mutableListOf<ConfigContract.Effect>()
        // Collection runs on the main looper, which Robolectric runs on the test thread, so a
        // plain list is enough here.
        viewModelScope.launch { effect.collect { effects += it } }
        return effects
    }

    /**
     * Runs the work queued on the main looper. Without it, an event's handling may not have run
     * before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun onlyTheRightPasscodeUnlocksTheDevTools() {
        val vm = viewModel()
        val effects = vm.collectEffects()

        // A wrong passcode must change nothing: no stored flag and no effect.
        vm.setEvent(ConfigContract.Event.ValidateDevSettingsPasscode("1111"))
        idle()
        assertFalse(devSettingsEnabled.value)
        assertTrue(effects.isEmpty())

        vm.setEvent(ConfigContract.Event.ValidateDevSettingsPasscode("2468"))
        idle()
        // The flag is kept, so the menu asks no passcode the next time
        assertTrue(devSettingsEnabled.value)
        assertTrue(ConfigContract.Effect.DevSettingsPasscodeValid in effects)
    }

    @Test
    fun theProfileLoadedAtLaunchReachesTheStateAndTheEffect() {
        val vm = viewModel()
        val effects = vm.collectEffects()

        vm.setEvent(ConfigContract.Event.GetProfile(fromAppLaunch = true))
        idle()

        // The true here is the fromAppLaunch flag, carried from the event into the state.
        assertEquals(ConfigContract.ProfileState.Success(profile, true), vm.getState<ConfigContract.ProfileState>())
        assertEquals(profile, vm.getCurrentProfile())
        assertTrue(vm.isCurrentProfileSetAtLeastOnce)
        // Exactly one effect, so a repeated profile load would fail here.
        assertEquals(listOf(ConfigContract.Effect.GetProfileSuccess(null, profile)), effects)
    }
}
