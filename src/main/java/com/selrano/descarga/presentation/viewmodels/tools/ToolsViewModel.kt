/*
 * Turns screen events into two separate state slices, one for the Truoptik request and one for the
 * Braze lookup, and both start Idle. OnStart runs the Truoptik request, and GetBrazeId runs the
 * Braze lookup. Each collects a use-case flow that emits Loading first. An empty Braze answer gets
 * one delayed retry, limited by canRetry, which every call shares.
 */
package com.selrano.descarga.presentation.viewmodels.tools

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.BrazeApiEntity
import com.selrano.descarga.domain.dtos.BrazeUserEntity
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.BrazeUseCase
import com.selrano.descarga.domain.usecases.ToolsUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.tools.states.ToolsContract
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ToolsViewModel(
    private val toolsUseCase: ToolsUseCase,
    private val brazeUseCase: BrazeUseCase,
    private val userPreferencesRepository: UserPreferencesRepository
) : BaseViewModelNew<ToolsContract.Event, UiState, ToolsContract.Effect>() {

    /**
     * Wait in ms before each Braze request; the shown code keeps it at 0, so the request starts at
     * once.
     */
    private var preFetchDelay: Long = 0
    /**
     * Read only when OnStart fires; if either Fire flag is true, the Truoptik params get true.
     */
    var isFireTV: Boolean = false
    var isFireTablet: Boolean = false
    /**
     * Read when OnStart fires, so callers set it before sending that event.
     */
    var adId: String = ""
    /**
     * Allows one retry for the whole view model: the first empty Braze answer clears it, and no
     * shown code sets it back.
     */
    private var canRetry: Boolean = true
    /**
     * With 5000, an empty first answer waits 5 s and calls again; a second empty answer ends in a
     * final Success state.
     */
    internal val retryDelayMs: Long = 5000

    override fun getInitialStates(): List<UiState> {
        return listOf(ToolsContract.ToolsState.Idle, ToolsContract.BrazeState.Idle)
    }

    override fun handleEvent(event: ToolsContract.Event) {
        when (event) {
            is ToolsContract.Event.OnStart -> truoptikRequest()
            is ToolsContract.Event.GetBrazeId -> requestBrazeId(
                event.deviceId,
                event.exportList,
                event.brazeApiKey
            )
        }
    }

    private fun truoptikRequest() {
        viewModelScope.launch {
            toolsUseCase
                .execute(ToolsUseCase.Params(adId, isFireTV || isFireTablet))
                .onStart {
                    emit(Resource.Loading())
                }.collect(ToolsViewModelTruoptikRequestClosure1x2(this@ToolsViewModel))
        }
    }

    internal fun requestBrazeId(deviceId: String, exportList: List<String>, brazeApiKey: String) {
        viewModelScope.launch {
            // Runs on every call, retries included, before the request.
            delay(preFetchDelay)
            brazeUseCase
                .execute(BrazeUseCase.Params(deviceId, exportList, brazeApiKey))
                .onStart {
                    emit(Resource.Loading())
                }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            setState(ToolsContract.BrazeState.Loading)
                        }

                        is Resource.Empty -> {
                            if (canRetry) {
                                canRetry = false
                                delay(retryDelayMs)
                                // The retry starts a new coroutine with the same arguments, so the
                                // state goes back to Loading before its result arrives.
                                requestBrazeId(deviceId, exportList, brazeApiKey)
                            } else {
                                // A second empty answer ends with a success that has no data, so
                                // observers see an end state rather than Loading.
                                setState(ToolsContract.BrazeState.Success(null))
                            }
                        }
                        is Resource.Success -> {
                            val users = it.data?.users
                            if (!users.isNullOrEmpty()) {
                                // Stores only the first user's id, and only if it is not blank;
                                // the state below still carries the whole response.
                                users[0].braze_id.takeIf { it.isNotBlank() }?.let { brazeId ->
                                    userPreferencesRepository.updateUserBrazeId(brazeId)
                                }
                                setState(ToolsContract.BrazeState.Success(it.data))
                            } else {
                                // No users yet: retry once after a delay before giving up
                                if (canRetry) {
                                    canRetry = false
                                    delay(retryDelayMs)
                                    requestBrazeId(deviceId, exportList, brazeApiKey)
                                } else {
                                    setState(ToolsContract.BrazeState.Success(it.data))
                                }
                            }

                        }

                        is Resource.Error -> {
                            setState(ToolsContract.BrazeState.Error)
                            // The effect carries the exception message, which may be null.
                            setEffect { ToolsContract.Effect.BrazeError(it.exception.message) }
                        }
                    }
                }
        }
    }

    /**
     * Sets a success state with no network call: the id becomes the only user, and BrazeApiEntity
     * gets an empty first field.
     */
    fun setBrazeSuccessState(id: String) = setState(
        ToolsContract.BrazeState.Success(BrazeApiEntity("", listOf(BrazeUserEntity(id))))
    )
}
