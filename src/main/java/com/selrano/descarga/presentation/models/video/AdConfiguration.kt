/*
 * Holds the display settings for one ad; isPipActive, adType and isCountryUS must always be given.
 */
package com.selrano.descarga.presentation.models.video

/**
 * Omitted defaults are a skip offset of 5, a pod size of 1 and a shown countdown.
 */
data class AdConfiguration(
    val isAdSkippable: Boolean?,
    val hideSkipAdCountdown: Boolean? = false,
    val adSkipOffset: Int? = 5,
    val isPipActive: Boolean,
    val adDuration: Double?,
    val adIndex: Int?,
    val adPodSize: Int? = 1,
    val adType: AdType,
    val isCountryUS: Boolean,
    val adCounterText: String?,
    val adUrl: String?
)
