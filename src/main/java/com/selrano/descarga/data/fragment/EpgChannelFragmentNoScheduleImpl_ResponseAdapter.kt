/*
 * Reads and writes the JSON of a channel record that has no schedule, using Apollo's Adapter
 * interface. The outer adapter reads the scalar fields directly. It hands the nested imageAssets,
 * stream, badges, channelAvailability and pageAnalyticsMetadata values to the adapters below or to
 * adapters imported from the type package. ImageAsset, Stream and PageAnalyticsMetadata read only
 * __typename, then rewind the reader so that a fragment adapter from another file reads the same
 * JSON object a second time. For that rewind to work, the outer adapter wraps those three with
 * obj(true), which buffers each object before it is read.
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
import com.selrano.descarga.data.type.adapter.ContentBadge_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContentBlockReason_ResponseAdapter

public object EpgChannelFragmentNoScheduleImpl_ResponseAdapter {
  public object EpgChannelFragmentNoSchedule :
      Adapter<com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule> {
    /**
     * Each name's position in this list is the index selectName returns, so the order must match
     * the branch numbers in fromJson: "id" is 0 and "pageAnalyticsMetadata" is 10. A new field
     * needs a name appended here and a branch with the next index.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isLive",
      "channelTitle",
      "channelNumber",
      "channelDescription",
      "backgroundColor",
      "imageAssets",
      "stream",
      "badges",
      "channelAvailability",
      "pageAnalyticsMetadata"
    )

    /**
     * Accepts fields in whatever order the JSON gives them and stores each one in a local. It
     * builds the result only after the loop ends, so required fields are checked once, at
     * construction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule {
      // Every local starts null, so a field missing from the JSON can be detected. For the
      // optional fields (channelTitle, channelNumber, channelDescription, backgroundColor,
      // stream), null is passed through unchanged.
      var id: String? = null
      var isLive: Boolean? = null
      var channelTitle: String? = null
      var channelNumber: Int? = null
      var channelDescription: String? = null
      var backgroundColor: String? = null
      var imageAssets: List<com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ImageAsset>? = null
      var stream: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.Stream? = null
      var badges: List<ContentBadge>? = null
      var channelAvailability: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ChannelAvailability? = null
      var pageAnalyticsMetadata: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.PageAnalyticsMetadata? = null
      // selectName gives the index of the next field name found in RESPONSE_NAMES. Any other
      // result takes the else branch and ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter and BooleanAdapter are the non-null variants, which matches the !!
          // applied to id and isLive when the result is built.
          0 ->
            id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> {
            isLive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            // These are the nullable variants, so an explicit JSON null leaves the field null and
            // the constructor accepts it.
            channelTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            channelNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            channelDescription = NullableStringAdapter.fromJson(reader,
                customScalarAdapters)
          }
          5 -> {
            backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          6 -> {
            // obj(true) buffers each list element so that ImageAsset.fromJson can rewind within
            // it. Because there is no nullable(), neither the list nor any of its items may be
            // null.
            imageAssets =
                ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          }
          7 -> {
            // nullable() turns a JSON null into a null stream. A non-null value is buffered for
            // the same rewind reason as imageAssets.
            stream = Stream.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
          }
          8 -> {
            // The list and each badge are non-null, and each badge is read by the enum adapter
            // imported from the type package.
            badges = ContentBadge_ResponseAdapter.list().fromJson(reader,
                customScalarAdapters)
          }
          9 -> {
            // Plain obj() without buffering is enough here, because ChannelAvailability reads its
            // fields in one pass and never rewinds.
            channelAvailability = ChannelAvailability.obj().fromJson(reader,
                customScalarAdapters)
          }
          10 -> {
            pageAnalyticsMetadata =
                PageAnalyticsMetadata.obj(true).fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // Each !! throws NullPointerException if its required field never appeared. For example, an
      // object holding only "id" and "isLive" fails at imageAssets.
      return com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule(
        id = id!!,
        isLive = isLive!!,
        channelTitle = channelTitle,
        channelNumber = channelNumber,
        channelDescription = channelDescription,
        backgroundColor = backgroundColor,
        imageAssets = imageAssets!!,
        stream = stream,
        badges = badges!!,
        channelAvailability = channelAvailability!!,
        pageAnalyticsMetadata = pageAnalyticsMetadata!!
      )
    }

    /**
     * Writes name/value pairs in RESPONSE_NAMES order but does not open or close the enclosing
     * object itself. Optional fields are still written when null, through their Nullable adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule,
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
      // Uses the same adapter wrappers as fromJson, so the shape written here is the shape
      // fromJson expects to read.
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters,
          value.imageAssets)
      writer.name("stream")
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.stream)
      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters,
          value.badges)
      writer.name("channelAvailability")
      ChannelAvailability.obj().toJson(writer, customScalarAdapters,
          value.channelAvailability)
      writer.name("pageAnalyticsMetadata")
      PageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters,
          value.pageAnalyticsMetadata)
    }
  }

  /**
   * Reads only __typename itself and leaves every other field of an image asset to
   * ImageAssetFragmentImpl_ResponseAdapter, reached through Fragments.
   */
  public object ImageAsset :
      Adapter<com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ImageAsset> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ImageAsset {
      var __typename: String? = null
      // Only one name is listed, so the loop ends as soon as selectName reports no further match.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the current object so the fragment adapter sees
      // every field, including any passed over while looking for __typename. This depends on the
      // buffered reader that obj(true) supplies.
      reader.rewind()
      val fragments = ImageAsset.Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object carried no __typename.
      return com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ImageAsset(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ImageAsset,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, not into a
      // nested object. This mirrors fromJson, which reads both from one object.
      ImageAsset.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private, so it is reached only through ImageAsset.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ImageAsset.Fragments {
        // Rewinds again so the fragment read starts at the beginning of the object, wherever the
        // reader was left.
        reader.rewind()
        val imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ImageAsset.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ImageAsset.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Follows the same pattern as ImageAsset, but the work is handed to
   * VideoStreamFragmentImpl_ResponseAdapter.
   */
  public object Stream :
      Adapter<com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.Stream> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.Stream {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind relies on the outer adapter wrapping Stream with obj(true), just as it does
      // for ImageAsset.
      reader.rewind()
      val fragments = Stream.Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.Stream(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the video stream fragment's fields into the same object as __typename.
      Stream.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.Stream.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.Stream.Fragments {
        // Starts the video stream fragment's read from the beginning of the buffered object.
        reader.rewind()
        val videoStreamFragment =
            VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.Stream.Fragments(
          videoStreamFragment = videoStreamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.Stream.Fragments,
      ) {
        VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.toJson(writer,
            customScalarAdapters, value.videoStreamFragment)
      }
    }
  }

  /**
   * Unlike the other nested adapters, this one reads its two fields directly, with no fragment and
   * no rewind. That is why it is used through obj() without buffering.
   */
  public object ChannelAvailability :
      Adapter<com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ChannelAvailability> {
    /**
     * "isBlocked" is index 0 and "reason" is index 1, matching the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "isBlocked",
      "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ChannelAvailability {
      var isBlocked: Boolean? = null
      var reason: com.selrano.descarga.data.type.ContentBlockReason? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            // The enum adapter is wrapped in nullable(), so a JSON null reason stays null.
            reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader,
                customScalarAdapters)
          }
          else -> break
        }
      }
      // isBlocked is required, so an object such as {"reason": null} fails here, while a missing
      // or null reason is allowed.
      return com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ChannelAvailability(
        isBlocked = isBlocked!!,
        reason = reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.ChannelAvailability,
    ) {
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.reason)
    }
  }

  /**
   * Follows the same pattern again, handing the work to
   * AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter. The outer adapter uses it without
   * nullable(), so the value is never null.
   */
  public object PageAnalyticsMetadata :
      Adapter<com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.PageAnalyticsMetadata> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.PageAnalyticsMetadata {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffering from the outer adapter's obj(true) call, as in the other
      // fragment-backed adapters.
      reader.rewind()
      val fragments = PageAnalyticsMetadata.Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.PageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.PageAnalyticsMetadata,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the analytics fragment's fields into the object already holding __typename.
      PageAnalyticsMetadata.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.PageAnalyticsMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.PageAnalyticsMetadata.Fragments {
        // Starts the analytics fragment's read from the beginning of the buffered object.
        reader.rewind()
        val analyticsTrackingMetadataFragment =
            AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.PageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = analyticsTrackingMetadataFragment
        )
      }

      /**
       * Writes only the fragment's fields. The enclosing object and __typename are handled by
       * PageAnalyticsMetadata.toJson and its obj wrapper.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.EpgChannelFragmentNoSchedule.PageAnalyticsMetadata.Fragments,
      ) {
        AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer,
            customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }
    }
  }
}
