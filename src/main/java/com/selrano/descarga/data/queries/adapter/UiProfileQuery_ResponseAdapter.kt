/*
 * Converts JSON responses of the UI profile query to and from the UiProfileQuery model classes,
 * with one adapter object per response type. The top-level Data adapter reads four nullable
 * branches: profile, account, uisubscription and data. Each branch nests the same chain of object,
 * uiModules, an edges list, and then a node. Every node whose __typename is UiProfile has its JSON
 * object read again, after a rewind, by the shared UiProfile fragment adapter. Reading uses a
 * name-selection loop per object, so keys may come in any order and absent nullable keys stay
 * null. Writing emits names in a fixed order and relies on obj() wrappers to open and close each
 * object.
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
import com.selrano.descarga.data.fragment.UiProfileFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.UiProfileQuery

/**
 * Each nested object is stateless apart from its constant RESPONSE_NAMES list, so the same
 * instances serve every parse and write.
 */
object UiProfileQuery_ResponseAdapter {
  object Data : Adapter<UiProfileQuery.Data> {
    /**
     * The when branches below match on positions in this list. Reordering or inserting a name here
     * means renumbering those branches; with this list, "uisubscription" is 2 and "data" is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("profile", "account", "uisubscription", "data")

    /**
     * Never calls beginObject or endObject, so the reader must already be inside the response
     * object. Keys are handled in whatever order they arrive, and a key that never appears leaves
     * its field null. For example, a response carrying only "account" yields Data with profile,
     * uisubscription and data all null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UiProfileQuery.Data {
      var _profile: UiProfileQuery.Profile? = null
      var _account: UiProfileQuery.Account? = null
      var _uisubscription: UiProfileQuery.Uisubscription? = null
      var _data: UiProfileQuery.Data1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Profile.fromJson. nullable()
          // turns a JSON null into a Kotlin null instead of entering the object.
          0 -> _profile = Profile.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _account = Account.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _uisubscription = Uisubscription.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _data = Data1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.Data(
          profile = _profile,
          account = _account,
          uisubscription = _uisubscription,
          data = _data
      )
    }

    /**
     * Writes all four keys in fixed order whatever their values. A null branch is emitted as an
     * explicit JSON null by the nullable wrapper rather than omitted, so the output always has the
     * same key set.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Data
    ) {
      writer.name("profile")
      Profile.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
      writer.name("account")
      Account.obj().nullable().toJson(writer, customScalarAdapters, value.account)
      writer.name("uisubscription")
      Uisubscription.obj().nullable().toJson(writer, customScalarAdapters, value.uisubscription)
      writer.name("data")
      Data1.obj().nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * First of four branches with identical shape. Account, Uisubscription and Data1 repeat this
   * code against their own numbered model types, so a change here is not picked up by them.
   */
  object Profile : Adapter<UiProfileQuery.Profile> {
    val RESPONSE_NAMES: List<String> = listOf("uiModules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Profile {
      var _uiModules: UiProfileQuery.UiModules? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uiModules = UiModules.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.Profile(
          uiModules = _uiModules
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Profile
    ) {
      writer.name("uiModules")
      UiModules.obj().nullable().toJson(writer, customScalarAdapters, value.uiModules)
    }
  }

  /**
   * Unlike the wrappers above, edges is required. The list adapter has no nullable() wrapper and
   * the result is forced with !!, so an object lacking the "edges" key throws NullPointerException
   * when the model is built.
   */
  object UiModules : Adapter<UiProfileQuery.UiModules> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.UiModules {
      var _edges: List<UiProfileQuery.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies Edge.obj() to each element in order. An empty
          // array gives an empty list, and the elements themselves are not wrapped in nullable().
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.UiModules(
          edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.UiModules
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Each edge holds one optional node; a JSON null node yields an Edge whose node is null.
   */
  object Edge : Adapter<UiProfileQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Edge {
      var _node: UiProfileQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) asks for the buffered object form, which holds the whole node so that Node,
          // AsUiProfile and Fragments can call reader.rewind() and read the same fields again.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.Edge(
          node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Edge
    ) {
      writer.name("node")
      // Going through the same wrapper as reading means the node's fields, including those added
      // by AsUiProfile, end up inside one JSON object.
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads a node in two passes: first only __typename, then, for the UiProfile type, the whole
   * object again from its start. The typename decides whether fragment data exists, so it must be
   * known before any fragment field is read.
   */
  object Node : Adapter<UiProfileQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Other keys of the node are not assigned in this pass; they are read by the fragment
          // adapter after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without __typename fails here with IllegalStateException carrying this message.
      // That is why the typename can be treated as non-null in the model below.
      check(__typename != null) {
        "__typename was not found"
      }

      // The UiProfile part is only read when the typename matches; the reader is rewound to parse it
      var _asUiProfile: UiProfileQuery.AsUiProfile? = null
      // evaluate is true only when the typename falls in the set built from "UiProfile". A
      // typename of "UiProfile" produces an AsUiProfile; any other typename leaves asUiProfile
      // null and keeps only the typename.
      if (possibleTypes("UiProfile").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _asUiProfile = AsUiProfile.fromJson(reader, customScalarAdapters)
      }
      return UiProfileQuery.Node(
          __typename = __typename,
          asUiProfile = _asUiProfile
      )
    }

