/*
 * Handles one reload response for a channel whose program ended, then keeps the ended-program
 * queue moving. A success writes the channel into the EPG grid and stops the timer, while an error
 * is only logged with the channel id.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.repositories.EpgSyncDelegate
import com.selrano.descarga.domain.utils.TimeTracker
import com.selrano.descarga.domain.utils.trackEnd
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class EndedProgramResponseCollector<T>(
    private val repository: EpgSyncRepositoryDelegate,
    private val tracker: TimeTracker,
    private val channelParams: EpgSyncDelegate.ChannelByIdRequestEntity
) : FlowCollector<ApiResponse<EpgChannelDto>> {
    override suspend fun emit(response: ApiResponse<EpgChannelDto>) {
        when (response) {
            is ApiResponse.Success -> {
                repository.updateEpgGrid(response.data!!)
                trackEnd(tracker)
            }
            is ApiResponse.Error -> {
                Timber.d("EpgSync-ProgramEnded reload channel error: ${channelParams.channelId} (${response.errorMessage})")
            }
            else -> { }
        }
        // This runs after every response kind, so a failed reload still moves on to the next
        // queued channel. An empty queue sets the request state back to IDLE.
        if (repository.endedProgramQueue.isNotEmpty()) {
            repository.pollNextChannelToRequest()
        } else {
            repository.endedProgramRequest = UpdateWorkingState.IDLE
        }
    }
}
