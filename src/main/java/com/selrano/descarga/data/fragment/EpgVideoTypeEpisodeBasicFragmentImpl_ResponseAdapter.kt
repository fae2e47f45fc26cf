/*
 * Converts episode fragment data between GraphQL JSON responses and
 * EpgVideoTypeEpisodeBasicFragment objects. The outer adapter handles the four top-level fields
 * and passes the nested series object to the Series adapter through obj().nullable(). The obj()
 * wrapper opens and closes the JSON object, and nullable() maps JSON null to Kotlin null. In both
 * adapters, fromJson gathers fields into nullable locals keyed by selectName's index and then
 * builds the data class. toJson writes every field name in a fixed order.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.type.EpisodeType
import com.selrano.descarga.data.type.adapter.EpisodeType_ResponseAdapter

object EpgVideoTypeEpisodeBasicFragmentImpl_ResponseAdapter {
  object EpgVideoTypeEpisodeBasicFragment : Adapter<com.selrano.descarga.data.fragment.EpgVideoTypeEpisodeBasicFragment> {
    /**
     * Each position here is the index that selectName returns and that the when branches below
     * match on, so reordering or inserting a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("episodeType", "episodeNumber", "series", "shortCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoTypeEpisodeBasicFragment {
      
      var _episodeType: EpisodeType? = null
      var _episodeNumber: Int? = null
      var _series: com.selrano.descarga.data.fragment.EpgVideoTypeEpisodeBasicFragment.Series? = null
      var _shortCode: String? = null
      // Fields may arrive in any order. Any selectName result other than 0 to 3 ends the loop. A
      // name that appears twice keeps its last value.
      while (true) {
      	when (reader.selectName(RESPONSE_NAMES)) {
      		0 -> _episodeType = EpisodeType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
      		1 -> _episodeNumber = IntAdapter.fromJson(reader, customScalarAdapters)
      		2 -> _series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
      		3 -> _shortCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      		else -> break
      	}
      }
      // episodeNumber is the one required field. If the response never supplied it, the !! throws
      // NullPointerException. Absent optional fields simply stay null.
      return com.selrano.descarga.data.fragment.EpgVideoTypeEpisodeBasicFragment(
        episodeType = _episodeType,
        episodeNumber = _episodeNumber!!,
        series = _series,
        shortCode = _shortCode
      )
    }

    /**
     * Writes only name/value pairs, so the enclosing object must already be open. Every name is
     * written even when its value is null; for example, series = null yields "series": null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.EpgVideoTypeEpisodeBasicFragment) {
      writer.name("episodeType")
      EpisodeType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.episodeType)
      writer.name("episodeNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("series")
      Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
      writer.name("shortCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortCode)
    }
  }

  /**
   * Reached from the fragment adapter through obj(), which supplies the surrounding object braces;
   * this adapter handles only the id and title pairs inside them.
   */
  object Series : Adapter<com.selrano.descarga.data.fragment.EpgVideoTypeEpisodeBasicFragment.Series> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgVideoTypeEpisodeBasicFragment.Series {
      
      var _id: String? = null
      var _title: String? = null
      while (true) {
      	when (reader.selectName(RESPONSE_NAMES)) {
      		0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
      		1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      		else -> break
      	}
      }
      // A series object without id makes the !! throw NullPointerException, while a missing title
      // just becomes null.
      return com.selrano.descarga.data.fragment.EpgVideoTypeEpisodeBasicFragment.Series(
        id = _id!!,
        title = _title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.selrano.descarga.data.fragment.EpgVideoTypeEpisodeBasicFragment.Series) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
