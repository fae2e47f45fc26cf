/*
 * Maps the JSON response of the continue-watching query to the nested ContinueWatchingQuery model
 * and writes that model back as JSON. Data reads the top-level carousel object and passes it to
 * ContinueWatchingCarouselContents, which reads a list of Edge values, a PageInfo and a total
 * count. Each Edge passes its node to Node, which passes its video and image objects on. Video,
 * Image and PageInfo read only __typename, then rewind the reader so that a fragment adapter reads
 * the same object again from its start. Each fromJson fills local variables in whatever order
 * fields arrive and checks the required ones only after its loop.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.VideoContentFragment
import com.selrano.descarga.data.fragment.VideoContentFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.ContinueWatchingQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ContinueWatchingQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query's data object, which holds a single field.
   */
  object Data : Adapter<ContinueWatchingQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("continueWatchingCarouselContents")

    /**
     * Fields may arrive in any order, and the loop stops once selectName returns no index from
     * RESPONSE_NAMES. If the field is absent or null, the result holds null rather than failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery.Data {
      var _continueWatchingCarouselContents:
          ContinueWatchingQuery.ContinueWatchingCarouselContents? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the nested object straight from the stream without buffering, which
          // is enough because ContinueWatchingCarouselContents never rewinds.
          0 -> _continueWatchingCarouselContents = ContinueWatchingCarouselContents.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContinueWatchingQuery.Data(
        continueWatchingCarouselContents = _continueWatchingCarouselContents
      )
    }

    /**
     * Like every toJson in this adapter, this writes only names and values and never calls
     * beginObject or endObject; the obj() wrapper or the caller supplies those.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContinueWatchingQuery.Data) {
      writer.name("continueWatchingCarouselContents")
      ContinueWatchingCarouselContents.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.continueWatchingCarouselContents)
    }
  }

  object ContinueWatchingCarouselContents : Adapter<ContinueWatchingQuery.ContinueWatchingCarouselContents> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo", "totalCount")

    /**
     * All three fields are required. After the loop, a missing edges, pageInfo or totalCount makes
     * the matching !! throw a NullPointerException. For example, {"edges": [], "totalCount": 0}
     * with no pageInfo fails even though the list is empty.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery.ContinueWatchingCarouselContents {
      var _edges: List<ContinueWatchingQuery.Edge>? = null
      var _pageInfo: ContinueWatchingQuery.PageInfo? = null
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() applies Edge.obj(false) to every element in order. The element adapter has no
          // nullable(), so null elements are not accepted.
          0 -> _edges = Edge.obj(false).list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the pageInfo object so that PageInfo.fromJson can rewind and read it
          // a second time for its fragment.
          1 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContinueWatchingQuery.ContinueWatchingCarouselContents(
        edges = _edges!!,
        pageInfo = _pageInfo!!,
        totalCount = _totalCount!!
      )
    }

    /**
     * Fields are always written in the fixed order edges, pageInfo, totalCount, whatever order
     * they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: ContinueWatchingQuery.ContinueWatchingCarouselContents) {
      writer.name("edges")
      Edge.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  /**
   * One entry in the edges list: an optional node plus a required cursor string.
   */
  object Edge : Adapter<ContinueWatchingQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery.Edge {
      var _node: ContinueWatchingQuery.Node? = null
      var _cursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj(false).nullable().fromJson(reader, customScalarAdapters)
          1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // node stays null when it is missing or null, but a missing cursor throws at the !!.
      return ContinueWatchingQuery.Edge(
        node = _node,
        cursor = _cursor!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContinueWatchingQuery.Edge) {
      writer.name("node")
      Node.obj(false).nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Node : Adapter<ContinueWatchingQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("clickTrackingJson", "progressPercentage", "video", "image")

    /**
     * Only progressPercentage is required. clickTrackingJson is read by NullableAnyAdapter as a
     * generic map, list or scalar value, or null. For example, {"progressPercentage": 40, "video":
     * null} yields progressPercentage 40, with clickTrackingJson, video and image all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery.Node {
      var _clickTrackingJson: Any? = null
      var _progressPercentage: Int? = null
      var _video: ContinueWatchingQuery.Video? = null
      var _image: ContinueWatchingQuery.Image? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _progressPercentage = IntAdapter.fromJson(reader, customScalarAdapters)
          // video and image use obj(true) because their adapters rewind to read fragments. The
          // outer nullable() turns a JSON null into null before the object adapter is reached.
          2 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ContinueWatchingQuery.Node(
        clickTrackingJson = _clickTrackingJson,
        progressPercentage = _progressPercentage!!,
        video = _video,
        image = _image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContinueWatchingQuery.Node) {
      writer.name("clickTrackingJson")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
      writer.name("progressPercentage")
      IntAdapter.toJson(writer, customScalarAdapters, value.progressPercentage)
      writer.name("video")
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Reads a video object in two passes: first __typename, then, after rewinding, the full
   * VideoContentFragment from the same object.
   */
  object Video : Adapter<ContinueWatchingQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery.Video {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Callers wrap this adapter with obj(true), which buffers the object so that rewind can
      // return to its first field for the fragment pass.
      reader.rewind()
      val _fragments: ContinueWatchingQuery.Video.Fragments = Fragments.fromJson(reader, customScalarAdapters)

      // A response without __typename throws here, even if the fragment read succeeded.
      return ContinueWatchingQuery.Video(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * __typename is written first. The fragment's fields then go into the same JSON object, with
     * no name of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContinueWatchingQuery.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<ContinueWatchingQuery.Video.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery.Video.Fragments {
        // Rewinds again so that the fragment adapter starts at the object's first field, wherever
        // the reader was left.
        reader.rewind()
        val videoContentFragment: VideoContentFragment =
            VideoContentFragmentImpl_ResponseAdapter.VideoContentFragment.fromJson(reader,
            customScalarAdapters)

        return ContinueWatchingQuery.Video.Fragments(
          videoContentFragment = videoContentFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContinueWatchingQuery.Video.Fragments) {
        VideoContentFragmentImpl_ResponseAdapter.VideoContentFragment.toJson(writer,
            customScalarAdapters, value.videoContentFragment)
      }
    }
  }

  /**
   * Follows the same two-pass pattern as Video, reading ImageAssetFragment after rewinding; Node
   * wraps it with obj(true).
   */
  object Image : Adapter<ContinueWatchingQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments: ContinueWatchingQuery.Image.Fragments = Fragments.fromJson(reader, customScalarAdapters)

      return ContinueWatchingQuery.Image(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContinueWatchingQuery.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<ContinueWatchingQuery.Image.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery.Image.Fragments {
        reader.rewind()
        val imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)

        return ContinueWatchingQuery.Image.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContinueWatchingQuery.Image.Fragments) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Follows the same two-pass pattern again for the pagination info, reading PageInfoFragment
   * after __typename; ContinueWatchingCarouselContents wraps it with obj(true).
   */
  object PageInfo : Adapter<ContinueWatchingQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments: ContinueWatchingQuery.PageInfo.Fragments = Fragments.fromJson(reader, customScalarAdapters)

      return ContinueWatchingQuery.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContinueWatchingQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<ContinueWatchingQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContinueWatchingQuery.PageInfo.Fragments {
        reader.rewind()
        val pageInfoFragment: PageInfoFragment =
            PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader,
            customScalarAdapters)

        return ContinueWatchingQuery.PageInfo.Fragments(
          pageInfoFragment = pageInfoFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContinueWatchingQuery.PageInfo.Fragments) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }
}
