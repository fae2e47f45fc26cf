/*
 * Parses and serialises the small series fragment field by field within a JSON object that the
 * caller begins and ends. While reading, each of the three values lands in its own nullable local
 * whatever order the keys come in, and the fragment is built only after the loop. While writing,
 * names and values go out as seasonsCount, then episodesCount, then seriesSubType.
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
 * @see EpgVideoTypeSeriesSmallFragment
 */
object EpgVideoTypeSeriesSmallFragmentImpl_ResponseAdapter {
  /**
   * @see com.selrano.descarga.data.fragment.EpgVideoTypeSeriesSmallFragment
   */
  object EpgVideoTypeSeriesSmallFragment :
      Adapter<com.selrano.descarga.data.fragment.EpgVideoTypeSeriesSmallFragment> {
    /**
     * selectName reports a matched key as its position here, so each position must match the
     * branch that stores it.
     */
    val RESPONSE_NAMES = listOf("seasonsCount", "episodesCount", "seriesSubType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgVideoTypeSeriesSmallFragment {
      var _seasonsCount: Int? = null
      var _episodesCount: Int? = null
      var _seriesSubType: SeriesType? = null
      // For keys in the order seasonsCount, seriesSubType, episodesCount, the branches run 0, 2,
      // 1. A result outside 0 to 2 breaks out, and a key seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _seasonsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _episodesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _seriesSubType = SeriesType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any local is still null here, !! throws NullPointerException rather than returning a
      // partial fragment.
      return com.selrano.descarga.data.fragment.EpgVideoTypeSeriesSmallFragment(
        seasonsCount = _seasonsCount!!,
        episodesCount = _episodesCount!!,
        seriesSubType = _seriesSubType!!
      )
    }

    /**
     * Writes only names and values, so the surrounding object must already be open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.EpgVideoTypeSeriesSmallFragment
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
