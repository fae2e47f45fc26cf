/*
 * Gives every event a "Braze" entry inside its context integrations, holding one key and value
 * taken from the supplied lambda. The event context is rebuilt as a new object: existing context
 * keys are copied, any existing integrations are merged, and the Braze entry is added. The event
 * then goes to the default execute.
 */
package com.selrano.descarga.helpers.segment.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putAll
import com.segment.analytics.kotlin.core.utilities.safeJsonObject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

class BrazePlugin(private val fetchBrazeProperties: () -> JsonObject) : Plugin {
    override lateinit var analytics: Analytics
    override val type = Plugin.Type.Enrichment

    override fun execute(event: BaseEvent): BaseEvent? {

        val newIntegrations = buildJsonObject {
            putAll(event.context)

            val integrations = buildJsonObject {
                // An absent or non-object integrations value is skipped, so the result holds only
                // the Braze entry.
                event.context["integrations"]?.safeJsonObject?.let { integrations ->
                    putAll(integrations)
                }
                // Fetched again for each event, so later changes show up on the next event.
                val brazeProperties = fetchBrazeProperties()

                // Only the first entry of the fetched properties is forwarded to Braze
                put("Braze", buildJsonObject {
                    // Requires the fetched object to have at least one entry, because first()
                    // throws on an empty collection.
                    put(brazeProperties.keys.first(), brazeProperties.values.first())
                })
            }
            // This replaces the integrations key copied by putAll above, because a later put on
            // the same key wins.
            put("integrations", integrations)
        }
        event.context = newIntegrations
        return super.execute(event)
    }
}
