/*
 * Converts the copy fragment between JSON and its data class. fromJson matches each incoming name
 * against RESPONSE_NAMES and stores the value in a local. It hands moduleType to the UiModuleType
 * response adapter and every other field to StringAdapter. All five fields are non-null, so the
 * result is built only when each one was read. toJson writes the fields back in list order.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.adapter.UiModuleType_ResponseAdapter

object CopyFragmentImpl_ResponseAdapter {
  object CopyFragment : Adapter<com.selrano.descarga.data.fragment.CopyFragment> {
    /**
     * Each entry's index selects a branch in fromJson, so adding or reordering a name means
     * updating the matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "moduleType", "text",
        "language", "translationKey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.CopyFragment {
      var _id: String? = null
      var _moduleType: UiModuleType? = null
      var _text: String? = null
      var _language: String? = null
      var _translationKey: String? = null
      while (true) {
        // A name that appears twice keeps its last value, and the first result outside 0..4 ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _language = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _translationKey = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is asserted with !!, so a response missing, for example, language throws a
      // NullPointerException here instead of returning a partial object.
      return com.selrano.descarga.data.fragment.CopyFragment(
        id = _id!!,
        moduleType = _moduleType!!,
        text = _text!!,
        language = _language!!,
        translationKey = _translationKey!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.CopyFragment) {
      // Nothing opens or closes an object here, so the caller must already have the writer
      // positioned inside one.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("moduleType")
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("language")
      StringAdapter.toJson(writer, customScalarAdapters, value.language)
      writer.name("translationKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.translationKey)
    }
  }
}
