/*
 * Converts a channel query's JSON response to and from typed ChannelQuery models, with one adapter
 * object per selection level. Data reads the top-level channelById object and hands it to
 * ChannelById. ChannelById passes each nested object or list to a sibling adapter here, to an enum
 * adapter, to a custom scalar adapter, or to a fragment adapter from another package. Each
 * fromJson matches keys by their index in its own RESPONSE_NAMES list and then asserts required
 * fields with !!, so a missing non-null field throws once the object has been read. Objects that
 * carry a fragment are read twice: once for __typename, then again from the start after a rewind
 * for the fragment's fields.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.EpgVideoAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.VideoStreamFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.ChannelQuery
import com.selrano.descarga.data.type.adapter.ContentBadge_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContentBlockReason_ResponseAdapter
import java.util.Date

/**
 * Groups the adapters. None of them declares mutable state, so one instance serves every read and
 * write.
 */
object ChannelQuery_ResponseAdapter {

  object Data : Adapter<ChannelQuery.Data> {
    /**
     * Reads the root data object. channelById has no !! check, so it ends up null both when the
     * JSON value is null and when the key never appears.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.Data {
      var _channelById: ChannelQuery.ChannelById? = null
      while (true) {
        // selectName gives the current key's index in RESPONSE_NAMES, so branch 0 means
        // "channelById". Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null before the object adapter runs, so ChannelById.fromJson
          // only ever sees an actual object.
          0 -> _channelById = ChannelById.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChannelQuery.Data(
        channelById = _channelById
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelQuery.Data
    ) {
      // Each value inside an object must be preceded by its key, so name is always called before
      // the inner adapter writes.
      writer.name("channelById")
      // Uses the same nullable object adapter as fromJson, so a null channel is written as JSON
      // null.
      ChannelById.obj().nullable().toJson(writer, customScalarAdapters, value.channelById)
    }

    /**
     * Each name's position is the number the when branches in fromJson use. Adding or reordering
     * names needs matching changes there.
     */
    val RESPONSE_NAMES: List<String> = listOf(
     "channelById"
    )
  }

  /**
   * Adapter for the channel itself: twelve fields mixing scalars, lists, nested objects and
   * fragment holders.
   */
  object ChannelById : Adapter<ChannelQuery.ChannelById> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.ChannelById {
      // Every field starts as null so the !! checks at the end can tell which required keys never
      // arrived. Keys may come in any order.
      var _id: String? = null
      var _title: String? = null
      var _channelNumber: Int? = null
      var _description: String? = null
      var _imageAssets: List<ChannelQuery.ImageAsset>? = null
      var _backgroundColor: String? = null
      var _upcomingScheduleByHours: List<ChannelQuery.UpcomingScheduleByHour>? = null
      var _stream: ChannelQuery.Stream? = null
      var _badges: List<com.selrano.descarga.data.type.ContentBadge>? = null
      var _channelAvailability: ChannelQuery.ChannelAvailability? = null
      var _pageAnalyticsMetadata: ChannelQuery.PageAnalyticsMetadata? = null
      var _trackingMetadata: ChannelQuery.TrackingMetadata1? = null
      while (true) {
        // For example, the key "badges" sits at index 8 in RESPONSE_NAMES, so it lands in branch 8
        // and is read as a list of ContentBadge enum values.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _channelNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each image object so ImageAsset can rewind and read it a second time
          // for its fragment. list() applies that adapter to every element of the array.
          4 -> _imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          5 -> _backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _upcomingScheduleByHours = UpcomingScheduleByHour.obj().list().fromJson(reader, customScalarAdapters)
          // The stream may be JSON null, in which case nullable() yields null. A present stream is
          // buffered because Stream rewinds for its fragment.
          7 -> _stream = Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> _badges = ContentBadge_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // ChannelAvailability has no fragment and never rewinds, so it is read without
          // buffering. It is also not nullable, so a JSON null here is not accepted.
          9 -> _channelAvailability = ChannelAvailability.obj().fromJson(reader, customScalarAdapters)
          10 -> _pageAnalyticsMetadata = PageAnalyticsMetadata.obj(true).fromJson(reader, customScalarAdapters)
          11 -> _trackingMetadata = TrackingMetadata1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are asserted here. If the response lacks "imageAssets", for instance,
      // _imageAssets is still null and the !! throws a NullPointerException instead of building a
      // partial object. title, channelNumber, description, backgroundColor and stream may stay
      // null.
      return ChannelQuery.ChannelById(
        id = _id!!,
        title = _title,
        channelNumber = _channelNumber,
        description = _description,
        imageAssets = _imageAssets!!,
        backgroundColor = _backgroundColor,
        upcomingScheduleByHours = _upcomingScheduleByHours!!,
        stream = _stream,
        badges = _badges!!,
        channelAvailability = _channelAvailability!!,
        pageAnalyticsMetadata = _pageAnalyticsMetadata!!,
        trackingMetadata = _trackingMetadata!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order with the same inner adapters fromJson uses, so the
     * written shape mirrors the shape that is read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelQuery.ChannelById
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("channelNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.channelNumber)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("imageAssets")
      // Each image is written through the same buffered object adapter used for reading. The list
      // itself is non-null by type.
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters, value.imageAssets)

      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)

      writer.name("upcomingScheduleByHours")
      UpcomingScheduleByHour.obj().list().toJson(writer, customScalarAdapters, value.upcomingScheduleByHours)

      writer.name("stream")
      // A null stream is written as JSON null by the nullable wrapper.
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)

      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)

