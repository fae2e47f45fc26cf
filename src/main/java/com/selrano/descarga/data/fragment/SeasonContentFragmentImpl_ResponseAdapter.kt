/*
 * Converts the JSON of a season's content, as found in a GraphQL response, into
 * SeasonContentFragment and back. The adapters nest: SeasonContentFragment holds an optional
 * EpisodesConnection, which holds a list of Edge (each with a Node) and a PageInfo. PageInfo
 * passes its fields on to PageInfoFragmentImpl_ResponseAdapter. Each fromJson gathers fields into
 * locals in any order, then builds the model. Each toJson writes the names in one fixed order.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SeasonContentFragmentImpl_ResponseAdapter {
  /**
   * Reads the fields of an object that the caller has already opened, since only the nested
   * adapters here are wrapped with obj().
   */
  object SeasonContentFragment : Adapter<com.selrano.descarga.data.fragment.SeasonContentFragment> {
    /**
     * The position of each name is the number matched in fromJson's when, so reordering this list
     * without changing those branches would swap fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "yearReleased", "episodesConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonContentFragment {
      var _id: kotlin.String? = null
      var _title: String? = null
      var _yearReleased: Int? = null
      var _episodesConnection: com.selrano.descarga.data.fragment.SeasonContentFragment.EpisodesConnection? = null
      // Keys can come in any order. Each match stores its value, and any result other than 0 to 3
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _yearReleased = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around EpisodesConnection's reader, and
          // nullable() lets a JSON null become a null field.
          3 -> _episodesConnection = EpisodesConnection.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any of the four fields that never appeared stays null here, which the model accepts for
      // every field.
      return com.selrano.descarga.data.fragment.SeasonContentFragment(
        id = _id,
        title = _title,
        yearReleased = _yearReleased,
        episodesConnection = _episodesConnection
      )
    }

    /**
     * Every field is written, including null ones, so a round trip keeps all four keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.SeasonContentFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("yearReleased")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yearReleased)
      writer.name("episodesConnection")
      EpisodesConnection.obj().nullable().toJson(writer, customScalarAdapters, value.episodesConnection)
    }
  }

  object EpisodesConnection : Adapter<com.selrano.descarga.data.fragment.SeasonContentFragment.EpisodesConnection> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    /**
     * All three fields are required. A missing key makes the !! below throw NullPointerException
     * rather than build a partial connection.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonContentFragment.EpisodesConnection {
      var _totalCount: Int? = null
      var _edges: List<com.selrano.descarga.data.fragment.SeasonContentFragment.Edge>? = null
      var _pageInfo: com.selrano.descarga.data.fragment.SeasonContentFragment.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is the non-null form, so totalCount must be a JSON number, not null.
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // For example, [{"node":{"id":"e1"},"cursor":"c1"}] becomes a list of one Edge whose
          // Node id is "e1". An empty array gives an empty list.
          1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the PageInfo object so that PageInfo.fromJson can rewind and read it
          // a second time.
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.SeasonContentFragment.EpisodesConnection(
        totalCount = _totalCount!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.SeasonContentFragment.EpisodesConnection) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      // The list must be serialized the same way it was parsed, with each element wrapped in its
      // own object.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      // The buffered flag matches the one used when reading, so the same adapter shape is used in
      // both directions.
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<com.selrano.descarga.data.fragment.SeasonContentFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    /**
     * Both node and cursor are required, and node is read as a nested object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonContentFragment.Edge {
      var _node: com.selrano.descarga.data.fragment.SeasonContentFragment.Node? = null
      var _cursor: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If node or cursor is absent, the !! throws and parsing of the whole response fails.
      return com.selrano.descarga.data.fragment.SeasonContentFragment.Edge(
        node = _node!!,
        cursor = _cursor!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.SeasonContentFragment.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Node : Adapter<com.selrano.descarga.data.fragment.SeasonContentFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Only id is kept, and it must be a non-null string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonContentFragment.Node {
      var _id: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.SeasonContentFragment.Node(
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.SeasonContentFragment.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object PageInfo : Adapter<com.selrano.descarga.data.fragment.SeasonContentFragment.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * PageInfo reads the object twice, first for __typename here and then again for the fields of
     * the shared fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonContentFragment.PageInfo {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass has moved the reader past the object's fields, so it goes back to the start
      // of the buffered object before the fragment reads it.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.SeasonContentFragment.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * The fragment's fields are written straight into the same JSON object after __typename, with
     * no extra name or nesting.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.SeasonContentFragment.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps PageInfoFragment so that PageInfo holds it as a separate value while both read the
     * same JSON object.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SeasonContentFragment.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.SeasonContentFragment.PageInfo.Fragments {
        // The fragment reads the same object again from its start
        reader.rewind()
        // This is a second rewind, so the fragment adapter starts from the first field even if
        // rewind was already called by the caller.
        val pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)

        return com.selrano.descarga.data.fragment.SeasonContentFragment.PageInfo.Fragments(
          pageInfoFragment = pageInfoFragment
        )
      }

      /**
       * Writes no name of its own. The output depends on the writer already being inside the
       * PageInfo object.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.selrano.descarga.data.fragment.SeasonContentFragment.PageInfo.Fragments) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }
}
