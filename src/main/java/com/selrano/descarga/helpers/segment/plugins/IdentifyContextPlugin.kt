/*
 * Adds the current user traits to the context of track and screen events, under the key "traits".
 * The traits map comes from the supplied function, which is called again for every event, so
 * changed traits show up on the next event.
 */
package com.selrano.descarga.helpers.segment.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putInContext
import kotlinx.serialization.json.JsonElement

class IdentifyContextPlugin(private val fetchTraitsMap: () -> Map<String, JsonElement>?) :
    EventPlugin {
    override lateinit var analytics: Analytics

    override val type: Plugin.Type = Plugin.Type.Enrichment

    fun <T : BaseEvent> embed(payload: T): BaseEvent {
        val map = fetchTraitsMap()
        if (map != null) {
            // A null or empty map leaves the event as it was, so an empty "traits" object is never
            // written into the context.
            if (map.isEmpty()) {
                return payload
            }

            // Put the current traits into the event context
            payload.putInContext("traits", map)
        }
        return payload
    }

    override fun track(payload: TrackEvent): BaseEvent = embed(payload)

    override fun screen(payload: ScreenEvent): BaseEvent = embed(payload)
}
