/*
 * Converts the JSON of a live video card response to and from LiveVideoCardFragment and its nested
 * objects, using Apollo Kotlin's Adapter interface. The top adapter reads the card's seven fields
 * by name, passes each nested object to one of the sibling adapters below, and writes the fields
 * back in a fixed order. Most nested adapters read only __typename themselves. They then rewind
 * the reader and pass the same JSON object to a fragment adapter from another ResponseAdapter
 * object, so one object is read twice. That second pass is why those adapters are wrapped with
 * obj(true), which buffers the object so it can be rewound, while Schedule, which reads once, uses
 * plain obj().
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.DateTime
import java.util.Date

/**
 * Groups one adapter object per object type in the card; they keep no mutable state, only a fixed
 * RESPONSE_NAMES list, so one instance serves every call.
 */
object LiveVideoCardFragmentImpl_ResponseAdapter {
    object LiveVideoCardFragment : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment> {
        /**
         * selectName returns a position in this list, so this order must match the numbered
         * branches in fromJson: clickTrackingJson is 0 and stream is 6.
         */
        val RESPONSE_NAMES: List<String> = listOf("clickTrackingJson", "logoImage", "image", "channelId", "schedule", "channel", "stream")

        /**
         * Fields may arrive in any order and are kept in locals until the object ends; any field
         * not seen stays null, and only channelId is required. Example:
         * {"channelId":"c1","logoImage":null} gives index 3 and then 1, so _channelId becomes
         * "c1", _logoImage becomes null through the nullable wrapper, and the other five stay
         * null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment {
          var _clickTrackingJson: Any? = null
          var _logoImage: com.selrano.descarga.data.fragment.LiveVideoCardFragment.LogoImage? = null
          var _image: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Image? = null
          var _channelId: String? = null
          var _schedule: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Schedule? = null
          var _channel: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Channel? = null
          var _stream: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Stream? = null
          // Runs until selectName gives an index with no branch here, which ends the reading of
          // this object's fields.
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // clickTrackingJson is kept untyped: whatever JSON value sits here, null included,
              // is read into plain Kotlin values with no schema applied.
              0 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
              // obj(true) buffers the logo object so LogoImage.fromJson can rewind it; nullable()
              // turns a JSON null into a null field before the object adapter is reached.
              1 -> _logoImage = LogoImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
              2 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
              // StringAdapter takes no JSON null, so channelId must be a string whenever it is
              // present.
              3 -> _channelId = StringAdapter.fromJson(reader, customScalarAdapters)
              // Schedule reads its fields in one pass and never rewinds, so it is wrapped with
              // obj() and no buffering.
              4 -> _schedule = Schedule.obj().nullable().fromJson(reader, customScalarAdapters)
              5 -> _channel = Channel.obj(true).nullable().fromJson(reader, customScalarAdapters)
              6 -> _stream = Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // _channelId!! throws NullPointerException when the response had no channelId, so such a
          // card fails to parse instead of yielding a partial fragment.
          return com.selrano.descarga.data.fragment.LiveVideoCardFragment(
              clickTrackingJson = _clickTrackingJson,
              logoImage = _logoImage,
              image = _image,
              channelId = _channelId!!,
              schedule = _schedule,
              channel = _channel,
              stream = _stream
          )
        }

        /**
         * Writes every field, nulls included, in the same order as RESPONSE_NAMES. Only names and
         * values are written here; the enclosing JSON object is begun and ended by the caller,
         * such as the obj() wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment) {
          writer.name("clickTrackingJson")
          NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
          writer.name("logoImage")
          // The nullable wrapper writes JSON null for a missing logo; otherwise the buffered
          // object adapter writes it through LogoImage.toJson.
          LogoImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.logoImage)
          writer.name("image")
          Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
          writer.name("channelId")
          StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
          writer.name("schedule")
          Schedule.obj().nullable().toJson(writer, customScalarAdapters, value.schedule)
          writer.name("channel")
          Channel.obj(true).nullable().toJson(writer, customScalarAdapters, value.channel)
          writer.name("stream")
          Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
        }
      }

    /**
     * Reads the logo object twice, once for __typename and once, after rewinding, as a whole image
     * asset fragment. It depends on the obj(true) wrapper used by its callers, since rewinding
     * needs the object buffered.
     */
    object LogoImage : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.LogoImage> {
        /**
         * __typename is the only field this adapter reads itself; every other field of the object
         * is left to the fragment adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.LogoImage {
          var __typename: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Moves back to the start of this object, so the fragment adapter reads from the first
          // field and not from where the __typename loop stopped. Example: for
          // {"__typename":"T",…} the loop stores "T", and after the rewind the fragment adapter
          // sees every field, __typename included.
          reader.rewind()
          val _fragments = Fragments.fromJson(reader, customScalarAdapters)
          // __typename!! throws NullPointerException when the object had no __typename, even if
          // the fragment adapter parsed the rest.
          return com.selrano.descarga.data.fragment.LiveVideoCardFragment.LogoImage(
              __typename = __typename!!,
              fragments = _fragments
          )
        }

        /**
         * Writes __typename first, then lets the fragment adapter add its own fields to the same
         * JSON object; no nested object is opened for the fragment.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.LogoImage) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Links the logo to the shared ImageAssetFragment adapter, so the logo is parsed by the
         * same code as other image assets; it reads no fields of its own.
         */
        private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.LogoImage.Fragments> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.LogoImage.Fragments {
            // Rewinds again so this adapter starts at the object's first field no matter what was
            // read from the object before it was called.
            reader.rewind()
            val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
            return com.selrano.descarga.data.fragment.LiveVideoCardFragment.LogoImage.Fragments(
                imageAssetFragment = _imageAssetFragment
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.LogoImage.Fragments) {
            // Writes only the fragment's fields and no name of its own, so they merge into the
            // enclosing logo object.
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
          }
        }
      }

