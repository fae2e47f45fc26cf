/*
 * Parses and writes the response data of UiPlaybackPaywallQuery along a fixed nesting: Data, then
 * UiPage, then UiModules, then a list of Edge, each holding a Node. Each adapter pulls its known
 * fields with selectName and leaves its loop once selectName gives no index into RESPONSE_NAMES.
 * Node reads __typename first. If that type is UiPlaybackPaywall, Node rewinds the reader and
 * parses the same object again as AsUiPlaybackPaywall, whose private Fragments adapter rewinds
 * once more for PlaybackPaywallFragmentImpl_ResponseAdapter. These rewinds work because Node is
 * wrapped in obj(true), which buffers the object. toJson retraces the same path downward.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.selrano.descarga.data.fragment.PlaybackPaywallFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.UiPlaybackPaywallQuery

public object UiPlaybackPaywallQuery_ResponseAdapter {
  public object Data : Adapter<UiPlaybackPaywallQuery.Data> {
    /**
     * Index 0 in this list is the only branch fromJson accepts.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uiPage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiPlaybackPaywallQuery.Data {
      var _uiPage: UiPlaybackPaywallQuery.UiPage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // uiPage is nullable, so a JSON null or a missing key yields a Data whose uiPage is
          // null.
          0 -> _uiPage = UiPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiPlaybackPaywallQuery.Data(
        uiPage = _uiPage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiPlaybackPaywallQuery.Data
    ) {
      writer.name("uiPage")
      UiPage.obj().nullable().toJson(writer, customScalarAdapters, value.uiPage)
    }
  }

  public object UiPage : Adapter<UiPlaybackPaywallQuery.UiPage> {
    public val RESPONSE_NAMES: List<String> = listOf("uiModules")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiPlaybackPaywallQuery.UiPage {
      var _uiModules: UiPlaybackPaywallQuery.UiModules? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing uiModules leaves UiPage.uiModules null.
          0 -> _uiModules = UiModules.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiPlaybackPaywallQuery.UiPage(
        uiModules = _uiModules
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiPlaybackPaywallQuery.UiPage
    ) {
      writer.name("uiModules")
      UiModules.obj().nullable().toJson(writer, customScalarAdapters, value.uiModules)
    }
  }

  public object UiModules : Adapter<UiPlaybackPaywallQuery.UiModules> {
    public val RESPONSE_NAMES: List<String> = listOf("edges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiPlaybackPaywallQuery.UiModules {
      var _edges: List<UiPlaybackPaywallQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither the list nor its elements are wrapped in nullable(), so each edge must be a
          // non-null object.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response had no "edges" key, _edges stays null and !! throws NullPointerException.
      return UiPlaybackPaywallQuery.UiModules(
        edges = _edges!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiPlaybackPaywallQuery.UiModules
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  public object Edge : Adapter<UiPlaybackPaywallQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiPlaybackPaywallQuery.Edge {
      var _node: UiPlaybackPaywallQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object, so Node.fromJson can rewind it after reading
          // __typename.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiPlaybackPaywallQuery.Edge(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiPlaybackPaywallQuery.Edge
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Node : Adapter<UiPlaybackPaywallQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiPlaybackPaywallQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A node without __typename fails here with IllegalStateException instead of producing a
      // partial Node.
      check(__typename != null) { "__typename was not found" }
      val __typename_ = __typename

      var asUiPlaybackPaywall: UiPlaybackPaywallQuery.AsUiPlaybackPaywall? = null
      // Example: when __typename is "UiPlaybackPaywall", the check passes and the subtype is
      // parsed. Any other typename leaves asUiPlaybackPaywall null, keeping only __typename.
      if (possibleTypes("UiPlaybackPaywall").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename_, customScalarAdapters.adapterContext, null)) {
        // __typename has already been consumed, so the reader goes back to the start of the object
        // for the subtype adapter.
        reader.rewind()
        asUiPlaybackPaywall = AsUiPlaybackPaywall.fromJson(reader, customScalarAdapters)
      }
      return UiPlaybackPaywallQuery.Node(
        __typename = __typename_,
        asUiPlaybackPaywall = asUiPlaybackPaywall
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiPlaybackPaywallQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The subtype's fields are written into this same object, right after __typename, rather
      // than under a key of their own.
      if (value.asUiPlaybackPaywall != null) {
        AsUiPlaybackPaywall.toJson(writer, customScalarAdapters, value.asUiPlaybackPaywall)
      }
    }
  }

  public object AsUiPlaybackPaywall : Adapter<UiPlaybackPaywallQuery.AsUiPlaybackPaywall> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiPlaybackPaywallQuery.AsUiPlaybackPaywall {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object, so the fragment adapter sees every
      // field, including those read above.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // This value is non-null only when the object carried __typename, which holds when Node
      // reached this adapter through its typename check.
      val __typename_ = __typename!!
      return UiPlaybackPaywallQuery.AsUiPlaybackPaywall(
        __typename = __typename_,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiPlaybackPaywallQuery.AsUiPlaybackPaywall
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are appended to the current object without a key, flattening them beside
      // __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * This adapter has no names of its own; it hands the whole object to the fragment adapter and
     * wraps the result.
     */
    private object Fragments : Adapter<UiPlaybackPaywallQuery.AsUiPlaybackPaywall.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UiPlaybackPaywallQuery.AsUiPlaybackPaywall.Fragments {
        // Another rewind is needed because the caller's read loop has already moved past the
        // fields.
        reader.rewind()
        val _playbackPaywallFragment = PlaybackPaywallFragmentImpl_ResponseAdapter.PlaybackPaywallFragment.fromJson(reader, customScalarAdapters)
        return UiPlaybackPaywallQuery.AsUiPlaybackPaywall.Fragments(
          playbackPaywallFragment = _playbackPaywallFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UiPlaybackPaywallQuery.AsUiPlaybackPaywall.Fragments
      ) {
        // Delegates the writing entirely, so the fragment adapter decides which fields appear.
        PlaybackPaywallFragmentImpl_ResponseAdapter.PlaybackPaywallFragment.toJson(writer, customScalarAdapters, value.playbackPaywallFragment)
      }
    }
  }
}
