// Stand-in for Apollo's apollo-adapters DateAdapter (no served artifact): the network module
// registers it for the DateTime scalar before its own DateTimeCustomTypeAdapter.
package com.apollographql.apollo3.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes a [Date] as ISO-8601 text in UTC, with or without milliseconds.
 */
object DateAdapter : Adapter<Date> {

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        val text = reader.nextString().orEmpty()
        // Offsets such as "+01:00" or "Z" are both read by the X pattern letter.
        return runCatching { format("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(text) }.getOrNull()
            ?: format("yyyy-MM-dd'T'HH:mm:ssXXX").parse(text)
            ?: throw IllegalArgumentException("Not an ISO-8601 date: $text")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
        writer.value(format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(value))
    }
}
