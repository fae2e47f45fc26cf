/*
 * Converts the JSON of a playback-data video fragment to and from its Kotlin model through Apollo
 * adapter objects, one per nested object. The top adapter reads the "streamMetadata", "stream" and
 * "trackingMetadata" keys and hands each value to its own nested adapter. StreamMetadata reads
 * only plain scalars. Stream and TrackingMetadata first read "__typename", then rewind the reader
 * so a delegated fragment adapter can read the same JSON object again. That rewind only works
 * because the top adapter wraps these two in buffered object adapters.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlaybackDataVideoFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes only the members of an object that is already open; no beginObject or
   * endObject call appears here, so the enclosing adapter must open and close the object.
   */
  object PlaybackDataVideoFragment :
      Adapter<com.selrano.descarga.data.fragment.PlaybackDataVideoFragment> {
    /**
     * A key's position in this list is the index that selectName returns, so the list order must
     * match the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("streamMetadata", "stream",
        "trackingMetadata")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.PlaybackDataVideoFragment {
      // Each local starts as null, so a key absent from the JSON leaves its local null.
      var _streamMetadata: com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.StreamMetadata? = null
      var _stream: com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.Stream? = null
      var _trackingMetadata: com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.TrackingMetadata? = null
      while (true) {
        // A known key yields its index and selects a branch; for example, "stream" yields 1. Any
        // other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The unbuffered obj() is enough here because StreamMetadata never rewinds.
          0 -> _streamMetadata =
              StreamMetadata.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the whole object, which lets Stream.fromJson and its Fragments
          // rewind and read it again.
          1 -> _stream = Stream.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Unlike the two keys above, there is no nullable() wrapper here, so a JSON null goes
          // straight to the object adapter instead of becoming null.
          2 -> _trackingMetadata = TrackingMetadata.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If "trackingMetadata" never appeared, the !! throws a NullPointerException and parsing
      // fails.
      return com.selrano.descarga.data.fragment.PlaybackDataVideoFragment(
        streamMetadata = _streamMetadata,
        stream = _stream,
        trackingMetadata = _trackingMetadata!!
      )
    }

    /**
     * Writes the three keys in a fixed order. The two nullable adapters write JSON null for null
     * values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.PlaybackDataVideoFragment
    ) {
      writer.name("streamMetadata")
      StreamMetadata.obj().nullable().toJson(writer,
          customScalarAdapters, value.streamMetadata)
      writer.name("stream")
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.stream)
      writer.name("trackingMetadata")
      TrackingMetadata.obj(true).toJson(writer, customScalarAdapters,
          value.trackingMetadata)
    }
  }

  object StreamMetadata :
      Adapter<com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.StreamMetadata> {
    /**
     * Indices 0 to 3 are nullable integers and indices 4 and 5 are required booleans.
     */
    val RESPONSE_NAMES: List<String> = listOf("duration", "introStartPosition",
        "introEndPosition", "outroStartPosition", "outroSkippable", "introSkippable")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.StreamMetadata {
      var _duration: Int? = null
      var _introStartPosition: Int? = null
      var _introEndPosition: Int? = null
      var _outroStartPosition: Int? = null
      var _outroSkippable: Boolean? = null
      var _introSkippable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _introStartPosition = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _introEndPosition = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _outroStartPosition = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          // BooleanAdapter has no nullable wrapper, so these keys expect a real boolean value.
          4 -> _outroSkippable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _introSkippable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example,
      // {"duration":1200,"introStartPosition":null,"outroSkippable":true,"introSkippable":false}
      // yields duration 1200, a null introStartPosition, a null introEndPosition because the key
      // is absent, and the two booleans. If either boolean key is missing, the !! throws.
      return com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.StreamMetadata(
        duration = _duration,
        introStartPosition = _introStartPosition,
        introEndPosition = _introEndPosition,
        outroStartPosition = _outroStartPosition,
        outroSkippable = _outroSkippable!!,
        introSkippable = _introSkippable!!
      )
    }

    /**
     * Writes all six keys every time, including null integers.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.StreamMetadata
    ) {
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("introStartPosition")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.introStartPosition)
      writer.name("introEndPosition")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.introEndPosition)
      writer.name("outroStartPosition")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.outroStartPosition)
      writer.name("outroSkippable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.outroSkippable)
      writer.name("introSkippable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.introSkippable)
    }
  }

  object Stream : Adapter<com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.Stream> {
    /**
     * Only "__typename" is read directly; every other field is left to the fragment adapter after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.Stream {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the buffered reader to the start of this object so the fragment adapter sees every
      // field, including those skipped by the loop above.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.Stream(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.Stream
    ) {
      // Writes "__typename" and then the fragment's members into the same open object, so both end
      // up side by side in one JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Parses the same buffered object as VideoStreamFragment data and wraps the result.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.Stream.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.Stream.Fragments {
        // Rewinds again, so this adapter works whatever state the reader was left in by the
        // caller.
        reader.rewind()
        val _videoStreamFragment = VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.Stream.Fragments(
          videoStreamFragment = _videoStreamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.Stream.Fragments
      ) {
        // Writes the fragment's members directly, without opening a new object.
        VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.toJson(writer,
            customScalarAdapters, value.videoStreamFragment)
      }
    }
  }

  /**
   * Mirrors Stream, but delegates to the video playback tracking-data fragment. It is likewise
   * reached only through obj(true), which is what makes its rewind possible.
   */
  object TrackingMetadata :
      Adapter<com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.TrackingMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.TrackingMetadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Stream, this rewind lets the fragment adapter re-read every field of this object.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.TrackingMetadata(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.TrackingMetadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Parses the buffered object again as VideoPlaybackTrackingDataFragment data and wraps the
     * result.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.TrackingMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.TrackingMetadata.Fragments {
        // Rewinds on its own so it does not depend on where the caller's loop stopped.
        reader.rewind()
        val _videoPlaybackTrackingDataFragment = VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.TrackingMetadata.Fragments(
          videoPlaybackTrackingDataFragment = _videoPlaybackTrackingDataFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.PlaybackDataVideoFragment.TrackingMetadata.Fragments
      ) {
        // The fragment's members go into the object TrackingMetadata.toJson is writing, right
        // after "__typename".
        VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.toJson(writer,
            customScalarAdapters, value.videoPlaybackTrackingDataFragment)
      }
    }
  }
}
