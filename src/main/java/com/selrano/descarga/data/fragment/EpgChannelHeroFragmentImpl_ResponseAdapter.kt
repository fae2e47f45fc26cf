/*
 * Converts the JSON of the EpgChannelHeroFragment GraphQL fragment into its Kotlin model and back,
 * using one Apollo Adapter object per nested selection. The top-level adapter reads each known key
 * by its index in RESPONSE_NAMES. It hands nested objects to the sibling adapters here and scalars
 * to Apollo's built-in or custom-scalar adapters, then enforces required fields with !!.
 * ImageAsset, Video, TrackingMetadata, Stream and PageAnalyticsMetadata read __typename, rewind
 * the reader and pass the same object to another fragment's adapter. For that reason they are
 * always wrapped with obj(true). Each toJson writes the fields back in RESPONSE_NAMES order.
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
import com.selrano.descarga.`data`.type.ContentBadge
import com.selrano.descarga.`data`.type.ContentBlockReason
import com.selrano.descarga.`data`.type.DateTime
import com.selrano.descarga.`data`.type.adapter.ContentBadge_ResponseAdapter
import com.selrano.descarga.`data`.type.adapter.ContentBlockReason_ResponseAdapter
import java.util.Date

/**
 * Groups one adapter per object type in the fragment; besides the RESPONSE_NAMES lists these
 * objects keep no fields, so one instance serves every call.
 */
