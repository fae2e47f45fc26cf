/*
 * Adds an "emitted_at" ISO-8601 time to the properties of track and screen events. It also copies
 * every entry of contextMap into the context of track, identify and screen events. "Video Content
 * Playing" track events also get "video_heartbeat_value" from heartbeatFetcher. Properties are
 * replaced by new JsonObjects built from mutable copies, because JsonObject itself cannot be
 * changed in place.
 */
package com.selrano.descarga.helpers.segment.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.EventPlugin
import com.segment.analytics.kotlin.core.platform.Plugin
import com.segment.analytics.kotlin.core.utilities.putInContext
import com.selrano.descarga.extensions.formatISO8601Extended
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.Date

class CustomContextPlugin(
    private var contextMap: MutableMap<String, String>,
    private var heartbeatFetcher: () -> Int
) : EventPlugin {
    override lateinit var analytics: Analytics
    override val type = Plugin.Type.Enrichment

    /**
     * Uses the current time at the moment the plugin runs, and replaces any "emitted_at" the
     * caller already set.
     */
    private fun addTimestampToProperties(properties: JsonObject): JsonObject {
        val mutableProperties = properties.toMutableMap()
        mutableProperties["emitted_at"] = JsonPrimitive(Date().formatISO8601Extended())
        return JsonObject(mutableProperties)
    }
    override fun track(payload: TrackEvent): BaseEvent {
        payload.properties = addTimestampToProperties(payload.properties)
        payload.applyToContext()

        // This runs after the timestamp step, so the rebuilt properties keep both "emitted_at" and
        // the heartbeat value. The fetcher is called only for this event name.
        if (payload.event == "Video Content Playing") {
            val mutableProperties = payload.properties.toMutableMap()
            mutableProperties["video_heartbeat_value"] = JsonPrimitive(heartbeatFetcher())
            payload.properties = JsonObject(mutableProperties)
        }
        return payload
    }

    override fun identify(payload: IdentifyEvent): BaseEvent {
        payload.applyToContext()
        return payload
    }

    override fun screen(payload: ScreenEvent): BaseEvent {
        payload.properties = addTimestampToProperties(payload.properties)
        payload.applyToContext()
        return payload
    }

    /**
     * contextMap is read on every call, so entries added to the same map object later are applied
     * to later events. For example, {"app_version": "5"} puts context.app_version = "5", replacing
     * any earlier value with that key.
     */
    private fun BaseEvent.applyToContext() {
        if (contextMap.isEmpty()) return
        for ((key, value) in contextMap) {
            this.putInContext(key, value)
        }
    }
}
