package com.selrano.descarga.data.repositories

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a send-token failure to the repository's binding-refresh state flow
 * and to the collector.
 *
 * This block:
 * 1. Wraps the provided [error] into a [Resource.Error].
 * 2. Emits that error to the [repository]'s internal binding-refresh state flow
 *    so anyone collecting `bindingRefreshStateFlow` sees the error state.
 * 3. Emits the same error to the collector's downstream flow.
 *
 * @param error The `Throwable` representing why token sending failed.
 * @param repository The `AuthenticationDataRepository` containing
 *   the `bindingRefreshStateFlow`.
 */
internal class AuthenticationDataRepositorySendTokenFailedClosure(
    private val error: Throwable,
    private val repository: AuthenticationDataRepository
) : suspend (FlowCollector<Resource<AuthCredentialsDto>>) -> Unit {

    /**
     * Called as the collector block of a flow, so the failure reaches both the shared refresh flow
     * and this single flow's caller.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<AuthCredentialsDto>>) {
        val errorState = Resource.Error(error)
        // The shared flow is emitted first; if that emit suspends, the collector waits until it
        // returns and only then gets its error.
        repository.bindingRefreshStateFlow.emit(errorState)
        collector.emit(errorState)
    }
}
