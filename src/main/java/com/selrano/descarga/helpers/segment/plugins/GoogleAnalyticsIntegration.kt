/*
 * Adds a "Google Analytics" integration entry with clientId set to appInstanceId to every event
 * that passes through. The whole context is rebuilt: existing keys are copied and other
 * integrations are kept. The event then goes to the default execute.
 */
package com.selrano.descarga.helpers.segment.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putAll
import com.segment.analytics.kotlin.core.utilities.safeJsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class GoogleAnalyticsIntegration(
    private val appInstanceId: String
) : Plugin {
    override lateinit var analytics: Analytics
    override val type: Plugin.Type = Plugin.Type.Enrichment

    override fun execute(event: BaseEvent): BaseEvent? {
        val newIntegrations = buildJsonObject {
            // The copied integrations key is later replaced by the merged version below.
            putAll(event.context)

            val gaClientId = buildJsonObject {
                put("clientId", JsonPrimitive(appInstanceId))
            }

            val integrations = buildJsonObject {
                // An integrations value that is missing or not an object is skipped.
                event.context["integrations"]?.safeJsonObject?.let {
                    putAll(it)
                }
                // Added after the merge, so it replaces any "Google Analytics" entry already
                // present.
                put("Google Analytics", gaClientId)
            }
            put("integrations", integrations)
        }

        event.context = newIntegrations
        return super.execute(event)
    }
}
