/*
 * Predicate over saved channel entries whose values are stored times. It reports whether an entry
 * is older than the view model's clear timeout, measured from currentTime.
 */
package com.selrano.descarga.presentation.viewmodels.epg

internal class EpgViewModelReloadChannelClosure(
	private val currentTime: Long,
	private val viewModel: EpgViewModel,
) : (Map.Entry<String, Long>) -> Boolean {
	/**
	 * The comparison is strict. With currentTime 10000 and timeout 5000, a saved value of 4000
	 * gives 6000 > 5000, so true. A saved value of 5000 gives exactly 5000, so false.
	 */
	override fun invoke(savedItem: Map.Entry<String, Long>): Boolean =
		(currentTime - savedItem.value) > viewModel.TIMEOUT_TO_CLEAR_CHANNEL_FROM_LOADED_MAP
}
