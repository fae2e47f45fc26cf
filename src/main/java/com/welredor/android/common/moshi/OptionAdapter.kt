package com.welredor.android.common.moshi

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Reads and writes an Option as its value, with JSON null for None.
 */
internal class OptionAdapter(private val adapter: JsonAdapter<Any>) : JsonAdapter<Option<Any>>() {
    override fun fromJson(reader: JsonReader): Option<Any> =
        if (reader.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed, or the reader stays on it and the next read fails.
            reader.nextNull<Any>()
            None
        } else {
            // A delegate that gives null for a non-null token also yields None, never Some(null).
            adapter.fromJson(reader)?.let { Some(it) } ?: None
        }

    override fun toJson(writer: JsonWriter, value: Option<Any>?) {
        // A missing Option (null) is written as JSON null, the same as None.
        when (value) {
            is Some -> adapter.toJson(writer, value.t)
            else -> writer.nullValue()
        }
    }
}
