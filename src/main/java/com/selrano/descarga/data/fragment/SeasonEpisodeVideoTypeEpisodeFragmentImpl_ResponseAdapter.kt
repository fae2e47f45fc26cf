/*
 * Converts the JSON of an episode response to and from the SeasonEpisodeVideoTypeEpisodeFragment
 * data classes, with one adapter object per nested object: Season, Series and PlaybackData. Each
 * fromJson collects fields in whatever order the reader meets them, then builds the data class
 * once the object is exhausted. Each toJson writes the same fields back in a fixed order.
 * PlaybackData is read twice, first for its __typename and then, after rewinding the buffered
 * object, by PlaybackDataVideoFragmentImpl_ResponseAdapter. That second pass lets the fragment's
 * fields live in the same JSON object as __typename.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.EpisodeType
import com.selrano.descarga.data.type.adapter.EpisodeType_ResponseAdapter

// @formatter:off
public object SeasonEpisodeVideoTypeEpisodeFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter; its nested Season, Series and PlaybackData adapters are reached only
   * through the obj() and nullable() wrappers, which handle the object braces and JSON null.
   */
  public object SeasonEpisodeVideoTypeEpisodeFragment : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment {
      var _episodeType: EpisodeType? = null
      var _episodeNumber: Int? = null
      var _season: com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.Season? = null
      var _series: com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.Series? = null
      var _playbackData: com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.PlaybackData? = null
      var _shortCode: String? = null

      // selectName matches the next key against RESPONSE_NAMES and returns its index, so a key's
      // position in that list picks the branch; for example "series" gives 3, and a result with no
      // branch ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _episodeType = EpisodeType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // IntAdapter is the non-null adapter, so a null episodeNumber in the JSON is not
          // accepted here, unlike the other five fields.
          1 -> _episodeNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _season = Season.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          // The true argument buffers the playbackData object, which PlaybackData.fromJson needs
          // because it calls rewind and reads the same object again.
          4 -> _playbackData = PlaybackData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> _shortCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If episodeNumber never appeared, the !! throws a NullPointerException; every other missing
      // field simply stays null.
      return com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment(
        episodeType = _episodeType,
        episodeNumber = _episodeNumber!!,
        season = _season,
        series = _series,
        playbackData = _playbackData,
        shortCode = _shortCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, and the nullable() wrappers emit
      // JSON null for absent values.
      writer.name("episodeType")
      EpisodeType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.episodeType)

      writer.name("episodeNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)

      writer.name("season")
      Season.obj().nullable().toJson(writer, customScalarAdapters, value.season)

      writer.name("series")
      Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)

      writer.name("playbackData")
      PlaybackData.obj(true).nullable().toJson(writer, customScalarAdapters, value.playbackData)

      writer.name("shortCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortCode)
    }

    /**
     * The index of each name must match the numbered branches in fromJson; reordering this list
     * without renumbering them would put values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("episodeType", "episodeNumber", "season", "series", "playbackData", "shortCode")
  }

  public object Season : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.Season> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.Season {
      var _id: String? = null
      var _title: String? = null
      var _yearReleased: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // All three season fields are nullable, so a season object with none of these keys still
          // builds a Season with three nulls.
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _yearReleased = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.Season(
        id = _id,
        title = _title,
        yearReleased = _yearReleased
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.Season,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("yearReleased")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yearReleased)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "yearReleased")
  }

  public object Series : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.Series> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.Series {
      var _id: String? = null
      var _title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Series id is required: StringAdapter does not accept a null id, and the !! below
          // throws if the key is absent.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.Series(
        id = _id!!,
        title = _title
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.Series,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "title")
  }

  public object PlaybackData : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.PlaybackData> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.PlaybackData {
      // Only __typename is picked up on this pass; the fragment's own fields are read on the
      // second pass.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of the buffered object so that Fragments can
      // read it from the beginning.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.PlaybackData(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.PlaybackData,
    ) {
      // The __typename key goes first, and then the fragment writes its own keys into the same
      // JSON object, because no name or nested object is opened before Fragments.toJson.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Private because only PlaybackData uses it; it produces the playbackDataVideoFragment from
     * the same JSON object that holds __typename.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.PlaybackData.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.PlaybackData.Fragments {
        // This rewind makes Fragments start at the object's beginning whatever position the reader
        // was left at, so it does not depend on how far the __typename pass read.
        reader.rewind()
        val _playbackDataVideoFragment = PlaybackDataVideoFragmentImpl_ResponseAdapter.PlaybackDataVideoFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.PlaybackData.Fragments(
          playbackDataVideoFragment = _playbackDataVideoFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SeasonEpisodeVideoTypeEpisodeFragment.PlaybackData.Fragments,
      ) {
        // Writes the fragment's fields unwrapped, without a key of their own, so the result sits
        // flat beside __typename.
        PlaybackDataVideoFragmentImpl_ResponseAdapter.PlaybackDataVideoFragment.toJson(writer, customScalarAdapters, value.playbackDataVideoFragment)
      }
    }
  }
}
