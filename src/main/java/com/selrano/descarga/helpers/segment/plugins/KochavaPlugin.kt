/*
 * Adds a "Kochava" entry to the "integrations" object inside each event's context. All other
 * context keys are kept, and so are the entries already under that "integrations" object. Only the
 * first entry of the constructor map is used.
 */
package com.selrano.descarga.helpers.segment.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putAll
import com.segment.analytics.kotlin.core.utilities.safeJsonObject
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject

class KochavaPlugin constructor(
    private val map: Map<String,JsonElement>
) : com.segment.analytics.kotlin.core.platform.Plugin{

    override lateinit var analytics: Analytics

    override val type: Plugin.Type = Plugin.Type.Enrichment


    override fun execute(event: BaseEvent): BaseEvent? {
        val updatedContext =  buildJsonObject {
            putAll(event.context)
            // This put comes after putAll, so it replaces the copied "integrations" value with the
            // merged object built below.
            put(
                "integrations",
                buildJsonObject {
                    // The existing entries are copied in before Kochava is added, so an earlier
                    // "Kochava" entry is replaced.
                    event.context["integrations"]?.safeJsonObject?.let { jsonObject ->
                        putAll(jsonObject)
                    }
                    put("Kochava", buildJsonObject {
                        // first() throws on an empty map, so the map must hold at least one entry.
                        // For example, {"a": x} yields "Kochava": {"a": x}.
                        put(map.keys.first(), map.values.first())
                    })
                }
            )
        }
        event.context = updatedContext
        return super.execute(event)
    }
}
