/*
 * Converts the JSON response of the trending-now carousel query to and from the
 * TrendingNowCarouselQuery model objects, with one adapter object per nested model type. Parsing
 * starts at Data, which hands the single carousel object to TrendingNowCarouselContents. That
 * adapter reads a list of Edge objects, each Edge reads an optional Node, and Node reads up to
 * four media objects. Those media objects, and PageInfo, are read twice: once for __typename and
 * again, after a rewind, by a fragment adapter from another package. Serialization walks the same
 * tree in the same field order, and the adapters keep no mutable state beyond locals.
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
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.VideoAssetFragment
import com.selrano.descarga.data.fragment.VideoAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.TrendingNowCarouselQuery

public object TrendingNowCarouselQuery_ResponseAdapter {
  public object Data : Adapter<TrendingNowCarouselQuery.Data> {
    /**
     * A key's position in this list is its branch number in fromJson, so reordering the list means
     * renumbering the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("trendingNowCarouselContents")


    /**
     * Reads keys in whatever order they arrive, and the loop ends on any selectName result other
     * than 0. The carousel field is required: if its key never appeared, the !! throws
     * NullPointerException instead of returning a partial Data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrendingNowCarouselQuery.Data {
      var _trendingNowCarouselContents: TrendingNowCarouselQuery.TrendingNowCarouselContents? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the contents adapter so that the nested JSON object's opening and closing
          // are consumed around its fields.
          0 -> _trendingNowCarouselContents =
              TrendingNowCarouselContents.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TrendingNowCarouselQuery.Data(trendingNowCarouselContents =
          _trendingNowCarouselContents!!)
    }

    /**
     * Only the field name and value are written here; the enclosing object must already be open in
     * the writer when this is called.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrendingNowCarouselQuery.Data,
    ) {
      writer.name("trendingNowCarouselContents")
      TrendingNowCarouselContents.obj().toJson(writer, customScalarAdapters,
          value.trendingNowCarouselContents)
    }
  }

  public object TrendingNowCarouselContents : Adapter<TrendingNowCarouselQuery.TrendingNowCarouselContents> {
    /**
     * Indices 0 to 4 map to the when branches below. Only recommendationEngineString (index 3) may
     * stay null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("edgesId", "totalCount", "edges",
        "recommendationEngineString", "pageInfo")


    /**
     * Each field is collected into a nullable local before the model is built. edgesId,
     * totalCount, edges and pageInfo go through !!, so if any of them is missing,
     * NullPointerException is thrown after the whole object has been consumed. For example, an
     * object with all keys but recommendationEngineString yields that field as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrendingNowCarouselQuery.TrendingNowCarouselContents {
      var _edgesId: String? = null
      var _totalCount: Int? = null
      var _edges: List<TrendingNowCarouselQuery.Edge>? = null
      var _recommendationEngineString: String? = null
      var _pageInfo: TrendingNowCarouselQuery.PageInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edgesId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies Edge's object adapter to each element, so a
          // two-element array becomes a two-item List<Edge> in array order; an empty array gives
          // an empty list.
          2 -> _edges = Edge.obj().list().fromJson(reader,
              customScalarAdapters)
          3 -> _recommendationEngineString = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the pageInfo object, which PageInfo.fromJson needs because it reads
          // the same fields a second time after rewind().
          4 -> _pageInfo = PageInfo.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TrendingNowCarouselQuery.TrendingNowCarouselContents(edgesId = _edgesId!!,
          totalCount = _totalCount!!, edges = _edges!!, recommendationEngineString =
          _recommendationEngineString, pageInfo = _pageInfo!!)
    }

    /**
     * Fields are written in RESPONSE_NAMES order, so output read back by fromJson takes the
     * branches in sequence 0 to 4.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrendingNowCarouselQuery.TrendingNowCarouselContents,
    ) {
      writer.name("edgesId")
      StringAdapter.toJson(writer, customScalarAdapters, value.edgesId)

      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters,
          value.edges)

      writer.name("recommendationEngineString")
      // A null recommendationEngineString is written as JSON null rather than left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.recommendationEngineString)

      writer.name("pageInfo")
      // This uses the same buffered wrapper as fromJson, so both directions treat pageInfo
      // identically.
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  public object Edge : Adapter<TrendingNowCarouselQuery.Edge> {
    /**
     * cursor is required and node optional, which matches the !! on one and the nullable() wrapper
     * on the other in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("cursor", "node")


    /**
     * Trace: {"cursor":"abc","node":null} makes selectName return 0, so cursor is "abc". It then
     * returns 1 and node is null, and the next result ends the loop, giving Edge(cursor="abc",
     * node=null). Without a cursor key, the !! throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrendingNowCarouselQuery.Edge {
      var _cursor: String? = null
      var _node: TrendingNowCarouselQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into null without calling Node's adapter. obj() is
          // unbuffered here because Node.fromJson never rewinds.
          1 -> _node = Node.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TrendingNowCarouselQuery.Edge(cursor = _cursor!!, node = _node)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrendingNowCarouselQuery.Edge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      // A null node is written as JSON null by the nullable() wrapper.
      Node.obj().nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public object Node : Adapter<TrendingNowCarouselQuery.Node> {
    /**
     * All six fields are optional, so fromJson checks none of them with !!.
     */
    public val RESPONSE_NAMES: List<String> = listOf("clickTrackingJson", "title", "heroImage",
        "logoImage", "video", "image")


    /**
     * Any key absent from the response leaves its local null, and the Node is built anyway. For
     * example, {"title":"X"} gives a Node whose other five fields are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrendingNowCarouselQuery.Node {
      var _clickTrackingJson: Any? = null
      var _title: String? = null
      var _heroImage: TrendingNowCarouselQuery.HeroImage? = null
      var _logoImage: TrendingNowCarouselQuery.LogoImage? = null
      var _video: TrendingNowCarouselQuery.Video? = null
      var _image: TrendingNowCarouselQuery.Image? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The raw JSON value is kept as read (for example a map, list, string or number) and not
          // mapped to a model type.
          0 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each media object so its adapter can rewind and read the same fields
          // again for the fragment. nullable() sits outside the buffer, so a JSON null yields a
          // null field before any buffering happens.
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
      return TrendingNowCarouselQuery.Node(clickTrackingJson = _clickTrackingJson, title = _title,
          heroImage = _heroImage, logoImage = _logoImage, video = _video, image = _image)
    }

    /**
     * Every field is written, including nulls, in RESPONSE_NAMES order, using the same wrapped
     * adapters as fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrendingNowCarouselQuery.Node,
    ) {
      writer.name("clickTrackingJson")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("heroImage")
      HeroImage.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.heroImage)

      writer.name("logoImage")
      LogoImage.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.logoImage)

      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.video)

      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.image)
    }
  }

  public object HeroImage : Adapter<TrendingNowCarouselQuery.HeroImage> {
    /**
     * Only __typename is matched directly. Every other field of the object is left to the image
     * fragment adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    /**
     * Two passes over one buffered object are made here. The loop pulls out __typename and stops
     * at any other selectName result, and then rewind() returns to the first field so Fragments
     * can read from the start. Without the rewind, the fragment adapter would begin wherever the
     * first pass stopped. A missing __typename throws NullPointerException at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrendingNowCarouselQuery.HeroImage {
      var __typename: String? = null
     loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      val _fragments: TrendingNowCarouselQuery.HeroImage.Fragments =
          TrendingNowCarouselQuery_ResponseAdapter.HeroImage.Fragments.fromJson(reader,
          customScalarAdapters)
      return TrendingNowCarouselQuery.HeroImage(__typename = __typename!!, fragments = _fragments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrendingNowCarouselQuery.HeroImage,
    ) {
      // __typename goes first, and the fragment's fields follow into the same JSON object, so the
      // output is flat and not nested under a fragments key.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TrendingNowCarouselQuery_ResponseAdapter.HeroImage.Fragments.toJson(writer,
          customScalarAdapters, value.fragments)
    }

    /**
     * Builds the Fragments holder by delegating the whole object to ImageAssetFragment's adapter.
     * It is private because only HeroImage uses it.
     */
    private object Fragments : Adapter<TrendingNowCarouselQuery.HeroImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TrendingNowCarouselQuery.HeroImage.Fragments {
        // Rewinding here means the fragment adapter always starts at the first field, whatever
        // position the reader was left in.
        reader.rewind()
        val _imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

        return TrendingNowCarouselQuery.HeroImage.Fragments(imageAssetFragment = _imageAssetFragment)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TrendingNowCarouselQuery.HeroImage.Fragments,
      ) {
        // The fragment's fields are written into the object that HeroImage.toJson has open, after
        // __typename.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Reads the same way as HeroImage: __typename first, then a rewind and the image fragment over
   * the same buffered object.
   */
  public object LogoImage : Adapter<TrendingNowCarouselQuery.LogoImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrendingNowCarouselQuery.LogoImage {
      var __typename: String? = null
     // A labelled break is used because a plain break inside when would be ambiguous with the
     // enclosing loop.
     loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      val _fragments: TrendingNowCarouselQuery.LogoImage.Fragments =
          TrendingNowCarouselQuery_ResponseAdapter.LogoImage.Fragments.fromJson(reader,
          customScalarAdapters)
      // The !! on __typename makes a logo object without that key fail with NullPointerException
      // even when the fragment parsed.
      return TrendingNowCarouselQuery.LogoImage(__typename = __typename!!, fragments =
          _fragments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrendingNowCarouselQuery.LogoImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TrendingNowCarouselQuery_ResponseAdapter.LogoImage.Fragments.toJson(writer,
          customScalarAdapters, value.fragments)
    }

    /**
     * This mirrors HeroImage.Fragments, reusing ImageAssetFragment's adapter for logo objects.
     */
    private object Fragments : Adapter<TrendingNowCarouselQuery.LogoImage.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TrendingNowCarouselQuery.LogoImage.Fragments {
        reader.rewind()
        val _imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

        return TrendingNowCarouselQuery.LogoImage.Fragments(imageAssetFragment = _imageAssetFragment)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TrendingNowCarouselQuery.LogoImage.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Like the image adapters, except that the second pass uses VideoAssetFragment's adapter.
   */
  public object Video : Adapter<TrendingNowCarouselQuery.Video> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrendingNowCarouselQuery.Video {
      var __typename: String? = null
     loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // Fragments reads the object from its first field again, so any fields the first loop
      // skipped over are still available.
      val _fragments: TrendingNowCarouselQuery.Video.Fragments =
          TrendingNowCarouselQuery_ResponseAdapter.Video.Fragments.fromJson(reader,
          customScalarAdapters)
      return TrendingNowCarouselQuery.Video(__typename = __typename!!, fragments = _fragments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrendingNowCarouselQuery.Video,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TrendingNowCarouselQuery_ResponseAdapter.Video.Fragments.toJson(writer,
          customScalarAdapters, value.fragments)
    }

    /**
     * Wraps VideoAssetFragment so that Video holds the fragment under a fragments property while
     * the JSON stays flat.
     */
    private object Fragments : Adapter<TrendingNowCarouselQuery.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TrendingNowCarouselQuery.Video.Fragments {
        reader.rewind()
        val _videoAssetFragment: VideoAssetFragment =
            VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.fromJson(reader, customScalarAdapters)

        return TrendingNowCarouselQuery.Video.Fragments(videoAssetFragment = _videoAssetFragment)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TrendingNowCarouselQuery.Video.Fragments,
      ) {
        // Writes the video fragment's fields into the video object after __typename.
        VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.toJson(writer, customScalarAdapters,
            value.videoAssetFragment)
      }
    }
  }

  /**
   * Same two-pass read as HeroImage, for the node's image field.
   */
  public object Image : Adapter<TrendingNowCarouselQuery.Image> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrendingNowCarouselQuery.Image {
      var __typename: String? = null
     loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      val _fragments: TrendingNowCarouselQuery.Image.Fragments =
          TrendingNowCarouselQuery_ResponseAdapter.Image.Fragments.fromJson(reader,
          customScalarAdapters)
      // As in the other media adapters, __typename is required here, even though the image field
      // itself may be null on Node.
      return TrendingNowCarouselQuery.Image(__typename = __typename!!, fragments = _fragments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrendingNowCarouselQuery.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TrendingNowCarouselQuery_ResponseAdapter.Image.Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Delegates to ImageAssetFragment's adapter, so HeroImage, LogoImage and Image share one
     * fragment parser.
     */
    private object Fragments : Adapter<TrendingNowCarouselQuery.Image.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TrendingNowCarouselQuery.Image.Fragments {
        reader.rewind()
        val _imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

        return TrendingNowCarouselQuery.Image.Fragments(imageAssetFragment = _imageAssetFragment)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TrendingNowCarouselQuery.Image.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Unlike the media adapters, PageInfo is reached only as a required field of the carousel
   * contents, so a failure here fails the whole response.
   */
  public object PageInfo : Adapter<TrendingNowCarouselQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrendingNowCarouselQuery.PageInfo {
      var __typename: String? = null
     loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // The second pass gets the full pageInfo object because the caller wrapped it with
      // obj(true).
      val _fragments: TrendingNowCarouselQuery.PageInfo.Fragments =
          TrendingNowCarouselQuery_ResponseAdapter.PageInfo.Fragments.fromJson(reader,
          customScalarAdapters)
      return TrendingNowCarouselQuery.PageInfo(__typename = __typename!!, fragments = _fragments)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrendingNowCarouselQuery.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TrendingNowCarouselQuery_ResponseAdapter.PageInfo.Fragments.toJson(writer,
          customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to PageInfoFragment's adapter over the rewound object.
     */
    private object Fragments : Adapter<TrendingNowCarouselQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          TrendingNowCarouselQuery.PageInfo.Fragments {
        reader.rewind()
        val _pageInfoFragment: PageInfoFragment =
            PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)

        return TrendingNowCarouselQuery.PageInfo.Fragments(pageInfoFragment = _pageInfoFragment)
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TrendingNowCarouselQuery.PageInfo.Fragments,
      ) {
        // The page-info fragment fields are written after __typename into the same pageInfo
        // object.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }
}
