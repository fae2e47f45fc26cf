/*
 * Callback that asks the EPG view model to load the binding for one channel, sending a null
 * category id as an empty string.
 */
package com.selrano.descarga.tv.ui.channels

import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract

internal class ChannelsScreenFragmentOnEmptyChannelListenerClosure1x1(
    private val `$owner`: ChannelsScreenFragment,
    private val `$channelId`: String,
    private val `$categoryId`: String?
) : Function0<Unit> {
    override operator fun invoke() {
        `$owner`.epgViewModel.setEvent(EpgScreenContract.Event.LoadChannelBinding(`$channelId`, `$categoryId`.orEmpty()))
    }
}
