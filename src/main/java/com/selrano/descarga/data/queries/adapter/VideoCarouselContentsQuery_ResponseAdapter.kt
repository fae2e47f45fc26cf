/*
 * Converts the JSON response of VideoCarouselContentsQuery to and from its Kotlin model objects,
 * with one Apollo Adapter per response object. Data is the entry point: it reads
 * VideoCarouselContents, which reads a list of Edge (each with an optional Node) and a PageInfo,
 * and Node reads four optional image or video objects. Each object that carries a fragment
 * (PageInfo, Image, Video, HeroImage, LogoImage) reads its own __typename, rewinds the reader, and
 * lets a fragment adapter from the fragment package read the same object again. The rewind depends
 * on the caller wrapping these adapters with obj(true), which buffers the object. Each toJson
 * mirrors its fromJson, writing fields in RESPONSE_NAMES order into the object that the enclosing
 * obj wrapper opens and closes.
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
import com.selrano.descarga.data.queries.VideoCarouselContentsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName")
/**
 * Holds only stateless singleton adapters, so the same instances can serve every response without
 * reset or synchronisation.
 */
public object VideoCarouselContentsQuery_ResponseAdapter {

  /**
   * Reads pageInfo in two passes over one buffered object: first its __typename, then, after a
   * rewind, the page info fragment's own fields.
   */
  public object PageInfo : Adapter<VideoCarouselContentsQuery.PageInfo> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoCarouselContentsQuery.PageInfo {
      var __typename: String? = null
      // selectName gives the index of the matched name in RESPONSE_NAMES, and any other result
      // ends the loop; only __typename is listed here, so the fragment's fields are left for the
      // second pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // A response without __typename makes the !! throw a NullPointerException instead of
      // building a PageInfo.
      return VideoCarouselContentsQuery.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoCarouselContentsQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no nested
      // key, so the output stays as flat as the response it came from.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * The position of each name is the branch number in the when above; reordering this list
     * without the branches would store values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Kept private because it is only valid on a reader that can be rewound to the start of the
     * current object, which PageInfo.fromJson guarantees.
     */
    private object Fragments : Adapter<VideoCarouselContentsQuery.PageInfo.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          VideoCarouselContentsQuery.PageInfo.Fragments {
        // Rewinds again so the fragment read starts at the first field, wherever the caller left
        // the reader.
        reader.rewind()
        val _pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
        return VideoCarouselContentsQuery.PageInfo.Fragments(
          pageInfoFragment = _pageInfoFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: VideoCarouselContentsQuery.PageInfo.Fragments
      ) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }

  /**
   * Same two-pass pattern as PageInfo, delegating to the image asset fragment; HeroImage and
   * LogoImage repeat it with the same fragment but separate model types.
   */
  public object Image : Adapter<VideoCarouselContentsQuery.Image> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoCarouselContentsQuery.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return VideoCarouselContentsQuery.Image(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoCarouselContentsQuery.Image
    ) {
      // Writes __typename first, then the image fragment's fields flat in the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    private object Fragments : Adapter<VideoCarouselContentsQuery.Image.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          VideoCarouselContentsQuery.Image.Fragments {
        reader.rewind()
        val _imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return VideoCarouselContentsQuery.Image.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: VideoCarouselContentsQuery.Image.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Reads the top-level carousel result; unlike the fragment-bearing adapters it never rewinds, so
   * Data wraps it with an unbuffered obj().
   */
  public object VideoCarouselContents : Adapter<VideoCarouselContentsQuery.VideoCarouselContents> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoCarouselContentsQuery.VideoCarouselContents {
      // All three fields start null so that the checks at the end can tell a missing field from
      // one that was read.
      var totalCount: Int? = null
      var edges: List<VideoCarouselContentsQuery.Edge>? = null
      var pageInfo: VideoCarouselContentsQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each list element is read with an unbuffered obj() because Edge reads its fields in a
          // single pass.
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the pageInfo object so that PageInfo.fromJson can rewind it for its
          // fragment pass.
          2 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: a response such as {"totalCount":3,"edges":[]} with no
      // pageInfo reaches pageInfo!! and throws, even though the other two parsed.
      return VideoCarouselContentsQuery.VideoCarouselContents(
        totalCount = totalCount!!,
        edges = edges!!,
        pageInfo = pageInfo!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoCarouselContentsQuery.VideoCarouselContents
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      // The list adapter writes a JSON array and wraps every element in its own object through
      // obj().
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }

    public val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")
  }

  /**
   * Reads one list entry, whose node may be null but whose cursor is required.
   */
  public object Edge : Adapter<VideoCarouselContentsQuery.Edge> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoCarouselContentsQuery.Edge {
      var node: VideoCarouselContentsQuery.Node? = null
      var cursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null for node and yields null without calling Node.fromJson.
          0 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"cursor":"a","node":null}, selectName first gives 1 so cursor is "a", then 0 so node
      // is null, then the loop ends and the result is Edge(node=null, cursor="a"); a missing
      // cursor throws at cursor!!.
      return VideoCarouselContentsQuery.Edge(
        node = node,
        cursor = cursor!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoCarouselContentsQuery.Edge
    ) {
      writer.name("node")
      // A null node is written as a JSON null under the "node" key rather than being left out.
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }

    public val RESPONSE_NAMES: List<String> = listOf("node", "cursor")
  }