      writer.name("channelAvailability")
      ChannelAvailability.obj().toJson(writer, customScalarAdapters, value.channelAvailability)

      writer.name("pageAnalyticsMetadata")
      PageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters, value.pageAnalyticsMetadata)

      writer.name("trackingMetadata")
      // The channel's tracking metadata goes through TrackingMetadata1, while schedule entries use
      // TrackingMetadata. Both wrap the same playback tracking fragment but produce different
      // model types.
      TrackingMetadata1.obj(true).toJson(writer, customScalarAdapters, value.trackingMetadata)
    }

    /**
     * Twelve names that must line up with branches 0 to 11 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "title",
     "channelNumber",
     "description",
     "imageAssets",
     "backgroundColor",
     "upcomingScheduleByHours",
     "stream",
     "badges",
     "channelAvailability",
     "pageAnalyticsMetadata",
     "trackingMetadata"
    )
  }

  /**
   * Adapter for one image entry: __typename plus the fields of an image asset fragment.
   */
  object ImageAsset : Adapter<ChannelQuery.ImageAsset> {
    /**
     * Reading happens in two passes. The loop stores only __typename, and the fragment's keys are
     * handled afterwards by Fragments.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.ImageAsset {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns the reader to the start of this object. This only works because ChannelById
      // wraps this adapter with obj(true), which buffers the object first.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      // __typename is required, so a missing key throws here, after the fragment has already been
      // parsed.
      return ChannelQuery.ImageAsset(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename first and then the fragment, both into the object the caller has already
     * opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.ImageAsset) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No writer.name comes before this call, so the fragment's output sits in the current object
      // next to __typename rather than under a key of its own.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private helper that builds the Fragments wrapper. Only the enclosing adapter calls it, right
     * after its own rewind.
     */
    private object Fragments : Adapter<ChannelQuery.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.ImageAsset.Fragments {
        // Rewinds once more so the fragment adapter starts at the object's first key, wherever the
        // __typename loop stopped. Each image is therefore rewound twice, once by the parent and
        // once here.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

        return ChannelQuery.ImageAsset.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      /**
       * Writes only the fragment's fields. The surrounding object and __typename belong to
       * ImageAsset.toJson.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.ImageAsset.Fragments) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }

    /**
     * Only __typename is matched by name here; every other key belongs to the fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf(
     "__typename"
    )
  }

  /**
   * Adapter for one entry in the upcomingScheduleByHours list. ChannelById reads it without
   * buffering because the entry itself never rewinds.
   */
  object UpcomingScheduleByHour : Adapter<ChannelQuery.UpcomingScheduleByHour> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.UpcomingScheduleByHour {
      // As in ChannelById, fields start null so the !! checks can detect required keys that are
      // missing.
      var _id: String? = null
      var _title: String? = null
      var _startDate: Date? = null
      var _endDate: Date? = null
      var _vodAvailable: Boolean? = null
      var _epgAvailability: ChannelQuery.EpgAvailability? = null
      var _subtitle: String? = null
      var _video: ChannelQuery.Video? = null
      var _trackingMetadata: ChannelQuery.TrackingMetadata? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // startDate and endDate use the DateTime custom scalar. Their adapter is looked up in
          // the CustomScalarAdapters passed in, so how the JSON value becomes a Date depends on
          // what the caller registered for that type.
          2 -> _startDate = customScalarAdapters.responseAdapterFor<Date>(com.selrano.descarga.data.type.DateTime.type).fromJson(reader, customScalarAdapters)
          3 -> _endDate = customScalarAdapters.responseAdapterFor<Date>(com.selrano.descarga.data.type.DateTime.type).fromJson(reader, customScalarAdapters)
          // vodAvailable goes through BooleanAdapter with no nullable wrapper, so the value has to
          // be a JSON boolean.
          4 -> _vodAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _epgAvailability = EpgAvailability.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // video may be null. When present it is buffered for the same rewind-based fragment
          // reading as the other fragment holders.
          7 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Each schedule entry's tracking object is buffered because TrackingMetadata rewinds to
          // read its fragment.
          8 -> _trackingMetadata = TrackingMetadata.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required here: id, startDate, endDate, vodAvailable and trackingMetadata. title,
      // epgAvailability, subtitle and video may be null. For example, an entry without an
      // "endDate" key throws on _endDate!!.
      return ChannelQuery.UpcomingScheduleByHour(
        id = _id!!,
        title = _title,
        startDate = _startDate!!,
        endDate = _endDate!!,
        vodAvailable = _vodAvailable!!,
        epgAvailability = _epgAvailability,
        subtitle = _subtitle,
        video = _video,
        trackingMetadata = _trackingMetadata!!
      )
    }

    /**
     * Mirrors fromJson field by field, in RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelQuery.UpcomingScheduleByHour
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("startDate")
      // Dates are written back through the same registered DateTime adapter, so their JSON format
      // is whatever that adapter produces.
      customScalarAdapters.responseAdapterFor<Date>(com.selrano.descarga.data.type.DateTime.type).toJson(writer, customScalarAdapters, value.startDate)

      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(com.selrano.descarga.data.type.DateTime.type).toJson(writer, customScalarAdapters, value.endDate)

      writer.name("vodAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.vodAvailable)

      writer.name("epgAvailability")
      EpgAvailability.obj().nullable().toJson(writer, customScalarAdapters, value.epgAvailability)

      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)

      writer.name("trackingMetadata")
      TrackingMetadata.obj(true).toJson(writer, customScalarAdapters, value.trackingMetadata)
    }

    /**
     * Nine names matching branches 0 to 8 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
     "id",
     "title",
     "startDate",
     "endDate",
     "vodAvailable",
     "epgAvailability",
     "subtitle",
     "video",
     "trackingMetadata"
    )
  }

  /**
   * Adapter for a schedule entry's availability: a required blocked flag and an optional reason.
   */
  object EpgAvailability : Adapter<ChannelQuery.EpgAvailability> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.EpgAvailability {
      var _isBlocked: Boolean? = null
      var _reason: com.selrano.descarga.data.type.ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // reason is an enum read through ContentBlockReason_ResponseAdapter, and nullable() lets
          // it be JSON null.
          1 -> _reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing isBlocked throws here, while a missing reason simply stays null.
      return ChannelQuery.EpgAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    /**
     * Writes both keys every time; a null reason is written as JSON null instead of being left
     * out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelQuery.EpgAvailability
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)

      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }

    val RESPONSE_NAMES: List<String> = listOf(
     "isBlocked",
     "reason"
    )
  }

  /**
   * Adapter for a schedule entry's video: __typename plus the EPG video asset fragment, read with
   * the same two-pass rewind as ImageAsset.
   */
  object Video : Adapter<ChannelQuery.Video> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.Video {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on UpcomingScheduleByHour wrapping this adapter with obj(true); rewind needs the
      // buffered object.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return ChannelQuery.Video(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<ChannelQuery.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.Video.Fragments {
        // Starts again at the beginning of the buffered video object so EpgVideoAssetFragment sees
        // every key.
        reader.rewind()
        val _epgVideoAssetFragment = EpgVideoAssetFragmentImpl_ResponseAdapter.EpgVideoAssetFragment.fromJson(reader, customScalarAdapters)

        return ChannelQuery.Video.Fragments(
          epgVideoAssetFragment = _epgVideoAssetFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.Video.Fragments) {
        EpgVideoAssetFragmentImpl_ResponseAdapter.EpgVideoAssetFragment.toJson(writer, customScalarAdapters, value.epgVideoAssetFragment)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
     "__typename"
    )
  }

  /**
   * Adapter for a schedule entry's tracking data, which wraps the playback tracking fragment.
   */
  object TrackingMetadata : Adapter<ChannelQuery.TrackingMetadata> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.TrackingMetadata {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Its call site in UpcomingScheduleByHour uses obj(true), which gives this rewind a buffered
      // object to return to.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return ChannelQuery.TrackingMetadata(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.TrackingMetadata) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Reads the same fragment as TrackingMetadata1.Fragments but builds a different wrapper type,
     * so the two are not interchangeable.
     */
    private object Fragments : Adapter<ChannelQuery.TrackingMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.TrackingMetadata.Fragments {
        // The fragment reads from the first key of the object, not from where the __typename loop
        // stopped.
        reader.rewind()
        val _videoPlaybackTrackingDataFragment = VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.fromJson(reader, customScalarAdapters)

        return ChannelQuery.TrackingMetadata.Fragments(
          videoPlaybackTrackingDataFragment = _videoPlaybackTrackingDataFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.TrackingMetadata.Fragments) {
        VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.toJson(writer, customScalarAdapters, value.videoPlaybackTrackingDataFragment)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
     "__typename"
    )
  }

  /**
   * Adapter for the channel's stream, wrapping the video stream fragment. It is reached only when
   * the stream value is not JSON null.
   */
  object Stream : Adapter<ChannelQuery.Stream> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.Stream {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The call site in ChannelById buffers with obj(true), so this rewind has stored content to
      // return to.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return ChannelQuery.Stream(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.Stream) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<ChannelQuery.Stream.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.Stream.Fragments {
        // The stream fragment reads the whole buffered object from its first key.
        reader.rewind()
        val _videoStreamFragment = VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.fromJson(reader, customScalarAdapters)

        return ChannelQuery.Stream.Fragments(
          videoStreamFragment = _videoStreamFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.Stream.Fragments) {
        VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.toJson(writer, customScalarAdapters, value.videoStreamFragment)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
     "__typename"
    )
  }

  /**
   * Same shape as EpgAvailability but tied to the channel-level type. ChannelById requires it and
   * reads it without buffering.
   */
  object ChannelAvailability : Adapter<ChannelQuery.ChannelAvailability> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.ChannelAvailability {
      var _isBlocked: Boolean? = null
      var _reason: com.selrano.descarga.data.type.ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isBlocked is asserted non-null; reason stays null when it is absent.
      return ChannelQuery.ChannelAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelQuery.ChannelAvailability
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)

      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }

    /**
     * Two names, indices 0 and 1, matching the two branches. toJson writes them in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
     "isBlocked",
     "reason"
    )
  }

  /**
   * Adapter for the channel's page analytics metadata, wrapping the analytics tracking fragment.
   * Its call site buffers it with obj(true) for the rewind.
   */
  object PageAnalyticsMetadata : Adapter<ChannelQuery.PageAnalyticsMetadata> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.PageAnalyticsMetadata {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered object so the fragment holder can read it again from the top.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return ChannelQuery.PageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename first, then the analytics fragment's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.PageAnalyticsMetadata) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<ChannelQuery.PageAnalyticsMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.PageAnalyticsMetadata.Fragments {
        // AnalyticsTrackingMetadataFragment reads every key of the rewound object, which includes
        // __typename again.
        reader.rewind()
        val _analyticsTrackingMetadataFragment = AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader, customScalarAdapters)

        return ChannelQuery.PageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = _analyticsTrackingMetadataFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.PageAnalyticsMetadata.Fragments) {
        AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer, customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }
    }

    /**
     * Only __typename is matched here; the analytics fields are left to the fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf(
     "__typename"
    )
  }

  /**
   * Channel-level counterpart of TrackingMetadata. It is required on ChannelById, just as
   * TrackingMetadata is required on each schedule entry.
   */
  object TrackingMetadata1 : Adapter<ChannelQuery.TrackingMetadata1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.TrackingMetadata1 {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ChannelById wraps this adapter with obj(true), which this rewind depends on.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return ChannelQuery.TrackingMetadata1(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes the same structure as TrackingMetadata.toJson, only for the channel-level model.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.TrackingMetadata1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<ChannelQuery.TrackingMetadata1.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelQuery.TrackingMetadata1.Fragments {
        // The same VideoPlaybackTrackingDataFragment adapter is used here and in
        // TrackingMetadata.Fragments, so a change to that fragment affects both the channel and
        // each schedule entry.
        reader.rewind()
        val _videoPlaybackTrackingDataFragment = VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.fromJson(reader, customScalarAdapters)

        return ChannelQuery.TrackingMetadata1.Fragments(
          videoPlaybackTrackingDataFragment = _videoPlaybackTrackingDataFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelQuery.TrackingMetadata1.Fragments) {
        VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.toJson(writer, customScalarAdapters, value.videoPlaybackTrackingDataFragment)
      }
    }

    /**
     * As in the other fragment holders, only __typename is matched by name and the rest goes to
     * the fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf(
     "__typename"
    )
  }
}
