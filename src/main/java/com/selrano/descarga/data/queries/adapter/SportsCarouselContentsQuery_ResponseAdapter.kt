/*
 * Converts the JSON response of SportsCarouselContentsQuery into its Kotlin model classes and
 * back, with one adapter object per nested type. Parsing starts at Data, which reads the carousel
 * connection. The connection reads a count, a list of edges and page info, and each edge reads an
 * optional node whose image, event and page-info objects are handed to shared fragment adapters.
 * Each fromJson matches object keys by their index in RESPONSE_NAMES, fills local variables, then
 * builds the model, throwing when a required field never arrived. Types that carry fragments are
 * read through buffered obj(true) adapters, so their reader can be rewound and the same fields
 * read a second time by the fragment adapter.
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
import com.selrano.descarga.data.fragment.SportsEventContentSmallFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.SportsCarouselContentsQuery

// Response adapters used by SportsCarouselContentsQuery.
public object SportsCarouselContentsQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query's data object, whose single field is the carousel connection,
   * which may be null.
   */
  public object Data : Adapter<SportsCarouselContentsQuery.Data> {
    /**
     * The position of each name in this list is the index the when branches test, so reordering
     * the list without updating the branches would send values to the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "sportsEventsCarouselContents"
    )

    /**
     * Reads the keys of the data object, which the caller has already opened, and stops when
     * selectName gives an index with no branch. A missing key and a JSON null both leave the field
     * null, because the local starts as null and the adapter is wrapped in nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.Data {
      var sportsEventsCarouselContents: SportsCarouselContentsQuery.SportsEventsCarouselContents? = null

      // Each pass handles one key, so fields may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around
          // SportsEventsCarouselContents.fromJson, and nullable() returns null for a JSON null
          // instead of trying to open an object.
          0 -> sportsEventsCarouselContents =
              SportsEventsCarouselContents.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No null check here, because the field is nullable in the model.
      return SportsCarouselContentsQuery.Data(
        sportsEventsCarouselContents = sportsEventsCarouselContents
      )
    }

    /**
     * Writes only the name/value pair; opening and closing the enclosing object is left to whoever
     * wraps this adapter, as obj() does for the nested adapters here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.Data
    ) {
      writer.name("sportsEventsCarouselContents")
      // A null connection is written as JSON null through nullable().
      SportsEventsCarouselContents.obj().nullable().toJson(writer,
          customScalarAdapters, value.sportsEventsCarouselContents)
    }
  }

  /**
   * Adapter for the paginated carousel connection, all three of whose fields are required.
   */
  public object SportsEventsCarouselContents :
      Adapter<SportsCarouselContentsQuery.SportsEventsCarouselContents> {
    /**
     * Index 0 is totalCount, 1 is edges and 2 is pageInfo, matching the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "edges",
      "pageInfo"
    )

    /**
     * Example: for {"totalCount":3,"edges":[…],"pageInfo":{…}}, selectName returns 0, 1 and 2 in
     * turn and fills the three locals, and the next call returns an index with no branch, which
     * ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.SportsEventsCarouselContents {
      var totalCount: Int? = null
      var edges: List<SportsCarouselContentsQuery.Edge>? = null
      var pageInfo: SportsCarouselContentsQuery.PageInfo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is not wrapped in nullable(), so totalCount must be a JSON number and not
          // null.
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the edge object adapter to each element; the
          // elements are not wrapped in nullable(), so each entry must be an object.
          1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole page-info object so that PageInfo can rewind and read it
          // again for its fragment. There is no nullable() here, so pageInfo must be an object.
          2 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its key never appeared, so a response missing, say,
      // "pageInfo" fails the whole parse instead of producing a partial connection.
      return SportsCarouselContentsQuery.SportsEventsCarouselContents(
        totalCount = totalCount!!,
        edges = edges!!,
        pageInfo = pageInfo!!
      )
    }

    /**
     * Writes the three fields in RESPONSE_NAMES order with the same adapter chains that fromJson
     * uses, so its output has the shape this adapter reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.SportsEventsCarouselContents
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Adapter for one connection edge, made of a nullable node and a required cursor string.
   */
  public object Edge : Adapter<SportsCarouselContentsQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "node",
      "cursor"
    )

    /**
     * Example: {"node":null,"cursor":"c1"} gives Edge(node = null, cursor = "c1"), while an edge
     * without "cursor" throws at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.Edge {
      var node: SportsCarouselContentsQuery.Node? = null
      var cursor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The node is read with a plain, unbuffered obj(), because Node's own fromJson never
          // rewinds; only its nested fragment-carrying objects are buffered.
          0 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SportsCarouselContentsQuery.Edge(
        node = node,
        cursor = cursor!!
      )
    }

    /**
     * The node is written inside its own object by obj(), or as JSON null when it is absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.Edge
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  /**
   * Adapter for one carousel item; sportsEventId and compositeImageLink are required and the other
   * seven fields may be null.
   */
  public object Node : Adapter<SportsCarouselContentsQuery.Node> {
    /**
     * Nine keys; the when below has a branch for each index from 0 to 8.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "clickTrackingJson",
      "tournamentLogo",
      "tournamentCardBackground",
      "tournamentSplashBackground",
      "localTeamLogo",
      "awayTeamLogo",
      "sportsEventId",
      "sportsEvent",
      "compositeImageLink"
    )

    /**
     * Example: a node containing only {"sportsEventId":"e1","compositeImageLink":"x"} yields
     * indices 6 and 8, leaves the seven other fields null and succeeds. Dropping either of those
     * two keys makes the !! below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.Node {
      var clickTrackingJson: Any? = null
      var tournamentLogo: SportsCarouselContentsQuery.TournamentLogo? = null
      var tournamentCardBackground: SportsCarouselContentsQuery.TournamentCardBackground? = null
      var tournamentSplashBackground: SportsCarouselContentsQuery.TournamentSplashBackground? =
          null
      var localTeamLogo: SportsCarouselContentsQuery.LocalTeamLogo? = null
      var awayTeamLogo: SportsCarouselContentsQuery.AwayTeamLogo? = null
      var sportsEventId: String? = null
      var sportsEvent: SportsCarouselContentsQuery.SportsEvent? = null
      var compositeImageLink: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter keeps the value untyped, so whatever JSON sits under this key,
          // including null, is stored as plain Kotlin values without checking it against a schema
          // type.
          0 -> clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Each image and event field uses obj(true), so its object is buffered for the rewind
          // its adapter performs, and nullable(), so a JSON null yields null before any buffering.
          1 -> tournamentLogo = TournamentLogo.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          2 -> tournamentCardBackground = TournamentCardBackground.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          3 -> tournamentSplashBackground = TournamentSplashBackground.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          4 -> localTeamLogo = LocalTeamLogo.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          5 -> awayTeamLogo = AwayTeamLogo.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // StringAdapter is not wrapped in nullable(), so a JSON null here is not accepted even
          // though the local variable is nullable.
          6 -> sportsEventId = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> sportsEvent = SportsEvent.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // Same rule as sportsEventId: must be a string, and is checked for presence by the !!
          // below.
          8 -> compositeImageLink = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SportsCarouselContentsQuery.Node(
        clickTrackingJson = clickTrackingJson,
        tournamentLogo = tournamentLogo,
        tournamentCardBackground = tournamentCardBackground,
        tournamentSplashBackground = tournamentSplashBackground,
        localTeamLogo = localTeamLogo,
        awayTeamLogo = awayTeamLogo,
        sportsEventId = sportsEventId!!,
        sportsEvent = sportsEvent,
        compositeImageLink = compositeImageLink!!
      )
    }

    /**
     * Writes all nine keys even when values are null; nullable fields come out as JSON null
     * instead of being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.Node
    ) {
      writer.name("clickTrackingJson")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
      writer.name("tournamentLogo")
      TournamentLogo.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.tournamentLogo)
      writer.name("tournamentCardBackground")
      TournamentCardBackground.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.tournamentCardBackground)
      writer.name("tournamentSplashBackground")
      TournamentSplashBackground.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.tournamentSplashBackground)
      writer.name("localTeamLogo")
      LocalTeamLogo.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.localTeamLogo)
      writer.name("awayTeamLogo")
      AwayTeamLogo.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.awayTeamLogo)
      writer.name("sportsEventId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sportsEventId)
      writer.name("sportsEvent")
      SportsEvent.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.sportsEvent)
      writer.name("compositeImageLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.compositeImageLink)
    }
  }

  /**
   * Adapter for the tournament logo object, which holds only __typename directly and gets its
   * image data from the image asset fragment, read over the same fields.
   */
  public object TournamentLogo : Adapter<SportsCarouselContentsQuery.TournamentLogo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads one buffered object in two passes: the loop below takes __typename, then the reader is
     * rewound and the fragment adapter reads the object again from its first field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.TournamentLogo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Needed because the loop has already consumed the object's fields; without the rewind the
      // fragment adapter would start at the end of the object. It relies on the buffered reader
      // requested by obj(true) in Node.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the object lacked that key, even when the fragment read succeeded.
      return SportsCarouselContentsQuery.TournamentLogo(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its own keys to the same JSON object,
     * so the fragment data is flattened back into the parent instead of being nested under a name.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.TournamentLogo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private because it serves only TournamentLogo; it delegates both directions to the shared
     * image asset fragment adapter.
     */
    private object Fragments : Adapter<SportsCarouselContentsQuery.TournamentLogo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SportsCarouselContentsQuery.TournamentLogo.Fragments {
        // Rewinds again so the fragment read starts at the object's first field, whatever position
        // the reader is in when this is called.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return SportsCarouselContentsQuery.TournamentLogo.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SportsCarouselContentsQuery.TournamentLogo.Fragments
      ) {
        // There is no writer.name call: the fragment's fields go directly into the enclosing
        // object.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Uses the same two-pass pattern as TournamentLogo, applied to the tournament card background
   * image.
   */
  public object TournamentCardBackground :
      Adapter<SportsCarouselContentsQuery.TournamentCardBackground> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.TournamentCardBackground {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds the buffered object so the fragment adapter can reread the fields the loop already
      // consumed.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return SportsCarouselContentsQuery.TournamentCardBackground(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.TournamentCardBackground
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment keys follow __typename in the same object, as in TournamentLogo.toJson.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SportsCarouselContentsQuery.TournamentCardBackground.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SportsCarouselContentsQuery.TournamentCardBackground.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return SportsCarouselContentsQuery.TournamentCardBackground.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SportsCarouselContentsQuery.TournamentCardBackground.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Uses the same two-pass pattern again, applied to the tournament splash background image.
   */
  public object TournamentSplashBackground :
      Adapter<SportsCarouselContentsQuery.TournamentSplashBackground> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.TournamentSplashBackground {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rewind as in the other image adapters; it depends on the obj(true) buffering in Node.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return SportsCarouselContentsQuery.TournamentSplashBackground(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.TournamentSplashBackground
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment keys are merged into the same object after __typename.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SportsCarouselContentsQuery.TournamentSplashBackground.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SportsCarouselContentsQuery.TournamentSplashBackground.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return SportsCarouselContentsQuery.TournamentSplashBackground.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SportsCarouselContentsQuery.TournamentSplashBackground.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Uses the same two-pass pattern, applied to the local team logo image.
   */
  public object LocalTeamLogo : Adapter<SportsCarouselContentsQuery.LocalTeamLogo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.LocalTeamLogo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the image asset fragment can read the fields the loop already passed over.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return SportsCarouselContentsQuery.LocalTeamLogo(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.LocalTeamLogo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SportsCarouselContentsQuery.LocalTeamLogo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SportsCarouselContentsQuery.LocalTeamLogo.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return SportsCarouselContentsQuery.LocalTeamLogo.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SportsCarouselContentsQuery.LocalTeamLogo.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Uses the same two-pass pattern, applied to the away team logo image.
   */
  public object AwayTeamLogo : Adapter<SportsCarouselContentsQuery.AwayTeamLogo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.AwayTeamLogo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the image asset fragment can read the fields the loop already passed over.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return SportsCarouselContentsQuery.AwayTeamLogo(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.AwayTeamLogo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SportsCarouselContentsQuery.AwayTeamLogo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SportsCarouselContentsQuery.AwayTeamLogo.Fragments {
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return SportsCarouselContentsQuery.AwayTeamLogo.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SportsCarouselContentsQuery.AwayTeamLogo.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Adapter for the event attached to a node; it uses the same two-pass read as the image types,
   * but fills the small sports event content fragment.
   */
  public object SportsEvent : Adapter<SportsCarouselContentsQuery.SportsEvent> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.SportsEvent {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds the buffered event object, so that all of its fields are available again to the
      // fragment adapter.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return SportsCarouselContentsQuery.SportsEvent(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.SportsEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SportsCarouselContentsQuery.SportsEvent.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SportsCarouselContentsQuery.SportsEvent.Fragments {
        reader.rewind()
        // The whole event object, __typename included, is handed to the shared fragment adapter,
        // which decides which fields it reads or requires.
        val sportsEventContentSmallFragment = SportsEventContentSmallFragmentImpl_ResponseAdapter.SportsEventContentSmallFragment.fromJson(reader, customScalarAdapters)
        return SportsCarouselContentsQuery.SportsEvent.Fragments(
          sportsEventContentSmallFragment = sportsEventContentSmallFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SportsCarouselContentsQuery.SportsEvent.Fragments
      ) {
        // Writes the fragment's keys straight into the event object after __typename.
        SportsEventContentSmallFragmentImpl_ResponseAdapter.SportsEventContentSmallFragment.toJson(writer, customScalarAdapters, value.sportsEventContentSmallFragment)
      }
    }
  }

  /**
   * Adapter for pagination info; it uses the same two-pass read and hands the fragment read to the
   * page info fragment adapter.
   */
  public object PageInfo : Adapter<SportsCarouselContentsQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsCarouselContentsQuery.PageInfo {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Relies on the buffering requested by PageInfo.obj(true) in SportsEventsCarouselContents.
      reader.rewind()
      val fragments = Fragments.fromJson(reader, customScalarAdapters)

      return SportsCarouselContentsQuery.PageInfo(
        __typename = __typename!!,
        fragments = fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SportsCarouselContentsQuery.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SportsCarouselContentsQuery.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SportsCarouselContentsQuery.PageInfo.Fragments {
        reader.rewind()
        // Reads the object from its first field after the rewind above, so it sees every key,
        // including __typename.
        val pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
        return SportsCarouselContentsQuery.PageInfo.Fragments(
          pageInfoFragment = pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SportsCarouselContentsQuery.PageInfo.Fragments
      ) {
        // Writes the fragment's keys into the same page-info object that received __typename.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }
}
