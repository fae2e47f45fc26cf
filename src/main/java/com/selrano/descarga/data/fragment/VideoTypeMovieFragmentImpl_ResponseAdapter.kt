/*
 * Reads and writes the JSON of a movie fragment whose only field is playbackData. The outer
 * adapter loops over field names and hands playbackData to the PlaybackData adapter, wrapped so
 * that a JSON null gives null. PlaybackData first reads __typename. It then rewinds the reader so
 * that Fragments can read the same object again and pass it to the PlaybackDataVideoFragment
 * adapter. Writing follows the same order: the typename goes first, then the nested fragment's
 * fields go into the same JSON object.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter and dependencies for [VideoTypeMovieFragment,VideoTypeMovieFragment.PlaybackData]
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object VideoTypeMovieFragmentImpl_ResponseAdapter {
  /**
   * Adapter for [VideoTypeMovieFragment]
   */
  object VideoTypeMovieFragment : Adapter<com.selrano.descarga.data.fragment.VideoTypeMovieFragment> {
    /**
     * selectName returns a position in this list, so index 0 in fromJson means playbackData.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "playbackData"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoTypeMovieFragment {
      var _playbackData: com.selrano.descarga.data.fragment.VideoTypeMovieFragment.PlaybackData? = null
      // The loop runs until selectName returns anything but 0. If playbackData is absent,
      // _playbackData stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what allows PlaybackData and Fragments
          // to call rewind on it.
          0 -> _playbackData = PlaybackData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoTypeMovieFragment(
          playbackData = _playbackData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoTypeMovieFragment
    ) {
      // The key is always written, and the nullable wrapper writes a JSON null when playbackData
      // is null.
      writer.name("playbackData")
      PlaybackData.obj(true).nullable().toJson(writer, customScalarAdapters, value.playbackData)
    }
  }

  /**
   * Adapter for [VideoTypeMovieFragment.PlaybackData]
   */
  object PlaybackData : Adapter<com.selrano.descarga.data.fragment.VideoTypeMovieFragment.PlaybackData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoTypeMovieFragment.PlaybackData {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader has already moved past __typename, so rewind is needed before the whole object
      // can be parsed again as a fragment.
      val __typename_1 = __typename
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // If the JSON has no __typename, the !! throws a NullPointerException instead of building
      // the object.
      return com.selrano.descarga.data.fragment.VideoTypeMovieFragment.PlaybackData(
          __typename = __typename_1!!,
          fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoTypeMovieFragment.PlaybackData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragments writes no key of its own, so the fragment's fields share one object with
      // __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Adapter for [VideoTypeMovieFragment.PlaybackData.Fragments]
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoTypeMovieFragment.PlaybackData.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoTypeMovieFragment.PlaybackData.Fragments {
        // Rewinds again so that the fragment adapter starts at the first field, whatever the
        // reader consumed before this call.
        reader.rewind()
        val playbackDataVideoFragment = PlaybackDataVideoFragmentImpl_ResponseAdapter.PlaybackDataVideoFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoTypeMovieFragment.PlaybackData.Fragments(
            playbackDataVideoFragment = playbackDataVideoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoTypeMovieFragment.PlaybackData.Fragments
      ) {
        PlaybackDataVideoFragmentImpl_ResponseAdapter.PlaybackDataVideoFragment.toJson(writer, customScalarAdapters, value.playbackDataVideoFragment)
      }
    }
  }
}
