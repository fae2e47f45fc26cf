/*
 * Converts the JSON response of the UI page carousel query to and from its nested Kotlin model,
 * with one Adapter object for each level: Data, then UiPage, then UiModules, then each Edge and
 * its Node, plus PageInfo. Reading goes down the tree: each fromJson loops on selectName over its
 * own RESPONSE_NAMES, fills local variables, and builds the model once the loop ends, using !! on
 * required fields. Node, AsUiPageCarousel and PageInfo first read only __typename, then rewind and
 * read the same object again through a narrower adapter or a shared fragment adapter. That only
 * works because the callers wrap Node and PageInfo with obj(true), which buffers the object so it
 * can be replayed. Writing emits fields in the same order, and the obj() wrappers open and close
 * each JSON object.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.PageCarouselFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.UIPageCarouselQuery

/**
 * Entry point for the query's response parsing: Data is the root adapter, and every nested adapter
 * is reached only through it.
 */
object UIPageCarouselQuery_ResponseAdapter {

  @PublishedApi
  internal object Data : Adapter<UIPageCarouselQuery.Data> {
    /**
     * selectName returns the index of a matched name in this list, so the when branches below must
     * stay in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("uiPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIPageCarouselQuery.Data {
      var _uiPage: UIPageCarouselQuery.UiPage? = null
      
      // Keeps reading until selectName gives a result with no branch, and the else branch then
      // ends the object's fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested object, and nullable() lets a JSON null become
          // a null uiPage rather than an error.
          0 -> _uiPage = UiPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      return UIPageCarouselQuery.Data(
        uiPage = _uiPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIPageCarouselQuery.Data
    ) {
      // The name is always written, so a null uiPage comes out as an explicit JSON null.
      writer.name("uiPage")
      UiPage.obj().nullable().toJson(writer, customScalarAdapters, value.uiPage)
    }
  }

  @PublishedApi
  internal object UiPage : Adapter<UIPageCarouselQuery.UiPage> {
    val RESPONSE_NAMES: List<String> = listOf("urlPath", "pageName", "uiModules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIPageCarouselQuery.UiPage {
      var _urlPath: String? = null
      var _pageName: String? = null
      var _uiModules: UIPageCarouselQuery.UiModules? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _pageName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uiModules = UiModules.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      // A response missing urlPath or pageName fails here with a NullPointerException, while a
      // missing uiModules only leaves the field null.
      return UIPageCarouselQuery.UiPage(
        urlPath = _urlPath!!,
        pageName = _pageName!!,
        uiModules = _uiModules
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIPageCarouselQuery.UiPage
    ) {
      writer.name("urlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlPath)

      writer.name("pageName")
      StringAdapter.toJson(writer, customScalarAdapters, value.pageName)

      writer.name("uiModules")
      UiModules.obj().nullable().toJson(writer, customScalarAdapters, value.uiModules)
    }
  }

  @PublishedApi
  internal object UiModules : Adapter<UIPageCarouselQuery.UiModules> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIPageCarouselQuery.UiModules {
      var _totalCount: Int? = null
      var _edges: List<UIPageCarouselQuery.Edge>? = null
      var _pageInfo: UIPageCarouselQuery.PageInfo? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a JSON number into Int, for example 12 becomes totalCount = 12.
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array, so an empty array gives an empty list, not null.
          1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // Buffered because PageInfo.fromJson rewinds the reader to read the same object a second
          // time.
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      // All three connection fields are required, so a response missing any one of them throws
      // instead of giving a partial UiModules.
      return UIPageCarouselQuery.UiModules(
        totalCount = _totalCount!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIPageCarouselQuery.UiModules
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      // Writes the edges as a JSON array, with each element wrapped in its own object by obj().
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  @PublishedApi
  internal object Edge : Adapter<UIPageCarouselQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIPageCarouselQuery.Edge {
      var _cursor: String? = null
      var _node: UIPageCarouselQuery.Node? = null
      
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // The node is buffered so that Node.fromJson can rewind and re-read it as a carousel,
          // and a JSON null node skips all of that.
          1 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      // cursor is required, while node may be null, for example when the server returns a null
      // node for an edge.
      return UIPageCarouselQuery.Edge(
        cursor = _cursor!!,
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIPageCarouselQuery.Edge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  @PublishedApi
  internal object Node : Adapter<UIPageCarouselQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIPageCarouselQuery.Node {
      // Only __typename is read on this first pass, and all other fields are skipped until the
      // rewind.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename decides which type-specific view to build, so an object without one cannot be
      // parsed.
      if(__typename == null) throw IllegalStateException("__typename was not found")
      var _asUiPageCarousel: UIPageCarouselQuery.AsUiPageCarousel? = null

      // Re-read the same object as a carousel when its typename matches
      if(possibleTypes("UiPageCarousel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Goes back to the start of the buffered node object, so the carousel adapter sees every
        // field, not only the ones after __typename.
        reader.rewind()
        _asUiPageCarousel = AsUiPageCarousel.fromJson(reader, customScalarAdapters) 
      }
      // When the typename does not match UiPageCarousel, the Node keeps only its typename and
      // asUiPageCarousel stays null.
      return UIPageCarouselQuery.Node(
        __typename = __typename,
        asUiPageCarousel = _asUiPageCarousel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIPageCarouselQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The carousel's fields, including its own __typename, are added into the same JSON object
      // rather than a nested one.
      value.asUiPageCarousel?.let {AsUiPageCarousel.toJson(writer, customScalarAdapters, it) }
    }
  }

  @PublishedApi
  internal object AsUiPageCarousel : Adapter<UIPageCarouselQuery.AsUiPageCarousel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIPageCarouselQuery.AsUiPageCarousel {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that the fragment adapter reads the object from its first field.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      // When called from Node, __typename has already been checked there, so !! can fail only if
      // this adapter is used on its own.
      return UIPageCarouselQuery.AsUiPageCarousel(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIPageCarouselQuery.AsUiPageCarousel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object right after __typename, matching how fromJson
      // reads them from the same object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UIPageCarouselQuery.AsUiPageCarousel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UIPageCarouselQuery.AsUiPageCarousel.Fragments {
        // Rewinds again so that the fragment reads from the object start, whatever position the
        // caller left the reader at.
        reader.rewind()
        val _pageCarouselFragment = PageCarouselFragmentImpl_ResponseAdapter.PageCarouselFragment.fromJson(reader, customScalarAdapters)

        return UIPageCarouselQuery.AsUiPageCarousel.Fragments(
          pageCarouselFragment = _pageCarouselFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UIPageCarouselQuery.AsUiPageCarousel.Fragments
      ) {
        // The fragment writes its fields straight into the current object and has no name or
        // braces of its own.
        PageCarouselFragmentImpl_ResponseAdapter.PageCarouselFragment.toJson(writer, customScalarAdapters, value.pageCarouselFragment)
      }
    }
  }

  @PublishedApi
  internal object PageInfo : Adapter<UIPageCarouselQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIPageCarouselQuery.PageInfo {
      // As in Node, only __typename is picked out here, and the full object is read again through
      // the fragment.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This needs the buffering from UiModules' obj(true); without it the reader could not return
      // to the object start.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return UIPageCarouselQuery.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UIPageCarouselQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UIPageCarouselQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UIPageCarouselQuery.PageInfo.Fragments {
        reader.rewind()
        // All page info fields come from the shared fragment adapter, so changes to those fields
        // belong to that fragment, not here.
        val _pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)

        return UIPageCarouselQuery.PageInfo.Fragments(
          pageInfoFragment = _pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UIPageCarouselQuery.PageInfo.Fragments
      ) {
        // Writes the fragment's fields into the pageInfo object after __typename.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }
}
