/*
 * For "User Interacted" track events, merges the stored search numbers into the event properties
 * and then clears the store through the callback, so each batch goes onto a single event. The map
 * is fetched for every track event, but other events are returned unchanged.
 */
package com.selrano.descarga.helpers.segment.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.compat.Builders
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import kotlinx.serialization.json.JsonObject

class CustomSearchContextPlugin(
    private val fetchSearchEventMap: () -> Map<String, Number>,
    private val clearSearchEventMap: () -> Unit
) : EventPlugin {
    override lateinit var analytics: Analytics
    override val type = Plugin.Type.Enrichment

    override fun track(payload: TrackEvent): TrackEvent {
        val searchEventMap = fetchSearchEventMap.invoke()
        if (payload.event == "User Interacted" && searchEventMap.isNotEmpty()) {
            payload.properties = JsonObject(Builders.buildJsonObject { newPayload ->
                payload.properties.forEach { newPayload.put(it.key, it.value) }
                // Search entries are added after the existing properties, so a duplicate key takes
                // the search value.
                searchEventMap.forEach { newPayload.put(it.key, it.value) }
            })
            // Clearing happens only after a merge. An empty map or a different event name leaves
            // the store as it is.
            clearSearchEventMap.invoke()
        }
        return payload
    }
}
