/*
 * Reads and writes the basic series fragment as name/value pairs inside a JSON object that the
 * caller has already opened and will close. fromJson fills one nullable local per field as its
 * name appears, in any order, then builds the fragment. toJson writes the three fields in a fixed
 * order, using IntAdapter for the counts and the series type adapter for the subtype.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.SeriesType
import com.selrano.descarga.data.type.adapter.SeriesType_ResponseAdapter

/**
 * @see EpgVideoTypeSeriesBasicFragment
 */
object EpgVideoTypeSeriesBasicFragmentImpl_ResponseAdapter {
  /**
   * @see com.selrano.descarga.data.fragment.EpgVideoTypeSeriesBasicFragment
   */
  object EpgVideoTypeSeriesBasicFragment :
      Adapter<com.selrano.descarga.data.fragment.EpgVideoTypeSeriesBasicFragment> {
    /**
     * The index of each name in this list is what selectName returns, so the list must stay
     * aligned with the when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("seasonsCount", "episodesCount", "seriesSubType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgVideoTypeSeriesBasicFragment {
      var _seasonsCount: Int? = null
      var _episodesCount: Int? = null
      var _seriesSubType: SeriesType? = null
      // Given {"episodesCount":10,"seasonsCount":2,...}, selectName yields 1, then 0, then 2. Any
      // other result ends the loop, and a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _seasonsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _episodesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _seriesSubType = SeriesType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if that field never appeared in the object.
      return com.selrano.descarga.data.fragment.EpgVideoTypeSeriesBasicFragment(
        seasonsCount = _seasonsCount!!,
        episodesCount = _episodesCount!!,
        seriesSubType = _seriesSubType!!
      )
    }

    /**
     * Calls neither beginObject nor endObject, so it must run between the caller's calls to them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoTypeSeriesBasicFragment
    ) {
      writer.name("seasonsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.seasonsCount)

      writer.name("episodesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodesCount)

      writer.name("seriesSubType")
      SeriesType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seriesSubType)
    }
  }
}
