/*
 * Converts the JSON response of RecommendedForYouCarouselQuery into its Kotlin data classes and
 * back, with one Adapter object per nested type. Parsing starts at Data, which hands its single
 * field to RecommendedForYouCarouselContents. That adapter reads a list of Edge objects and a
 * PageInfo, and each Edge reads an optional Node holding up to four media objects. Each media
 * object and PageInfo first reads __typename, then rewinds a buffered reader and passes the same
 * JSON object to a fragment adapter from another package. Serialization walks the same tree in the
 * same order, writing each field name and then delegating its value to the matching adapter.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.VideoAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.RecommendedForYouCarouselQuery

/**
 * Holds no state of its own. Each nested object is a singleton adapter whose only field, where it
 * has one, is a constant name list, so the same instances serve every read and write.
 */
object RecommendedForYouCarouselQuery_ResponseAdapter {
  // Parsers
  object Data : Adapter<RecommendedForYouCarouselQuery.Data> {
    /**
     * A key's position in this list is the number selectName returns for it, so the list must stay
     * aligned with the branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "recommendedForYouCarouselContents"
    )

    /**
     * Loops over the keys of the current JSON object: index 0 parses the nested object, and any
     * other result from selectName ends the loop. The obj() wrapper opens and closes the nested
     * JSON object around the inner adapter. If the key never matched, the !! below throws a
     * NullPointerException instead of returning a partial Data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedForYouCarouselQuery.Data {
      var _recommendedForYouCarouselContents: RecommendedForYouCarouselQuery.RecommendedForYouCarouselContents? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _recommendedForYouCarouselContents =
              RecommendedForYouCarouselContents.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RecommendedForYouCarouselQuery.Data(
        recommendedForYouCarouselContents = _recommendedForYouCarouselContents!!
      )
    }

    /**
     * Writes only a name and a value and never opens or closes an object here, so the caller must
     * already have begun the enclosing JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecommendedForYouCarouselQuery.Data
    ) {
      writer.name("recommendedForYouCarouselContents")
      RecommendedForYouCarouselContents.obj().toJson(writer, customScalarAdapters,
          value.recommendedForYouCarouselContents)
    }
  }

  /**
   * Maps the carousel container. edgesId, totalCount, edges and pageInfo are required, while
   * recommendationEngineString may be null.
   */
  object RecommendedForYouCarouselContents :
      Adapter<RecommendedForYouCarouselQuery.RecommendedForYouCarouselContents> {
    /**
     * Indices 0 to 4 pick the when branches in fromJson, so reordering this list without
     * reordering the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "edgesId",
      "totalCount",
      "edges",
      "recommendationEngineString",
      "pageInfo"
    )

    /**
     * Values are stored by the index of their key, so keys may arrive in any order. For example,
     * with {"totalCount":2,"edgesId":"x",...} selectName first returns 1 and fills _totalCount,
     * then returns 0 and fills _edgesId.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedForYouCarouselQuery.RecommendedForYouCarouselContents {
      var _edgesId: String? = null
      var _totalCount: Int? = null
      var _edges: List<RecommendedForYouCarouselQuery.Edge>? = null
      var _recommendationEngineString: String? = null
      var _pageInfo: RecommendedForYouCarouselQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edgesId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is parsed by the Edge adapter wrapped in obj(), and an empty array
          // yields an empty list. Unlike node in Edge, no nullable() wrapper is applied, so edges
          // is read as an array.
          2 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          3 -> _recommendationEngineString = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the whole pageInfo object so that the PageInfo adapter can rewind it
          // and read it a second time.
          4 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields use !!, so a response that omits edgesId, totalCount, edges or pageInfo
      // fails here with a NullPointerException. recommendationEngineString stays null when it is
      // absent.
      return RecommendedForYouCarouselQuery.RecommendedForYouCarouselContents(
        edgesId = _edgesId!!,
        totalCount = _totalCount!!,
        edges = _edges!!,
        recommendationEngineString = _recommendationEngineString,
        pageInfo = _pageInfo!!
      )
    }

    /**
     * Writes the five fields in the order of RESPONSE_NAMES, each with the same adapter used for
     * reading, so the output has the shape fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecommendedForYouCarouselQuery.RecommendedForYouCarouselContents
    ) {
      writer.name("edgesId")
      StringAdapter.toJson(writer, customScalarAdapters, value.edgesId)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("recommendationEngineString")
      // A null string is written as a JSON null, so this key appears in the output even when it
      // has no value.
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.recommendationEngineString)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * cursor is required, while node may be null or absent.
   */
  object Edge : Adapter<RecommendedForYouCarouselQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "cursor",
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedForYouCarouselQuery.Edge {
      var _cursor: String? = null
      var _node: RecommendedForYouCarouselQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() checks for a JSON null before obj() would try to open an object. An edge
          // like {"cursor":"c","node":null} therefore parses to Edge(cursor = "c", node = null)
          // instead of failing.
          1 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RecommendedForYouCarouselQuery.Edge(
        cursor = _cursor!!,
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecommendedForYouCarouselQuery.Edge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Every field of a node is optional. A key that is missing or null leaves its variable null, so
   * building a Node never fails because a field is absent.
   */
  object Node : Adapter<RecommendedForYouCarouselQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "clickTrackingJson",
      "title",
      "heroImage",
      "logoImage",
      "video",
      "image"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedForYouCarouselQuery.Node {
      var _clickTrackingJson: Any? = null
      var _title: String? = null
      var _heroImage: RecommendedForYouCarouselQuery.HeroImage? = null
      var _logoImage: RecommendedForYouCarouselQuery.LogoImage? = null
      var _video: RecommendedForYouCarouselQuery.Video? = null
      var _image: RecommendedForYouCarouselQuery.Image? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps whatever JSON value appears here as plain Kotlin maps, lists,
          // strings, numbers or booleans, not as a typed class.
          0 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each media field is buffered with obj(true) because its adapter rewinds to read the
          // object a second time for its fragment. nullable() sits outside, so a null value is
          // returned before anything is buffered.
          2 -> _heroImage = HeroImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _logoImage = LogoImage.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _video = Video.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _image = Image.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return RecommendedForYouCarouselQuery.Node(
        clickTrackingJson = _clickTrackingJson,
        title = _title,
        heroImage = _heroImage,
        logoImage = _logoImage,
        video = _video,
        image = _image
      )
    }

    /**
     * Always writes all six keys and uses null for absent values, so a node read from an object
     * missing some keys gains those keys as null when written back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecommendedForYouCarouselQuery.Node
    ) {
      writer.name("clickTrackingJson")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("heroImage")
      HeroImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.heroImage)
      writer.name("logoImage")
      LogoImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.logoImage)
      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Reads a media object in two passes over the same buffered JSON: first only __typename, then
   * the whole object again through the image asset fragment adapter.
   */
  object HeroImage : Adapter<RecommendedForYouCarouselQuery.HeroImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedForYouCarouselQuery.HeroImage {
      var _fragments: RecommendedForYouCarouselQuery.HeroImage.Fragments? = null
      var __typename: String? = null
      // Stores __typename when selectName matches it and stops on any other result. Other keys are
      // left for the fragment pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of this object. This relies on callers wrapping the adapter in
      // obj(true), which buffers the object; an unbuffered reader could not go back.
      reader.rewind()
      _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      // __typename must have been read or this !! throws. _fragments is assigned a non-null result
      // just above, so its !! only restates the type.
      return RecommendedForYouCarouselQuery.HeroImage(
        __typename = __typename!!,
        fragments = _fragments!!
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter write its fields into the same open
     * object, so the output is one flat JSON object with no separate fragments key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecommendedForYouCarouselQuery.HeroImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Visible only inside HeroImage. It reads no keys itself and passes the whole object to the
     * ImageAssetFragment adapter.
     */
    private object Fragments : Adapter<RecommendedForYouCarouselQuery.HeroImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RecommendedForYouCarouselQuery.HeroImage.Fragments {
        // Rewinds again, so the fragment adapter sees the object from its first key whatever the
        // caller read before.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)

        return RecommendedForYouCarouselQuery.HeroImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RecommendedForYouCarouselQuery.HeroImage.Fragments
      ) {
        // Delegates all output to the fragment adapter. The braces around these fields come from
        // the obj(true) wrapper used in Node.toJson.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass shape as HeroImage and also resolves to ImageAssetFragment, so a logo and a hero
   * image carry the same fragment type under different wrapper classes.
   */
  object LogoImage : Adapter<RecommendedForYouCarouselQuery.LogoImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedForYouCarouselQuery.LogoImage {
      var _fragments: RecommendedForYouCarouselQuery.LogoImage.Fragments? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in HeroImage, this rewind depends on the obj(true) buffering applied to logoImage in
      // Node.
      reader.rewind()
      _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return RecommendedForYouCarouselQuery.LogoImage(
        __typename = __typename!!,
        fragments = _fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecommendedForYouCarouselQuery.LogoImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Maps the whole logo object to ImageAssetFragment after rewinding. It reads no keys of its
     * own.
     */
    private object Fragments : Adapter<RecommendedForYouCarouselQuery.LogoImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RecommendedForYouCarouselQuery.LogoImage.Fragments {
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)

        return RecommendedForYouCarouselQuery.LogoImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RecommendedForYouCarouselQuery.LogoImage.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass shape, but the fragment pass uses VideoAssetFragment, so only this field's
   * fragments carry video data.
   */
  object Video : Adapter<RecommendedForYouCarouselQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedForYouCarouselQuery.Video {
      var _fragments: RecommendedForYouCarouselQuery.Video.Fragments? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the object buffered by obj(true) in Node so that the fragment pass can reread the
      // keys already scanned for __typename.
      reader.rewind()
      _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return RecommendedForYouCarouselQuery.Video(
        __typename = __typename!!,
        fragments = _fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecommendedForYouCarouselQuery.Video
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    private object Fragments : Adapter<RecommendedForYouCarouselQuery.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RecommendedForYouCarouselQuery.Video.Fragments {
        reader.rewind()
        // This is the only call in this file to the video asset adapter. It reads from the same
        // buffered object that supplied __typename above.
        val _videoAssetFragment = VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.fromJson(reader,
            customScalarAdapters)

        return RecommendedForYouCarouselQuery.Video.Fragments(
          videoAssetFragment = _videoAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RecommendedForYouCarouselQuery.Video.Fragments
      ) {
        VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.toJson(writer, customScalarAdapters,
            value.videoAssetFragment)
      }
    }
  }

  /**
   * Same shape as HeroImage and LogoImage, and also resolves to ImageAssetFragment.
   */
  object Image : Adapter<RecommendedForYouCarouselQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedForYouCarouselQuery.Image {
      var _fragments: RecommendedForYouCarouselQuery.Image.Fragments? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the object buffered for the image field in Node before the fragment pass.
      reader.rewind()
      _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return RecommendedForYouCarouselQuery.Image(
        __typename = __typename!!,
        fragments = _fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecommendedForYouCarouselQuery.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    private object Fragments : Adapter<RecommendedForYouCarouselQuery.Image.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RecommendedForYouCarouselQuery.Image.Fragments {
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)

        return RecommendedForYouCarouselQuery.Image.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RecommendedForYouCarouselQuery.Image.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass shape as the media adapters, but required: RecommendedForYouCarouselContents
   * reads it with obj(true) and no nullable(), then builds its result with _pageInfo!!.
   */
  object PageInfo : Adapter<RecommendedForYouCarouselQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedForYouCarouselQuery.PageInfo {
      var _fragments: RecommendedForYouCarouselQuery.PageInfo.Fragments? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the object buffered by obj(true) in RecommendedForYouCarouselContents.fromJson so
      // the fragment pass starts from its first key.
      reader.rewind()
      _fragments = Fragments.fromJson(reader,
          customScalarAdapters)
      return RecommendedForYouCarouselQuery.PageInfo(
        __typename = __typename!!,
        fragments = _fragments!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RecommendedForYouCarouselQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    private object Fragments : Adapter<RecommendedForYouCarouselQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RecommendedForYouCarouselQuery.PageInfo.Fragments {
        reader.rewind()
        // Resolves to PageInfoFragment, the only fragment in this file that is not a media asset.
        val _pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader,
            customScalarAdapters)

        return RecommendedForYouCarouselQuery.PageInfo.Fragments(
          pageInfoFragment = _pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RecommendedForYouCarouselQuery.PageInfo.Fragments
      ) {
        // Writes the fragment fields directly after __typename, inside the object opened by the
        // obj(true) wrapper in RecommendedForYouCarouselContents.toJson.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }
}
