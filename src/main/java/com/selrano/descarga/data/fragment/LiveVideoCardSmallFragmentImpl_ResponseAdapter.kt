/*
 * Converts the JSON of a live video card response to and from a LiveVideoCardSmallFragment object
 * tree, with one adapter object for the card and one for each nested object type. The card adapter
 * reads keys in any order into local variables and then builds the card, handing each nested
 * object to its own adapter through obj(), nullable() and list() wrappers. Most nested adapters
 * read only __typename, rewind the buffered object and pass the whole object again to a shared
 * fragment adapter, so those objects must be wrapped with obj(true) for the rewind to work.
 * Writing emits the same keys in a fixed order, and each fragment's fields are merged into the
 * enclosing object.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "UNCHECKED_CAST", "REDUNDANT_ELSE_IN_WHEN")
/**
 * The nested adapters are public objects because the card adapter and the Schedule adapter refer
 * to them by name and wrap them at each call with obj(), nullable() or list().
 */
object LiveVideoCardSmallFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes only the contents of the card object: the caller, or an obj() wrapper around
   * this adapter, opens and closes the JSON object itself.
   */
  object LiveVideoCardSmallFragment : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment> {
    /**
     * Each key's index in this list is the value selectName returns for it, and that index picks
     * the branch in fromJson; for example "channelId" at index 3 runs branch 3, so reordering the
     * list requires renumbering the branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("clickTrackingJson", "logoImage", "image", "channelId",
        "schedule", "channel", "stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment {
      // Every field starts as null, so a key that never appears leaves its value null, and a key
      // that appears twice keeps only the value read last.
      var _clickTrackingJson: Any? = null
      var _logoImage: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.LogoImage? = null
      var _image: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Image? = null
      var _channelId: String? = null
      var _schedule: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Schedule? = null
      var _channel: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Channel? = null
      var _stream: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Stream? = null
      // selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object has no
      // more keys, so the else branch ends the loop at the end of the object; given
      // {"channelId":"a","extra":1} the loop reads "a" into branch 3, skips "extra" and then
      // stops.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // clickTrackingJson has no fixed shape, so it is read as any JSON value (map, list,
          // string, number, boolean or null) rather than through a typed adapter.
          0 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole nested object in memory so the LogoImage adapter can
          // rewind it and read it a second time for its fragment; nullable() lets a JSON null
          // become a Kotlin null.
          1 -> _logoImage = LogoImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _channelId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Schedule is read with obj() and no buffering because its adapter reads each key once
          // and never calls rewind.
          4 -> _schedule = Schedule.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _channel = Channel.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _stream = Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are positional and must follow the constructor's parameter order; channelId is
      // the only required field here, and if its key is missing the !! throws
      // NullPointerException.
      return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment(
        _clickTrackingJson,
        _logoImage,
        _image,
        _channelId!!,
        _schedule,
        _channel,
        _stream
      )
    }

    /**
     * Writes the keys in the same order as RESPONSE_NAMES, and null values are written as JSON
     * null rather than leaving the key out, so every key always appears in the output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment
    ) {
      writer.name("clickTrackingJson")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
      writer.name("logoImage")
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
   * Reads only __typename itself and delegates every other field to the image asset fragment
   * adapter; it needs a buffered reader because fromJson rewinds.
   */
  object LogoImage : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.LogoImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.LogoImage {
      var __typename: String? = null
      // With only __typename in RESPONSE_NAMES, this loop skips every other key and so reads the
      // buffered object through to its end.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the buffered object so the fragment adapter sees all
      // of its keys, __typename included, and not an exhausted object.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.LogoImage.Fragments = Fragments.fromJson(reader, customScalarAdapters)
      // If the object has no __typename key, the !! throws NullPointerException after the fragment
      // has already been read.
      return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.LogoImage(
        __typename!!,
        _fragments
      )
    }

    /**
     * __typename is written first, and then the fragment writes its own fields straight into the
     * same JSON object, not nested under a key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.LogoImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Turns the whole buffered object into its one fragment; it is private because only the
     * enclosing adapter calls it, right after that adapter has rewound the reader.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.LogoImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.LogoImage.Fragments {
        // Rewinded because we buffered this object earlier on
        reader.rewind()
        // The fragment adapter reads the same keys from the start of the object, so the fragment
        // is filled from the same JSON as the typename above.
        val _imageAssetFragment: com.selrano.descarga.data.`fragment`.ImageAssetFragment
              = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.LogoImage.Fragments(
          _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.LogoImage.Fragments
      ) {
        // Writes no key of its own, so its fields land inside whichever object the enclosing
        // toJson has open.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same read and write steps as LogoImage, applied to the image field, and it also needs
   * obj(true) for the same rewind.
   */
  object Image : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Image {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed for the same reason as in LogoImage: the loop above has already read past every key
      // of the object.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Image.Fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Image(
        __typename!!,
        _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Image.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Image.Fragments {
        // Rewinded because we buffered this object earlier on
        reader.rewind()
        val _imageAssetFragment: com.selrano.descarga.data.`fragment`.ImageAssetFragment
              = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Image.Fragments(
          _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Image.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * The only nested adapter that reads each of its keys directly, with no fragment and no rewind,
   * which is why the card adapter can wrap it with obj() unbuffered.
   */
  object Schedule : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Schedule> {
    /**
     * Index to branch mapping as in the card adapter: "vodAvailable" at index 4 selects branch 4,
     * and "trackingMetadata" at index 7 selects branch 7.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "startDate", "endDate", "title", "vodAvailable",
        "imageAssets", "video", "trackingMetadata")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Schedule {
      var _id: String? = null
      // The dates are java.util.Date values produced by the custom scalar adapter registered for
      // DateTime, not by a built-in adapter.
      var _startDate: java.util.Date? = null
      var _endDate: java.util.Date? = null
      var _title: String? = null
      var _vodAvailable: Boolean? = null
      var _imageAssets: List<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.ImageAsset>? = null
      var _video: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Video? = null
      var _trackingMetadata: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.TrackingMetadata? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The conversion between the JSON value and java.util.Date comes from the adapter
          // registered under DateTime.type in customScalarAdapters, so the format it accepts
          // depends on that registration and not on this file.
          1 -> _startDate = customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          2 -> _endDate = customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          // title is the only scalar here that may be null; the other scalars use non-null
          // adapters and are checked by !! in the constructor call below.
          3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _vodAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the buffered ImageAsset adapter to each element;
          // the elements have no nullable() wrapper, so a null entry inside the array is not read
          // as a Kotlin null.
          5 -> _imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          6 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // trackingMetadata has no nullable() wrapper, so it must be a JSON object; it still
          // needs obj(true) because its adapter rewinds.
          7 -> _trackingMetadata = TrackingMetadata.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six of the eight fields are required: a missing id, startDate, endDate, vodAvailable,
      // imageAssets or trackingMetadata key throws NullPointerException, while a missing title or
      // video simply stays null.
      return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Schedule(
        _id!!,
        _startDate!!,
        _endDate!!,
        _title,
        _vodAvailable!!,
        _imageAssets!!,
        _video,
        _trackingMetadata!!
      )
    }

    /**
     * Uses the same wrappers as fromJson for each field, so a Schedule written here can be read
     * back by fromJson with the same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Schedule
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("startDate")
      // Writing the dates also goes through the registered DateTime adapter, so its output format
      // matches what that adapter reads.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).toJson(writer, customScalarAdapters, value.endDate)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("vodAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.vodAvailable)
      writer.name("imageAssets")
      // Writes a JSON array with one buffered object per element, in the list's order.
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters, value.imageAssets)
      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("trackingMetadata")
      TrackingMetadata.obj(true).toJson(writer, customScalarAdapters, value.trackingMetadata)
    }
  }

  /**
   * Each element of Schedule.imageAssets goes through this adapter one by one; like LogoImage and
   * Image it keeps __typename and delegates everything else to the image asset fragment.
   */
  object ImageAsset : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.ImageAsset> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.ImageAsset {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this one array element, not of the whole list, because obj(true)
      // buffers each element on its own.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.ImageAsset.Fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.ImageAsset(
        __typename!!,
        _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.ImageAsset
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.ImageAsset.Fragments {
        // Rewinded because we buffered this object earlier on
        reader.rewind()
        val _imageAssetFragment: com.selrano.descarga.data.`fragment`.ImageAssetFragment
              = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.ImageAsset.Fragments(
          _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.ImageAsset.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Handles Schedule.video, whose fields all come from the basic EPG video asset fragment; the
   * card adapter wraps it with obj(true) and nullable(), so a null video never reaches this
   * adapter.
   */
  object Video : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Video {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start at the end of the object and find
      // none of its keys.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Video.Fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Video(
        __typename!!,
        _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Video
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Video.Fragments {
        // Rewinded because we buffered this object earlier on
        reader.rewind()
        // Reads the full video object a second time from its start, so any key the fragment needs
        // must be present in the buffered JSON.
        val _epgVideoAssetBasicFragment: com.selrano.descarga.data.`fragment`.EpgVideoAssetBasicFragment
              = EpgVideoAssetBasicFragmentImpl_ResponseAdapter.EpgVideoAssetBasicFragment.fromJson(reader,
              customScalarAdapters)
        return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Video.Fragments(
          _epgVideoAssetBasicFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Video.Fragments
      ) {
        // Writes the fragment's fields into the video object that the obj() wrapper opened, after
        // __typename.
        EpgVideoAssetBasicFragmentImpl_ResponseAdapter.EpgVideoAssetBasicFragment.toJson(writer, customScalarAdapters,
            value.epgVideoAssetBasicFragment)
      }
    }
  }

  /**
   * Handles the required Schedule.trackingMetadata object, whose fields come from the playback
   * tracking fragment adapter.
   */
  object TrackingMetadata : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.TrackingMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.TrackingMetadata {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on the obj(true) wrapper used in Schedule; an unbuffered obj() there
      // would give this adapter a reader it cannot rewind.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.TrackingMetadata.Fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.TrackingMetadata(
        __typename!!,
        _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.TrackingMetadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.TrackingMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.TrackingMetadata.Fragments {
        // Rewinded because we buffered this object earlier on
        reader.rewind()
        // The tracking fragment adapter reads the same buffered object again from its first key.
        val _videoPlaybackTrackingDataFragment: com.selrano.descarga.data.`fragment`.VideoPlaybackTrackingDataFragment
              = VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.fromJson(reader,
              customScalarAdapters)
        return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.TrackingMetadata.Fragments(
          _videoPlaybackTrackingDataFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.TrackingMetadata.Fragments
      ) {
        VideoPlaybackTrackingDataFragmentImpl_ResponseAdapter.VideoPlaybackTrackingDataFragment.toJson(writer, customScalarAdapters,
            value.videoPlaybackTrackingDataFragment)
      }
    }
  }

  /**
   * Handles the card's channel object and delegates its fields to the EPG channel fragment adapter
   * that leaves out the schedule.
   */
  object Channel : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Channel {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the first key of the buffered channel object before the fragment reads it.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Channel.Fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Channel(
        __typename!!,
        _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Channel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Channel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Channel.Fragments {
        // Rewinded because we buffered this object earlier on
        reader.rewind()
        // Everything except __typename is filled by this adapter from the rewound object.
        val _epgChannelFragmentNoSchedule: com.selrano.descarga.data.`fragment`.EpgChannelFragmentNoSchedule
              = EpgChannelFragmentNoScheduleImpl_ResponseAdapter.EpgChannelFragmentNoSchedule.fromJson(reader,
              customScalarAdapters)
        return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Channel.Fragments(
          _epgChannelFragmentNoSchedule
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Channel.Fragments
      ) {
        EpgChannelFragmentNoScheduleImpl_ResponseAdapter.EpgChannelFragmentNoSchedule.toJson(writer, customScalarAdapters,
            value.epgChannelFragmentNoSchedule)
      }
    }
  }

  /**
   * Handles the card's stream object and delegates its fields to the video stream fragment
   * adapter.
   */
  object Stream : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Stream> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Stream {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in the other nested adapters; the card adapter wraps stream with obj(true)
      // for this reason.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Stream.Fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Stream(
        __typename!!,
        _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Stream
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Stream.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Stream.Fragments {
        // Rewinded because we buffered this object earlier on
        reader.rewind()
        // The fragment adapter reads the stream object again from its start, including the
        // __typename already read above.
        val _videoStreamFragment: com.selrano.descarga.data.`fragment`.VideoStreamFragment
              = VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Stream.Fragments(
          _videoStreamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.LiveVideoCardSmallFragment.Stream.Fragments
      ) {
        // Writes the stream fragment's fields inside the stream object, following the __typename
        // that the enclosing toJson wrote.
        VideoStreamFragmentImpl_ResponseAdapter.VideoStreamFragment.toJson(writer, customScalarAdapters, value.videoStreamFragment)
      }
    }
  }
}