    /**
     * __typename is written here and again at the start of AsUiProfile.toJson. Both writes land in
     * the object that the enclosing obj wrapper opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null asUiProfile writes nothing more, so a node of another type is serialised as just
      // its typename.
      if (value.asUiProfile != null) {
        AsUiProfile.toJson(writer, customScalarAdapters, value.asUiProfile)
      }
    }
  }

  /**
   * Reached only from Node, after the type check and a rewind. It carries the typename plus the
   * fragment data.
   */
  object AsUiProfile : Adapter<UiProfileQuery.AsUiProfile> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.AsUiProfile {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the node after the typename pass. Fragments rewinds
      // again itself, so it does not depend on where its caller left the reader.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // The !! throws NullPointerException if __typename was absent, though on the Node path that
      // case is already rejected by the check there.
      return UiProfileQuery.AsUiProfile(
          __typename = __typename!!,
          fragments = _fragments
      )
    }

    /**
     * Writes no object braces itself; the typename and the fragment's fields go into the object
     * already opened around the node.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.AsUiProfile
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Hands the whole node to the shared UiProfile fragment adapter. The fields the fragment
     * selects are parsed and written by that adapter, not by code in this file.
     */
    private object Fragments : Adapter<UiProfileQuery.AsUiProfile.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UiProfileQuery.AsUiProfile.Fragments {
        // The fragment is read from the start of the same object
        reader.rewind()
        val _uiProfileFragment = UiProfileFragmentImpl_ResponseAdapter.UiProfileFragment.fromJson(reader, customScalarAdapters)
        return UiProfileQuery.AsUiProfile.Fragments(
            uiProfileFragment = _uiProfileFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UiProfileQuery.AsUiProfile.Fragments
      ) {
        // The fragment adapter writes its fields straight into the current object, after the
        // __typename written by the caller.
        UiProfileFragmentImpl_ResponseAdapter.UiProfileFragment.toJson(writer, customScalarAdapters, value.uiProfileFragment)
      }
    }
  }

  /**
   * Second branch, the same as Profile but bound to the Account and UiModules1 model types; a null
   * or absent uiModules leaves the field null.
   */
  object Account : Adapter<UiProfileQuery.Account> {
    val RESPONSE_NAMES: List<String> = listOf("uiModules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Account {
      var _uiModules: UiProfileQuery.UiModules1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uiModules = UiModules1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.Account(
          uiModules = _uiModules
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Account
    ) {
      writer.name("uiModules")
      UiModules1.obj().nullable().toJson(writer, customScalarAdapters, value.uiModules)
    }
  }

