/*
 * Gives callers one entry point to an EpgSyncDelegate, both for loading the category-channel
 * binding as a Resource flow and for moving the channel selection. buildRequest passes the count,
 * the cache-busting flag and the tracking input to loadChannelsBinding. The navigation calls and
 * the getters go straight to the delegate, which holds the channel list, the head and tail
 * position and the current selection. selectedChannelFlow exposes that selection. This class keeps
 * no state of its own, so its answers reflect only what the delegate currently holds.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.repositories.EpgSyncDelegate
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class EpgSyncUseCase(
    private val delegate: EpgSyncDelegate,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<EpgSyncUseCase.Params, EpgCategoryChannelBindingDto>(dispatcher) {
    data class Params(val count: Int, val bustLocalCache: Boolean, val trackingSectionInput: TrackingSectionInput)

    /**
     * When params is null, the delegate is not called and the flow from getDefaultParamError() is
     * returned instead.
     */
    override fun buildRequest(params: Params?): Flow<Resource<EpgCategoryChannelBindingDto>> {
        return params?.let {
            delegate.loadChannelsBinding(it.count, it.bustLocalCache, it.trackingSectionInput)
        } ?: getDefaultParamError()
    }

    fun getProgramsByChannelCount(): Int {
        return delegate.programsByChannelCount
    }

    fun getChannelScheduleSelection(): Flow<EpgChannelDto?> = delegate.selectedChannelFlow

    /**
     * Wraps the two ids in the delegate's request entity. cancelLoadChannel takes that entity
     * directly rather than the two ids.
     */
    fun reloadChannel(channelId: String, categoryId: String) {
        delegate.reloadChannel(EpgSyncDelegate.ChannelByIdRequestEntity(channelId, categoryId))
    }

    fun cancelLoadChannel(channelByIdRequestEntity: EpgSyncDelegate.ChannelByIdRequestEntity): Boolean {
        return delegate.cancelLoadChannel(channelByIdRequestEntity)
    }

    fun selectChannel(categoryChannelNodeId: String) {
        delegate.selectChannel(categoryChannelNodeId)
    }

    fun firstChannel() {
        delegate.firstChannel()
    }

    fun lastChannel() {
        delegate.lastChannel()
    }

    fun nextChannel() {
        delegate.nextChannel()
    }

    fun prevChannel() {
        delegate.prevChannel()
    }

    /**
     * This maps to the delegate's onStop.
     */
    fun stopTimer() {
        delegate.onStop()
    }

    fun isTail(): Boolean = delegate.isTail

    fun isHead(): Boolean = delegate.isHead

    fun getChannelsListSize(): Int = delegate.channelsListSize
}
