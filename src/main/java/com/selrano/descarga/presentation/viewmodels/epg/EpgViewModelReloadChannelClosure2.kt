/*
 * Each call builds a fresh ReloadChannelFromSavedData effect around the channel captured at
 * construction. A null channel is passed through unchanged. The () -> Effect shape matches the
 * builder form that setEffect receives elsewhere.
 */
package com.selrano.descarga.presentation.viewmodels.epg

import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract

internal class EpgViewModelReloadChannelClosure2(
	private val filteredChannel: EpgChannelDto?,
) : () -> EpgScreenContract.Effect {
	override fun invoke(): EpgScreenContract.Effect =
		EpgScreenContract.Effect.ReloadChannelFromSavedData(channel = filteredChannel)
}
