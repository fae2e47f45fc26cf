/*
 * Maps the hero page fragment's two strings to and from the fields of a JSON object opened by the
 * caller. fromJson accepts the fields in any order, and toJson writes ctaText first, then
 * ctaUrlPath.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see HeroPageFragment
 */
object HeroPageFragmentImpl_ResponseAdapter {
  /**
   * @see com.selrano.descarga.data.fragment.HeroPageFragment
   */
  object HeroPageFragment : Adapter<com.selrano.descarga.data.fragment.HeroPageFragment> {
    /**
     * Position 0 feeds ctaText and position 1 feeds ctaUrlPath in the when below, so reordering
     * the list swaps them.
     */
    val RESPONSE_NAMES = listOf("ctaText", "ctaUrlPath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.HeroPageFragment {
      var _ctaText: String? = null
      var _ctaUrlPath: String? = null
      // Keeps reading until selectName returns something other than 0 or 1. A name seen twice
      // keeps its later value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ctaText = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ctaUrlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing ctaText or ctaUrlPath makes !! throw NullPointerException instead of building
      // the fragment.
      return com.selrano.descarga.data.fragment.HeroPageFragment(
        ctaText = _ctaText!!,
        ctaUrlPath = _ctaUrlPath!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.HeroPageFragment
    ) {
      writer.name("ctaText")
      StringAdapter.toJson(writer, customScalarAdapters, value.ctaText)

      writer.name("ctaUrlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.ctaUrlPath)
    }
  }
}
