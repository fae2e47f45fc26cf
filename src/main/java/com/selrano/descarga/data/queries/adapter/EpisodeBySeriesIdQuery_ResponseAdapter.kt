/*
 * Converts the JSON response of EpisodeBySeriesIdQuery into its Kotlin model and back, with one
 * Adapter object for each level of nesting. Reading starts at Data, which hands the videoById
 * object to VideoById, then goes down through VideoTypeData, the AsVideoTypeSeriesData inline
 * fragment, the seasons connection with Edge and Node, and finally the episodes connection with
 * Edge1 and Node1. Each fromJson gathers fields into local nullable variables through selectName,
 * then builds the model, throwing when a required field never arrived. The adapters that read
 * their own object a second time (VideoTypeData, PageInfo and PageInfo1) are wrapped with
 * obj(true) wherever they are used, so the reader can rewind. The toJson methods write the same
 * keys but leave opening and closing each object to the obj wrapper.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.EpisodeBySeriesIdQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object EpisodeBySeriesIdQuery_ResponseAdapter {
  /**
   * Adapter for the root data object, which holds a single field; videoById ends up null both when
   * the key is JSON null and when it is absent.
   */
  object Data : Adapter<EpisodeBySeriesIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "videoById"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.Data {
      var _videoById: EpisodeBySeriesIdQuery.VideoById? = null

      // selectName returns the index of the next key found in RESPONSE_NAMES, so a "videoById" key
      // gives 0; when no listed key remains it returns -1, and the else branch ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _videoById =
              VideoById.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpisodeBySeriesIdQuery.Data(
        videoById = _videoById
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.Data
    ) {
      // The key is always written, so a null videoById comes out as "videoById": null rather than
      // being left out.
      writer.name("videoById")
      VideoById.obj().nullable().toJson(writer, customScalarAdapters,
          value.videoById)
    }
  }

  /**
   * Adapter for the video object; both id and videoTypeData are required.
   */
  object VideoById : Adapter<EpisodeBySeriesIdQuery.VideoById> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "videoTypeData"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.VideoById {
      var _id: String? = null
      var _videoTypeData: EpisodeBySeriesIdQuery.VideoTypeData? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole videoTypeData object so VideoTypeData.fromJson can rewind
          // it and read it a second time for the inline fragment.
          1 -> _videoTypeData =
              VideoTypeData.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either key never appeared, the `!!` here throws a NullPointerException instead of
      // building a partial model.
      return EpisodeBySeriesIdQuery.VideoById(
        id = _id!!,
        videoTypeData = _videoTypeData!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.VideoById
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("videoTypeData")
      VideoTypeData.obj(true).toJson(writer, customScalarAdapters, value.videoTypeData)
    }
  }

  /**
   * Adapter for a field whose concrete shape depends on __typename: the first pass reads only the
   * type name, and a second pass over the same object fills the matching inline fragment.
   */
  object VideoTypeData : Adapter<EpisodeBySeriesIdQuery.VideoTypeData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.VideoTypeData {
      var __typename: String? = null

      // The first pass asks only for __typename, because the fragment cannot be chosen until the
      // type name is known.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with an IllegalStateException that carries a message,
      // unlike the bare `!!` used for the other required fields.
      check(__typename != null) { "__typename was not found" }
      var _asVideoTypeSeriesData: EpisodeBySeriesIdQuery.AsVideoTypeSeriesData? = null

      // evaluate is true only when __typename is one of the listed possible types. For example,
      // "VideoTypeSeriesData" makes the fragment get read, while any other type name leaves
      // asVideoTypeSeriesData null.
      if (possibleTypes("VideoTypeSeriesData").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding returns to the start of the buffered object, so AsVideoTypeSeriesData sees
        // every key again, including __typename. This depends on obj(true) at the call sites
        // having buffered the object.
        reader.rewind()
        _asVideoTypeSeriesData = AsVideoTypeSeriesData.fromJson(reader, customScalarAdapters)
      }
      return EpisodeBySeriesIdQuery.VideoTypeData(
        __typename = __typename,
        asVideoTypeSeriesData = _asVideoTypeSeriesData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.VideoTypeData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No new object is opened here, so the fragment's fields are written into the same object
      // that already holds __typename.
      if (value.asVideoTypeSeriesData != null) {
        AsVideoTypeSeriesData.toJson(writer, customScalarAdapters, value.asVideoTypeSeriesData)
      }
    }
  }

  /**
   * Adapter for the series variant of the inline fragment. Of its fields, only seasonsConnection
   * may be null; __typename, both counts and hasReverseOrder are required.
   */
  object AsVideoTypeSeriesData : Adapter<EpisodeBySeriesIdQuery.AsVideoTypeSeriesData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "seasonsConnection",
      "seasonsCount",
      "episodesCount",
      "hasReverseOrder"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.AsVideoTypeSeriesData {
      var __typename: String? = null
      var _seasonsConnection: EpisodeBySeriesIdQuery.SeasonsConnection? = null
      var _seasonsCount: Int? = null
      var _episodesCount: Int? = null
      var _hasReverseOrder: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _seasonsConnection =
              SeasonsConnection.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          2 -> _seasonsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _episodesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _hasReverseOrder = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each `!!` throws when its key was absent, while seasonsConnection simply stays null in
      // that case.
      return EpisodeBySeriesIdQuery.AsVideoTypeSeriesData(
        __typename = __typename!!,
        seasonsConnection = _seasonsConnection,
        seasonsCount = _seasonsCount!!,
        episodesCount = _episodesCount!!,
        hasReverseOrder = _hasReverseOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.AsVideoTypeSeriesData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("seasonsConnection")
      // A null connection is written as an explicit JSON null, which mirrors the nullable()
      // wrapper used when reading.
      SeasonsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.seasonsConnection)

      writer.name("seasonsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.seasonsCount)

      writer.name("episodesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodesCount)

      writer.name("hasReverseOrder")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasReverseOrder)
    }
  }

  /**
   * Adapter for the paginated seasons list; totalCount, edges and pageInfo must all be present.
   */
  object SeasonsConnection : Adapter<EpisodeBySeriesIdQuery.SeasonsConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "edges",
      "pageInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.SeasonsConnection {
      var _totalCount: Int? = null
      var _edges: List<EpisodeBySeriesIdQuery.Edge>? = null
      var _pageInfo: EpisodeBySeriesIdQuery.PageInfo1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and hands each element to Edge.obj(). The elements are not
          // wrapped in nullable(), so each one has to be an object.
          1 -> _edges =
              Edge.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) is required because PageInfo1 rewinds its object to pass it to the shared
          // page info fragment adapter.
          2 -> _pageInfo =
              PageInfo1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpisodeBySeriesIdQuery.SeasonsConnection(
        totalCount = _totalCount!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.SeasonsConnection
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo1.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Adapter for one seasons edge; node may be null, but cursor is required.
   */
  object Edge : Adapter<EpisodeBySeriesIdQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "node",
      "cursor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.Edge {
      var _node: EpisodeBySeriesIdQuery.Node? = null
      var _cursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node =
              Node.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The cursor must be present, even on an edge whose node is null.
      return EpisodeBySeriesIdQuery.Edge(
        node = _node,
        cursor = _cursor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.Edge
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)

      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  /**
   * Adapter for a season node. Unlike Node1, its id is read with NullableStringAdapter, so a null
   * id is accepted, and episodesConnection may also be null.
   */
  object Node : Adapter<EpisodeBySeriesIdQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "episodesConnection"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.Node {
      var _id: String? = null
      var _episodesConnection: EpisodeBySeriesIdQuery.EpisodesConnection? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _episodesConnection =
              EpisodesConnection.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return EpisodeBySeriesIdQuery.Node(
        id = _id,
        episodesConnection = _episodesConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.Node
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("episodesConnection")
      EpisodesConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.episodesConnection)
    }
  }

  /**
   * Adapter for the paginated episodes list. It has the same shape as SeasonsConnection, but its
   * edges use Edge1, which has no cursor, and its page info uses PageInfo.
   */
  object EpisodesConnection : Adapter<EpisodeBySeriesIdQuery.EpisodesConnection> {
    val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "edges",
      "pageInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.EpisodesConnection {
      var _totalCount: Int? = null
      var _edges: List<EpisodeBySeriesIdQuery.Edge1>? = null
      var _pageInfo: EpisodeBySeriesIdQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _edges =
              Edge1.obj().list().fromJson(reader, customScalarAdapters)
          // The object is buffered for the same reason as PageInfo1: PageInfo rewinds it for the
          // fragment adapter.
          2 -> _pageInfo =
              PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpisodeBySeriesIdQuery.EpisodesConnection(
        totalCount = _totalCount!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.EpisodesConnection
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Adapter for one episode edge. Its node is read without nullable(), so a missing or null node
   * makes the read fail.
   */
  object Edge1 : Adapter<EpisodeBySeriesIdQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.Edge1 {
      var _node: EpisodeBySeriesIdQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpisodeBySeriesIdQuery.Edge1(
        node = _node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.Edge1
    ) {
      writer.name("node")
      Node1.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Adapter for an episode node that carries only a required string id.
   */
  object Node1 : Adapter<EpisodeBySeriesIdQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.Node1 {
      var _id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpisodeBySeriesIdQuery.Node1(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.Node1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for the episodes page info. It reads __typename itself, then gives the whole object to
   * the shared page info fragment adapter, and the result keeps both parts.
   */
  object PageInfo : Adapter<EpisodeBySeriesIdQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.PageInfo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This rewind, together with the one inside Fragments.fromJson, makes the fragment adapter
      // start from the first key no matter where the loop stopped.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return EpisodeBySeriesIdQuery.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object after __typename, matching how they were
      // read back from that one object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private helper that lets PageInfo read and write its fragment through
     * PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.
     */
    private object Fragments : Adapter<EpisodeBySeriesIdQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          EpisodeBySeriesIdQuery.PageInfo.Fragments {
        // The rewind here lets this adapter be called without relying on the caller's reader
        // position.
        reader.rewind()
        val _pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader,
            customScalarAdapters)

        return EpisodeBySeriesIdQuery.PageInfo.Fragments(
          pageInfoFragment = _pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EpisodeBySeriesIdQuery.PageInfo.Fragments
      ) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }

  /**
   * Adapter for the seasons page info; it works exactly like PageInfo but builds the PageInfo1
   * model.
   */
  object PageInfo1 : Adapter<EpisodeBySeriesIdQuery.PageInfo1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeBySeriesIdQuery.PageInfo1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding lets the fragment adapter read the same buffered object from its first key,
      // which depends on the caller having used obj(true).
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return EpisodeBySeriesIdQuery.PageInfo1(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpisodeBySeriesIdQuery.PageInfo1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Works the same as PageInfo.Fragments, but builds PageInfo1.Fragments from the shared page
     * info fragment adapter.
     */
    private object Fragments : Adapter<EpisodeBySeriesIdQuery.PageInfo1.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          EpisodeBySeriesIdQuery.PageInfo1.Fragments {
        reader.rewind()
        val _pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader,
            customScalarAdapters)

        return EpisodeBySeriesIdQuery.PageInfo1.Fragments(
          pageInfoFragment = _pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EpisodeBySeriesIdQuery.PageInfo1.Fragments
      ) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }
}
