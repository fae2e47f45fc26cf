/*
 * Callback shaped like a Flow onCompletion action that replaces the countdown with a clickable
 * skip button and moves focus to it.
 */
package com.selrano.descarga.videoplayer.ui.base

import com.selrano.descarga.videoplayer.databinding.AdsLayoutBinding
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AdsUIShowSkippableAdClosure1x3(private val binding: AdsLayoutBinding) :
    suspend (FlowCollector<Unit>, Throwable?) -> Unit {

    /**
     * The same swap runs whether cause is null or an exception.
     */
    override suspend fun invoke(collector: FlowCollector<Unit>, cause: Throwable?) {
        binding.skipAdCountdown.hide()
        binding.skipAdButton.show()
        binding.skipAdButton.isClickable = true
        binding.skipAdButton.requestFocus()
    }

}
