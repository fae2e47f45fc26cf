package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.SubscriptionType
import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a Loading state, invokes the remote data source to start a play session,
 * and emits either a Success, Empty, or Error `Resource<PlaySessionDto>`.
 *
 * This block:
 * 1. Logs the intent to start a play session for the given [userType].
 * 2. Emits `Resource.Loading()` downstream so collectors can show a loading UI.
 * 3. Calls `authServiceRemoteDataSource.startPlaySession(userType)` to get an `ApiResponse<PlaySessionDto>`.
 * 4. Maps the API response into the appropriate `Resource`:
 *    - `Success` with the returned `PlaySessionDto`
 *    - `Empty` for an empty-body response
 *    - `Error` carrying a new Throwable with the API error message
 * 5. Emits that final resource to the collector.
 *
 * @param userType The `SubscriptionType` of the current user,
 *                 passed to the remote service.
 * @param repository The `AuthenticationDataRepository` holding the remote data source.
 */
internal class AuthenticationDataRepositoryStartPlaySessionClosure(
    private val userType: SubscriptionType,
    private val repository: AuthenticationDataRepository
) : suspend (FlowCollector<Resource<PlaySessionDto>>) -> Unit {

    /**
     * Each collection of the flow runs this whole block again, so every collector triggers its own
     * remote call.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<PlaySessionDto>>) {
        Timber.d("StartPlaySession repo sending: $userType")
        // Loading goes out before the remote call, so collectors see it even when the call later
        // fails or comes back empty.
        collector.emit(Resource.Loading())
        val response: ApiResponse<PlaySessionDto> = repository.authServiceRemoteDataSource.startPlaySession(userType)
        // The when needs no else branch because Empty, Error and Success are the only cases
        // handled. An API error becomes a new Throwable that carries only its message.
        val resource: Resource<PlaySessionDto> = when (response) {
            is ApiResponse.Empty -> Resource.Empty
            is ApiResponse.Error -> Resource.Error(Throwable(response.errorMessage))
            is ApiResponse.Success -> Resource.Success(response.data!!)
        }
        // Exactly one final state follows Loading, and it is always Success, Empty or Error.
        collector.emit(resource)
    }
}
