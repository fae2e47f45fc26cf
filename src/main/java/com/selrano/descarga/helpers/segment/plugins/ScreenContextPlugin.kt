/*
 * Attaches a screen-properties map to each track event's context under "screen_properties". Three
 * video player event names take the map from the first provider lambda, and every other track
 * event takes it from the second. The providers are called again on every track, so each event
 * gets the values current at that moment.
 */
package com.selrano.descarga.helpers.segment.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putInContext
import kotlinx.serialization.json.JsonElement

class ScreenContextPlugin(
    val screenEventTrackOverride: () -> Map<String, JsonElement>,
    val nonScreenTrackEvent: () -> Map<String, JsonElement>
) : EventPlugin {
    override val type: Plugin.Type = Plugin.Type.Enrichment
    override lateinit var analytics: Analytics

    override fun track(payload: TrackEvent): BaseEvent {
        // Video player events take their screen context from the override provider
        val overrides = when(payload.event == "Video Player Exited" || payload.event == "Video Content Stopped" || payload.event == "Video Content Playing") {
            true -> screenEventTrackOverride()
            false -> nonScreenTrackEvent()
        }
        // An empty map returns the payload as is, so no empty screen_properties object is written.
        if (overrides.isEmpty()) return payload

        payload.putInContext(
            "screen_properties",
            overrides
        )

        return payload
    }
}
