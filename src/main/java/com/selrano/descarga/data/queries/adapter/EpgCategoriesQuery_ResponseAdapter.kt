/*
 * Converts the JSON response of the EPG categories query to and from its Kotlin model, with one
 * adapter object per nesting level. Reading goes Data, then EpgCategories, then the Edge list,
 * then Node, then the ImageAsset list, with PageInfo read beside the edges. Each level loops over
 * selectName, keeps matched values in nullable locals, and builds the model with !!. ImageAsset
 * and PageInfo are read as buffered objects because, after reading __typename, they rewind and
 * hand the whole object to a fragment adapter. Writing follows the same order, field by field.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.EpgCategoriesQuery

object EpgCategoriesQuery_ResponseAdapter {
  object Data : Adapter<EpgCategoriesQuery.Data> {
    /**
     * The index of each name here is the branch number used in fromJson, so reordering this list
     * without changing the when branches would put values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("epgCategories")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgCategoriesQuery.Data {
      var _epgCategories: EpgCategoriesQuery.EpgCategories? = null
      while (true) {
        // Each iteration handles one field. Any result not listed as a branch ends the loop, so
        // the model is built from whatever was matched up to that point.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _epgCategories = EpgCategories.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no epgCategories field, the local is still null and !! throws a
      // NullPointerException instead of returning a partial Data.
      return EpgCategoriesQuery.Data(
        epgCategories = _epgCategories!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgCategoriesQuery.Data) {
      writer.name("epgCategories")
      EpgCategories.obj().toJson(writer, customScalarAdapters, value.epgCategories)
    }
  }

  object EpgCategories : Adapter<EpgCategoriesQuery.EpgCategories> {
    val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgCategoriesQuery.EpgCategories {
      var _edges: List<EpgCategoriesQuery.Edge>? = null
      var _pageInfo: EpgCategoriesQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() applies the Edge adapter to each element of the JSON array, so an empty array
          // gives an empty list rather than null.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // This must be buffered (obj(true)) because PageInfo.fromJson rewinds the reader to read
          // the same object a second time for its fragment.
          1 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both edges and pageInfo must be present. A missing one fails here with a
      // NullPointerException.
      return EpgCategoriesQuery.EpgCategories(
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgCategoriesQuery.EpgCategories) {
      writer.name("edges")
      // Writing emits edges before pageInfo. The fixed order does not matter when reading, because
      // fromJson matches by name.
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<EpgCategoriesQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgCategoriesQuery.Edge {
      var _node: EpgCategoriesQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpgCategoriesQuery.Edge(
        node = _node!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgCategoriesQuery.Edge) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<EpgCategoriesQuery.Node> {
    /**
     * A key such as "title" selects index 1, which stores the value in _title. The four names must
     * stay aligned with branches 0 to 3 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "imageAssets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgCategoriesQuery.Node {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _imageAssets: List<EpgCategoriesQuery.ImageAsset>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each image asset is buffered because ImageAsset.fromJson rewinds its object after
          // reading __typename.
          3 -> _imageAssets = ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required. A response missing description, for example, throws here
      // even if id and title were read.
      return EpgCategoriesQuery.Node(
        id = _id!!,
        title = _title!!,
        description = _description!!,
        imageAssets = _imageAssets!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgCategoriesQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("imageAssets")
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters, value.imageAssets)
    }
  }

  object ImageAsset : Adapter<EpgCategoriesQuery.ImageAsset> {
    /**
     * Only __typename is read directly. The remaining fields of the object are left to the
     * fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgCategoriesQuery.ImageAsset {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This resets the reader to the start of the buffered object so the fragment adapter sees
      // every field again, including __typename. It only works because the caller wrapped this
      // adapter with obj(true).
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return EpgCategoriesQuery.ImageAsset(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgCategoriesQuery.ImageAsset) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragments.toJson writes no name and opens no object, so the fragment's fields are added to
      // the same JSON object that already holds __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * This wraps one fragment so the model keeps the image fields as an ImageAssetFragment instead
     * of copying them onto ImageAsset.
     */
    private object Fragments : Adapter<EpgCategoriesQuery.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgCategoriesQuery.ImageAsset.Fragments {
        // This rewinds again before delegating, so reading starts at the object's first field no
        // matter where the caller left the reader.
        reader.rewind()
        val _imageAssetFragment: ImageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return EpgCategoriesQuery.ImageAsset.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgCategoriesQuery.ImageAsset.Fragments) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  object PageInfo : Adapter<EpgCategoriesQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgCategoriesQuery.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with ImageAsset, this rewind needs the buffered object created by obj(true) in
      // EpgCategories, so the fragment can read the whole pageInfo object.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return EpgCategoriesQuery.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgCategoriesQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This writes the fragment's fields directly after __typename in the current pageInfo
      // object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<EpgCategoriesQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgCategoriesQuery.PageInfo.Fragments {
        // This resets to the start of the buffered pageInfo object so PageInfoFragment parses
        // every field itself.
        reader.rewind()
        val _pageInfoFragment: PageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
        return EpgCategoriesQuery.PageInfo.Fragments(
          pageInfoFragment = _pageInfoFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgCategoriesQuery.PageInfo.Fragments) {
        // This delegates writing to the fragment adapter, which writes into the object already
        // opened by the caller.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }
}
