/*
 * Declares a channel-navigation state for the EPG. The current selection is observed through
 * selectedChannelFlow, which may emit null. The selection is moved by id or by next, previous,
 * first and last, and isHead and isTail report whether it is at either end.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface EpgSyncDelegate {
    val selectedChannelFlow: Flow<EpgChannelDto?>
    val isHead: Boolean
    val isTail: Boolean
    val channelsListSize: Int
    val programsByChannelCount: Int

    fun selectChannel(categoryChannelNodeId: String)
    fun nextChannel()
    fun prevChannel()
    fun lastChannel()
    fun firstChannel()

    /**
     * When shouldFetch is true, loading bypasses any stored bindings; results arrive as a Flow of
     * Resource results.
     */
    fun loadChannelsBinding(
        count: Int,
        shouldFetch: Boolean,
        trackingSectionInput: TrackingSectionInput
    ): Flow<Resource<EpgCategoryChannelBindingDto>>

    /**
     * Reloads one channel, identified by the pair of channel id and category.
     */
    fun reloadChannel(channelByIdRequestEntity: ChannelByIdRequestEntity)

    /**
     * Returns a Boolean that tells whether cancelling the load of that channel took effect.
     */
    fun cancelLoadChannel(channelByIdRequestEntity: ChannelByIdRequestEntity): Boolean

    /**
     * As a data class it compares by channel id and category, so two requests with the same pair
     * are equal.
     */
    data class ChannelByIdRequestEntity(
        val channelId: String,
        val channelCategory: String
    )

    /**
     * Called when the owner stops, to end ongoing channel work.
     */
    fun onStop()
}
