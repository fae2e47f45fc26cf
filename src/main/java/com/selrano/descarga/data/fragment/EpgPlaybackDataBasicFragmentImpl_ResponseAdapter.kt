/*
 * Converts EpgPlaybackDataBasicFragment to and from JSON, with one adapter object for each data
 * class. The top adapter reads streamMetadata and stream and hands each one to its nested adapter.
 * The obj() wrapper handles the surrounding JSON object, and nullable() handles JSON null. The
 * Stream adapter reads its __typename, then rewinds the reader and passes the same object to the
 * video stream fragment adapter. That rewind depends on obj(true) buffering the stream object.
 * Writing mirrors reading field by field, and the fragment's fields are written into the stream's
 * own object.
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

object EpgPlaybackDataBasicFragmentImpl_ResponseAdapter {
  object EpgPlaybackDataBasicFragment : Adapter<com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "streamMetadata",
      "stream"
    )

    /**
     * Collects fields into locals in whatever order they arrive. Any field missing from the JSON
     * stays null, so both properties can come back null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment {
      var _streamMetadata: com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.StreamMetadata? = null
      var _stream: com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.Stream? = null

      while (true) {
        // selectName gives the index of the next field found in RESPONSE_NAMES. Any other result
        // builds and returns the fragment from what has been read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _streamMetadata = StreamMetadata.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          1 -> {
            // Passing true buffers the stream object, and Stream.fromJson relies on that buffer
            // when it rewinds to read the fragment.
            _stream = Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          }
          else ->
             return com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment(
               streamMetadata = _streamMetadata,
               stream = _stream
            )
        }
      }
    }

    /**
     * nullable() writes JSON null for a missing value, so both keys are written every time, in the
     * same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment
    ) {
      writer.name("streamMetadata")
      StreamMetadata.obj().nullable().toJson(writer, customScalarAdapters,
      value.streamMetadata)
      writer.name("stream")
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object StreamMetadata : Adapter<com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.StreamMetadata> {
    /**
     * Each position in this list is the index that fromJson switches on, so reordering it means
     * updating the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "duration",
      "introStartPosition",
      "introEndPosition",
      "outroStartPosition",
      "outroSkippable",
      "introSkippable"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.StreamMetadata {
      var _duration: Int? = null
      var _introStartPosition: Int? = null
      var _introEndPosition: Int? = null
      var _outroStartPosition: Int? = null
      // The booleans start as null so a missing field can be told apart from false. The
      // constructor call below rejects that case.
      var _outroSkippable: Boolean? = null
      var _introSkippable: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _introStartPosition = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            _introEndPosition = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            _outroStartPosition = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            _outroSkippable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          5 -> {
            _introSkippable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> {
            // The !! on both flags throws NullPointerException when either field never arrived,
            // while the Int fields pass through as null. For example, an object holding only
            // duration 90 sets _duration to 90, leaves _outroSkippable null and fails here.
            return com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.StreamMetadata(
              duration = _duration,
              introStartPosition = _introStartPosition,
              introEndPosition = _introEndPosition,
              outroStartPosition = _outroStartPosition,
              outroSkippable = _outroSkippable!!,
              introSkippable = _introSkippable!!
            )
          }
        }
      }
    }

    /**
     * Emits every field in RESPONSE_NAMES order, and NullableIntAdapter writes a null Int as JSON
     * null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.StreamMetadata
    ) {
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("introStartPosition")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.introStartPosition)
      writer.name("introEndPosition")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.introEndPosition)
      writer.name("outroStartPosition")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
              value.outroStartPosition)
      writer.name("outroSkippable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.outroSkippable)
      writer.name("introSkippable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.introSkippable)
    }
  }

  /**
   * Splits one JSON object between the __typename field and the flattened fields of the video
   * stream fragment.
   */
  object Stream : Adapter<com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.Stream> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.Stream {
      var __typename: String? = null

      // Only __typename is read in this pass. Any other selectName result leaves the loop so that
      // the reader can be rewound.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }

      // Goes back to the start of the object buffered by obj(true) in the parent adapter, so the
      // fragment adapter sees every field, including __typename.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object had no __typename field.
      return com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.Stream(
        __typename = __typename!!,
        fragments = _fragments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.Stream
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, not under a
      // separate key, which matches how fromJson reads them from one object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Holds the single spread fragment and reads it unconditionally, with no check of __typename.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.Stream.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.Stream.Fragments {
        // Rewinds again before delegating, so reading starts at the first field of the object.
        reader.rewind()
        val _videoStreamFragment = VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.Stream.Fragments(
          videoStreamFragment = _videoStreamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.EpgPlaybackDataBasicFragment.Stream.Fragments
      ) {
        // Writes no key of its own; the VideoStreamFragment adapter writes its fields straight
        // into the current object.
        VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.toJson(writer, customScalarAdapters, value.videoStreamFragment)
      }
    }
  }
}
