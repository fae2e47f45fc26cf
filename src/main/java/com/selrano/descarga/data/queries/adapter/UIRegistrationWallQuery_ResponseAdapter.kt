/*
 * Converts the JSON response of the registration-wall query to and from Kotlin objects, with one
 * adapter object per nesting level. Reading descends Data, UiPage, UiModules, Edge and Node; each
 * adapter reads only its own named field and hands the nested value to the next adapter, wrapped
 * in obj with nullable or list. At Node the __typename decides whether the same JSON object is
 * read again as AsUiRegistrationWall, whose Fragments adapter rewinds once more and passes it to
 * the shared fragment adapter. Writing mirrors this, emitting each field name before delegating
 * its value.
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
import com.selrano.descarga.data.fragment.UiRegistrationWallFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.UIRegistrationWallQuery

public object UIRegistrationWallQuery_ResponseAdapter {
  public object Data : Adapter<UIRegistrationWallQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIRegistrationWallQuery.Data {
      var uiPage: UIRegistrationWallQuery.UiPage? = null
      while (true) {
        // The loop reads the response fields and stores only a match at index 0 of RESPONSE_NAMES;
        // any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the object has no uiPage field, uiPage stays null, and the Data built below carries
          // that null.
          0 -> uiPage = UiPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UIRegistrationWallQuery.Data(
        uiPage = uiPage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UIRegistrationWallQuery.Data,
    ) {
      writer.name("uiPage")
      UiPage.obj().nullable().toJson(writer, customScalarAdapters, value.uiPage)
    }

    /**
     * Each name's position in this list is the index that selectName returns and that the when
     * branches above match on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uiPage")
  }

  public object UiPage : Adapter<UIRegistrationWallQuery.UiPage> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIRegistrationWallQuery.UiPage {
      var uiModules: UIRegistrationWallQuery.UiModules? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field is nullable, so a missing or null uiModules gives a UiPage whose uiModules
          // is null.
          0 -> uiModules = UiModules.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UIRegistrationWallQuery.UiPage(
        uiModules = uiModules
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UIRegistrationWallQuery.UiPage,
    ) {
      writer.name("uiModules")
      UiModules.obj().nullable().toJson(writer, customScalarAdapters, value.uiModules)
    }

    public val RESPONSE_NAMES: List<String> = listOf("uiModules")
  }

  public object UiModules : Adapter<UIRegistrationWallQuery.UiModules> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIRegistrationWallQuery.UiModules {
      var edges: List<UIRegistrationWallQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list adapter reads a JSON array and applies the Edge adapter to every element in
          // order.
          0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The edges field is required: if the JSON lacks it, edges is still null here and the !!
      // throws a NullPointerException.
      return UIRegistrationWallQuery.UiModules(
        edges = edges!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UIRegistrationWallQuery.UiModules,
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }

    public val RESPONSE_NAMES: List<String> = listOf("edges")
  }

  public object Edge : Adapter<UIRegistrationWallQuery.Edge> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIRegistrationWallQuery.Edge {
      var node: UIRegistrationWallQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object, so the rewind calls in Node, AsUiRegistrationWall
          // and Fragments can read the same fields again.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UIRegistrationWallQuery.Edge(
        node = node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UIRegistrationWallQuery.Edge,
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

    public val RESPONSE_NAMES: List<String> = listOf("node")
  }

  public object Node : Adapter<UIRegistrationWallQuery.Node> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIRegistrationWallQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The first pass reads only __typename; other fields of the node are left for the later
          // passes after a rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename fails with an IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      var asUiRegistrationWall: UIRegistrationWallQuery.AsUiRegistrationWall? = null
      // The check is true when the node's __typename matches the listed type. For example,
      // "UiRegistrationWall" fills asUiRegistrationWall, while any other type name leaves it null
      // and the node keeps only its __typename.
      if (possibleTypes("UiRegistrationWall").evaluate(
            customScalarAdapters.adapterContext.variables(),
            __typename,
            customScalarAdapters.adapterContext,
            null
          )) {
        // The loop above has already moved past the node's fields, so the reader goes back to the
        // start of the buffered object before the full read.
        reader.rewind()
        asUiRegistrationWall = AsUiRegistrationWall.fromJson(reader, customScalarAdapters)
      }
      return UIRegistrationWallQuery.Node(
        __typename = __typename,
        asUiRegistrationWall = asUiRegistrationWall
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UIRegistrationWallQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A node of another type has no asUiRegistrationWall, so only its __typename is written.
      if (value.asUiRegistrationWall != null) {
        AsUiRegistrationWall.toJson(writer, customScalarAdapters, value.asUiRegistrationWall)
      }
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  public object AsUiRegistrationWall : Adapter<UIRegistrationWallQuery.AsUiRegistrationWall> {
    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UIRegistrationWallQuery.AsUiRegistrationWall {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding after the __typename pass lets Fragments read the whole object from its
      // beginning.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename is non-null here only if the field was present; otherwise the !! throws.
      return UIRegistrationWallQuery.AsUiRegistrationWall(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UIRegistrationWallQuery.AsUiRegistrationWall,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object as __typename, not nested
      // under a separate name.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Fragments has no field names of its own; it only routes the whole object to the fragment
     * adapter and wraps the result.
     */
    private object Fragments : Adapter<UIRegistrationWallQuery.AsUiRegistrationWall.Fragments> {
      public override
          fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UIRegistrationWallQuery.AsUiRegistrationWall.Fragments {
        // This is a second rewind of the same buffered object, so the fragment adapter also starts
        // at the first field.
        reader.rewind()
        val uiRegistrationWallFragment = UiRegistrationWallFragmentImpl_ResponseAdapter.UiRegistrationWallFragment.fromJson(reader, customScalarAdapters)
        return UIRegistrationWallQuery.AsUiRegistrationWall.Fragments(
          uiRegistrationWallFragment = uiRegistrationWallFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UIRegistrationWallQuery.AsUiRegistrationWall.Fragments,
      ) {
        // Writing is handed to the fragment adapter, which emits the fragment's own fields into
        // the current object.
        UiRegistrationWallFragmentImpl_ResponseAdapter.UiRegistrationWallFragment.toJson(writer,
            customScalarAdapters, value.uiRegistrationWallFragment)
      }
    }
  }
}