public object EpgChannelHeroFragmentImpl_ResponseAdapter {
  /**
   * Entry adapter for the whole fragment; nested values are delegated to the sibling objects
   * below, each wrapped in obj(), list() or nullable() to match the field's shape.
   */
  public object EpgChannelHeroFragment :
      Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment> {
    /**
     * The position in this list is the code selectName returns and the when in fromJson matches,
     * so "id" is 0 and "pageAnalyticsMetadata" is 11; inserting or reordering a name shifts every
     * later branch, and the when must change with it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "isLive", "channelTitle",
        "channelNumber", "channelDescription", "backgroundColor", "imageAssets", "badges",
        "upcomingScheduleByHours", "stream", "channelAvailability", "pageAnalyticsMetadata")

    /**
     * Reads names directly with selectName, so the reader must already be inside the object; keys
     * may arrive in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment {
      // Every slot starts null, so after the loop a null means the key never arrived or, for
      // nullable fields, arrived as JSON null.
      var _id: String? = null
      var _isLive: Boolean? = null
      var _channelTitle: String? = null
      var _channelNumber: Int? = null
      var _channelDescription: String? = null
      var _backgroundColor: String? = null
      var _imageAssets: List<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ImageAsset>? = null
      var _badges: List<ContentBadge>? = null
      var _upcomingScheduleByHours: List<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.UpcomingScheduleByHour>? = null
      var _stream: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Stream? = null
      var _channelAvailability: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ChannelAvailability? = null
      var _pageAnalyticsMetadata: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.PageAnalyticsMetadata? = null
      // The loop is left only through the else branch, that is, when selectName yields anything
      // other than an index from 0 to 11.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isLive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _channelTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // For example, the key "channelNumber" selects index 3 and is read by
          // NullableIntAdapter, so a JSON null there stays null instead of failing.
          3 -> _channelNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _channelDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because ImageAsset.fromJson rewinds the reader to re-read the
          // same element; neither the list nor its elements are wrapped in nullable().
          6 -> _imageAssets =
              ImageAsset.obj(true).list().fromJson(reader,
              customScalarAdapters)

          // Each badge is read by the enum adapter for ContentBadge, and the list itself is
          // declared non-null.
          7 -> _badges = ContentBadge_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)

          // Plain obj() is enough here because UpcomingScheduleByHour reads its keys once and
          // never rewinds.
          8 -> _upcomingScheduleByHours =
              UpcomingScheduleByHour.obj().list().fromJson(reader,
              customScalarAdapters)

          // The only object field at this level wrapped in nullable(), so a JSON null yields a
          // null stream; obj(true) buffers the object for the rewind inside Stream.fromJson.
          9 -> _stream = Stream.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          // ChannelAvailability never rewinds, so it is unbuffered; unlike stream it has no
          // nullable() wrapper.
          10 -> _channelAvailability =
              ChannelAvailability.obj().fromJson(reader,
              customScalarAdapters)

          // Buffered because PageAnalyticsMetadata.fromJson rewinds before handing the object to
          // the analytics fragment adapter.
          11 -> _pageAnalyticsMetadata =
              PageAnalyticsMetadata.obj(true).fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // If the response lacks id, isLive, imageAssets, badges, upcomingScheduleByHours,
      // channelAvailability or pageAnalyticsMetadata, the matching !! throws NullPointerException.
      // channelTitle, channelNumber, channelDescription, backgroundColor and stream may be absent
      // and simply stay null.
      return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment(
        id = _id!!,
        isLive = _isLive!!,
        channelTitle = _channelTitle,
        channelNumber = _channelNumber,
        channelDescription = _channelDescription,
        backgroundColor = _backgroundColor,
        imageAssets = _imageAssets!!,
        badges = _badges!!,
        upcomingScheduleByHours = _upcomingScheduleByHours!!,
        stream = _stream,
        channelAvailability = _channelAvailability!!,
        pageAnalyticsMetadata = _pageAnalyticsMetadata!!
      )
    }

    /**
     * Emits name/value pairs in RESPONSE_NAMES order without opening or closing an object itself,
     * so the caller or an obj() wrapper must supply the enclosing braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isLive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLive)
      writer.name("channelTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelTitle)
      writer.name("channelNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.channelNumber)
      writer.name("channelDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelDescription)
      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("imageAssets")
      // Each nested value is written with the same adapter chain used to read it, so the output
      // parses again through fromJson.
      ImageAsset.obj(true).list().toJson(writer,
          customScalarAdapters, value.imageAssets)

      writer.name("badges")
      // Badges are written through the same ContentBadge enum adapter that read them.
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
      writer.name("upcomingScheduleByHours")
      UpcomingScheduleByHour.obj().list().toJson(writer,
          customScalarAdapters, value.upcomingScheduleByHours)

      // The name is always written first, so a null stream comes out as JSON null rather than
      // being left out.
      writer.name("stream")
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.stream)

      writer.name("channelAvailability")
      ChannelAvailability.obj().toJson(writer, customScalarAdapters,
          value.channelAvailability)

      writer.name("pageAnalyticsMetadata")
      PageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters,
          value.pageAnalyticsMetadata)

    }
  }

  /**
   * Reads an image asset in two passes over one JSON object: first only __typename, then, after a
   * rewind, the whole object through ImageAssetFragment's adapter.
   */
  public object ImageAsset :
      Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ImageAsset> {
    /**
     * With a single name, selectName returning 0 means __typename and any other result ends the
     * first pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ImageAsset {
      var __typename: String? = null
      // Keeps reading while the next selected name is __typename; every other key is left for the
      // second pass.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Moves back to the start of the buffered object so the fragment adapter sees every key,
      // including those passed over while looking for __typename; this relies on the buffered
      // reader that obj(true) supplies.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // The !! throws if the object carried no __typename key.
      return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ImageAsset(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ImageAsset,
    ) {
      // __typename is written first, and then the fragment adapter adds its own fields to the same
      // open object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Holds the single spread fragment; it rewinds again on its own, so it reads from the object
     * start wherever the caller left the reader.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ImageAsset.Fragments {
        reader.rewind()
        val imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ImageAsset.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ImageAsset.Fragments,
      ) {
        // Writes the fragment's fields straight into the enclosing object, without a nested name
        // or braces.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Adapter for one schedule entry; reached only through obj().list() from the top-level adapter,
   * which supplies the object braces.
   */
  public object UpcomingScheduleByHour :
      Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.UpcomingScheduleByHour> {
    /**
     * Nine names indexed 0 to 8, matching the branches of the when in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "startDate", "endDate", "subtitle",
        "title", "vodAvailable", "epgAvailability", "video", "trackingMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.UpcomingScheduleByHour {
      var _id: String? = null
      var _startDate: Date? = null
      var _endDate: Date? = null
      var _subtitle: String? = null
      var _title: String? = null
      var _vodAvailable: Boolean? = null
      var _epgAvailability: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.EpgAvailability? = null
      var _video: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Video? = null
      var _trackingMetadata: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.TrackingMetadata? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // startDate and endDate are DateTime custom scalars. The adapter registered for DateTime
          // in customScalarAdapters turns the JSON value into java.util.Date, so the accepted
          // format depends on that registration.
          1 -> _startDate =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader,
              customScalarAdapters)

          2 -> _endDate =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader,
              customScalarAdapters)

          3 -> _subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _vodAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // An absent or null epgAvailability stays null; it is unbuffered because EpgAvailability
          // never rewinds.
          6 -> _epgAvailability =
              EpgAvailability.obj().nullable().fromJson(reader,
              customScalarAdapters)

          // Buffered and nullable: the Video adapter rewinds for its fragment, and a JSON null
          // gives a null video.
          7 -> _video = Video.obj(true).nullable().fromJson(reader,
              customScalarAdapters)

          // Not nullable, so a JSON null here fails; it is buffered for the rewind in
          // TrackingMetadata.fromJson.
          8 -> _trackingMetadata =
              TrackingMetadata.obj(true).fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // id, startDate, endDate, vodAvailable and trackingMetadata must all be present or !!
      // throws; subtitle, title, epgAvailability and video may be null.
      return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.UpcomingScheduleByHour(
        id = _id!!,
        startDate = _startDate!!,
        endDate = _endDate!!,
        subtitle = _subtitle,
        title = _title,
        vodAvailable = _vodAvailable!!,
        epgAvailability = _epgAvailability,
        video = _video,
        trackingMetadata = _trackingMetadata!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.UpcomingScheduleByHour,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("startDate")
      // Dates are written back through the same registered DateTime adapter, so a round trip keeps
      // whatever representation that adapter produces.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,
          customScalarAdapters, value.startDate)

      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,
          customScalarAdapters, value.endDate)

      writer.name("subtitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("vodAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.vodAvailable)
      writer.name("epgAvailability")
      EpgAvailability.obj().nullable().toJson(writer,
          customScalarAdapters, value.epgAvailability)

      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.video)

      writer.name("trackingMetadata")
      TrackingMetadata.obj(true).toJson(writer, customScalarAdapters,
          value.trackingMetadata)

    }
  }

  /**
   * Reads a blocking flag with an optional reason. For example, {"isBlocked": true} gives
   * isBlocked = true and reason = null, while {"reason": null} alone throws at isBlocked!!.
   */
  public object EpgAvailability :
      Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.EpgAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("isBlocked", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.EpgAvailability {
      var _isBlocked: Boolean? = null
      var _reason: ContentBlockReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The reason goes through the ContentBlockReason enum adapter wrapped in nullable(), so
          // a JSON null is accepted.
          1 -> _reason =
              ContentBlockReason_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.EpgAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.EpgAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      // A null reason is written as an explicit JSON null, because the name is emitted in every
      // case.
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.reason)

    }
  }

  /**
   * Uses the same two-pass pattern as ImageAsset, but the second pass goes to
   * EpgVideoAssetFragment's adapter.
   */
  public object Video : Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Video> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Video {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Needs the obj(true) buffering used at both video call sites; without it the reader could
      // not return to the object start.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Video(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Video,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps the single EpgVideoAssetFragment spread and reads it from the rewound object start.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Video.Fragments {
        reader.rewind()
        val epgVideoAssetFragment =
            EpgVideoAssetFragmentImpl_ResponseAdapter.EpgVideoAssetFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Video.Fragments(
          epgVideoAssetFragment = epgVideoAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Video.Fragments,
      ) {
        // Writes the video asset fragment's fields into the same object that already holds
        // __typename.
        EpgVideoAssetFragmentImpl_ResponseAdapter.EpgVideoAssetFragment.toJson(writer,
            customScalarAdapters, value.epgVideoAssetFragment)
      }
    }
  }

  /**
   * Two-pass adapter whose full object is parsed as VideoPlaybackTrackingDataFragment after
   * __typename is taken.
   */
  public object TrackingMetadata :
      Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.TrackingMetadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.TrackingMetadata {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The rewind lets the tracking fragment adapter see keys that the __typename pass passed
      // over.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.TrackingMetadata(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.TrackingMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Holds the VideoPlaybackTrackingDataFragment spread; the rewind inside makes its result
     * independent of where the caller stopped.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.TrackingMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.TrackingMetadata.Fragments {
        reader.rewind()
        val videoPlaybackTrackingDataFragment =
            VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.TrackingMetadata.Fragments(
          videoPlaybackTrackingDataFragment = videoPlaybackTrackingDataFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.TrackingMetadata.Fragments,
      ) {
        // Appends the tracking fragment's fields after __typename inside the already open object.
        VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.toJson(writer,
            customScalarAdapters, value.videoPlaybackTrackingDataFragment)
      }
    }
  }

  /**
   * Two-pass adapter whose full object is parsed as VideoStreamFragment; it is used only through
   * obj(true).nullable() from the top-level adapter.
   */
  public object Stream : Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Stream> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Stream {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The rewind is what makes the buffered wrapper necessary at the stream call site.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Stream(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Holds the VideoStreamFragment spread and reads it from the start of the rewound object.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Stream.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Stream.Fragments {
        reader.rewind()
        val videoStreamFragment =
            VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Stream.Fragments(
          videoStreamFragment = videoStreamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.Stream.Fragments,
      ) {
        // Writes the stream fragment's fields into the object that already carries __typename.
        VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.toJson(writer,
            customScalarAdapters, value.videoStreamFragment)
      }
    }
  }

  /**
   * Same keys and parsing as EpgAvailability but builds a separate model class; here the field
   * itself is required at the top level.
   */
  public object ChannelAvailability :
      Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ChannelAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("isBlocked", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ChannelAvailability {
      var _isBlocked: Boolean? = null
      var _reason: ContentBlockReason? = null
      // As in the other loops, a repeated isBlocked or reason key keeps only its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _reason =
              ContentBlockReason_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }
      // isBlocked!! throws when the channel availability object lacks isBlocked; a missing reason
      // leaves it null.
      return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ChannelAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    /**
     * Writes both keys every time, with reason as JSON null when unset.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.ChannelAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.reason)

    }
  }

  /**
   * Two-pass adapter whose full object is parsed as AnalyticsTrackingMetadataFragment; the field
   * is required at the top level.
   */
  public object PageAnalyticsMetadata :
      Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.PageAnalyticsMetadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.PageAnalyticsMetadata {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The rewind gives the analytics fragment adapter the whole object, including keys seen
      // before __typename.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.PageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.PageAnalyticsMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Holds the AnalyticsTrackingMetadataFragment spread; the rewind inside again resets to the
     * object start.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.PageAnalyticsMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.PageAnalyticsMetadata.Fragments {
        reader.rewind()
        val analyticsTrackingMetadataFragment =
            AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.PageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = analyticsTrackingMetadataFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.`data`.fragment.EpgChannelHeroFragment.PageAnalyticsMetadata.Fragments,
      ) {
        // Writes the analytics fragment's fields into the object that already holds __typename.
        AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer,
            customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }
    }
  }
}
