/*
 * On the effect that reloads a channel from saved data, refreshes the playing item's metadata if
 * it is the same channel, loads the masthead for its next scheduled entry and invalidates the EPG;
 * other effects are ignored.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ChannelsScreenFragmentObserveEpgEffectsClosure1x1(private val `$owner`: ChannelsScreenFragment) :
    FlowCollector<EpgScreenContract.Effect> {
    override suspend fun emit(value: EpgScreenContract.Effect) {
        if (value is EpgScreenContract.Effect.ReloadChannelFromSavedData) {
            if (`$owner`.prevChannelSelected?.id == value.channel?.id) {
                `$owner`.updateCurrentVideoItemMetadata(value.channel)
            }

            value.channel?.let { channel ->
                val scheduleData = channel.upcomingSchedule.firstOrNull()
                scheduleData?.let {
                    `$owner`.loadMasthead(
                        scheduleData,
                        channel
                    )
                }
            }

            // Runs even when the effect carries no channel.
            `$owner`.epgController.invalidateEpg()
        }
    }
}
