package com.selrano.descarga.jobs.auth

import com.selrano.backend.BackendStandIn
import com.selrano.descarga.app.DescargaApplication
import com.selrano.descarga.jobs.auth.AppJobs.await
import com.selrano.descarga.jobs.auth.AppJobs.awaitTrue
import com.selrano.descarga.jobs.auth.AppJobs.koin
import com.selrano.descarga.jobs.auth.AppJobs.preferences
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sign-up of the anonymous user (D2), in a process of its own: the anonymous user it registers is
 * the first this process creates, as on a fresh install.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DescargaApplication::class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SignUpJobTest {

    private lateinit var standIn: BackendStandIn

    @Before
    fun startBackend() {
        standIn = BackendStandIn.start()
    }

    @After
    fun endProcess() {
        stopKoin()
    }

    private fun anonymousUser(installId: String): UserViewModel {
        val user = koin<UserViewModel>()
        user.setEvent(UserContract.Event.CreateAnonUser(installId))
        await("anonymous user") { user.getState<UserContract.CreateAnonUserState>() as? UserContract.CreateAnonUserState.Success }
        // Success alone is not enough to go on: the registration that follows uses the stored
        // anonymous session, so it waits until the preferences mark the user anonymous and hold a
        // refresh token.
        awaitTrue("stored anonymous session") { preferences.isUserAnonymous && preferences.credential?.refreshToken != null }
        return user
    }

    private fun backendUser() = standIn.state.userForUserToken(preferences.credential?.userToken)

    @Test
    fun signUpRegistersTheAnonymousUserAndRefusesATakenEmail() {
        val user = anonymousUser("install-14")
        user.setEvent(UserContract.Event.RegisterAnonymousUser("ana@example.com", "otra-clave-1"))
        await("taken email") { user.getState<UserContract.RegisterAnonUserState>() as? UserContract.RegisterAnonUserState.RegisterUserError }
        // A refused registration must leave the user anonymous, not signed in.
        assertFalse(preferences.isUserLoggedIn)

        user.setEvent(UserContract.Event.RegisterAnonymousUser("nueva@example.com", "clave-nueva-1"))
        await("registered") { user.getState<UserContract.RegisterAnonUserState>() as? UserContract.RegisterAnonUserState.Success }
        // This is polled rather than asserted because the stored sign-in and the backend's email
        // need not be in place yet when Success shows.
        awaitTrue("signed in") { preferences.isUserLoggedIn && backendUser()?.email == "nueva@example.com" }
        assertEquals("FREE", backendUser()?.accessLevel)
    }
}
