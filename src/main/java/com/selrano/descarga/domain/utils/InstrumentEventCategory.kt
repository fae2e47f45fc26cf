/*
 * Closed set of event categories, each object carrying a fixed categoryName, so `when` checks over
 * categories can be exhaustive.
 */
package com.selrano.descarga.domain.utils

sealed class InstrumentEventCategory(val categoryName: String = "") {
    object Lifecycle : InstrumentEventCategory("Lifecycle")
    object Debug : InstrumentEventCategory("Debug")
    object Error : InstrumentEventCategory("Error")
    object Playback : InstrumentEventCategory("Playback")
    object SubscriptionBlocker : InstrumentEventCategory("SubscriptionBlocker")
    object LivePlus : InstrumentEventCategory("LivePlus")
}
