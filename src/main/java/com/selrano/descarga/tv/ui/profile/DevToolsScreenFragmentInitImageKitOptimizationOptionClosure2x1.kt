/*
 * Collects an Int flow into the image-kit controls. It moves the seek bar to the value and
 * rebuilds the switch label from a string resource.
 */
package com.selrano.descarga.tv.ui.profile

import android.widget.SeekBar

import androidx.appcompat.widget.SwitchCompat

import com.selrano.descarga.tv.R

import kotlinx.coroutines.flow.FlowCollector

class DevToolsScreenFragmentInitImageKitOptimizationOptionClosure2x1(
    private val imageKitProgress: SeekBar,
    private val imageKitSwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        imageKitProgress.progress = value
        // replace swaps each {PERCENT} token for the number, so a value of 40 puts 40 there; a
        // label without the token is shown unchanged.
        imageKitSwitch.text = fragment.getString(R.string.optimize_image_kit).replace("{PERCENT}", value.toString())
    }
}
