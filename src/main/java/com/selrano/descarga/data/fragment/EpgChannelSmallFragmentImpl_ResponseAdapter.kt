/*
 * Converts the JSON of an EPG channel response into EpgChannelSmallFragment and its nested types,
 * and writes those values back to JSON in the same field order. Each nested object has its own
 * adapter, and the channel adapter drives them through list(), nullable() and obj() wrappers.
 * Those wrappers handle array brackets, JSON null, and opening and closing each nested object.
 * Adapters for types that hold fragments read __typename, rewind to the start of the same object,
 * then hand that object to another fragment's adapter, which is why they are wrapped with
 * obj(true). Required fields are checked with !! only after the whole object has been read.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.adapter.ContentBadge_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContentBlockReason_ResponseAdapter
import java.util.Date

/**
 * Groups one adapter per object type of the channel response; each is a stateless singleton whose
 * working values live in locals, so one instance serves every call.
 */
object EpgChannelSmallFragmentImpl_ResponseAdapter {
  object EpgChannelSmallFragment : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment> {
    /**
     * The position of each name is what selectName returns and must match the numbered branches in
     * fromJson. Inserting or reordering a name without renumbering the when would shift later
     * fields into the wrong variables. toJson writes names in this same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "channelTitle",
        "channelNumber",
        "channelDescription",
        "backgroundColor",
        "imageAssets",
        "badges",
        "upcomingScheduleByHours",
        "stream",
        "pageAnalyticsMetadata"
    )

    /**
     * Expects the reader to be positioned inside the channel object already; this method neither
     * opens nor closes it, the caller does, as obj() does for the nested adapters below. Each
     * field found is stored in a nullable local, the loop ends on the first selectName result
     * outside 0..9, and only then are required fields checked.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgChannelSmallFragment {
      var _id: String? = null
      var _channelTitle: String? = null
      var _channelNumber: Int? = null
      var _channelDescription: String? = null
      var _backgroundColor: String? = null
      var _imageAssets: List<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.ImageAsset>? = null
      var _badges: List<ContentBadge>? = null
      var _upcomingScheduleByHours: List<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.UpcomingScheduleByHour>? = null
      var _stream: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Stream? = null
      var _pageAnalyticsMetadata: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.PageAnalyticsMetadata? = null
      // Every branch is a plain assignment, so if a name appears twice the later value replaces
      // the earlier one.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _channelTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _channelNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _channelDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Image assets, stream and analytics metadata are wrapped in obj(true) because their
          // adapters rewind to re-read the same object for a fragment. Schedule entries use
          // obj(false) because their adapter reads each object in one pass.
          5 -> _imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          6 -> _badges = ContentBadge_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // Example: "upcomingScheduleByHours": [{...}, {...}] matches index 7, and list() reads
          // the array, calling UpcomingScheduleByHour.fromJson once per element to give a two-item
          // list.
          7 -> _upcomingScheduleByHours = UpcomingScheduleByHour.obj(false).list().fromJson(reader, customScalarAdapters)
          // Only stream among the object and list fields is wrapped in nullable(), so a JSON null
          // here becomes null. imageAssets, badges, upcomingScheduleByHours and
          // pageAnalyticsMetadata have no such wrapper.
          8 -> _stream = Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> _pageAnalyticsMetadata = PageAnalyticsMetadata.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks turn a missing id, imageAssets, badges, upcomingScheduleByHours or
      // pageAnalyticsMetadata into a NullPointerException, so the whole channel fails to parse.
      // The other five fields may stay null.
      return com.selrano.descarga.data.fragment.EpgChannelSmallFragment(
        id = _id!!,
        channelTitle = _channelTitle,
        channelNumber = _channelNumber,
        channelDescription = _channelDescription,
        backgroundColor = _backgroundColor,
        imageAssets = _imageAssets!!,
        badges = _badges!!,
        upcomingScheduleByHours = _upcomingScheduleByHours!!,
        stream = _stream,
        pageAnalyticsMetadata = _pageAnalyticsMetadata!!
      )
    }

    /**
     * Writes only names and values, in RESPONSE_NAMES order, without beginObject or endObject, so
     * the caller must already have opened the object. Each value goes through the same adapter
     * chain fromJson uses, so a written value reads back through fromJson with the same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("channelTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelTitle)

      writer.name("channelNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.channelNumber)

      writer.name("channelDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.channelDescription)

      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)

      writer.name("imageAssets")
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters,
          value.imageAssets)

      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)

      writer.name("upcomingScheduleByHours")
      UpcomingScheduleByHour.obj(
          false).list().toJson(writer, customScalarAdapters, value.upcomingScheduleByHours)

      // A null stream is written as JSON null through nullable(); pageAnalyticsMetadata has no
      // such wrapper and is written as an object.
      writer.name("stream")
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.stream)

      writer.name("pageAnalyticsMetadata")
      PageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters,
          value.pageAnalyticsMetadata)
    }
  }

  /**
   * Reads one image asset entry. Its own class keeps only __typename, and the rest of the object
   * is handed to ImageAssetFragment from the same JSON.
   */
  object ImageAsset : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.ImageAsset> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgChannelSmallFragment.ImageAsset {
      var __typename: String? = null
      // Only __typename is captured by this loop; the remaining fields are read after the rewind
      // below.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the first field of this object so the fragment adapter can see fields that
      // came before or after __typename. This needs a reader that can go back, which is why the
      // channel adapter wraps ImageAsset in obj(true).
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.EpgChannelSmallFragment.ImageAsset(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.ImageAsset
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object right after __typename, giving one
      // flat object rather than a nested one. That flat shape is what fromJson reads back.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Has no response names of its own; it delegates the whole current object to
     * ImageAssetFragment and stores the result.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.EpgChannelSmallFragment.ImageAsset.Fragments {
        // Rewinds even though ImageAsset.fromJson already did, so this read does not depend on
        // where the caller left the reader.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgChannelSmallFragment.ImageAsset.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.ImageAsset.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Reads one schedule entry of the channel in a single pass with no rewind of its own. That is
   * why the channel adapter wraps it in obj(false); its nested Video is buffered separately.
   */
  object UpcomingScheduleByHour : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.UpcomingScheduleByHour> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "startDate",
        "endDate",
        "vodAvailable",
        "epgAvailability",
        "video",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgChannelSmallFragment.UpcomingScheduleByHour {
      var _id: String? = null
      var _startDate: Date? = null
      var _endDate: Date? = null
      var _vodAvailable: Boolean? = null
      var _epgAvailability: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.EpgAvailability? = null
      var _video: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Video? = null
      var _title: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // startDate and endDate use the DateTime custom scalar, converted to java.util.Date by
          // whatever adapter customScalarAdapters holds for DateTime.type. toJson looks up the
          // same adapter, so both directions use one format.
          1 -> _startDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          2 -> _endDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          3 -> _vodAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // epgAvailability and video are optional, and nullable() maps a JSON null to null. Video
          // holds a fragment and is buffered with obj(true); epgAvailability needs no rewind and
          // uses obj(false).
          4 -> _epgAvailability = EpgAvailability.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, startDate, endDate and vodAvailable are required. If any is absent, the !! throws, and
      // the exception propagates out of the list adapter, so the whole channel fails to parse.
      return com.selrano.descarga.data.fragment.EpgChannelSmallFragment.UpcomingScheduleByHour(
        id = _id!!,
        startDate = _startDate!!,
        endDate = _endDate!!,
        vodAvailable = _vodAvailable!!,
        epgAvailability = _epgAvailability,
        video = _video,
        title = _title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.UpcomingScheduleByHour
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.startDate)

      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.endDate)

      writer.name("vodAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.vodAvailable)

      writer.name("epgAvailability")
      EpgAvailability.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.epgAvailability)

      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads whether an EPG entry is blocked and, optionally, why. isBlocked must be present. reason
   * goes through ContentBlockReason_ResponseAdapter wrapped in nullable(), so a JSON null yields
   * null.
   */
  object EpgAvailability : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.EpgAvailability> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isBlocked",
        "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgChannelSmallFragment.EpgAvailability {
      var _isBlocked: Boolean? = null
      var _reason: ContentBlockReason? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.EpgChannelSmallFragment.EpgAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.EpgAvailability
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)

      writer.name("reason")
      // Both keys are written on every call, with a null reason written as JSON null.
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.reason)
    }
  }

