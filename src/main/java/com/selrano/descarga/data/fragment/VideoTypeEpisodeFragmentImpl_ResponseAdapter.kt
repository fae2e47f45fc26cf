/*
 * Converts episode response JSON to and from the VideoTypeEpisodeFragment model and its nested
 * Series and PlaybackData types. Each fromJson call loops over the object's field names, keeps
 * values in nullable locals, and builds the model at the end; fields that must be present are
 * checked with !!. PlaybackData reads its __typename, rewinds the reader, and hands the same
 * object to the PlaybackDataVideoFragment adapter, so it needs a reader that can be read twice.
 * toJson writes every key in a fixed order, sending nested values to the same adapters that decode
 * them.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.EpisodeType
import com.selrano.descarga.data.type.adapter.EpisodeType_ResponseAdapter

object VideoTypeEpisodeFragmentImpl_ResponseAdapter {
  object VideoTypeEpisodeFragment : Adapter<com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment> {
    /**
     * The position of each name is the index that selectName returns, so the when branches below
     * must follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("episodeType", "episodeNumber", "series", "playbackData", "shortCode")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment {
      var _episodeType: EpisodeType? = null
      var _episodeNumber: Int? = null
      var _series: com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.Series? = null
      var _playbackData: com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.PlaybackData? = null
      var _shortCode: String? = null
      // Fields can arrive in any order; a selectName result outside 0..4 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _episodeType = EpisodeType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _episodeNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the playbackData object so that PlaybackData.fromJson can rewind it
          // and read it a second time for its fragment.
          3 -> _playbackData = PlaybackData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _shortCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If episodeNumber never appeared, _episodeNumber is still null and !! throws a
      // NullPointerException instead of building a partial model.
      return com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment(
        episodeType = _episodeType,
        episodeNumber = _episodeNumber!!,
        series = _series,
        playbackData = _playbackData,
        shortCode = _shortCode
      )
    }

    /**
     * All five keys are always written; a null episodeType, series, playbackData or shortCode is
     * written as a JSON null through the nullable wrappers.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment) {
      writer.name("episodeType")
      EpisodeType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.episodeType)
      writer.name("episodeNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("series")
      Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
      writer.name("playbackData")
      PlaybackData.obj(true).nullable().toJson(writer, customScalarAdapters, value.playbackData)
      writer.name("shortCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortCode)
    }
  }

  object Series : Adapter<com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.Series> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.Series {
      var _id: String? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, so a series object without an id throws here; a missing title stays null.
      return com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.Series(
        id = _id!!,
        title = _title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.Series) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object PlaybackData : Adapter<com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.PlaybackData> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    /**
     * Reads only __typename in the first pass and ignores every other field, which the fragment
     * pass picks up.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.PlaybackData {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Moves the reader back to the start of the buffered object, so the fragment adapter sees
      // every field, __typename included.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.PlaybackData(
        __typename = _typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.PlaybackData) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no nested
      // object, matching how fromJson reads them from one object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Groups the fragments spread into PlaybackData; here that is only PlaybackDataVideoFragment,
     * which is parsed from the whole playbackData object.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.PlaybackData.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.PlaybackData.Fragments {
        // Rewinds again so this adapter also starts at the object's first field, whatever position
        // the caller left the reader in.
        reader.rewind()
        val playbackDataVideoFragment = PlaybackDataVideoFragmentImpl_ResponseAdapter.PlaybackDataVideoFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.PlaybackData.Fragments(
          playbackDataVideoFragment = playbackDataVideoFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
          value: com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment.PlaybackData.Fragments) {
        PlaybackDataVideoFragmentImpl_ResponseAdapter.PlaybackDataVideoFragment.toJson(writer, customScalarAdapters, value.playbackDataVideoFragment)
      }
    }
  }
}
