package com.selrano.descarga.jobs.auth

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.selrano.backend.BackendStandIn
import com.selrano.descarga.app.AppHost
import com.selrano.descarga.app.DescargaApplication
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.auth.AccessLevelDto
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import com.selrano.descarga.jobs.auth.AppJobs.all
import com.selrano.descarga.jobs.auth.AppJobs.await
import com.selrano.descarga.jobs.auth.AppJobs.awaitTrue
import com.selrano.descarga.jobs.auth.AppJobs.effects
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.jobs.auth.AppJobs.koin
import com.selrano.descarga.jobs.auth.AppJobs.preferences
import com.selrano.descarga.presentation.viewmodels.ui_config.UiConfigViewModel
import com.selrano.descarga.presentation.viewmodels.ui_config.states.UiConfigContract
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.presentation.viewmodels.vod.VodViewModel
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.ui.auth.AcceptCommunicationsDialog
import com.selrano.descarga.tv.ui.auth.TermsAndConditionsDialog
import com.selrano.descarga.tv.ui.auth.WrongCredentialsDialog
import com.selrano.descarga.tv.ui.auth.getSuccessAccountNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The sign-in jobs (D2) through the user, UI-config and page view models the auth screens use,
 * with the app started and its calls answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class AuthJobsTest {

    private lateinit var standIn: BackendStandIn

    @Before
    fun startBackend() {
        standIn = BackendStandIn.start()
    }

    /**
     * The process ends with the test: the next test's Application starts its own Koin. The stored
     * session outlives the Application in this JVM, so it is cleared and the next test starts signed out.
     * The app's own pending preference writes run on the main looper, which turns until the clear is done.
     */
    @After
    fun endProcess() {
        AppHost.launched?.end()
        val cleared = CoroutineScope(Dispatchers.IO).launch { koin<UserPreferencesRepository>().clearPreferences(true) }
        while (!cleared.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
        stopKoin()
    }

    /** The splash's anonymous-user request, as the splash sends it; the session is stored. */
    private fun anonymousUser(installId: String): UserViewModel {
        val user = koin<UserViewModel>()
        user.setEvent(UserContract.Event.CreateAnonUser(installId))
        await("anonymous user") { user.getState<UserContract.CreateAnonUserState>() as? UserContract.CreateAnonUserState.Success }
        awaitTrue("stored anonymous session") { preferences.isUserAnonymous && preferences.credential?.refreshToken != null }
        return user
    }

    /** The app started and its e-mail login sent with a wrong password ("luna-azul" for "luna-azul-7"). */
    private fun refusedPasswordLogin(): AppHost {
        val host = AppHost().launch()
        // The account entry's sign-in button, then e-mail login, as the README's login line
        listOf(LEFT, UP, UP, ENTER, DOWN, DOWN, ENTER).forEach { host.press(it) }
        host.type("ana@example.com")
        host.press(DOWN)
        host.type("luna-azul")
        host.press(DOWN)
        host.press(ENTER)
        return host
    }

    /** The fragments this manager holds, and theirs in turn: a dialog shown by a child fragment among them. */
    private fun backendUser() = standIn.state.userForUserToken(preferences.credential?.userToken)

    @Test
    fun anExpiredAnonymousTokenIsRefreshedWhenTheCredentialsAreRead() {
        // Issued two hours ago: the stored access token has run out
        standIn.state.now = { System.currentTimeMillis() - 2 * HOUR }
        val user = anonymousUser("install-10")
        standIn.state.now = System::currentTimeMillis
        val expired = preferences.credential!!

        user.setEvent(UserContract.Event.GetAnonUserCredentials())
        val renewed = await("refreshed token") { preferences.credential?.takeIf { it.accessToken != expired.accessToken } }
        assertTrue(renewed.exp!! > System.currentTimeMillis())
        // The spent refresh token is refused from now on
        assertNull(standIn.state.refresh(expired.refreshToken!!))
    }

    @Test
    fun emailLoginStoresTheSessionAndTheAccountsTier() {
        val user = AppJobs.login(standIn, "ana@example.com", "luna-azul-7")
        val login = user.getState<UserContract.LoginUserState>() as UserContract.LoginUserState.Success
        assertEquals(AccessLevelDto.FREE, login.model?.accessLevel)
        val helper = koin<UserHelperDelegate>()
        awaitTrue("free flag") { helper.isUserFree() }
        assertFalse(helper.isUserSubscriber())
    }

    @Test
    fun deviceCodeSignsTheTvInOnceTheCodeIsActivated() {
        val user = koin<UserViewModel>()
        val effects = user.effects<UserContract.Effect>()
        user.setEvent(UserContract.Event.AuthorizeDevice)
        val code = await("device code") { (user.getState<UserContract.AuthorizeDevice>() as? UserContract.AuthorizeDevice.Success)?.authorizeDeviceDto }

        // The user types the code on the activation page, on another device
        val activation = """{"userCode":"${code.userCode}","email":"ana@example.com","password":"luna-azul-7"}"""
        val request = Request.Builder().url("https://${BackendStandIn.IDENTITY_API}/v1/auth/token/device/activate")
            .post(activation.toRequestBody("application/json".toMediaType())).build()
        assertEquals(204, OkHttpClient().newCall(request).execute().use { it.code })

        // The TV's countdown polls with its device code
        user.setEvent(UserContract.Event.ReadDeviceAuthorization(code.deviceCode))
        awaitTrue("poll answered") { UserContract.Effect.RefreshTokenSingleCompleted in effects }
        awaitTrue("signed in") { preferences.isUserLoggedIn }
        assertEquals("ana@example.com", backendUser()?.email)
    }

    @Test
    fun forgotPasswordAsksTheBackendToSendTheResetMail() {
        val user = koin<UserViewModel>()
        user.setEvent(UserContract.Event.ForgotPassword("ana@example.com"))
        await("reset sent") { user.getState<UserContract.ForgotPasswordState>() as? UserContract.ForgotPasswordState.Success }
        assertTrue("ana@example.com" in standIn.state.passwordResets)
    }

    @Test
    fun logoutEndsTheSessionOnTheBackendAndClearsTheUser() {
        val user = AppJobs.login(standIn, "ana@example.com", "luna-azul-7")
        val session = preferences.credential!!
        user.setEvent(UserContract.Event.Logout)
        val logout = await("logout") { user.getState<UserContract.LogoutUserState>() as? UserContract.LogoutUserState.Success }
        assertNull(logout.forcedLogoutDetail)
        awaitTrue("user cleared") { !preferences.isUserLoggedIn && preferences.credential == null }
        assertNull(standIn.state.refresh(session.refreshToken!!))
    }

    @Test
    fun registrationWallShowsTheBackendsTexts() {
        val uiConfig = koin<UiConfigViewModel>()
        uiConfig.setEvent(UiConfigContract.Event.GetUiRegistrationWall)
        val wall = await("wall") { (uiConfig.getState<UiConfigContract.UiRegistrationWallState>() as? UiConfigContract.UiRegistrationWallState.Success)?.data }
        assertEquals("Iniciar sesión", wall.signInCtaText)
        assertEquals("Crear cuenta", wall.registerCtaText)
    }

    @Test
    fun oAuthProvidersAreRead() {
        val user = koin<UserViewModel>()
        user.setEvent(UserContract.Event.GetOAuthProviders)
        await("providers") { user.getState<UserContract.GetOAuthProvidersState>() as? UserContract.GetOAuthProvidersState.Success }
    }

    @Test
    fun welcomePageLoadsTheAccountSuccessModule() {
        val vod = koin<VodViewModel>()
        vod.setEvent(HomeContract.Event.LoadPageScreen(TrackingSectionInput("/promo/success")))
        val page = await("welcome page") { (vod.getState<HomeContract.VerticalPageScreenState>() as? HomeContract.VerticalPageScreenState.SuccessUIPageData)?.data }
        val success = page.getSuccessAccountNode()!!
        assertEquals("Suscribirme", success.subscribeCtaText)
        assertEquals("Ahora no", success.notNowCtaText)
        assertNotEquals(emptyList<Any>(), success.avodHeader)
    }

    /**
     * After a refused password, the first edit of the field tells the login screen's focus rule
     * that the login button is enabled again: DOWN from the password field reaches it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCorrectedPasswordLeadsDownToTheLoginButton() {
        val host = refusedPasswordLogin()
        assertEquals("login_button \"Iniciar sesión\"", host.focus())

        host.activity.findViewById<View>(R.id.password_edittext).requestFocus()
        host.type("-7")
        host.press(DOWN)
        assertEquals("login_button \"Iniciar sesión\"", host.focus())
    }

    /**
     * The fifth refused password opens the wrong-credentials dialog; the activity recreated (a
     * configuration change) brings it back, and its button still opens the password reset.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun wrongCredentialsDialogSurvivesRecreation() {
        val host = refusedPasswordLogin()
        repeat(4) {
            host.activity.findViewById<EditText>(R.id.password_edittext).setText("luna-azul-$it")
            host.activity.findViewById<View>(R.id.login_button).performClick()
            host.settle(3_000)
        }
        host.settle()
        val title = host.activity.getString(R.string.wrong_credentials_title)
        assertTrue(host.visibleTexts().toString(), title in host.visibleTexts())

        host.controller.recreate()
        host.settle()
        assertTrue(host.visibleTexts().toString(), title in host.visibleTexts())
        val dialog = host.activity.supportFragmentManager.all().filterIsInstance<WrongCredentialsDialog>().single()
        dialog.requireDialog().findViewById<View>(R.id.forgot_password_button).performClick()
        host.settle()
        assertTrue(host.visibleTexts().toString(), "Escribe tu correo electrónico para restablecer tu contraseña" in host.visibleTexts())
    }

    /**
     * The activity recreated (a configuration change) while the e-mail-sent dialog shows rebuilds
     * its fragments, the dialog among them, and goes on with the login form.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun emailSentDialogSurvivesRecreation() {
        val host = AppHost().launch()
        listOf(LEFT, UP, UP, ENTER, DOWN, DOWN, ENTER).forEach { host.press(it) }
        host.activity.findViewById<View>(R.id.forgot_password_button).requestFocus()
        host.press(ENTER)
        host.type("ana@example.com")
        host.press(DOWN)
        host.press(ENTER)
        val sent = "Enviamos un enlace a ana@example.com"
        assertTrue(host.visibleTexts().toString(), sent in host.visibleTexts())

        host.controller.recreate()
        host.settle()
        assertTrue(host.visibleTexts().toString(), "Olvidé mi contraseña" in host.visibleTexts())
    }

    /**
     * The activity recreated while the terms dialog, and then the communications dialog, shows
     * rebuilds each, and their buttons still take the sign-up on to the main screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signUpDialogsSurviveRecreation() {
        val host = AppHost().launch()
        listOf(LEFT, UP, UP, ENTER, DOWN, ENTER).forEach { host.press(it) }
        host.type("nueva@example.com")
        host.press(DOWN)
        host.type("clave-nueva-1")
        host.press(DOWN)
        host.press(ENTER)
        fun click(dialogType: Class<out DialogFragment>, button: Int) {
            host.controller.recreate()
            host.settle()
            host.activity.supportFragmentManager.all().filterIsInstance(dialogType).single()
                .requireDialog().findViewById<View>(button).performClick()
            host.settle()
        }
        click(TermsAndConditionsDialog::class.java, R.id.accept_terms_button)
        click(AcceptCommunicationsDialog::class.java, R.id.accept_button)
        // The main screen shows its hero; its e-mail confirmation snackbar, when still showing, holds the focus
        assertTrue(host.visibleTexts().toString(), "Ver ahora" in host.visibleTexts())
    }

    private companion object {
        const val LEFT = KeyEvent.KEYCODE_DPAD_LEFT
        const val UP = KeyEvent.KEYCODE_DPAD_UP
        const val DOWN = KeyEvent.KEYCODE_DPAD_DOWN
        const val ENTER = KeyEvent.KEYCODE_ENTER
        const val HOUR = 60 * 60 * 1000L
        const val STEP_MILLIS = 50L
    }
}
