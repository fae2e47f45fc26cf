package com.selrano.descarga.jobs.auth

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.selrano.backend.BackendStandIn
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * What the auth and profile job tests share: the app's Koin objects as the screens get them, and
 * waiting for the app's background work while the main looper runs the view models' coroutines.
 */
internal object AppJobs {

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    val preferences: UserPreferences get() = koin()

    /**
     * Runs the main looper until [read] gives a value, or fails after [millis] saying what [seen]
     * shows then. The job tests of every section wait through this one loop.
     */
    fun <T> await(what: String, millis: Long = 15_000, seen: () -> Any? = { null }, read: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (true) {
            looper.idle()
            read()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" + (seen()?.let { "; seen: $it" } ?: "") }
            Thread.sleep(20)
        }
    }

    fun awaitTrue(what: String, check: () -> Boolean) = await(what) { true.takeIf { check() } }

    /** Every fragment under this manager, its children's children included (dialogs shown from a screen). */
    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The view model's one-shot effects, as a screen collecting them would see them. */
    fun <E : Any> BaseViewModelNew<*, *, *>.effects(): List<E> {
        val effects = mutableListOf<E>()
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch { effect.collect { effects += it as E } }
        return effects
    }

    /** Signs [email] in through the login screen's event; the session is stored when it returns. */
    fun login(standIn: BackendStandIn, email: String, password: String): UserViewModel {
        val user = koin<UserViewModel>()
        user.setEvent(UserContract.Event.LoginUser(email, password))
        await("login") { user.getState<UserContract.LoginUserState>() as? UserContract.LoginUserState.Success }
        awaitTrue("stored session") { preferences.isUserLoggedIn && preferences.credential?.userToken != null }
        assertEquals(email, standIn.state.userForUserToken(preferences.credential?.userToken)?.email)
        return user
    }
}
