package com.selrano.descarga.helpers.segment

import kotlinx.serialization.json.JsonObject

/**
 * Where SegmentHelperInner mirrors its tracked events besides Segment (Braze custom events through
 * BrazeAnalyticsHelper).
 */
interface AnalyticsHelper {
    /** [screenProperties] describe the screen the event happened on, when there is one. */
    fun fireEvent(name: String, properties: JsonObject, screenProperties: JsonObject? = null)
}
