/*
 * Converts the JSON response of the category-channel-bindings query into the
 * EpgCategoryChannelsBindingsQuery model tree and back, with one adapter object per level. Data
 * holds the binding connection, the connection holds a list of Edge entries and a PageInfo, each
 * Edge holds a cursor and a Node, and each Node holds a Channel. Each field-reading fromJson
 * collects names until selectName stops matching, then requires every field with !!, so a missing
 * field aborts the parse with a NullPointerException. Channel and PageInfo are read through
 * obj(true), which buffers their object: they take __typename, rewind, and pass the whole object
 * again to a fragment adapter. toJson writes the same names in a fixed order and leaves the braces
 * to the obj() wrapper around each adapter.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.EpgChannelFragmentNoScheduleImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.EpgCategoryChannelsBindingsQuery

object EpgCategoryChannelsBindingsQuery_ResponseAdapter {

  object Data : Adapter<EpgCategoryChannelsBindingsQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * must keep this order.
     */
    val RESPONSE_NAMES = listOf("epgCategoryChannelBindings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpgCategoryChannelsBindingsQuery.Data {
      var _epgCategoryChannelBindings: EpgCategoryChannelsBindingsQuery.EpgCategoryChannelBindings? = null
      while (true) {
        // selectName yields the index of the next listed name found in the object; any other
        // result ends the loop once the object's names are used up.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so the object's opening and closing tokens are consumed
          // around its fields.
          0 -> _epgCategoryChannelBindings =
              EpgCategoryChannelBindings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpgCategoryChannelsBindingsQuery.Data(
        epgCategoryChannelBindings = _epgCategoryChannelBindings!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpgCategoryChannelsBindingsQuery.Data
    ) {
      // There is no beginObject here: the caller's obj() wrapper opens and closes the object
      // around these names.
      writer.name("epgCategoryChannelBindings")
      EpgCategoryChannelBindings.obj().toJson(writer, customScalarAdapters,
          value.epgCategoryChannelBindings)
    }
  }

  object EpgCategoryChannelBindings :
      Adapter<EpgCategoryChannelsBindingsQuery.EpgCategoryChannelBindings> {
    val RESPONSE_NAMES = listOf("edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpgCategoryChannelsBindingsQuery.EpgCategoryChannelBindings {
      var _edges: List<EpgCategoryChannelsBindingsQuery.Edge>? = null
      var _pageInfo: EpgCategoryChannelsBindingsQuery.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the Edge adapter to each element in order; an
          // empty array gives an empty list, which is still non-null and passes the check below.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the pageInfo object so PageInfo.fromJson can rewind it and read it a
          // second time for its fragment.
          1 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpgCategoryChannelsBindingsQuery.EpgCategoryChannelBindings(
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpgCategoryChannelsBindingsQuery.EpgCategoryChannelBindings
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  object Edge : Adapter<EpgCategoryChannelsBindingsQuery.Edge> {
    val RESPONSE_NAMES = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpgCategoryChannelsBindingsQuery.Edge {
      var _cursor: String? = null
      var _node: EpgCategoryChannelsBindingsQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The cursor is read as a plain JSON string and kept as-is for the Edge model.
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _node = Node.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpgCategoryChannelsBindingsQuery.Edge(
        cursor = _cursor!!,
        node = _node!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpgCategoryChannelsBindingsQuery.Edge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<EpgCategoryChannelsBindingsQuery.Node> {
    val RESPONSE_NAMES = listOf("id", "categoryId", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpgCategoryChannelsBindingsQuery.Node {
      var _id: String? = null
      var _categoryId: String? = null
      var _channel: EpgCategoryChannelsBindingsQuery.Channel? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _categoryId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Channel is read with obj(true) because Channel.fromJson reads its object twice, once
          // for __typename and once after rewind for the fragment.
          2 -> _channel = Channel.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EpgCategoryChannelsBindingsQuery.Node(
        id = _id!!,
        categoryId = _categoryId!!,
        channel = _channel!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpgCategoryChannelsBindingsQuery.Node
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("categoryId")
      StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
      writer.name("channel")
      Channel.obj(true).toJson(writer, customScalarAdapters, value.channel)
    }
  }

  /**
   * Channel keeps only __typename itself; every other channel field reaches the model through the
   * EpgChannelFragmentNoSchedule fragment.
   */
  object Channel : Adapter<EpgCategoryChannelsBindingsQuery.Channel> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpgCategoryChannelsBindingsQuery.Channel {
      var __typename: String? = null
      // Fields this loop does not take are not lost: the fragment adapter reads the same buffered
      // object again after the rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The buffered object is read again from its start for the fragment fields
      reader.rewind()
      // rewind only works on a buffered reader, which the obj(true) call in Node provides.
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return EpgCategoryChannelsBindingsQuery.Channel(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpgCategoryChannelsBindingsQuery.Channel
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the same object right after __typename, so the output
      // is one flat object rather than a nested one.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Reads the fragment view of a channel; it rewinds on its own, so it starts from the object's
     * first field wherever the reader stands.
     */
    private object Fragments : Adapter<EpgCategoryChannelsBindingsQuery.Channel.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          EpgCategoryChannelsBindingsQuery.Channel.Fragments {
        reader.rewind()
        // The fragment adapter receives the whole channel object, __typename included, and builds
        // its own model from it.
        val _epgChannelFragmentNoSchedule =
            EpgChannelFragmentNoScheduleImpl_ResponseAdapter.EpgChannelFragmentNoSchedule.fromJson(reader,
            customScalarAdapters)

        return EpgCategoryChannelsBindingsQuery.Channel.Fragments(
          epgChannelFragmentNoSchedule = _epgChannelFragmentNoSchedule
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EpgCategoryChannelsBindingsQuery.Channel.Fragments
      ) {
        // Writing delegates all non-typename channel fields to the fragment adapter.
        EpgChannelFragmentNoScheduleImpl_ResponseAdapter.EpgChannelFragmentNoSchedule.toJson(writer,
            customScalarAdapters, value.epgChannelFragmentNoSchedule)
      }
    }
  }

  /**
   * PageInfo follows the same two-pass pattern as Channel, with PageInfoFragment supplying the
   * paging fields; its buffering comes from obj(true) in EpgCategoryChannelBindings.
   */
  object PageInfo : Adapter<EpgCategoryChannelsBindingsQuery.PageInfo> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpgCategoryChannelsBindingsQuery.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The buffered object is read again from its start for the fragment fields
      reader.rewind()
      // The fragment read starts from the object's first field, so it sees every pageInfo field no
      // matter what the loop above consumed.
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return EpgCategoryChannelsBindingsQuery.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: EpgCategoryChannelsBindingsQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<EpgCategoryChannelsBindingsQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          EpgCategoryChannelsBindingsQuery.PageInfo.Fragments {
        // The rewind makes this adapter independent of the reader's position on entry.
        reader.rewind()
        val _pageInfoFragment =
            PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)

        return EpgCategoryChannelsBindingsQuery.PageInfo.Fragments(
          pageInfoFragment = _pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EpgCategoryChannelsBindingsQuery.PageInfo.Fragments
      ) {
        // The paging fields are written into the same object after __typename.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }
}
