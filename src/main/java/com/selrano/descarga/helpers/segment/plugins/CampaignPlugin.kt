/*
 * Adds a campaign map to the context of track and screen events, under the key "campaign". The map
 * is read from the supplier for each event. Other event types pass through the EventPlugin
 * defaults unchanged.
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

class CampaignPlugin(private val campaignMap: () -> Map<String, JsonElement>?): EventPlugin {
    override lateinit var analytics: Analytics
    override val type = Plugin.Type.Enrichment

    fun <T : BaseEvent> embed(payload: T): BaseEvent {
        // A null or empty map returns the event untouched, so no empty "campaign" key is written.
        // With {"source": "mail"}, context.campaign becomes that object.
        val contextMap = campaignMap() ?: return payload
        if (contextMap.isEmpty()) return payload
        payload.putInContext(key = "campaign", value = contextMap)
        return payload
    }

    override fun track(payload: TrackEvent): BaseEvent {
        return embed(payload)
    }

    override fun screen(payload: ScreenEvent): BaseEvent {
        return embed(payload)
    }
}
