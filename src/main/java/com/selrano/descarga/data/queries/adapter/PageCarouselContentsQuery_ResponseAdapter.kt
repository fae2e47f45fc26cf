/*
 * Converts the JSON response of PageCarouselContentsQuery to and from its Kotlin model classes,
 * with one adapter object per nested object level. Data reads the single top-level field and
 * passes it to PageCarouselContents, which hands each list entry to Edge, each entry's node to
 * Node, and the image and page-info objects to Image and PageInfo. Each fromJson gathers fields
 * into local variables while selectName returns a listed index, then builds the model, forcing
 * required fields with !!. Image and PageInfo read __typename, then rewind their buffered reader
 * so a Fragments adapter can parse the same object again through a shared fragment adapter.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.PageCarouselContentsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PageCarouselContentsQuery_ResponseAdapter {
  /**
   * Entry adapter for the whole response object; its only field may be absent or null, and either
   * way the result holds null.
   */
  object Data : Adapter<PageCarouselContentsQuery.Data> {
    /**
     * Each position in this list is the index that selectName returns and that the when branches
     * below match on, so reordering names without reordering branches would store values in the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("pageCarouselContents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageCarouselContentsQuery.Data {
      var _pageCarouselContents: PageCarouselContentsQuery.PageCarouselContents? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the surrounding object braces and nullable() turns a JSON null into a
          // Kotlin null instead of calling the object adapter.
          0 -> _pageCarouselContents = PageCarouselContents.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PageCarouselContentsQuery.Data(_pageCarouselContents)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageCarouselContentsQuery.Data) {
      writer.name("pageCarouselContents")
      PageCarouselContents.obj().nullable().toJson(writer, customScalarAdapters, value.pageCarouselContents)
    }
  }

  /**
   * Requires all three fields: the !! calls below throw a NullPointerException if totalCount,
   * edges or pageInfo never appeared, so a partial response fails here.
   */
  object PageCarouselContents : Adapter<PageCarouselContentsQuery.PageCarouselContents> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageCarouselContentsQuery.PageCarouselContents {
      var _totalCount: Int? = null
      var _edges: List<PageCarouselContentsQuery.Edge>? = null
      var _pageInfo: PageCarouselContentsQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The list itself and every element in it are non-null here, because list() is applied
          // without nullable() on either side.
          1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole pageInfo object so that PageInfo.fromJson can rewind the
          // reader and read it a second time.
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PageCarouselContentsQuery.PageCarouselContents(
        _totalCount!!,
        _edges!!,
        _pageInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageCarouselContentsQuery.PageCarouselContents) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * An edge may carry a null or missing node, but its cursor is required and forced with !! when
   * the Edge is built.
   */
  object Edge : Adapter<PageCarouselContentsQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageCarouselContentsQuery.Edge {
      var _node: PageCarouselContentsQuery.Node? = null
      var _cursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PageCarouselContentsQuery.Edge(
        _node,
        _cursor!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageCarouselContentsQuery.Edge) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Node : Adapter<PageCarouselContentsQuery.Node> {
    /**
     * Index 0 to 3 here map to clickTrackingJson, urlPath, name and image in the when branches
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("clickTrackingJson", "urlPath", "name", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageCarouselContentsQuery.Node {
      var _clickTrackingJson: Any? = null
      var _urlPath: String? = null
      var _name: String? = null
      var _image: PageCarouselContentsQuery.Image? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads any JSON value, including null, without a schema, so the tracking data is kept
          // as an untyped value rather than parsed into a class.
          0 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _urlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered like pageInfo so Image can rewind; nullable() lets a node exist without an
          // image.
          3 -> _image = Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // urlPath and name are required and throw if missing, while clickTrackingJson and image stay
      // null when absent.
      return PageCarouselContentsQuery.Node(
        _clickTrackingJson,
        _urlPath!!,
        _name!!,
        _image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageCarouselContentsQuery.Node) {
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

  /**
   * Reads __typename first and then reads the same object again for fragment fields, so the reader
   * must be a buffered one that supports rewind, as supplied by obj(true) in Node.
   */
  object Image : Adapter<PageCarouselContentsQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageCarouselContentsQuery.Image {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the buffered object so the fragment adapter sees
      // every field, not only the ones after __typename.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return PageCarouselContentsQuery.Image(
        __typename!!,
        _fragments!!
      )
    }

    /**
     * Writes __typename first, then lets the fragment adapter write its own fields into the same
     * open object, so no separate name or braces are emitted for the fragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageCarouselContentsQuery.Image) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private because it only makes sense after the outer adapter has buffered the object; it
     * rewinds again itself, so it reads from the object start whatever position the reader is at.
     */
    private object Fragments : Adapter<PageCarouselContentsQuery.Image.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageCarouselContentsQuery.Image.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return PageCarouselContentsQuery.Image.Fragments(imageAssetFragment)
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageCarouselContentsQuery.Image.Fragments) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass pattern as Image: the __typename pass and then a rewind so PageInfoFragment can
   * parse the same buffered object.
   */
  object PageInfo : Adapter<PageCarouselContentsQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageCarouselContentsQuery.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would begin after the already-consumed __typename
      // field.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return PageCarouselContentsQuery.PageInfo(
        __typename!!,
        _fragments!!
      )
    }

    /**
     * Field order on output is __typename followed by whatever PageInfoFragment writes, all inside
     * one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageCarouselContentsQuery.PageInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<PageCarouselContentsQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageCarouselContentsQuery.PageInfo.Fragments {
        // Repeats the rewind so this adapter does not depend on where the caller left the reader.
        reader.rewind()
        val pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
        return PageCarouselContentsQuery.PageInfo.Fragments(pageInfoFragment)
      }

      /**
       * Delegates all page-info fields to the shared fragment adapter, so changes to that
       * fragment's fields take effect here without edits to this file.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageCarouselContentsQuery.PageInfo.Fragments) {
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }
}
