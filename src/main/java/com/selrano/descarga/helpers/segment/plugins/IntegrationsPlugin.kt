/*
 * Rewrites the integrations object of each event before it is sent, which decides where the event
 * is forwarded. The object starts with "All" set to true. Firebase is then set from the kind of
 * event, and each data destination is added under its creation name, with advertising destinations
 * gated on the consent flag. Both constructor properties are mutable, so a change to consent or to
 * the destinations applies to the next event.
 */
package com.selrano.descarga.helpers.segment.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.selrano.descarga.domain.dtos.client_config.DataDestinationDto
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class IntegrationsPlugin(
    var isAdvertisingConsentEnabled: Boolean,
    var dataDestinations: List<DataDestinationDto?> = emptyList(),
) : Plugin {

    override lateinit var analytics: Analytics

    override val type: Plugin.Type = Plugin.Type.Enrichment

    override fun execute(event: BaseEvent): BaseEvent? {
        val isScreenEvent = event is ScreenEvent
        var isVideoContentPlayingEvent = false
        if(event is TrackEvent){
            event.event?.let {
                // Despite the variable name, either of these two track event names sets this flag,
                // and any other track name leaves Firebase on.
                isVideoContentPlayingEvent = it == "Video Content Playing" || it == "Marketing Email Submitted"
            }
        }
        // Screen events and the two named track events get "Firebase": false, while every other
        // event gets true.
        val disableFireBase = isScreenEvent || isVideoContentPlayingEvent
        event.integrations = buildJsonObject {
            put("All", true)
            put("Firebase", !disableFireBase)
            dataDestinations.filter { it?.creationName != null }.forEach {
                // Advertising destinations follow the consent flag. When two destinations share a
                // creation name, the later one replaces the earlier value.
                if(it?.category == "Advertising") {
                    put(it?.creationName ?: "",  isAdvertisingConsentEnabled)
                } else {
                    // A non-advertising destination named "Firebase" is skipped, so the Firebase
                    // value set above is kept.
                    if (it?.creationName != "Firebase") {
                        put(it?.creationName ?: "", true)
                    }
                }
            }
        }
        return super.execute(event)
    }
}