    /**
     * Same two-pass scheme as LogoImage, for the card's main image; it also needs the buffering
     * that obj(true) provides.
     */
    object Image : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.Image> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.Image {
          var __typename: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Returns to the first field so the fragment adapter sees the whole image object.
          reader.rewind()
          val _fragments = Fragments.fromJson(reader, customScalarAdapters)
          return com.selrano.descarga.data.fragment.LiveVideoCardFragment.Image(
              __typename = __typename!!,
              fragments = _fragments
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Image) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Hands the whole image object to the shared ImageAssetFragment adapter.
         */
        private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.Image.Fragments> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.Image.Fragments {
            reader.rewind()
            val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
            return com.selrano.descarga.data.fragment.LiveVideoCardFragment.Image.Fragments(
                imageAssetFragment = _imageAssetFragment
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Image.Fragments) {
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
          }
        }
      }

    /**
     * Reads one schedule entry in a single pass with no rewind. Five fields are required (id,
     * startDate, endDate, vodAvailable and imageAssets); title and video may be absent or null.
     */
    object Schedule : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.Schedule> {
        /**
         * Positions 0 to 6 match the branches in fromJson; for example vodAvailable is 4 and video
         * is 6.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "startDate", "endDate", "title", "vodAvailable", "imageAssets", "video")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.Schedule {
          var _id: String? = null
          var _startDate: Date? = null
          var _endDate: Date? = null
          var _title: String? = null
          var _vodAvailable: Boolean? = null
          var _imageAssets: List<com.selrano.descarga.data.fragment.LiveVideoCardFragment.ImageAsset>? = null
          var _video: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Video? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              // Dates come from whatever adapter is registered for the DateTime scalar in
              // customScalarAdapters, so the date format accepted here is set by that registration
              // and not by this object.
              1 -> _startDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
              2 -> _endDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
              // The nullable string adapter turns a JSON null into a null title.
              3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // BooleanAdapter takes no null, so vodAvailable must be true or false when present.
              4 -> _vodAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
              // The array itself must be present and non-null, while each element is read with its
              // own buffered ImageAsset adapter; an empty array gives an empty list.
              5 -> _imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
              6 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // If any of the five required fields is missing, its !! throws NullPointerException, so
          // a schedule is either built whole or not built at all.
          return com.selrano.descarga.data.fragment.LiveVideoCardFragment.Schedule(
              id = _id!!,
              startDate = _startDate!!,
              endDate = _endDate!!,
              title = _title,
              vodAvailable = _vodAvailable!!,
              imageAssets = _imageAssets!!,
              video = _video
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Schedule) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("startDate")
          // Uses the same registered DateTime adapter as fromJson, so dates are written in the
          // format that adapter produces.
          customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.startDate)
          writer.name("endDate")
          customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.endDate)
          writer.name("title")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("vodAvailable")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.vodAvailable)
          writer.name("imageAssets")
          // Writes a JSON array with one object per item, each through the buffered ImageAsset
          // adapter, mirroring how fromJson reads the list.
          ImageAsset.obj(true).list().toJson(writer, customScalarAdapters, value.imageAssets)
          writer.name("video")
          Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
        }
      }

    /**
     * Adapter for each element of Schedule.imageAssets. Like LogoImage, it reads __typename,
     * rewinds, and parses the whole element again as an image asset fragment.
     */
    object ImageAsset : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.ImageAsset> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.ImageAsset {
          var __typename: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Rewinding depends on the obj(true) wrapper that Schedule applies to every list
          // element.
          reader.rewind()
          val _fragments = Fragments.fromJson(reader, customScalarAdapters)
          return com.selrano.descarga.data.fragment.LiveVideoCardFragment.ImageAsset(
              __typename = __typename!!,
              fragments = _fragments
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.ImageAsset) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Hands each list element to the shared ImageAssetFragment adapter after rewinding to its
         * first field.
         */
        private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.ImageAsset.Fragments> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.ImageAsset.Fragments {
            reader.rewind()
            val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
            return com.selrano.descarga.data.fragment.LiveVideoCardFragment.ImageAsset.Fragments(
                imageAssetFragment = _imageAssetFragment
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.ImageAsset.Fragments) {
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
          }
        }
      }

