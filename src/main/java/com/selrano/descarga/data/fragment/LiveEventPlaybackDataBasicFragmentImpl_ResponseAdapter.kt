/*
 * Converts LiveEventPlaybackDataBasicFragment to and from JSON through Apollo's Adapter interface.
 * The outer adapter reads fields by name in any order, hands the three date fields to whatever
 * adapter is registered for the DateTime scalar, and hands the stream field to the nested Stream
 * adapter. Stream reads its type name and then rewinds the reader, so Fragments can read the same
 * object again as a VideoStreamFragment. Writing uses a fixed field order and puts the fragment's
 * fields into the stream object itself.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.DateTime
import java.util.Date

object LiveEventPlaybackDataBasicFragmentImpl_ResponseAdapter {
  object LiveEventPlaybackDataBasicFragment :
      Adapter<com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment> {
    /**
     * The order matters because selectName returns the position of the matched name, and
     * fromJson's when branches map 0 to scheduledStartTime through 4 to kickoffDate.
     */
    val RESPONSE_NAMES: List<String> = listOf("scheduledStartTime", "scheduledEndTime",
        "stream", "streamId", "kickoffDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment {
      var _scheduledStartTime: Date? = null
      var _scheduledEndTime: Date? = null
      var _stream: com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment.Stream? = null
      var _streamId: String? = null
      var _kickoffDate: Date? = null
      // Fields may arrive in any order. The loop ends at the first index outside 0..4, which the
      // else branch turns into a break.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The date adapter is looked up at call time from the registered DateTime scalar
          // adapters, and nullable() turns a JSON null into a null Date.
          0 -> _scheduledStartTime =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> _scheduledEndTime =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested object in buffered form, which the Stream adapter needs
          // because it rewinds to read the same fields twice.
          2 -> _stream =
              Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _streamId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _kickoffDate =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // streamId is the only required field, so the !! throws if the response lacks it. Absent
      // optional fields stay null.
      return com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment(
        _scheduledStartTime,
        _scheduledEndTime,
        _stream,
        _streamId!!,
        _kickoffDate
      )
    }

    /**
     * Writes all five names in declaration order, with nullable() emitting explicit nulls for
     * absent optional values. No braces are written here, so the enclosing object must already be
     * open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment
    ) {
      writer.name("scheduledStartTime")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.scheduledStartTime)
      writer.name("scheduledEndTime")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.scheduledEndTime)
      writer.name("stream")
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.stream)
      writer.name("streamId")
      StringAdapter.toJson(writer, customScalarAdapters, value.streamId)
      writer.name("kickoffDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.kickoffDate)
    }
  }

  object Stream :
      Adapter<com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment.Stream {
      // Only __typename is picked out on this pass. Every other field is left for the fragment
      // adapter.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returning to the start of the buffered object lets Fragments parse the full field set,
      // including fields the loop above already passed.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // A stream object without __typename throws at the !!.
      return com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment.Stream(
        __typename!!,
        _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment.Stream
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object rather than going into a child
      // object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment.Stream.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment.Stream.Fragments {
        // Rewinds again so the video stream adapter starts from the object's first field, however
        // far earlier reads advanced.
        reader.rewind()
        val _videoStreamFragment =
            VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment.Stream.Fragments(
          _videoStreamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragment.Stream.Fragments
      ) {
        // No name or wrapper object is written here, so the VideoStreamFragment fields go straight
        // into the current stream object.
        VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.toJson(writer,
            customScalarAdapters, value.videoStreamFragment)
      }
    }
  }
}