  /**
   * Reads one carousel item in which every field is optional, so a missing or null field just
   * stays null and this adapter never throws for absence.
   */
  public object Node : Adapter<VideoCarouselContentsQuery.Node> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoCarouselContentsQuery.Node {
      var clickTrackingJson: Any? = null
      var title: String? = null
      var heroImage: VideoCarouselContentsQuery.HeroImage? = null
      var logoImage: VideoCarouselContentsQuery.LogoImage? = null
      var video: VideoCarouselContentsQuery.Video? = null
      var image: VideoCarouselContentsQuery.Image? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter returns the raw JSON value as nested maps, lists or primitives,
          // leaving its structure to whatever code reads it.
          0 -> clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The four object fields are buffered with obj(true) because each of their adapters
          // rewinds to read its fragment, and nullable() is outside, so a JSON null is handled
          // before any buffering.
          2 -> heroImage = HeroImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> logoImage = LogoImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VideoCarouselContentsQuery.Node(
        clickTrackingJson = clickTrackingJson,
        title = title,
        heroImage = heroImage,
        logoImage = logoImage,
        video = video,
        image = image
      )
    }

    /**
     * Writes all six names every time; null fields come out as JSON nulls, so a round trip keeps
     * every key.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoCarouselContentsQuery.Node
    ) {
      writer.name("clickTrackingJson")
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
      // Image is the same adapter that PageInfo's pattern describes, reused here through the
      // nullable, buffered wrapper.
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
    }

    public val RESPONSE_NAMES: List<String> = listOf(
      "clickTrackingJson",
      "title",
      "heroImage",
      "logoImage",
      "video",
      "image"
    )
  }

  public object Video : Adapter<VideoCarouselContentsQuery.Video> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoCarouselContentsQuery.Video {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The video fragment must see the object from its first field, which needs the buffering
      // from Video.obj(true).
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return VideoCarouselContentsQuery.Video(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoCarouselContentsQuery.Video
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Private because it assumes a reader that can be rewound to the start of the video object.
     */
    private object Fragments : Adapter<VideoCarouselContentsQuery.Video.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          VideoCarouselContentsQuery.Video.Fragments {
        reader.rewind()
        val _videoAssetFragment =
            VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.fromJson(reader,
            customScalarAdapters)
        return VideoCarouselContentsQuery.Video.Fragments(
          videoAssetFragment = _videoAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: VideoCarouselContentsQuery.Video.Fragments
      ) {
        VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.toJson(writer,
            customScalarAdapters, value.videoAssetFragment)
      }
    }
  }

  public object HeroImage : Adapter<VideoCarouselContentsQuery.HeroImage> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoCarouselContentsQuery.HeroImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on HeroImage.obj(true) in Node having buffered this object.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return VideoCarouselContentsQuery.HeroImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoCarouselContentsQuery.HeroImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    private object Fragments : Adapter<VideoCarouselContentsQuery.HeroImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          VideoCarouselContentsQuery.HeroImage.Fragments {
        reader.rewind()
        val _imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return VideoCarouselContentsQuery.HeroImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: VideoCarouselContentsQuery.HeroImage.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  public object LogoImage : Adapter<VideoCarouselContentsQuery.LogoImage> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoCarouselContentsQuery.LogoImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on LogoImage.obj(true) in Node having buffered this object.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return VideoCarouselContentsQuery.LogoImage(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoCarouselContentsQuery.LogoImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    private object Fragments : Adapter<VideoCarouselContentsQuery.LogoImage.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          VideoCarouselContentsQuery.LogoImage.Fragments {
        reader.rewind()
        val _imageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return VideoCarouselContentsQuery.LogoImage.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: VideoCarouselContentsQuery.LogoImage.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Root adapter for the query's data object; every other adapter in this file is reached from
   * here.
   */
  public object Data : Adapter<VideoCarouselContentsQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoCarouselContentsQuery.Data {
      var videoCarouselContents: VideoCarouselContentsQuery.VideoCarouselContents? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent videoCarouselContents yields a Data whose only field is null,
          // while a present object must then satisfy the required fields of VideoCarouselContents.
          0 -> videoCarouselContents = VideoCarouselContents.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No !! here, so Data construction itself never fails on a missing field.
      return VideoCarouselContentsQuery.Data(
        videoCarouselContents = videoCarouselContents
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoCarouselContentsQuery.Data
    ) {
      // Writes the single root key; a null value is written as a JSON null.
      writer.name("videoCarouselContents")
      VideoCarouselContents.obj().nullable().toJson(writer, customScalarAdapters,
          value.videoCarouselContents)
    }

    public val RESPONSE_NAMES: List<String> = listOf("videoCarouselContents")
  }
}
