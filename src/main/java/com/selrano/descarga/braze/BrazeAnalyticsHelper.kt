/*
 * Forwards analytics events to Braze as custom events, merging the event properties and the
 * optional screen properties into one JSONObject whose values are the primitives' string contents.
 */
package com.selrano.descarga.braze

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.selrano.descarga.helpers.segment.AnalyticsHelper
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject

internal class BrazeAnalyticsHelper( val context: Context): AnalyticsHelper {

    override fun fireEvent(name: String, properties: JsonObject, screenProperties: JsonObject?) {
        Braze.getInstance(context).logCustomEvent(name, BrazeProperties(buildJson(properties, screenProperties)))
    }

    /**
     * Screen properties are put after event properties, so a key present in both keeps the screen
     * value; a number such as 5 becomes the string "5", and an object or array value makes
     * jsonPrimitive throw.
     */
    private fun buildJson(properties: JsonObject, screenProperties: JsonObject?): JSONObject {
        val brazeJsonObject = JSONObject()
        properties.keys.map { key ->
            val value = properties[key]?.jsonPrimitive?.content
            brazeJsonObject.put(key, value)
        }

        screenProperties?.keys?.map { key ->
            val value = screenProperties[key]?.jsonPrimitive?.content
            brazeJsonObject.put(key, value)
        }
        return brazeJsonObject
    }
}
