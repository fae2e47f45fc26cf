/*
 * Converts the JSON for a video carousel to and from the VideoCarouselFragment model classes,
 * using one adapter object for each nested type. Each fromJson reads fields by name into local
 * variables, checks that the required ones are present and builds the model. Each toJson writes
 * the same fields back in a fixed order. The top adapter passes nested objects to the Contents,
 * Edge, Node, image and sponsor adapters through obj(). Types that carry only __typename plus a
 * fragment rewind the reader and hand the whole object to a shared fragment adapter, so they are
 * always wrapped with obj(true) to give that rewind a buffered object to go back over.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.adapter.UiCarouselTreatment_ResponseAdapter
import com.selrano.descarga.data.type.adapter.UiModuleType_ResponseAdapter

/**
 * Groups the adapters as nested singletons that hold only immutable name lists, so one object
 * serves every call and each call works only on the reader or writer it is given.
 */
object VideoCarouselFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the carousel object itself: id, trackingId, moduleType and treatment are required,
   * while the other five fields may be missing or null.
   */
  object VideoCarouselFragment : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment> {
    /**
     * The position of each name is the index that selectName returns, so the when branches below
     * depend on this order; moving "title" to another slot would send its value to whichever
     * branch matches its new index.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "trackingId", "title", "moduleType", "contents", "treatment", "landscapeFillImage", "portraitFillImage", "sponsorMetadata")

    /**
     * Collects each field into a nullable local as it appears, so the JSON keys may come in any
     * order; if a key repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.VideoCarouselFragment {
      var _id: String? = null
      var _trackingId: String? = null
      var _title: String? = null
      var _moduleType: UiModuleType? = null
      var _contents: com.selrano.descarga.data.fragment.VideoCarouselFragment.Contents? = null
      var _treatment: UiCarouselTreatment? = null
      var _landscapeFillImage: com.selrano.descarga.data.fragment.VideoCarouselFragment.LandscapeFillImage? = null
      var _portraitFillImage: com.selrano.descarga.data.fragment.VideoCarouselFragment.PortraitFillImage? = null
      var _sponsorMetadata: com.selrano.descarga.data.fragment.VideoCarouselFragment.SponsorMetadata? = null
      while (true) {
        // selectName skips keys that are not in RESPONSE_NAMES and returns -1 once the object has
        // no more fields, which falls into the else branch and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Contents uses obj(false) because its fromJson never rewinds, so it can be read
          // straight from the stream without buffering; nullable() lets a JSON null leave contents
          // as null.
          4 -> _contents = Contents.obj(false).nullable().fromJson(reader, customScalarAdapters)
          5 -> _treatment = UiCarouselTreatment_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers this image object because LandscapeFillImage.fromJson calls
          // reader.rewind() to read the same object a second time for its fragment.
          6 -> _landscapeFillImage = LandscapeFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _portraitFillImage = PortraitFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // SponsorMetadata never rewinds, so it is not buffered; its own logoImage field is
          // buffered instead, one level down.
          8 -> _sponsorMetadata = SponsorMetadata.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException when a required field never appeared. For example,
      // JSON with id, trackingId and moduleType but no treatment key leaves _treatment null and
      // fails here, after the whole object has already been consumed.
      return com.selrano.descarga.data.fragment.VideoCarouselFragment(
        id = _id!!,
        trackingId = _trackingId!!,
        title = _title,
        moduleType = _moduleType!!,
        contents = _contents,
        treatment = _treatment!!,
        landscapeFillImage = _landscapeFillImage,
        portraitFillImage = _portraitFillImage,
        sponsorMetadata = _sponsorMetadata
      )
    }

    /**
     * Writes every field, null ones included, in RESPONSE_NAMES order. It writes only names and
     * values and never begins or ends an object, so the braces come from whoever calls it, such as
     * an obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("moduleType")
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)
      writer.name("contents")
      // Uses the same obj and nullable wrapping as fromJson, so a value written here reads back
      // through the same path.
      Contents.obj(false).nullable().toJson(writer, customScalarAdapters, value.contents)
      writer.name("treatment")
      UiCarouselTreatment_ResponseAdapter.toJson(writer, customScalarAdapters, value.treatment)
      writer.name("landscapeFillImage")
      LandscapeFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.landscapeFillImage)
      writer.name("portraitFillImage")
      PortraitFillImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.portraitFillImage)
      writer.name("sponsorMetadata")
      SponsorMetadata.obj(false).nullable().toJson(writer, customScalarAdapters, value.sponsorMetadata)
    }
  }

  /**
   * Reads the edges and pageInfo pair, and both are required; a contents object that lacks either
   * one fails at the !! checks in this method.
   */
  object Contents : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.Contents> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.Contents {
      var _edges: List<com.selrano.descarga.data.fragment.VideoCarouselFragment.Edge>? = null
      var _pageInfo: com.selrano.descarga.data.fragment.VideoCarouselFragment.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the Edge adapter to each element in order; an
          // empty array gives an empty list, which still passes the !! check.
          0 -> _edges = Edge.obj(false).list().fromJson(reader, customScalarAdapters)
          // Wrapped with obj(true) for the same rewind reason as the image types, but without
          // nullable(), so the adapter expects an object here rather than null.
          1 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.Contents(
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.Contents,
    ) {
      writer.name("edges")
      Edge.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Each edge must have a cursor string, while its node may be null or missing and then stays null
   * in the model.
   */
  object Edge : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.Edge {
      var _node: com.selrano.descarga.data.fragment.VideoCarouselFragment.Node? = null
      var _cursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null node is kept as null rather than failing, so a list can hold edges whose cursor
          // is present but whose node is empty.
          0 -> _node = Node.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.Edge(
        node = _node,
        cursor = _cursor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.Edge,
    ) {
      writer.name("node")
      Node.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  /**
   * All six node fields are optional: any key the JSON leaves out stays null, so a node read from
   * {} is built with every property null.
   */
  object Node : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("clickTrackingJson", "title", "heroImage", "logoImage", "video", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.Node {
      var _clickTrackingJson: Any? = null
      var _title: String? = null
      var _heroImage: com.selrano.descarga.data.fragment.VideoCarouselFragment.HeroImage? = null
      var _logoImage: com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage? = null
      var _video: com.selrano.descarga.data.fragment.VideoCarouselFragment.Video? = null
      var _image: com.selrano.descarga.data.fragment.VideoCarouselFragment.Image? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps clickTrackingJson as whatever JSON value arrives, whether
          // object, array, string, number, boolean or null, without any schema type.
          0 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _heroImage = HeroImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _logoImage = LogoImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.Node(
        clickTrackingJson = _clickTrackingJson,
        title = _title,
        heroImage = _heroImage,
        logoImage = _logoImage,
        video = _video,
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.Node,
    ) {
      writer.name("clickTrackingJson")
      // Writes clickTrackingJson back through the same generic adapter, so the map, list or scalar
      // read earlier is written out in that same form.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("heroImage")
      HeroImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.heroImage)
      writer.name("logoImage")
      LogoImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.logoImage)
      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Reads only __typename on its first pass. Every other field of the video object is read by the
   * VideoCarouselSmallFragment adapter on a second pass through Fragments.
   */
  object Video : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.Video {
      var __typename: String? = null
      // The loop runs to the end of the object, because selectName skips all the other keys after
      // __typename; this is why the reader has to be rewound before the fragment can see them.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the buffered object; without this step the fragment adapter
      // would begin at the end of the object and find none of its fields.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename!! fails when the key was missing, even if the fragment itself was read without
      // error.
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.Video(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.Video,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same JSON object, because Fragments
      // calls the fragment adapter directly rather than through obj().
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Only Video uses this adapter, and Node reaches Video through obj(true), so the reader
     * arriving here supports rewind.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoCarouselFragment.Video.Fragments {
        // Rewinds on its own so it starts at the object's first field, wherever its caller left
        // the reader.
        reader.rewind()
        val videoCarouselSmallFragment = VideoCarouselSmallFragmentImpl_ResponseAdapter.VideoCarouselSmallFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoCarouselFragment.Video.Fragments(
          videoCarouselSmallFragment = videoCarouselSmallFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.Video.Fragments,
      ) {
        VideoCarouselSmallFragmentImpl_ResponseAdapter.VideoCarouselSmallFragment.toJson(writer, customScalarAdapters, value.videoCarouselSmallFragment)
      }
    }
  }

  /**
   * Follows the same two-pass read as Video, with ImageAssetFragment as the fragment read on the
   * second pass.
   */
  object Image : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed here for the same reason as in Video: the first pass has already consumed every
      // field of the image object.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.Image(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.Image.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoCarouselFragment.Image.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoCarouselFragment.Image.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.Image.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass read as Image, as a separate type for the node's heroImage field.
   */
  object HeroImage : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.HeroImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.HeroImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.HeroImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.HeroImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes __typename first and then the image fragment's fields into the same object that the
      // obj(true) wrapper in Node.toJson opened.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.HeroImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoCarouselFragment.HeroImage.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoCarouselFragment.HeroImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.HeroImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Used for a node's logoImage; LogoImage1 further down has the same shape but is reached through
   * sponsorMetadata.
   */
  object LogoImage : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass read as the image types, except that it hands the fields to PageInfoFragment
   * rather than ImageAssetFragment.
   */
  object PageInfo : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.PageInfo(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoCarouselFragment.PageInfo.Fragments {
        reader.rewind()
        // Apart from __typename, every pageInfo field is read by PageInfoFragment's own adapter
        // over the rewound object.
        val pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoCarouselFragment.PageInfo.Fragments(
          pageInfoFragment = pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.PageInfo.Fragments,
      ) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }

  /**
   * Parsed the same way as PortraitFillImage; the carousel's two fill images differ only in the
   * field that holds them.
   */
  object LandscapeFillImage : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.LandscapeFillImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.LandscapeFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.LandscapeFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.LandscapeFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.LandscapeFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoCarouselFragment.LandscapeFillImage.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoCarouselFragment.LandscapeFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.LandscapeFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Reached only from the top adapter's portraitFillImage field, which wraps it with
   * obj(true).nullable(), so a JSON null never reaches this fromJson.
   */
  object PortraitFillImage : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.PortraitFillImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.PortraitFillImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.PortraitFillImage(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.PortraitFillImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.PortraitFillImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoCarouselFragment.PortraitFillImage.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoCarouselFragment.PortraitFillImage.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.PortraitFillImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * A sponsorMetadata object must contain logoImage, or the !! in fromJson throws. A null
   * sponsorMetadata is already handled by nullable() in the top adapter.
   */
  object SponsorMetadata : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.SponsorMetadata> {
    val RESPONSE_NAMES: List<String> = listOf("logoImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.SponsorMetadata {
      var _logoImage: com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) without nullable(): the sponsor logo has to be a real object so that
          // LogoImage1 can rewind over it.
          0 -> _logoImage = LogoImage1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A sponsor object that has other keys but no logoImage leaves _logoImage null, and this
      // construction then fails.
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.SponsorMetadata(
        logoImage = _logoImage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.SponsorMetadata,
    ) {
      writer.name("logoImage")
      LogoImage1.obj(true).toJson(writer, customScalarAdapters, value.logoImage)
    }
  }

  /**
   * Same rewind-and-delegate read as LogoImage, used on the sponsor logo path.
   */
  object LogoImage1 : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the first field of the buffered logo object so Fragments can read the fields
      // the first pass skipped.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage1(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage1.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage1.Fragments {
        // Rewinds once more, so it does not depend on where the enclosing fromJson left the
        // reader.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage1.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoCarouselFragment.LogoImage1.Fragments,
      ) {
        // Whatever ImageAssetFragment writes lands after __typename, inside the logo object opened
        // by the obj(true) wrapper in SponsorMetadata.toJson.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }
}