  /**
   * Reads a programme's video the same two-pass way as ImageAsset. __typename is read here, and
   * the object's fields are then read again by EpgVideoAssetBasicFragment after a rewind.
   */
  object Video : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Video {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Video(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Video
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // EpgVideoAssetBasicFragment writes its fields into this same object after __typename,
      // matching the flat shape fromJson expects.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Video.Fragments {
        reader.rewind()
        val _epgVideoAssetBasicFragment = EpgVideoAssetBasicFragmentImpl_ResponseAdapter.EpgVideoAssetBasicFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Video.Fragments(
          epgVideoAssetBasicFragment = _epgVideoAssetBasicFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Video.Fragments
      ) {
        EpgVideoAssetBasicFragmentImpl_ResponseAdapter.EpgVideoAssetBasicFragment.toJson(writer, customScalarAdapters, value.epgVideoAssetBasicFragment)
      }
    }
  }

  /**
   * Same two-pass read as ImageAsset, with VideoStreamFragment filling the fragment. The channel
   * adapter also wraps this one in nullable(), so a channel with a null stream still parses.
   */
  object Stream : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Stream> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Stream {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Stream(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Stream
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Stream.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Stream.Fragments {
        // Starts again from the object's first field, since __typename may have been read after
        // some of the fragment's fields.
        reader.rewind()
        val _videoStreamFragment = VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Stream.Fragments(
          videoStreamFragment = _videoStreamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.Stream.Fragments
      ) {
        VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.toJson(writer, customScalarAdapters, value.videoStreamFragment)
      }
    }
  }

  /**
   * Same two-pass read again, delegating to AnalyticsTrackingMetadataFragment. Unlike Stream, its
   * caller does not wrap it in nullable(), and the channel's !! requires this object to be
   * present.
   */
  object PageAnalyticsMetadata : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.PageAnalyticsMetadata> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.EpgChannelSmallFragment.PageAnalyticsMetadata {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.EpgChannelSmallFragment.PageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.PageAnalyticsMetadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.EpgChannelSmallFragment.PageAnalyticsMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.EpgChannelSmallFragment.PageAnalyticsMetadata.Fragments {
        // The fragment's fields may sit before or after __typename in the JSON, so reading
        // restarts from the object's first field.
        reader.rewind()
        val _analyticsTrackingMetadataFragment = AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgChannelSmallFragment.PageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = _analyticsTrackingMetadataFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.EpgChannelSmallFragment.PageAnalyticsMetadata.Fragments
      ) {
        // Writes the analytics fragment's fields into the object that PageAnalyticsMetadata.toJson
        // is filling, directly after __typename.
        AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer, customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }
    }
  }
}
