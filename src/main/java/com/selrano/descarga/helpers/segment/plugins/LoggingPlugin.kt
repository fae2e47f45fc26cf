/*
 * Writes each event to the debug log as an indented, JSON-like listing, with one log line per
 * field and each line starting with "SEGMENT:". execute first prints the fields that belong only
 * to screen, track or identify events, then the fields every event has. Each nested value is
 * handed to logKeyAndJsonElement, which recurses through arrays and objects and adds one indent
 * level for each depth. The event is returned as it came in, so logging does not change what is
 * delivered.
 */
package com.selrano.descarga.helpers.segment.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.IdentifyEvent
import com.segment.analytics.kotlin.core.ScreenEvent
import com.segment.analytics.kotlin.core.TrackEvent
import com.segment.analytics.kotlin.core.platform.Plugin
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class LoggingPlugin: Plugin {
    override lateinit var analytics: Analytics
    /**
     * As an After plugin it logs the event once the earlier stages have finished, including the
     * enrichment plugins that set its context and integrations.
     */
    override val type: Plugin.Type = Plugin.Type.After
    private val loggingPrefix: String = "SEGMENT:"
    private val indentSize = 4

    /**
     * Prints one key and its value at the given depth, preceded by indentSize times indentLevel
     * spaces; level 2 gives 8 spaces. noTrailingComma drops the comma after the last member, so
     * each block closes the way JSON does.
     */
    private fun logKeyAndJsonElement(key:String, jsonElement: JsonElement, noTrailingComma: Boolean, indentLevel: Int){
        val noTrailingCommaMarker = if (noTrailingComma) "" else ","
        val repeatedSpaces = " ".repeat(indentSize * indentLevel)
        if (jsonElement is JsonArray) {
            Timber.d("${loggingPrefix}$repeatedSpaces \"$key\": [")
            jsonElement.forEach {
                val isLastElement = it == jsonElement.last()
                // Array elements reuse the array's key, so each element prints as "key": value
                // inside the brackets rather than as a bare value.
                logKeyAndJsonElement(key, it, isLastElement, indentLevel + 1)
            }
            Timber.d("${loggingPrefix}$repeatedSpaces ]$noTrailingCommaMarker")
        } else if (jsonElement is JsonPrimitive) {
            Timber.d("${loggingPrefix}$repeatedSpaces \"$key\": $jsonElement$noTrailingCommaMarker")
        } else if (jsonElement is JsonObject) {
            Timber.d("${loggingPrefix}$repeatedSpaces \"$key\": {")
            jsonElement.forEach {
                val isLastElement = it == jsonElement.entries.last()
                logKeyAndJsonElement(it.key, it.value, isLastElement, indentLevel + 1)
            }
            Timber.d("${loggingPrefix}$repeatedSpaces }$noTrailingCommaMarker")
        }

    }
    override fun execute(event: BaseEvent): BaseEvent {
        // The header line names the concrete event class, for example TrackEvent.
        Timber.d("$loggingPrefix ${event::class.java.simpleName}:")
        Timber.d("$loggingPrefix {")

        // Top-level fields sit one indent (4 spaces) in, and the members of nested maps start at
        // level 2 (8 spaces).
        val repeatedSpaces = " ".repeat(indentSize)

        if (event is ScreenEvent) {
            Timber.d("$loggingPrefix$repeatedSpaces \"name\": \"${event.name}\",")
            Timber.d("$loggingPrefix$repeatedSpaces \"category\": \"${event.category}\",")
            Timber.d("$loggingPrefix$repeatedSpaces \"properties\": {")
            event.properties.forEach {
                // The last entry of the map is detected by comparing each entry with
                // entries.last(), and only that entry is printed without a trailing comma.
                val isLastElement = it == event.properties.entries.last()
                logKeyAndJsonElement(it.key, it.value, isLastElement, 2)
            }
            Timber.d("$loggingPrefix$repeatedSpaces },")
        } else if (event is TrackEvent) {
            Timber.d("$loggingPrefix$repeatedSpaces \"properties\": {")
            event.properties.forEach {
                val isLastElement = it == event.properties.entries.last()
                logKeyAndJsonElement(it.key, it.value, isLastElement, 2)
            }
            Timber.d("$loggingPrefix$repeatedSpaces },")
            Timber.d("$loggingPrefix$repeatedSpaces \"event\": \"${event.event}\",")

        } else if (event is IdentifyEvent) {
            // For identify events userId is printed here without quotes. When it is not empty it
            // is printed again, quoted, in the shared section below.
            if (event.userId.isNotEmpty()){
                Timber.d("$loggingPrefix$repeatedSpaces \"userId\": ${event.userId}")
            }
            Timber.d("$loggingPrefix$repeatedSpaces \"traits\": {")
            event.traits.forEach {
                val isLastElement = it == event.traits.entries.last()
                logKeyAndJsonElement(it.key, it.value, isLastElement, 2)
            }
            Timber.d("$loggingPrefix$repeatedSpaces },")
        }

        // The fields from here on are printed for every event type, whatever branch ran above.
        Timber.d("$loggingPrefix$repeatedSpaces \"anonymousId\": \"${event.anonymousId}\",")

        Timber.d("$loggingPrefix$repeatedSpaces \"context\": {")
        event.context.forEach {
            val isLastElement = it == event.context.entries.last()
            logKeyAndJsonElement(it.key, it.value, isLastElement, 2)
        }
        Timber.d("$loggingPrefix$repeatedSpaces },")

        Timber.d("$loggingPrefix$repeatedSpaces \"integrations\": {")
        event.integrations.forEach {
            val isLastElement = it == event.integrations.entries.last()
            logKeyAndJsonElement(it.key, it.value, isLastElement, 2)
        }
        Timber.d("$loggingPrefix$repeatedSpaces },")

        Timber.d("$loggingPrefix$repeatedSpaces \"messageId\": \"${event.messageId}\",")
        if (event.userId.isNotEmpty()){
            Timber.d("$loggingPrefix$repeatedSpaces \"userId\": \"${event.userId}\",")
        }
        // This last field has no trailing comma, so the listing ends as a valid JSON object. Its
        // value is the event's timestamp.
        Timber.d("$loggingPrefix$repeatedSpaces \"originalTimestamp\": \"${event.timestamp}\"")

        Timber.d("$loggingPrefix }")
        // Returning the same instance lets the pipeline carry on with the event unchanged.
        return event
    }

}
