/*
 * Converts the JSON of a live-video carousel to and from its Kotlin model, with one adapter object
 * per nesting level. LiveVideoCarouselFragment reads the top fields and hands "contents" to
 * Contents. Contents hands each entry of "edges" to Edge and "pageInfo" to PageInfo, and Edge
 * hands "node" to Node. Node and PageInfo read their own fields, then rewind the reader and pass
 * the same JSON object to another fragment adapter, so the reader they get must be rewindable.
 * Each fromJson loops over names matched against RESPONSE_NAMES, and each toJson writes the same
 * names back in a fixed order.
 */
package com.selrano.descarga.data.fragment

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
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.adapter.UiModuleType_ResponseAdapter

/**
 * The nested adapters refer to each other by name, so each one is reached through the field of its
 * parent type.
 */
public object LiveVideoCarouselFragmentImpl_ResponseAdapter {
  public object LiveVideoCarouselFragment :
      Adapter<com.selrano.descarga.data.fragment.LiveVideoCarouselFragment> {
    /**
     * A name's position in this list is the index selectName returns. The when branches in
     * fromJson must keep the same order, and a new field needs both a name here and a branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "trackingId",
      "title",
      "moduleType",
      "contents"
    )

    /**
     * Fields may arrive in any order, so each is kept in a local until the loop ends. The !! on
     * id, trackingId and moduleType throws if the JSON lacked them, while title and contents stay
     * null when absent.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCarouselFragment {
      var _id: String? = null
      var _trackingId: String? = null
      var _title: String? = null
      var _moduleType: UiModuleType? = null
      var _contents: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Contents? = null
      while (true) {
        // For {"title":"Live","id":"a1"} this returns 2 then 0, filling _title and then _id; any
        // value not listed below ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj() lets Contents read a nested JSON object. nullable() turns a JSON null into a
          // null Contents without calling Contents.fromJson.
          4 ->
              _contents =
                  Contents.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.LiveVideoCarouselFragment(
        id = _id!!,
        trackingId = _trackingId!!,
        title = _title,
        moduleType = _moduleType!!,
        contents = _contents
      )
    }

    /**
     * There is no beginObject or endObject here, so whoever calls this must open and close the
     * surrounding object. A null title or contents is written as an explicit null, not skipped.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment
    ) {
      // fromJson matches fields by name, so this writing order need not match RESPONSE_NAMES, but
      // output always follows it.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("moduleType")
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)
      writer.name("contents")
      Contents.obj().nullable().toJson(writer, customScalarAdapters,
          value.contents)
    }
  }

  /**
   * Reads the paged contents block: a count, the list of edges and page info.
   */
  public object Contents :
      Adapter<com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Contents> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "edges",
      "pageInfo"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Contents {
      var _totalCount: Int? = null
      var _edges: List<com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Edge>? = null
      var _pageInfo: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() is not wrapped in nullable() here, so edges must be a JSON array whose elements
          // are all objects.
          1 -> _edges =
              Edge.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the pageInfo object so that PageInfo.fromJson can rewind() and read
          // it a second time through its fragment adapter.
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount, edges and pageInfo are all required; a missing one throws at its !! instead of
      // yielding a partial Contents.
      return com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Contents(
        totalCount = _totalCount!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Contents
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  public object Edge :
      Adapter<com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "node",
      "cursor"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Edge {
      var _node: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Node? = null
      var _cursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as pageInfo, because Node.fromJson rewinds. A JSON null
          // node never reaches Node and leaves node null.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing cursor throws here, while a missing or null node is allowed.
      return com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Edge(
        node = _node,
        cursor = _cursor!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  public object Node :
      Adapter<com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Node> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "clickTrackingJson"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Node {
      var _typename: String? = null
      var _clickTrackingJson: Any? = null
      // This field is filled only after the name loop, from a second pass over the same object.
      var _fragments: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Node.Fragments? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // clickTrackingJson is kept as an untyped value and is not parsed into a model.
          1 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The loop has read the object's fields; rewinding lets the card fragment adapter read the
      // whole object again, including the fields this loop already read.
      reader.rewind()
      _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Node(
        __typename = _typename!!,
        clickTrackingJson = _clickTrackingJson,
        fragments = _fragments!!
      )
    }

    /**
     * Node's two fields are written first. Fragments then writes the card fragment's fields into
     * the same JSON object, with no name of its own.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("clickTrackingJson")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private to Node, whose fromJson and toJson are its only callers; it depends on Node's reader
     * being rewindable.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Node.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Node.Fragments {
        var _liveVideoCardSmallFragment: LiveVideoCardSmallFragment? = null
        // Rewinds again so the card adapter starts from the object's first field, wherever the
        // reader was left.
        reader.rewind()
        _liveVideoCardSmallFragment =
            LiveVideoCardSmallFragmentImpl_ResponseAdapter.LiveVideoCardSmallFragment.fromJson(
            reader, customScalarAdapters)
        // A failure to read the card fragment surfaces from the adapter call above; the !! here
        // only guards the local.
        return com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Node.Fragments(
          liveVideoCardSmallFragment = _liveVideoCardSmallFragment!!
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.Node.Fragments
      ) {
        // All output is delegated to the card fragment adapter, which writes into whatever object
        // Node.toJson has open.
        LiveVideoCardSmallFragmentImpl_ResponseAdapter.LiveVideoCardSmallFragment.toJson(writer,
            customScalarAdapters, value.liveVideoCardSmallFragment)
      }
    }
  }

  /**
   * Works like Node, but its second pass feeds the page-info fragment rather than the card
   * fragment.
   */
  public object PageInfo :
      Adapter<com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.PageInfo {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same second pass as in Node: back to the object's start, then the page-info
      // fragment reads its fields from it.
      reader.rewind()
      // Fragments.fromJson already returns a non-null value, so unlike Node no !! is needed here.
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.PageInfo(
        __typename = _typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The page-info fragment's fields go into the same object right after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.PageInfo.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.PageInfo.Fragments {
        var _pageInfoFragment: PageInfoFragment? = null
        // Rewinds so the page-info adapter reads from the first field, whatever position the
        // reader was left at.
        reader.rewind()
        _pageInfoFragment =
            PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.PageInfo.Fragments(
          pageInfoFragment = _pageInfoFragment!!
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.LiveVideoCarouselFragment.PageInfo.Fragments
      ) {
        // Delegates all output to the page-info fragment adapter, writing into the object
        // PageInfo.toJson has open.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer,
            customScalarAdapters, value.pageInfoFragment)
      }
    }
  }
}
