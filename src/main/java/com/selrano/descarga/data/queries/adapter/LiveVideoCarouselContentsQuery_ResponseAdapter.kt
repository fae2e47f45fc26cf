/*
 * Converts the JSON response of a live-video carousel query into typed result objects and back,
 * with one Apollo adapter per nesting level: Data holds LiveVideoCarouselContents, which holds a
 * list of Edge and a PageInfo, and each Edge holds an optional Node. Each fromJson walks the
 * object's keys with selectName against its RESPONSE_NAMES, keeps matches in local variables and
 * stops when selectName returns an index it has no branch for. It then builds the result, and a
 * required field that never appeared throws through its !! operator. Node also rewinds the reader
 * and hands the same object to the live video card fragment adapter, so Node is read through
 * obj(true), which buffers the object. Each toJson writes its fields back in a fixed order.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import com.selrano.descarga.data.fragment.LiveVideoCardFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.LiveVideoCarouselContentsQuery

// @formatter:off
object LiveVideoCarouselContentsQuery_ResponseAdapter {
  /**
   * The only key is liveVideoCarouselContents, read through nullable(), so a missing key or a JSON
   * null both leave the field null instead of failing.
   */
  object Data : Adapter<LiveVideoCarouselContentsQuery.Data> {
    val RESPONSE_NAMES = listOf(
      "liveVideoCarouselContents"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveVideoCarouselContentsQuery.Data {
      var _liveVideoCarouselContents: LiveVideoCarouselContentsQuery.LiveVideoCarouselContents? =
          null
      // selectName gives the position of the current key in RESPONSE_NAMES, so 0 means
      // liveVideoCarouselContents; if the key appears twice, the later value overwrites the
      // earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _liveVideoCarouselContents =
              LiveVideoCarouselContents.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return LiveVideoCarouselContentsQuery.Data(
        liveVideoCarouselContents = _liveVideoCarouselContents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LiveVideoCarouselContentsQuery.Data
    ) {
      // Each value must be preceded by its name call, so every field here is a name call followed
      // by the matching adapter's toJson.
      writer.name("liveVideoCarouselContents")
      LiveVideoCarouselContents.obj(
          false).nullable().toJson(writer,
          customScalarAdapters, value.liveVideoCarouselContents)
    }
  }

  /**
   * totalCount, edges and pageInfo are all required, unlike the optional wrapper that holds them
   * in Data.
   */
  object LiveVideoCarouselContents : Adapter<LiveVideoCarouselContentsQuery.LiveVideoCarouselContents> {
    val RESPONSE_NAMES = listOf(
      "totalCount",
      "edges",
      "pageInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveVideoCarouselContentsQuery.LiveVideoCarouselContents {
      var _totalCount: Int? = null
      var _edges: List<LiveVideoCarouselContentsQuery.Edge>? = null
      var _pageInfo: LiveVideoCarouselContentsQuery.PageInfo? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Edge elements are read through obj(false), so they are streamed without buffering; an
          // empty JSON array gives an empty list, not null.
          1 -> _edges = Edge.obj(false).list().fromJson(reader, customScalarAdapters)
          2 -> _pageInfo = PageInfo.obj(false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For an object with only totalCount 3 and edges [], the loop ends with _pageInfo still
      // null, and the !! on pageInfo throws a NullPointerException.
      return LiveVideoCarouselContentsQuery.LiveVideoCarouselContents(
        totalCount = _totalCount!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LiveVideoCarouselContentsQuery.LiveVideoCarouselContents
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<LiveVideoCarouselContentsQuery.Edge> {
    val RESPONSE_NAMES = listOf(
      "cursor",
      "node"
    )

    /**
     * cursor is required and node is optional, so an edge with a cursor and a null node is still
     * valid.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveVideoCarouselContentsQuery.Edge {
      var _cursor: String? = null
      var _node: LiveVideoCarouselContentsQuery.Node? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the node object in memory, which is what lets Node.fromJson rewind
          // and read it a second time for the fragment.
          1 -> _node = Node.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LiveVideoCarouselContentsQuery.Edge(
        cursor = _cursor!!,
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LiveVideoCarouselContentsQuery.Edge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Node keeps __typename and clickTrackingJson itself and obtains the rest of its data through
   * the nested Fragments adapter.
   */
  object Node : Adapter<LiveVideoCarouselContentsQuery.Node> {
    val RESPONSE_NAMES = listOf(
      "__typename",
      "clickTrackingJson"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveVideoCarouselContentsQuery.Node {
      var __typename: String? = null
      var _clickTrackingJson: Any? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter keeps any JSON value, whether object, array, scalar or null, as an
          // untyped Kotlin value with no schema checks.
          1 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Fragment fields are read again from the start of the same buffered object
      reader.rewind()
      // Because reading starts over from the first key, the fragment adapter sees every key of the
      // node, including the two already read above.
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return LiveVideoCarouselContentsQuery.Node(
        __typename = __typename!!,
        clickTrackingJson = _clickTrackingJson,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LiveVideoCarouselContentsQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("clickTrackingJson")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
      // No name call comes before this, so the fragment's fields are written straight into the
      // current node object beside __typename and clickTrackingJson, not into a nested object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private, so it is reached only through Node's fromJson and toJson.
     */
    private object Fragments : Adapter<LiveVideoCarouselContentsQuery.Node.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          LiveVideoCarouselContentsQuery.Node.Fragments {
        // Rewinding again here makes the read independent of where the caller left the reader, but
        // it needs a reader that can rewind, such as the one that obj(true) provides.
        reader.rewind()
        val _liveVideoCardFragment =
            LiveVideoCardFragmentImpl_ResponseAdapter.LiveVideoCardFragment.fromJson(reader, customScalarAdapters)
        return LiveVideoCarouselContentsQuery.Node.Fragments(
          liveVideoCardFragment = _liveVideoCardFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LiveVideoCarouselContentsQuery.Node.Fragments
      ) {
        LiveVideoCardFragmentImpl_ResponseAdapter.LiveVideoCardFragment.toJson(writer, customScalarAdapters,
            value.liveVideoCardFragment)
      }
    }
  }

  /**
   * hasPreviousPage and hasNextPage are required and throw through !! if missing; both cursors are
   * nullable and stay null whether the key is absent or holds JSON null.
   */
  object PageInfo : Adapter<LiveVideoCarouselContentsQuery.PageInfo> {
    val RESPONSE_NAMES = listOf(
      "hasPreviousPage",
      "hasNextPage",
      "startCursor",
      "endCursor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LiveVideoCarouselContentsQuery.PageInfo {
      var _hasPreviousPage: Boolean? = null
      var _hasNextPage: Boolean? = null
      var _startCursor: String? = null
      var _endCursor: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LiveVideoCarouselContentsQuery.PageInfo(
        hasPreviousPage = _hasPreviousPage!!,
        hasNextPage = _hasNextPage!!,
        startCursor = _startCursor,
        endCursor = _endCursor
      )
    }

    /**
     * All four keys are written every time, so a null cursor appears as an explicit JSON null
     * rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LiveVideoCarouselContentsQuery.PageInfo
    ) {
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }
}
