/*
 * Converts the JSON response of SpecialEpgCategoriesQuery into its Kotlin model classes and writes
 * those models back to JSON, with one adapter object for each level of the response tree. Reading
 * starts at Data, goes into each category, and then into the category's image assets and its
 * channel connection. That connection holds edges with nodes, plus page info. Image assets, nodes
 * and page info read only __typename themselves; shared fragment adapters read their other fields
 * after the reader is rewound to the start of the same object. Every field is required, so a
 * missing key fails with an exception instead of yielding null.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.EpgChannelFragmentNoScheduleImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.SpecialEpgCategoriesQuery

object SpecialEpgCategoriesQuery_ResponseAdapter {
  object Data : Adapter<SpecialEpgCategoriesQuery.Data> {
    /**
     * The position of each name in RESPONSE_NAMES is the index selectName returns and the when
     * branch that handles it, so adding a field means adding its name and its branch at the same
     * position.
     */
    val RESPONSE_NAMES = listOf<String>("specialEpgCategories")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesQuery.Data {
      // Starts as null so that an absent key can still be detected when the model is built.
      var _specialEpgCategories: List<SpecialEpgCategoriesQuery.SpecialEpgCategory>? = null
      // Keys are matched by name, not position, so they may arrive in any order; the loop ends
      // only when selectName returns an index with no branch, which the else case turns into a
      // break.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) adds the object begin/end handling without buffering, because category
          // parsing never rewinds; list() applies that wrapper to each array element.
          0 -> _specialEpgCategories =
              SpecialEpgCategory.obj(false).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the response had no specialEpgCategories key, this !! throws NullPointerException
      // rather than producing an empty list.
      return SpecialEpgCategoriesQuery.Data(
        specialEpgCategories = _specialEpgCategories!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SpecialEpgCategoriesQuery.Data,
    ) {
      writer.name("specialEpgCategories")
      SpecialEpgCategory.obj(false).list().toJson(writer,
          customScalarAdapters, value.specialEpgCategories)
    }
  }

  object SpecialEpgCategory : Adapter<SpecialEpgCategoriesQuery.SpecialEpgCategory> {
    /**
     * Example: if keys arrive as title then id, selectName yields 1 and then 0, which fills _title
     * and then _id; if description never arrives, _description stays null and its !! below throws.
     */
    val RESPONSE_NAMES = listOf<String>("id", "title", "description", "imageAssets",
        "channels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesQuery.SpecialEpgCategory {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _imageAssets: List<SpecialEpgCategoriesQuery.ImageAsset>? = null
      var _channels: SpecialEpgCategoriesQuery.Channels? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each image asset object so that ImageAsset.fromJson can rewind and
          // read the same fields a second time for its fragment.
          3 -> _imageAssets =
              ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> _channels = Channels.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SpecialEpgCategoriesQuery.SpecialEpgCategory(
        id = _id!!,
        title = _title!!,
        description = _description!!,
        imageAssets = _imageAssets!!,
        channels = _channels!!
      )
    }

    /**
     * Writes only names and values; the braces around them come from the obj wrapper that calls
     * this adapter, so toJson must not open an object of its own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SpecialEpgCategoriesQuery.SpecialEpgCategory,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("imageAssets")
      // Fields are written in RESPONSE_NAMES order, although fromJson does not depend on that
      // order when reading.
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters,
          value.imageAssets)
      writer.name("channels")
      Channels.obj(false).toJson(writer, customScalarAdapters, value.channels)
    }
  }

  object ImageAsset : Adapter<SpecialEpgCategoriesQuery.ImageAsset> {
    /**
     * Only __typename is selected here; the other keys of the object are read by the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesQuery.ImageAsset {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the buffered reader back to the start of this object so the fragment adapter sees
      // every key, including __typename; this relies on callers wrapping ImageAsset with
      // obj(true).
      reader.rewind()
      val _fragments = ImageAsset.Fragments.fromJson(reader, customScalarAdapters)
      return SpecialEpgCategoriesQuery.ImageAsset(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SpecialEpgCategoriesQuery.ImageAsset,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same open object right after __typename,
      // so the output is flat and is not nested under a fragments key.
      ImageAsset.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private because it is reached only through ImageAsset, which hands it a reader inside a
     * buffered object.
     */
    private object Fragments : Adapter<SpecialEpgCategoriesQuery.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SpecialEpgCategoriesQuery.ImageAsset.Fragments {
        // Rewinds again so the fragment read starts at the object's first key, wherever the caller
        // left the reader.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

        return SpecialEpgCategoriesQuery.ImageAsset.Fragments(
            _imageAssetFragment,
            )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SpecialEpgCategoriesQuery.ImageAsset.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  object Channels : Adapter<SpecialEpgCategoriesQuery.Channels> {
    /**
     * edgesId and totalCount are scalars; edges and pageInfo are nested objects with their own
     * adapters below.
     */
    val RESPONSE_NAMES = listOf<String>("edgesId", "edges", "pageInfo", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesQuery.Channels {
      var _edgesId: String? = null
      var _edges: List<SpecialEpgCategoriesQuery.Edge>? = null
      var _pageInfo: SpecialEpgCategoriesQuery.PageInfo? = null
      var _totalCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edgesId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Edges use an unbuffered wrapper because Edge reads cursor and node directly without
          // rewinding, while pageInfo below gets obj(true) because its adapter rewinds.
          1 -> _edges = Edge.obj(false).list().fromJson(reader,
              customScalarAdapters)
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          // An absent totalCount key leaves _totalCount null, so the !! in the constructor call
          // throws instead of defaulting to zero.
          3 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SpecialEpgCategoriesQuery.Channels(
        edgesId = _edgesId!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!,
        totalCount = _totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SpecialEpgCategoriesQuery.Channels,
    ) {
      writer.name("edgesId")
      StringAdapter.toJson(writer, customScalarAdapters, value.edgesId)
      writer.name("edges")
      Edge.obj(false).list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      // The buffered flag matches the one used in fromJson, so the same wrapped adapter serves
      // both directions for pageInfo.
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }

  object Edge : Adapter<SpecialEpgCategoriesQuery.Edge> {
    val RESPONSE_NAMES = listOf<String>("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesQuery.Edge {
      var _cursor: String? = null
      var _node: SpecialEpgCategoriesQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each node is buffered so that Node.fromJson can rewind and let the channel fragment
          // adapter read the whole node.
          1 -> _node = Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SpecialEpgCategoriesQuery.Edge(
        cursor = _cursor!!,
        node = _node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SpecialEpgCategoriesQuery.Edge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<SpecialEpgCategoriesQuery.Node> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind step as in ImageAsset: the channel fragment adapter needs every
      // key of the node, which Edge made replayable with obj(true).
      reader.rewind()
      val _fragments = Node.Fragments.fromJson(reader, customScalarAdapters)
      return SpecialEpgCategoriesQuery.Node(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SpecialEpgCategoriesQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename inside the node object that Edge's obj wrapper opened.
      Node.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SpecialEpgCategoriesQuery.Node.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SpecialEpgCategoriesQuery.Node.Fragments {
        reader.rewind()
        // Reads the node's channel fields from the start of the object through the shared fragment
        // adapter; the result becomes the only member of Fragments.
        val _epgChannelFragmentNoSchedule = EpgChannelFragmentNoScheduleImpl_ResponseAdapter.EpgChannelFragmentNoSchedule.fromJson(reader, customScalarAdapters)

        return SpecialEpgCategoriesQuery.Node.Fragments(
            _epgChannelFragmentNoSchedule,
            )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SpecialEpgCategoriesQuery.Node.Fragments,
      ) {
        EpgChannelFragmentNoScheduleImpl_ResponseAdapter.EpgChannelFragmentNoSchedule.toJson(writer, customScalarAdapters, value.epgChannelFragmentNoSchedule)
      }
    }
  }

  object PageInfo : Adapter<SpecialEpgCategoriesQuery.PageInfo> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesQuery.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on Channels wrapping page info with obj(true); without that buffer there is nothing
      // for this rewind to replay.
      reader.rewind()
      val _fragments = PageInfo.Fragments.fromJson(reader, customScalarAdapters)
      return SpecialEpgCategoriesQuery.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SpecialEpgCategoriesQuery.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As with the other fragment-backed types, the page info fragment fields are written flat
      // after __typename.
      PageInfo.Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SpecialEpgCategoriesQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SpecialEpgCategoriesQuery.PageInfo.Fragments {
        reader.rewind()
        // The page info fields themselves are parsed only here, by the shared fragment adapter,
        // after the rewind puts the reader back at the first key.
        val _pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)

        return SpecialEpgCategoriesQuery.PageInfo.Fragments(
            _pageInfoFragment,
            )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SpecialEpgCategoriesQuery.PageInfo.Fragments,
      ) {
        // Writes the fragment's fields into the object already opened by the caller, with no
        // nesting of its own.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }
}
