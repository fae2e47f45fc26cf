/*
 * Converts the VideoTypeSeriesFragment model to and from JSON, with one adapter object for each
 * nested object in the selection. Each fromJson matches keys with selectName and passes each value
 * to a scalar adapter or a nested adapter. Each toJson writes the same keys in the same order.
 * Node and PageInfo read only __typename themselves. They then rewind the buffered reader and give
 * the whole object to the SeasonContentFragment or PageInfoFragment adapter, so those fragment
 * fields come from the same JSON object. A required field that is absent makes the `!!` at
 * construction throw NullPointerException.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.adapter.SeriesType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION")
object VideoTypeSeriesFragmentImpl_ResponseAdapter {
  object VideoTypeSeriesFragment :
      Adapter<com.selrano.descarga.data.fragment.VideoTypeSeriesFragment> {
    /**
     * The index of each name is the number matched in the `when` below, for example
     * "episodesCount" is 2. Reordering this list without changing the branches would put values
     * into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("seasonsConnection", "seasonsCount", "episodesCount",
        "seriesSubType", "hasReverseOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoTypeSeriesFragment {
      // All fields start as null so that absent keys can be detected. Only seasonsConnection may
      // stay null. The other four are asserted with `!!` when the result is built.
      var _seasonsConnection: com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.SeasonsConnection? = null
      var _seasonsCount: Int? = null
      var _episodesCount: Int? = null
      var _seriesSubType: com.selrano.descarga.data.type.SeriesType? = null
      var _hasReverseOrder: Boolean? = null
      // The loop ends when selectName returns something other than an index in RESPONSE_NAMES, and
      // that ends parsing of this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // `obj()` reads a nested JSON object through SeasonsConnection. `nullable()` turns a
          // JSON null into a Kotlin null instead of passing it to SeasonsConnection.fromJson.
          0 -> _seasonsConnection = SeasonsConnection.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _seasonsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _episodesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _seriesSubType = SeriesType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hasReverseOrder = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are positional, so they must stay in the order the data class declares its
      // properties.
      return com.selrano.descarga.data.fragment.VideoTypeSeriesFragment(
        _seasonsConnection,
        _seasonsCount!!,
        _episodesCount!!,
        _seriesSubType!!,
        _hasReverseOrder!!
      )
    }

    /**
     * Emits only name and value pairs. The enclosing braces come from the caller, as `obj()`
     * supplies them for the nested adapters here. The names must match RESPONSE_NAMES so that the
     * output can be read back by fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoTypeSeriesFragment
    ) {
      writer.name("seasonsConnection")
      SeasonsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.seasonsConnection)
      writer.name("seasonsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.seasonsCount)
      writer.name("episodesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodesCount)
      writer.name("seriesSubType")
      SeriesType_ResponseAdapter.toJson(writer, customScalarAdapters, value.seriesSubType)
      writer.name("hasReverseOrder")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasReverseOrder)
    }
  }

  /**
   * Adapter for the seasons connection: a required total count, the edge list and page info, all
   * three asserted non-null.
   */
  object SeasonsConnection :
      Adapter<com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.SeasonsConnection> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.SeasonsConnection {
      var _totalCount: Int? = null
      var _edges: List<com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Edge>? = null
      var _pageInfo: com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // `list()` reads a JSON array and decodes each element as an object through Edge, so an
          // empty array gives an empty list.
          1 -> _edges = Edge.obj().list().fromJson(reader,
              customScalarAdapters)
          // `obj(true)` buffers the whole object before PageInfo.fromJson runs. This is needed
          // because PageInfo rewinds the reader to parse the object a second time.
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.SeasonsConnection(
        _totalCount!!,
        _edges!!,
        _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.SeasonsConnection
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Adapter for one edge: the node may be null, but cursor is required.
   */
  object Edge : Adapter<com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Edge {
      var _node: com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Node? = null
      var _cursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node is buffered for the same rewind reason as PageInfo. Because it is nullable, an
          // edge whose node is JSON null still parses.
          0 -> _node = Node.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Edge(
        _node,
        _cursor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Node : Adapter<com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Node> {
    /**
     * Only __typename is read directly. Every other key of the node is left for the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Node {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Resets the buffered reader to the start of this object, so the fragment adapter sees every
      // key, including those the loop above passed over.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Node(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same open object right after __typename, so the
      // output is one flat object and not a nested one.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps the single SeasonContentFragment that is parsed from the node's own JSON.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Node.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Node.Fragments {
        // Rewinds again before reading, so parsing starts at the beginning of the object wherever
        // the reader was left.
        reader.rewind()
        val _seasonContentFragment =
            SeasonContentFragmentImpl_ResponseAdapter.SeasonContentFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Node.Fragments(
          _seasonContentFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.Node.Fragments
      ) {
        // Writes the SeasonContentFragment fields directly into the node object that the caller
        // has open.
        SeasonContentFragmentImpl_ResponseAdapter.SeasonContentFragment.toJson(writer,
            customScalarAdapters,
            value.seasonContentFragment
        )
      }
    }
  }

  /**
   * Follows the same pattern as Node, but its fields come from PageInfoFragment. It only works
   * when called through `obj(true)`, as SeasonsConnection does, because it rewinds.
   */
  object PageInfo : Adapter<com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.PageInfo {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Moves back to the start of the page info object so that PageInfoFragment can read all of
      // its keys.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.PageInfo.Fragments {
        // This rewind repeats the one in PageInfo.fromJson, so the fragment adapter always begins
        // at the opening of the object.
        reader.rewind()
        val _pageInfoFragment =
            PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader,
            customScalarAdapters)
        return com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.PageInfo.Fragments(
          _pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.VideoTypeSeriesFragment.PageInfo.Fragments
      ) {
        // Adds the PageInfoFragment fields to the page info object after __typename.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }
}
