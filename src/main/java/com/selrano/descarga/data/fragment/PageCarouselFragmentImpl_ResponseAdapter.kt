/*
 * Converts a page carousel fragment's JSON response to and from its Kotlin model, with one Apollo
 * Adapter object per nesting level. PageCarouselFragment reads the top-level fields and hands the
 * contents object to Contents. Contents hands each edge to Edge, each edge hands its node to Node,
 * and nodes and contents reach Image and PageInfo. Image and PageInfo read __typename, rewind, and
 * pass the same JSON object to another fragment's adapter through a private Fragments object.
 * Writing mirrors reading field by field, so output key order follows the model rather than the
 * input.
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
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.data.type.UiModuleType
import com.selrano.descarga.data.type.adapter.UiCarouselTreatment_ResponseAdapter
import com.selrano.descarga.data.type.adapter.UiModuleType_ResponseAdapter

object PageCarouselFragmentImpl_ResponseAdapter {
  object PageCarouselFragment : Adapter<com.selrano.descarga.data.fragment.PageCarouselFragment> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson must match this order; reordering one without the other would put values into the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "trackingId",
      "moduleType",
      "title",
      "pageCarouselTreatment",
      "contents"
    )

    /**
     * Loops until selectName yields an index outside the list, then builds the model. The !!
     * checks make id, trackingId, moduleType and pageCarouselTreatment required: for example,
     * input with only id and trackingId throws at moduleType!!. title and contents stay null when
     * absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PageCarouselFragment {
      var _id: String? = null
      var _trackingId: String? = null
      var _moduleType: UiModuleType? = null
      var _title: String? = null
      var _pageCarouselTreatment: UiCarouselTreatment? = null
      var _contents: com.selrano.descarga.data.fragment.PageCarouselFragment.Contents? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _pageCarouselTreatment = UiCarouselTreatment_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper turns a JSON null into a null contents value; any object goes to
          // Contents.fromJson, wrapped by obj().
          5 -> _contents = Contents.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.PageCarouselFragment(
        id = _id!!,
        trackingId = _trackingId!!,
        moduleType = _moduleType!!,
        title = _title,
        pageCarouselTreatment = _pageCarouselTreatment!!,
        contents = _contents
      )
    }

    /**
     * Writes names and values only and never opens or closes an object, so the caller or an obj()
     * wrapper supplies the braces. Null title and contents are written as explicit nulls through
     * the nullable adapters rather than omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.PageCarouselFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("trackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingId)

      writer.name("moduleType")
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("pageCarouselTreatment")
      UiCarouselTreatment_ResponseAdapter.toJson(writer, customScalarAdapters, value.pageCarouselTreatment)

      writer.name("contents")
      Contents.obj().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  object Contents : Adapter<com.selrano.descarga.data.fragment.PageCarouselFragment.Contents> {
    val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "edges",
      "pageInfo"
    )

    /**
     * All three fields are required here; a missing key fails at its !! when the model is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PageCarouselFragment.Contents {
      var _totalCount: Int? = null
      var _edges: List<com.selrano.descarga.data.fragment.PageCarouselFragment.Edge>? = null
      var _pageInfo: com.selrano.descarga.data.fragment.PageCarouselFragment.PageInfo? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // edges must be present, and unlike node in Edge, its elements are not wrapped in
          // nullable().
          1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the pageInfo object so PageInfo.fromJson can rewind and read it a
          // second time; a streaming reader without this buffering gives rewind nothing to go back
          // to.
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.PageCarouselFragment.Contents(
        totalCount = _totalCount!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.PageCarouselFragment.Contents
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<com.selrano.descarga.data.fragment.PageCarouselFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(
      "cursor",
      "node"
    )

    /**
     * cursor is required through !!, while node may be absent or null and stays null in the model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PageCarouselFragment.Edge {
      var _cursor: String? = null
      var _node: com.selrano.descarga.data.fragment.PageCarouselFragment.Node? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.PageCarouselFragment.Edge(
        cursor = _cursor!!,
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.PageCarouselFragment.Edge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<com.selrano.descarga.data.fragment.PageCarouselFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "clickTrackingJson",
      "urlPath",
      "name",
      "image"
    )

    /**
     * clickTrackingJson goes through NullableAnyAdapter, so any JSON value, whether object, list,
     * scalar or null, is kept untyped. urlPath and name are required; image is optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PageCarouselFragment.Node {
      var _clickTrackingJson: Any? = null
      var _urlPath: String? = null
      var _name: String? = null
      var _image: com.selrano.descarga.data.fragment.PageCarouselFragment.Image? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _urlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() sits outside obj(true), so a JSON null returns null before any buffering;
          // an object is buffered so Image can rewind over it.
          3 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.selrano.descarga.data.fragment.PageCarouselFragment.Node(
        clickTrackingJson = _clickTrackingJson,
        urlPath = _urlPath!!,
        name = _name!!,
        image = _image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.PageCarouselFragment.Node
    ) {
      writer.name("clickTrackingJson")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)

      writer.name("urlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlPath)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("image")
      Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Image : Adapter<com.selrano.descarga.data.fragment.PageCarouselFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads the buffered object twice: first this loop picks out __typename, then rewind returns
     * to the object's start so ImageAssetFragment's adapter can read its own keys from the same
     * object. For input {"__typename":"T", ...asset keys}, the result holds __typename "T" and
     * fragments built from those same keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PageCarouselFragment.Image {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the delegate would start where the loop stopped instead of at the
      // object's first key.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.PageCarouselFragment.Image(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.PageCarouselFragment.Image
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object right after __typename, flat rather than
      // under a key of their own, matching how fromJson read them.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Only Image uses this adapter. It turns the shared JSON object into the imageAssetFragment
     * part of the model.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.PageCarouselFragment.Image.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PageCarouselFragment.Image.Fragments {
        // Rewinds again, so the delegate sees the object from its first key whatever the reader
        // position was when this was called.
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.PageCarouselFragment.Image.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.PageCarouselFragment.Image.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  object PageInfo : Adapter<com.selrano.descarga.data.fragment.PageCarouselFragment.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Same two-pass read as Image.fromJson: __typename first, then a rewind so PageInfoFragment's
     * adapter reads the same buffered object. This works only because Contents reads pageInfo
     * through obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PageCarouselFragment.PageInfo {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.PageCarouselFragment.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.PageCarouselFragment.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // PageInfoFragment's adapter writes into the object already opened for __typename, keeping
      // the shape flat.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Only PageInfo uses this adapter; the rewind repeats the one in PageInfo.fromJson so the
     * delegate always starts at the object's first key.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.PageCarouselFragment.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.selrano.descarga.data.fragment.PageCarouselFragment.PageInfo.Fragments {
        reader.rewind()
        val _pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.PageCarouselFragment.PageInfo.Fragments(
          pageInfoFragment = _pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.PageCarouselFragment.PageInfo.Fragments
      ) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }
}
