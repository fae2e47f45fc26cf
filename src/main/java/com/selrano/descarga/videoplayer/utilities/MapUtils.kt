package com.selrano.descarga.videoplayer.utilities

import android.os.Bundle
import org.json.JSONObject

/**
 * Reads a payload handed over by the player SDK (a JSONObject, its JSON text, a Bundle or a map)
 * as a map of its top-level entries; anything else gives an empty map.
 */
fun Any.toMap(): Map<String, Any?> = when (this) {
    is JSONObject -> keys().asSequence().associateWith { opt(it) }
    is String -> runCatching { JSONObject(this).toMap() }.getOrDefault(emptyMap())
    is Bundle -> keySet().associateWith { @Suppress("DEPRECATION") get(it) }
    is Map<*, *> -> entries.associate { it.key.toString() to it.value }
    else -> emptyMap()
}
