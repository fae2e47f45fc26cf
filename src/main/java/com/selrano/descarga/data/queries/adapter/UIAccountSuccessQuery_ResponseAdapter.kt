/*
 * Converts the JSON response of UIAccountSuccessQuery to and from its Kotlin model by walking the
 * nested path uiPage, uiModules, the list of edges and each edge's node. Node reads the node's
 * __typename. Only when that typename is UiAccountSuccess does it rewind and read the same object
 * again through AsUiAccountSuccess, which reads __typename and rewinds once more for the
 * AccountSuccessFragment fields. These rewinds rely on Edge wrapping Node with obj(true), which
 * buffers each node. uiPage and uiModules use plain obj() and are read in one pass.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.AccountSuccessFragment
import com.selrano.descarga.data.fragment.AccountSuccessFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.UIAccountSuccessQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UIAccountSuccessQuery_ResponseAdapter {
  object Data : Adapter<UIAccountSuccessQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIAccountSuccessQuery.Data {
      var _uiPage: UIAccountSuccessQuery.UiPage? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing uiPage field leaves the value null rather than failing, since the loop ends
          // on any index but 0.
          0 -> _uiPage = UiPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UIAccountSuccessQuery.Data(
        uiPage = _uiPage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UIAccountSuccessQuery.Data) {
      writer.name("uiPage")
      UiPage.obj().nullable().toJson(writer, customScalarAdapters, value.uiPage)
    }

    val RESPONSE_NAMES = listOf("uiPage")
  }

  object UiPage : Adapter<UIAccountSuccessQuery.UiPage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIAccountSuccessQuery.UiPage {
      var _uiModules: UIAccountSuccessQuery.UiModules? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same pattern one level down: an absent or null uiModules gives a UiPage with null
          // uiModules.
          0 -> _uiModules = UiModules.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UIAccountSuccessQuery.UiPage(
        uiModules = _uiModules
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UIAccountSuccessQuery.UiPage) {
      writer.name("uiModules")
      UiModules.obj().nullable().toJson(writer, customScalarAdapters, value.uiModules)
    }

    val RESPONSE_NAMES = listOf("uiModules")
  }

  object UiModules : Adapter<UIAccountSuccessQuery.UiModules> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIAccountSuccessQuery.UiModules {
      var _edges: List<UIAccountSuccessQuery.Edge>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Neither the list nor its elements are wrapped in nullable(), unlike the fields above.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // edges!! throws a NullPointerException when the field is absent, so an empty object is not
      // a valid UiModules. An empty array still gives an empty list.
      return UIAccountSuccessQuery.UiModules(
        edges = _edges!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UIAccountSuccessQuery.UiModules) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }

    val RESPONSE_NAMES = listOf("edges")
  }

  object Edge : Adapter<UIAccountSuccessQuery.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIAccountSuccessQuery.Edge {
      var _node: UIAccountSuccessQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node so Node.fromJson can rewind after finding __typename. A
          // null node gives an Edge whose node is null.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UIAccountSuccessQuery.Edge(
        node = _node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UIAccountSuccessQuery.Edge) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES = listOf("node")
  }

  object Node : Adapter<UIAccountSuccessQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIAccountSuccessQuery.Node {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename

      // A missing __typename here is reported as an IllegalStateException with a message, before
      // any type check is made.
      if (__typename_ == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The inline fragment is only read when the typename matches
      var _asUiAccountSuccess: UIAccountSuccessQuery.AsUiAccountSuccess? = null
      // For example, __typename "UiAccountSuccess" passes and the node is read again as
      // AsUiAccountSuccess. Any other typename leaves asUiAccountSuccess null, and the node
      // carries only its typename.
      if(possibleTypes("UiAccountSuccess").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        // Rewind returns to the start of the buffered node, because the typename loop has already
        // consumed its fields.
        reader.rewind()
        _asUiAccountSuccess = AsUiAccountSuccess.fromJson(reader, customScalarAdapters)
      }
      return UIAccountSuccessQuery.Node(
        __typename = __typename_,
        asUiAccountSuccess = _asUiAccountSuccess
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UIAccountSuccessQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Nothing beyond __typename is written for nodes of other types, so toJson mirrors what
      // fromJson kept.
      if (value.asUiAccountSuccess != null) {
        AsUiAccountSuccess.toJson(writer, customScalarAdapters, value.asUiAccountSuccess)
      }
    }

    val RESPONSE_NAMES = listOf("__typename")
  }

  object AsUiAccountSuccess : Adapter<UIAccountSuccessQuery.AsUiAccountSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIAccountSuccessQuery.AsUiAccountSuccess {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // Fragments also rewinds by itself, so AccountSuccessFragmentImpl_ResponseAdapter sees the
      // node from its first field.
      val __fragments = Fragments.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException if the field is missing. Node has already
      // checked it on the same object, so this matters only when AsUiAccountSuccess is used
      // directly.
      return UIAccountSuccessQuery.AsUiAccountSuccess(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UIAccountSuccessQuery.AsUiAccountSuccess) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<UIAccountSuccessQuery.AsUiAccountSuccess.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UIAccountSuccessQuery.AsUiAccountSuccess.Fragments {
        reader.rewind()
        var _accountSuccessFragment: AccountSuccessFragment = AccountSuccessFragmentImpl_ResponseAdapter.AccountSuccessFragment.fromJson(reader,
            customScalarAdapters)
        return UIAccountSuccessQuery.AsUiAccountSuccess.Fragments(
          accountSuccessFragment = _accountSuccessFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UIAccountSuccessQuery.AsUiAccountSuccess.Fragments) {
        // The fragment's fields go straight into the node's JSON object after __typename, with no
        // name of their own.
        AccountSuccessFragmentImpl_ResponseAdapter.AccountSuccessFragment.toJson(writer, customScalarAdapters, value.accountSuccessFragment)
      }
    }

    /**
     * Only __typename is read directly here; every other field reaches the model through the
     * fragment adapter.
     */
    val RESPONSE_NAMES = listOf("__typename")
  }
}
