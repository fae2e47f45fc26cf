/*
 * Carries a single player event, with only eventName required and every other field defaulted, so
 * a caller may fill in just the fields its event uses.
 */
package com.selrano.descarga.presentation.models.video

/**
 * Most fields are var and may change after construction; eventName, ctaKey and ctaValue are fixed,
 * and the latter two are nullable though they default to empty.
 */
data class VideoPlayerEventModel(
    val eventName: VideoEvents,
    var currentProgress: Int = 0,
    var newAssetName: String = "",
    var playerMode: String = "portrait",
    var errorName: VideoErrors = VideoErrors.GENERAL_ERROR,
    var errorCode: String = "",
    var isMinimizable: Boolean = false,
    var keyCode: Int = 0,
    var adInfo: AdInfo? = null,
    var amazonBidsResult: String = "",
    var springServeBidsResult: String = "",
    var tracksList: ArrayList<LanguageAvailable> = arrayListOf(),
    val ctaKey: String? = "",
    val ctaValue: String? = ""
)
