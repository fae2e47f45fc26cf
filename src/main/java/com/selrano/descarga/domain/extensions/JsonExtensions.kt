/*
 * Reads a field of a JSON object as text. Primitives give their string value and arrays give their
 * JSON text. A missing key, any other value or a non-object receiver gives null.
 */
package com.selrano.descarga.domain.extensions

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

fun JsonElement.getSafeString(key: String): String? = if (isJsonObject) {
    when (val element: JsonElement? = asJsonObject.get(key)) {
        is JsonPrimitive -> element.asString
        is JsonArray -> element.toString()
        else -> null
    }
} else {
    null
}
