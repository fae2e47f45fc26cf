package com.selrano.descarga.presentation

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The token-refresh job: a refresh the server asks to retry restarts the app twice, then the
 * user is logged out.
 */
@RunWith(RobolectricTestRunner::class)
class UserViewModelTokenRefreshTest {

    /**
     * replay = 1 keeps the emitted result for the view model's collector, which subscribes only
     * when the looper idles.
     */
    private val refreshResults = MutableSharedFlow<Resource<AuthCredentialsDto>>(replay = 1)
    /**
     * The stored retry count outlives each view model, just as the stored value outlives an app
     * restart.
     */
    private var storedRetries = 0

    /** An interface answered by [answer], else with the empty value of the return type. */
    private fun fake(type: Class<*>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            val arguments = args ?: emptyArray()
            answer(method.name, arguments) ?: when {
                // A suspend call (its last argument is the Continuation) gets Unit back at once
                // instead of suspending.
                arguments.lastOrNull() is Continuation<*> -> Unit
                // Primitive return types need a value, because a proxy returning null for them
                // throws on unboxing.
                method.returnType == Flow::class.java -> emptyFlow<Any>()
                method.returnType == Boolean::class.javaPrimitiveType -> false
                method.returnType == Int::class.javaPrimitiveType -> 0
                method.returnType == Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        }

    /** Builds [type] from its first constructor, with fakes for interfaces and use cases. */
    private fun build(type: Class<*>): Any = when {
        // Every dispatcher parameter gets Unconfined, so work runs inline and idling the main
        // looper settles it.
        type == CoroutineDispatcher::class.java -> Dispatchers.Unconfined
        type == AuthenticationRepository::class.java -> fake(type) { name, _ ->
            if (name == "onRefreshToken") refreshResults else null
        }
        type == UserPreferences::class.java -> fake(type) { name, args ->
            when (name) {
                "isUserLoggedIn" -> true
                "getCurrentAccountErrorRetries" -> storedRetries
                "updateAccountErrorRetries" -> { storedRetries = args[0] as Int; Unit }
                else -> null
            }
        }
        // Other interfaces get the default answers.
        type.isInterface -> fake(type)
        else -> type.constructors.first().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun refreshAskingForRetry(): Pair<UserViewModel, List<UserContract.Effect>> {
        val vm = build(UserViewModel::class.java) as UserViewModel
        val effects = mutableListOf<UserContract.Effect>()
        vm.viewModelScope.launch { vm.effect.collect { effects += it } }
        // retryRefreshToken = true is the server asking for the refresh to be retried.
        refreshResults.tryEmit(Resource.Success(AuthCredentialsDto(retryRefreshToken = true)))
        idle()
        return vm to effects
    }

    @Test
    fun aRetriedRefreshRestartsTheAppTwiceThenLogsOut() {
        val (_, firstEffects) = refreshAskingForRetry()
        assertEquals(listOf(UserContract.Effect.AppRestartRequired), firstEffects)
        // The first retry is counted in the stored value.
        assertEquals(1, storedRetries)

        // As if the app had already restarted twice: this retry must log out instead of
        // restarting.
        storedRetries = 2
        val (vm, lastEffects) = refreshAskingForRetry()
        assertEquals(emptyList<UserContract.Effect>(), lastEffects)
        val logout = vm.getState<UserContract.LogoutUserState>() as UserContract.LogoutUserState.Success
        // The forced logout names its cause in errorCode.
        assertEquals("token refresh retries exceeded", logout.forcedLogoutDetail?.errorCode)
    }
}