    /**
     * Two-pass adapter for the schedule's video: after __typename is read, the same object is
     * parsed again by the EPG video asset fragment adapter.
     */
    object Video : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.Video> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.Video {
          var __typename: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Returns to the first field so the EPG video asset fragment adapter reads the whole
          // video object.
          reader.rewind()
          val _fragments = Fragments.fromJson(reader, customScalarAdapters)
          return com.selrano.descarga.data.fragment.LiveVideoCardFragment.Video(
              __typename = __typename!!,
              fragments = _fragments
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Video) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.Video.Fragments> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.Video.Fragments {
            reader.rewind()
            // Any exception thrown by the EPG video asset fragment adapter propagates out of
            // Video.fromJson and out of the enclosing Schedule read.
            val _epgVideoAssetFragment = EpgVideoAssetFragmentImpl_ResponseAdapter.EpgVideoAssetFragment.fromJson(reader, customScalarAdapters)
            return com.selrano.descarga.data.fragment.LiveVideoCardFragment.Video.Fragments(
                epgVideoAssetFragment = _epgVideoAssetFragment
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Video.Fragments) {
            // Adds the fragment's fields to the video object after __typename, with no nesting.
            EpgVideoAssetFragmentImpl_ResponseAdapter.EpgVideoAssetFragment.toJson(writer, customScalarAdapters, value.epgVideoAssetFragment)
          }
        }
      }

    /**
     * Two-pass adapter for the card's channel object: only __typename is read here, and the whole
     * object is then parsed by EpgChannelFragmentNoScheduleImpl_ResponseAdapter.
     */
    object Channel : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.Channel> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.Channel {
          var __typename: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Returns to the start of the channel object, which the obj(true) wrapper in the card
          // adapter has buffered.
          reader.rewind()
          val _fragments = Fragments.fromJson(reader, customScalarAdapters)
          return com.selrano.descarga.data.fragment.LiveVideoCardFragment.Channel(
              __typename = __typename!!,
              fragments = _fragments
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Channel) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.Channel.Fragments> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.Channel.Fragments {
            reader.rewind()
            // Reads the channel object a second time in full through the
            // EpgChannelFragmentNoSchedule adapter.
            val _epgChannelFragmentNoSchedule = EpgChannelFragmentNoScheduleImpl_ResponseAdapter.EpgChannelFragmentNoSchedule.fromJson(reader, customScalarAdapters)
            return com.selrano.descarga.data.fragment.LiveVideoCardFragment.Channel.Fragments(
                epgChannelFragmentNoSchedule = _epgChannelFragmentNoSchedule
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Channel.Fragments) {
            // Writes the channel fragment's fields into the same JSON object that already holds
            // __typename.
            EpgChannelFragmentNoScheduleImpl_ResponseAdapter.EpgChannelFragmentNoSchedule.toJson(writer, customScalarAdapters, value.epgChannelFragmentNoSchedule)
          }
        }
      }

    /**
     * Two-pass adapter for the card's stream; the fragment part comes from the VideoStreamFragment
     * adapter.
     */
    object Stream : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.Stream> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.Stream {
          var __typename: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Returns to the first field so VideoStreamFragment reads the whole stream object,
          // including fields the __typename loop passed.
          reader.rewind()
          val _fragments = Fragments.fromJson(reader, customScalarAdapters)
          return com.selrano.descarga.data.fragment.LiveVideoCardFragment.Stream(
              __typename = __typename!!,
              fragments = _fragments
          )
        }

        /**
         * __typename is written first and the fragment's fields follow in the same object;
         * fromJson reads by name, so this order only shapes the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Stream) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardFragment.Stream.Fragments> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.LiveVideoCardFragment.Stream.Fragments {
            // Rewinds once more so the stream fragment starts at the object's first field.
            reader.rewind()
            val _videoStreamFragment = VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.fromJson(reader, customScalarAdapters)
            return com.selrano.descarga.data.fragment.LiveVideoCardFragment.Stream.Fragments(
                videoStreamFragment = _videoStreamFragment
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.LiveVideoCardFragment.Stream.Fragments) {
            VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.toJson(writer, customScalarAdapters, value.videoStreamFragment)
          }
        }
      }
  }
