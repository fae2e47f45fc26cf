/*
 * Collects a stream of nullable EPG channels and writes each value into the view model's
 * selected-channel state. A null value is stored as the channel unchanged.
 */
package com.selrano.descarga.presentation.viewmodels.epg

import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.presentation.viewmodels.epg.states.EpgScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class EpgViewModelClosure1x1(
	private val viewModel: EpgViewModel,
) : FlowCollector<EpgChannelDto?> {
	override suspend fun emit(value: EpgChannelDto?) {
		viewModel.setState(
			EpgScreenContract.SelectedChannelState.State(
				channel = value
			)
		)
	}
}
