package com.selrano.descarga.videoplayer.utilities

import org.json.JSONObject

/**
 * Reads the player SDK's cast payload, a JSON text, as a map of its top-level entries; text that
 * is not a JSON object gives an empty map.
 */
fun Any.toMap(): Map<String, Any?> = runCatching {
    val json = JSONObject(toString())
    // Only top-level keys. Nested objects stay JSONObject values, and a JSON null comes back as
    // JSONObject.NULL.
    json.keys().asSequence().associateWith { json.opt(it) }
}.getOrDefault(emptyMap())
