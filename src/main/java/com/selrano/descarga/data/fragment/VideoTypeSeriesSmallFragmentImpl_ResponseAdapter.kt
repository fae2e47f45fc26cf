/*
 * Converts the series details of a video between JSON and the VideoTypeSeriesSmallFragment model
 * through Apollo's Adapter interface. fromJson matches keys against RESPONSE_NAMES and passes each
 * value to the Int, enum or Boolean adapter, while toJson writes the four keys back in a fixed
 * order. Both methods work inside an object the caller has already opened, since neither begins
 * nor ends one.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.SeriesType
import com.selrano.descarga.data.type.adapter.SeriesType_ResponseAdapter

object VideoTypeSeriesSmallFragmentImpl_ResponseAdapter {
  object VideoTypeSeriesSmallFragment :
      Adapter<com.selrano.descarga.data.fragment.VideoTypeSeriesSmallFragment> {
    /**
     * Each name's position in this list is the index selectName returns, so reordering the list
     * means reordering the when branches in fromJson to match.
     */
    val RESPONSE_NAMES: List<kotlin.String> = listOf(
      "seasonsCount",
      "episodesCount",
      "seriesSubType",
      "hasReverseOrder"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.VideoTypeSeriesSmallFragment {
      var _seasonsCount: Int? = null
      var _episodesCount: Int? = null
      var _seriesSubType: SeriesType? = null
      var _hasReverseOrder: Boolean? = null
      // For keys seasonsCount then hasReverseOrder, selectName yields 0 then 3, and any other
      // result ends the loop. A repeated key keeps its last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _seasonsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _episodesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _seriesSubType = SeriesType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasReverseOrder = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A key that never appeared leaves its local null, and the !! then throws a
      // NullPointerException rather than building a partial model.
      return com.selrano.descarga.data.fragment.VideoTypeSeriesSmallFragment(
        seasonsCount = _seasonsCount!!,
        episodesCount = _episodesCount!!,
        seriesSubType = _seriesSubType!!,
        hasReverseOrder = _hasReverseOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoTypeSeriesSmallFragment,
    ) {
      writer.name("seasonsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.seasonsCount)
      writer.name("episodesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodesCount)
      writer.name("seriesSubType")
      SeriesType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seriesSubType)
      writer.name("hasReverseOrder")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasReverseOrder)
    }
  }
}