  /**
   * As in UiModules, edges has no nullable wrapper. An empty JSON array is accepted and gives an
   * empty list, while a missing key fails at the !! below.
   */
  object UiModules1 : Adapter<UiProfileQuery.UiModules1> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.UiModules1 {
      var _edges: List<UiProfileQuery.Edge1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edges = Edge1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.UiModules1(
          edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.UiModules1
    ) {
      writer.name("edges")
      Edge1.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Uses the buffered obj(true) wrapper for the node, which the rewinds in Node1, AsUiProfile1 and
   * its Fragments rely on.
   */
  object Edge1 : Adapter<UiProfileQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Edge1 {
      var _node: UiProfileQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.Edge1(
          node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Edge1
    ) {
      writer.name("node")
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Same two-pass typename logic as Node, producing Node1 with asUiProfile1. A node without
   * __typename fails with the same IllegalStateException.
   */
  object Node1 : Adapter<UiProfileQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      var _asUiProfile1: UiProfileQuery.AsUiProfile1? = null
      // The possible types are listed inline in each node adapter, so all four Node adapters carry
      // their own copy of this type set.
      if (possibleTypes("UiProfile").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _asUiProfile1 = AsUiProfile1.fromJson(reader, customScalarAdapters)
      }
      return UiProfileQuery.Node1(
          __typename = __typename,
          asUiProfile1 = _asUiProfile1
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Node1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.asUiProfile1 != null) {
        AsUiProfile1.toJson(writer, customScalarAdapters, value.asUiProfile1)
      }
    }
  }

  /**
   * Reads __typename first, then the reader is rewound here and once more in Fragments before the
   * fragment adapter reads the node from its first field.
   */
  object AsUiProfile1 : Adapter<UiProfileQuery.AsUiProfile1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.AsUiProfile1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiProfileQuery.AsUiProfile1(
          __typename = __typename!!,
          fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.AsUiProfile1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Builds AsUiProfile1.Fragments with the same UiProfile fragment adapter used in every branch,
     * so all four branches share one parsing of the fragment fields.
     */
    private object Fragments : Adapter<UiProfileQuery.AsUiProfile1.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UiProfileQuery.AsUiProfile1.Fragments {
        reader.rewind()
        val _uiProfileFragment = UiProfileFragmentImpl_ResponseAdapter.UiProfileFragment.fromJson(reader, customScalarAdapters)
        return UiProfileQuery.AsUiProfile1.Fragments(
            uiProfileFragment = _uiProfileFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UiProfileQuery.AsUiProfile1.Fragments
      ) {
        UiProfileFragmentImpl_ResponseAdapter.UiProfileFragment.toJson(writer, customScalarAdapters, value.uiProfileFragment)
      }
    }
  }

  /**
   * Third branch, read from the key at index 2 of Data's RESPONSE_NAMES. A null or absent
   * uiModules gives a null field, as in Profile.
   */
  object Uisubscription : Adapter<UiProfileQuery.Uisubscription> {
    val RESPONSE_NAMES: List<String> = listOf("uiModules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Uisubscription {
      var _uiModules: UiProfileQuery.UiModules2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uiModules = UiModules2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.Uisubscription(
          uiModules = _uiModules
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Uisubscription
    ) {
      writer.name("uiModules")
      UiModules2.obj().nullable().toJson(writer, customScalarAdapters, value.uiModules)
    }
  }

  /**
   * Edges list for the uisubscription branch. The order of the JSON array is kept in the resulting
   * list, and toJson writes the elements back in that order.
   */
  object UiModules2 : Adapter<UiProfileQuery.UiModules2> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.UiModules2 {
      var _edges: List<UiProfileQuery.Edge2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edges = Edge2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.UiModules2(
          edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.UiModules2
    ) {
      writer.name("edges")
      Edge2.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge for the uisubscription branch. A null node stays null, and a present node is read through
   * the buffered wrapper so Node2 can rewind.
   */
  object Edge2 : Adapter<UiProfileQuery.Edge2> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Edge2 {
      var _node: UiProfileQuery.Node2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.Edge2(
          node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Edge2
    ) {
      writer.name("node")
      Node2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Node2 keeps the typename even when it is not UiProfile, so callers can still tell which type a
   * node was without any fragment data.
   */
  object Node2 : Adapter<UiProfileQuery.Node2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Node2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fails with IllegalStateException before any fragment parsing when the node lacks
      // __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      var _asUiProfile2: UiProfileQuery.AsUiProfile2? = null
      if (possibleTypes("UiProfile").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _asUiProfile2 = AsUiProfile2.fromJson(reader, customScalarAdapters)
      }
      return UiProfileQuery.Node2(
          __typename = __typename,
          asUiProfile2 = _asUiProfile2
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Node2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.asUiProfile2 != null) {
        AsUiProfile2.toJson(writer, customScalarAdapters, value.asUiProfile2)
      }
    }
  }

  /**
   * Typename plus fragment holder for the uisubscription branch. fromJson reads the typename,
   * rewinds, and delegates the rest to Fragments.
   */
  object AsUiProfile2 : Adapter<UiProfileQuery.AsUiProfile2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.AsUiProfile2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiProfileQuery.AsUiProfile2(
          __typename = __typename!!,
          fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.AsUiProfile2
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Delegates to the same UiProfile fragment adapter as the other branches, wrapping the result
     * in AsUiProfile2.Fragments.
     */
    private object Fragments : Adapter<UiProfileQuery.AsUiProfile2.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UiProfileQuery.AsUiProfile2.Fragments {
        reader.rewind()
        val _uiProfileFragment = UiProfileFragmentImpl_ResponseAdapter.UiProfileFragment.fromJson(reader, customScalarAdapters)
        return UiProfileQuery.AsUiProfile2.Fragments(
            uiProfileFragment = _uiProfileFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UiProfileQuery.AsUiProfile2.Fragments
      ) {
        UiProfileFragmentImpl_ResponseAdapter.UiProfileFragment.toJson(writer, customScalarAdapters, value.uiProfileFragment)
      }
    }
  }

  /**
   * Fourth branch, read from the response key "data" at index 3. Its adapter is named Data1 so it
   * stays apart from the top-level Data adapter; its shape matches Profile.
   */
  object Data1 : Adapter<UiProfileQuery.Data1> {
    val RESPONSE_NAMES: List<String> = listOf("uiModules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Data1 {
      var _uiModules: UiProfileQuery.UiModules3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uiModules = UiModules3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.Data1(
          uiModules = _uiModules
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Data1
    ) {
      writer.name("uiModules")
      UiModules3.obj().nullable().toJson(writer, customScalarAdapters, value.uiModules)
    }
  }

  /**
   * Required edges list for the data branch. Missing "edges" throws at the !! below, while an
   * empty array gives an empty list.
   */
  object UiModules3 : Adapter<UiProfileQuery.UiModules3> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.UiModules3 {
      var _edges: List<UiProfileQuery.Edge3>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edges = Edge3.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.UiModules3(
          edges = _edges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.UiModules3
    ) {
      writer.name("edges")
      Edge3.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Edge for the data branch. The buffered node wrapper here is what allows Node3 and AsUiProfile3
   * to rewind.
   */
  object Edge3 : Adapter<UiProfileQuery.Edge3> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Edge3 {
      var _node: UiProfileQuery.Node3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UiProfileQuery.Edge3(
          node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Edge3
    ) {
      writer.name("node")
      Node3.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Last copy of the two-pass node logic. The typename check and the UiProfile test match Node,
   * Node1 and Node2.
   */
  object Node3 : Adapter<UiProfileQuery.Node3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.Node3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      var _asUiProfile3: UiProfileQuery.AsUiProfile3? = null
      if (possibleTypes("UiProfile").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _asUiProfile3 = AsUiProfile3.fromJson(reader, customScalarAdapters)
      }
      return UiProfileQuery.Node3(
          __typename = __typename,
          asUiProfile3 = _asUiProfile3
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.Node3
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only a node that parsed as UiProfile carries asUiProfile3, so only such nodes get the
      // typename and fragment fields written after this typename.
      if (value.asUiProfile3 != null) {
        AsUiProfile3.toJson(writer, customScalarAdapters, value.asUiProfile3)
      }
    }
  }

  /**
   * Typename plus fragment holder for the data branch. After the typename pass, the reader is
   * rewound before Fragments reads the node.
   */
  object AsUiProfile3 : Adapter<UiProfileQuery.AsUiProfile3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UiProfileQuery.AsUiProfile3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return UiProfileQuery.AsUiProfile3(
          __typename = __typename!!,
          fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UiProfileQuery.AsUiProfile3
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Final fragment wrapper. Like the other three, it rewinds and hands the node to the shared
     * UiProfile fragment adapter for both reading and writing.
     */
    private object Fragments : Adapter<UiProfileQuery.AsUiProfile3.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UiProfileQuery.AsUiProfile3.Fragments {
        reader.rewind()
        val _uiProfileFragment = UiProfileFragmentImpl_ResponseAdapter.UiProfileFragment.fromJson(reader, customScalarAdapters)
        return UiProfileQuery.AsUiProfile3.Fragments(
            uiProfileFragment = _uiProfileFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UiProfileQuery.AsUiProfile3.Fragments
      ) {
        UiProfileFragmentImpl_ResponseAdapter.UiProfileFragment.toJson(writer, customScalarAdapters, value.uiProfileFragment)
      }
    }
  }
}
