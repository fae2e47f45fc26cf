/*
 * Reads and writes the carousel fragment as JSON. fromJson walks the fields one name at a time and
 * stores each in a nullable local. It builds the data class once a lookup falls outside the list.
 * toJson emits the same four fields in the order of RESPONSE_NAMES, and moduleType is delegated to
 * the UiModuleType response adapter in both directions.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.adapter.UiModuleType_ResponseAdapter

object ContinueWatchingCarouselFragmentImpl_ResponseAdapter {
  object ContinueWatchingCarouselFragment : Adapter<com.selrano.descarga.data.fragment.ContinueWatchingCarouselFragment> {
    /**
     * Index positions here must match the when branches in fromJson: 0 is id and 3 is moduleType.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "trackingId", "title",
        "moduleType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.ContinueWatchingCarouselFragment {
      var _id: String? = null
      var _trackingId: String? = null
      var _title: String? = null
      var _moduleType: UiModuleType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          // title is the only field read with the nullable adapter, so it is the only one that
          // accepts a JSON null.
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, trackingId and moduleType are required: if any was not read, its !! throws a
      // NullPointerException, while an absent title simply stays null.
      return com.selrano.descarga.data.fragment.ContinueWatchingCarouselFragment(
        id = _id!!,
        trackingId = _trackingId!!,
        title = _title,
        moduleType = _moduleType!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.ContinueWatchingCarouselFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingId)
      writer.name("title")
      // A null title is written out as a JSON null rather than skipped.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("moduleType")
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)
    }
  }
}
