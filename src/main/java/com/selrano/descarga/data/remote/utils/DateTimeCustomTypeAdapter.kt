/*
 * Converts a GraphQL date-time scalar between JSON strings and java.util.Date for Apollo, using a
 * pattern without zone or fractional seconds, read at offset zero. Both directions build their own
 * formatter and wrap any failure in RuntimeException.
 */
package com.selrano.descarga.data.remote.utils

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTimeCustomTypeAdapter : Adapter<Date?> {

    companion object {
        const val CLIENT_API_TIMEZONE = "UTC-0"
    }

    private var defaultLocale: Locale? = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        try {
            // A null string becomes empty, which parse rejects, so it surfaces as a
            // RuntimeException.
            val dateTime = reader.nextString() ?: ""
            // SimpleDateFormat is not thread-safe, so each call makes its own.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", defaultLocale)
            sdf.timeZone = TimeZone.getTimeZone(CLIENT_API_TIMEZONE)
            // Parsing reads from the start only, so trailing text such as a zone suffix is
            // ignored.
            return sdf.parse(dateTime)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date?) {
        // A null date writes nothing.
        value?.let {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", defaultLocale)
                sdf.timeZone = TimeZone.getTimeZone(CLIENT_API_TIMEZONE)
                val date = sdf.format(it)
                writer.value(date)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
