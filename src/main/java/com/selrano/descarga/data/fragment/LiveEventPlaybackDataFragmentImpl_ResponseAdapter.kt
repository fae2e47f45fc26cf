/*
 * Converts the JSON of a live-event playback fragment to and from its Kotlin model through
 * Apollo's Adapter interface. The outer adapter reads six named fields, in any order, into local
 * variables and then builds the model. The three timestamps go through whatever adapter is
 * registered for the DateTime scalar, and the two nested objects are handed to the Stream and
 * TrackingMetadata adapters. Each of those reads __typename, rewinds the same object, and lets a
 * private Fragments adapter pass the whole object to another fragment's adapter. Writing mirrors
 * reading field for field, so each nested fragment's fields land inside the same JSON object as
 * its __typename.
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

object LiveEventPlaybackDataFragmentImpl_ResponseAdapter {
    /**
     * Adapter for the fragment's top-level object; reading and writing assume the reader or writer
     * is already positioned inside that object.
     */
    object LiveEventPlaybackDataFragment : Adapter<com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment> {
        /**
         * The position of each name is the index that selectName returns, so the order must match
         * the when branches in fromJson. Moving "streamId" to the front, for example, would send
         * its value into the scheduledStartTime branch.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "scheduledStartTime",
            "scheduledEndTime",
            "stream",
            "streamId",
            "trackingMetadata",
            "kickoffDate"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment {
          // Every field starts null, so a key missing from the response leaves that field null;
          // only streamId is later forced to be non-null.
          var _scheduledStartTime: java.util.Date? = null
          var _scheduledEndTime: java.util.Date? = null
          var _stream: com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.Stream? = null
          var _streamId: String? = null
          var _trackingMetadata: com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.TrackingMetadata? = null
          var _kickoffDate: java.util.Date? = null
          while (true) {
            // Keys may arrive in any order, and the loop stops at the first result that is not 0
            // through 5, which is how the end of the object is signalled.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _scheduledStartTime = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
              1 -> _scheduledEndTime = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
              // obj(true) asks for a buffered object reader, which is what lets the Stream adapter
              // call rewind and read the same object a second time.
              2 -> _stream = Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
              // Unlike the other five fields, streamId gets no nullable wrapper, so its value has
              // to be a string.
              3 -> _streamId = StringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _trackingMetadata = TrackingMetadata.obj(true).nullable().fromJson(reader, customScalarAdapters)
              5 -> _kickoffDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment(
            scheduledStartTime = _scheduledStartTime,
            scheduledEndTime = _scheduledEndTime,
            stream = _stream,
            streamId = _streamId!!,
            trackingMetadata = _trackingMetadata,
            kickoffDate = _kickoffDate
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment,
        ) {
          // Fields are written in the same order as RESPONSE_NAMES. Null values of the five
          // optional fields pass through the nullable wrappers and are written as JSON null, not
          // left out.
          writer.name("scheduledStartTime")
          customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.scheduledStartTime)
          writer.name("scheduledEndTime")
          customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.scheduledEndTime)
          writer.name("stream")
          Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
          writer.name("streamId")
          StringAdapter.toJson(writer, customScalarAdapters, value.streamId)
          writer.name("trackingMetadata")
          TrackingMetadata.obj(true).nullable().toJson(writer, customScalarAdapters, value.trackingMetadata)
          writer.name("kickoffDate")
          customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.kickoffDate)
        }
    }

    /**
     * Adapter for the nested stream object, whose data beyond __typename is carried by the
     * VideoStreamFragment adapter.
     */
    object Stream : Adapter<com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.Stream> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.Stream {
          var __typename: String? = null
          // Only __typename is picked out here; with one name in the list, the loop ends at the
          // first result other than 0.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Rewinding returns the reader to the start of this buffered object, so the fragment
          // adapter sees every key, including those passed over in the loop above.
          reader.rewind()
          val _fragments = Fragments.fromJson(reader, customScalarAdapters)
          return com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.Stream(
            __typename = __typename!!,
            fragments = _fragments
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.Stream,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // No name is written before this call, so VideoStreamFragment's fields go straight into
          // the same object after __typename; the enclosing obj wrapper supplies the braces.
          Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }
      /**
       * Holds the one spread fragment; it reads no key itself and leaves all of them to the
       * VideoStreamFragment adapter.
       */
      private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.Stream.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.Stream.Fragments {
          // The fragment reads its fields from the start of the same object
          reader.rewind()
          // Because the object was just rewound, any key this fragment adapter requires must be
          // present in this same stream object.
          val videoStreamFragment = VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.fromJson(reader, customScalarAdapters)
          return com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.Stream.Fragments(
            videoStreamFragment = videoStreamFragment
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.Stream.Fragments,
        ) {
          VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.toJson(writer, customScalarAdapters, value.videoStreamFragment)
        }
      }

    }

    /**
     * Same shape as Stream, but the rest of the object is parsed by the
     * VideoPlaybackTrackingDataFragment adapter.
     */
    object TrackingMetadata : Adapter<com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.TrackingMetadata> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.TrackingMetadata {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Same rewind as in Stream: without it, the fragment adapter would start after the keys
          // already consumed by the loop.
          reader.rewind()
          val _fragments = Fragments.fromJson(reader, customScalarAdapters)
          return com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.TrackingMetadata(
            __typename = __typename!!,
            fragments = _fragments
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.TrackingMetadata,
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          // Writes the tracking fragment's fields flat into this object after __typename, matching
          // the way fromJson reads them from that object.
          Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }
      private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.TrackingMetadata.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.TrackingMetadata.Fragments {
          // The fragment reads its fields from the start of the same object
          reader.rewind()
          // Reads the whole tracking object again from its start, as set up by the rewind just
          // before it.
          val videoPlaybackTrackingDataFragment = VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.fromJson(reader, customScalarAdapters)
          return com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.TrackingMetadata.Fragments(
            videoPlaybackTrackingDataFragment = videoPlaybackTrackingDataFragment
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: com.selrano.descarga.data.fragment.LiveEventPlaybackDataFragment.TrackingMetadata.Fragments,
        ) {
          VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.toJson(writer, customScalarAdapters, value.videoPlaybackTrackingDataFragment)
        }
      }

    }
}
