/*
 * Converts the JSON response of the video-carousel page query to and from the nested
 * UIVideoCarouselQuery model, with one Adapter object per level: Data holds uiPage, UiPage holds
 * uiModules, UiModules holds a list of Edge plus a PageInfo, and each Edge holds an optional Node.
 * Reading goes down this tree. Each fromJson pulls its own named fields with selectName and hands
 * each nested object to the adapter one level below. Writing follows the same tree and field
 * order. Node, AsUiVideoCarousel and PageInfo rewind the reader to read one JSON object more than
 * once, so those objects are reached through obj(true), which buffers them and makes the rewinds
 * possible.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.VideoCarouselFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.UIVideoCarouselQuery

public object UIVideoCarouselQuery_ResponseAdapter {
  public object Data : Adapter<UIVideoCarouselQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, and the when branches
     * below depend on that position, so the order of this list and the branch numbers must change
     * together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uiPage")

    /**
     * Any other selectName result ends the loop. A field that never appears keeps its null start
     * value, so a response without uiPage gives Data(uiPage = null) instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIVideoCarouselQuery.Data {
      var _uiPage: UIVideoCarouselQuery.UiPage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into Kotlin null, and obj() reads the surrounding braces
          // before UiPage reads the fields inside them.
          0 -> _uiPage = UiPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UIVideoCarouselQuery.Data(
        uiPage = _uiPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIVideoCarouselQuery.Data
    ) {
      // Only the name and value are written here; the enclosing object braces come from the obj()
      // adapter that calls this one.
      writer.name("uiPage")
      UiPage.obj().nullable().toJson(writer, customScalarAdapters, value.uiPage)
    }
  }

  public object UiPage : Adapter<UIVideoCarouselQuery.UiPage> {
    public val RESPONSE_NAMES: List<String> = listOf("urlPath", "pageName", "uiModules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIVideoCarouselQuery.UiPage {
      var _urlPath: String? = null
      var _pageName: String? = null
      var _uiModules: UIVideoCarouselQuery.UiModules? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uiModules = UiModules.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // urlPath and pageName are required. If either is missing from the response, its variable is
      // still null and `!!` throws a NullPointerException. uiModules may be missing or null.
      return UIVideoCarouselQuery.UiPage(
        urlPath = _urlPath!!,
        pageName = _pageName!!,
        uiModules = _uiModules
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIVideoCarouselQuery.UiPage
    ) {
      writer.name("urlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlPath)

      writer.name("pageName")
      StringAdapter.toJson(writer, customScalarAdapters, value.pageName)

      writer.name("uiModules")
      UiModules.obj().nullable().toJson(writer, customScalarAdapters, value.uiModules)
    }
  }

  public object UiModules : Adapter<UIVideoCarouselQuery.UiModules> {
    public val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    /**
     * All three fields are required here, and a missing one fails at the matching `!!` in the
     * constructor call below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIVideoCarouselQuery.UiModules
        {
      var _totalCount: Int? = null
      var _edges: List<UIVideoCarouselQuery.Edge>? = null
      var _pageInfo: UIVideoCarouselQuery.PageInfo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() applies Edge to each array element in order. The array itself is not nullable,
          // so a JSON null for edges cannot be read as null here.
          1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // Buffering the pageInfo object lets PageInfo.fromJson rewind to its start and read it
          // again for the fragment.
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UIVideoCarouselQuery.UiModules(
        totalCount = _totalCount!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIVideoCarouselQuery.UiModules
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      // The same buffered adapter is used for writing so that the output matches what was read.
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  public object Edge : Adapter<UIVideoCarouselQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIVideoCarouselQuery.Edge {
      var _cursor: String? = null
      var _node: UIVideoCarouselQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The node is buffered because Node.fromJson reads __typename first and then rewinds to
          // read the full object. A null node is allowed.
          1 -> _node = Node.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UIVideoCarouselQuery.Edge(
        cursor = _cursor!!,
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIVideoCarouselQuery.Edge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.node)
    }
  }

  public object Node : Adapter<UIVideoCarouselQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass reads only __typename and skips everything else. The object is read again
     * below only when the type matches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIVideoCarouselQuery.Node {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws an IllegalStateException with this message when the object has no __typename,
      // because the type cannot be chosen without it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _asUiVideoCarousel: UIVideoCarouselQuery.AsUiVideoCarousel? = null
      // The test matches only the single name "UiVideoCarousel". For example, __typename
      // "UiVideoCarousel" fills asUiVideoCarousel, while any other value leaves it null and Node
      // keeps only the type name.
      if (possibleTypes("UiVideoCarousel").evaluate(
      customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null
      )) {
        // Rewinding returns to the start of the buffered object, so AsUiVideoCarousel reads every
        // field, including __typename, from the beginning.
        reader.rewind()
        _asUiVideoCarousel = AsUiVideoCarousel.fromJson(reader, customScalarAdapters)
      }

      return UIVideoCarouselQuery.Node(
        __typename = __typename,
        asUiVideoCarousel = _asUiVideoCarousel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIVideoCarouselQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The nested adapter writes its fields into the same JSON object as Node's __typename and
      // does not open an object of its own.
      if (value.asUiVideoCarousel != null) {
        AsUiVideoCarousel.toJson(writer, customScalarAdapters, value.asUiVideoCarousel)
      }}
  }

  public object AsUiVideoCarousel : Adapter<UIVideoCarouselQuery.AsUiVideoCarousel> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIVideoCarouselQuery.AsUiVideoCarousel {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets Fragments read the whole object, because the fragment's fields are mixed in
      // with __typename at the same level.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UIVideoCarouselQuery.AsUiVideoCarousel(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIVideoCarouselQuery.AsUiVideoCarousel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)}

    /**
     * Has no field names of its own. It reads the parent's JSON object again in full and hands it
     * to the fragment adapter, so the fragment's fields belong to the same object as the parent.
     */
    private object Fragments : Adapter<UIVideoCarouselQuery.AsUiVideoCarousel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UIVideoCarouselQuery.AsUiVideoCarousel.Fragments {
        reader.rewind()
        val videoCarouselFragment =
            VideoCarouselFragmentImpl_ResponseAdapter.VideoCarouselFragment.fromJson(
            reader, customScalarAdapters)
        return UIVideoCarouselQuery.AsUiVideoCarousel.Fragments(
          videoCarouselFragment = videoCarouselFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UIVideoCarouselQuery.AsUiVideoCarousel.Fragments
      ) {
        // The fragment's fields are written straight into the parent's open object, after the
        // parent's __typename.
        VideoCarouselFragmentImpl_ResponseAdapter.VideoCarouselFragment.toJson(writer,
            customScalarAdapters, value.videoCarouselFragment)
      }
    }
  }

  /**
   * Follows the same two-pass pattern as AsUiVideoCarousel: it reads __typename, then rewinds and
   * parses the same object as the page-info fragment.
   */
  public object PageInfo : Adapter<UIVideoCarouselQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIVideoCarouselQuery.PageInfo {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, Fragments would start after the fields that the loop above has
      // already read.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // A missing __typename fails here with a NullPointerException, after the fragment has
      // already been parsed.
      return UIVideoCarouselQuery.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIVideoCarouselQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)}

    private object Fragments : Adapter<UIVideoCarouselQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UIVideoCarouselQuery.PageInfo.Fragments {
        reader.rewind()
        val pageInfoFragment =
            PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader,
            customScalarAdapters)
        return UIVideoCarouselQuery.PageInfo.Fragments(
          pageInfoFragment = pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UIVideoCarouselQuery.PageInfo.Fragments
      ) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }
}
