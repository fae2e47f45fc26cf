/*
 * Suspend callback that writes the ad UI's current counter into the skip countdown text, ignoring
 * its Unit argument.
 */
package com.selrano.descarga.videoplayer.ui.base

import com.selrano.descarga.videoplayer.databinding.AdsLayoutBinding

internal class AdsUIShowSkippableAdClosure1x2(private val binding: AdsLayoutBinding, private val ui: AdsUI) :
    suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        binding.skipAdCountdown.text = "${ui.counter}"
    }
}
