/*
 * Converts the JSON response of the season-by-id query into SeasonByIdQuery model objects and
 * writes those objects back to JSON. Each adapter reads one JSON object by looping over selectName
 * and passes child objects to the next adapter down: Data, then SeasonById, then
 * EpisodesConnection, whose edges go to Edge and Node while pageInfo goes to PageInfo. Node and
 * PageInfo read __typename, rewind the reader and let fragment adapters read the same object
 * again. They must therefore be wrapped with obj(true) so the reader they get is buffered and can
 * be rewound. toJson walks the same tree and writes each adapter's fields in a fixed order.
 */
package com.selrano.descarga.data.queries.adapter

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
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.SeasonByIdQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IfThenToElvis", "UnusedImport")
object SeasonByIdQuery_ResponseAdapter {
  object Data : Adapter<SeasonByIdQuery.Data> {
    /**
     * The position of each name in this list is the number selectName returns for it, so the list
     * order must match the branches below.
     */
    val RESPONSE_NAMES = listOf("seasonById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonByIdQuery.Data {
      var seasonById: SeasonByIdQuery.SeasonById? = null
      // selectName yields the index of the next listed key and -1 once none remains, which ends
      // the loop; keys may arrive in any order, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper turns a JSON null into a Kotlin null instead of handing it to
          // SeasonById.
          0 -> seasonById = SeasonById.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent or null seasonById yields Data with seasonById = null rather than an error.
      return SeasonByIdQuery.Data(
        seasonById = seasonById
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonByIdQuery.Data) {
      writer.name("seasonById")
      // obj wraps the field pairs that SeasonById writes in the object's opening and closing
      // braces.
      SeasonById.obj(false).nullable().toJson(writer, customScalarAdapters, value.seasonById)
    }
  }

  object SeasonById : Adapter<SeasonByIdQuery.SeasonById> {
    /**
     * For the key "yearReleased" selectName returns 2, so the value is stored through
     * NullableIntAdapter.
     */
    val RESPONSE_NAMES = listOf("id", "title", "yearReleased", "episodesConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonByIdQuery.SeasonById {
      var id: String? = null
      var title: String? = null
      var yearReleased: Int? = null
      var episodesConnection: SeasonByIdQuery.EpisodesConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> yearReleased = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodesConnection = EpisodesConnection.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field here is optional: a response carrying only "id" gives a SeasonById whose other
      // three fields are null.
      return SeasonByIdQuery.SeasonById(
        id = id,
        title = title,
        yearReleased = yearReleased,
        episodesConnection = episodesConnection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonByIdQuery.SeasonById) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("yearReleased")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yearReleased)
      writer.name("episodesConnection")
      EpisodesConnection.obj(false).nullable().toJson(writer, customScalarAdapters, value.episodesConnection)
    }
  }

  object EpisodesConnection : Adapter<SeasonByIdQuery.EpisodesConnection> {
    val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonByIdQuery.EpisodesConnection {
      var totalCount: Int? = null
      var edges: List<SeasonByIdQuery.Edge>? = null
      var pageInfo: SeasonByIdQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> edges = Edge.obj(false).list().fromJson(reader, customScalarAdapters)
          // pageInfo is read through obj(true) because PageInfo.fromJson rewinds the reader, which
          // needs the object buffered.
          2 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike SeasonById, all three fields are required; if any is missing or null, the !! throws
      // NullPointerException and parsing of the whole response fails.
      return SeasonByIdQuery.EpisodesConnection(
        totalCount!!,
        edges!!,
        pageInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonByIdQuery.EpisodesConnection) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<SeasonByIdQuery.Edge> {
    val RESPONSE_NAMES = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonByIdQuery.Edge {
      var node: SeasonByIdQuery.Node? = null
      var cursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered like pageInfo, because Node rewinds to read its fragment.
          0 -> node = Node.obj(true).fromJson(reader, customScalarAdapters)
          1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both node and cursor are required, so an edge without a cursor aborts parsing.
      return SeasonByIdQuery.Edge(
        node = node!!,
        cursor = cursor!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonByIdQuery.Edge) {
      writer.name("node")
      Node.obj(true).toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Node : Adapter<SeasonByIdQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonByIdQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the object so the fragment adapter can read the fields the loop
      // above skipped, including __typename again.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return SeasonByIdQuery.Node(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonByIdQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, not
      // nested under a key of their own.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SeasonByIdQuery.Node.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonByIdQuery.Node.Fragments {
        // Rewinds again so this adapter starts from the object's first field, wherever the reader
        // has got to.
        reader.rewind()
        val seasonEpisodeDetailsFragment = SeasonEpisodeDetailsFragmentImpl_ResponseAdapter.SeasonEpisodeDetailsFragment.fromJson(reader, customScalarAdapters)

        return SeasonByIdQuery.Node.Fragments(
          seasonEpisodeDetailsFragment = seasonEpisodeDetailsFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonByIdQuery.Node.Fragments) {
        SeasonEpisodeDetailsFragmentImpl_ResponseAdapter.SeasonEpisodeDetailsFragment.toJson(writer, customScalarAdapters, value.seasonEpisodeDetailsFragment)
      }
    }
  }

  object PageInfo : Adapter<SeasonByIdQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonByIdQuery.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same two-pass read as Node: collect __typename, then rewind and let the page info fragment
      // parse the whole object.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return SeasonByIdQuery.PageInfo(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonByIdQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SeasonByIdQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonByIdQuery.PageInfo.Fragments {
        reader.rewind()
        val pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)

        return SeasonByIdQuery.PageInfo.Fragments(
          pageInfoFragment = pageInfoFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonByIdQuery.PageInfo.Fragments) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }
}
