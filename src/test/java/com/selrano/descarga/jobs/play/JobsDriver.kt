package com.selrano.descarga.jobs.play

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.jobs.auth.AppJobs
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiEffect
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * Drives the app's view models as its screens do: signs a seeded account in through the app's own
 * login, lets the main looper (where view models work) run, and waits for what a screen would see.
 */
internal object JobsDriver {

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Signs in through the app's login, which stores the tokens the app then sends. */
    fun signIn(email: String, password: String) = runBlocking {
        // The login flow can emit interim values before its result, so only its last emission is
        // checked. last() throws if the flow completes without emitting.
        val result = koin<AuthenticationRepository>().login(email, password).last()
        check(result is Resource.Success) { "login failed: $result" }
    }

    /** The shared wait of the job tests ([AppJobs.await]), with a longer default for store and playback calls. */
    fun <T> await(what: String, millis: Long = 20_000, seen: () -> Any? = { null }, probe: () -> T?): T =
        AppJobs.await(what, millis, seen, probe)

    /** The effects a screen would collect from [viewModel], in order. */
    fun <E : UiEffect> effectsOf(viewModel: BaseViewModelNew<*, *, E>): List<E> {
        // The collector adds on the main looper while the test thread reads, so the list must
        // tolerate concurrent reads and writes.
        val seen = CopyOnWriteArrayList<E>()
        // The returned list is live and grows as the main looper runs. Read it inside a wait, not
        // as a snapshot.
        viewModel.viewModelScope.launch { viewModel.effect.collect { seen.add(it) } }
        return seen
    }
}
