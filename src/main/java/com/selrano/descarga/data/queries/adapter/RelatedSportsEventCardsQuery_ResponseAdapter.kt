/*
 * Converts the JSON response of the related sports event cards query to and from its Kotlin model.
 * Data is the entry point, and parsing descends through RelatedSportsEventCards, Edge and Node to
 * the image, event and page-info wrappers, each handled by the adapter object of the same name.
 * Each fromJson reads its object's keys in a selectName loop, then builds the model and uses !! to
 * fail on any required field that never arrived. The wrapper adapters read __typename, rewind the
 * reader and let a shared fragment adapter parse the same object again, which is why their callers
 * pass true to obj() so the object is buffered and can be replayed. Each toJson writes the same
 * tree back in a fixed key order.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.SportsEventContentFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.RelatedSportsEventCardsQuery

/**
 * Groups one adapter object per model class of the query; adapters refer to each other by name, so
 * the nesting here mirrors the nesting of RelatedSportsEventCardsQuery.
 */
public object RelatedSportsEventCardsQuery_ResponseAdapter {
  /**
   * Root adapter for the query's data object, whose only selected field is
   * relatedSportsEventCards.
   */
  public object Data : Adapter<RelatedSportsEventCardsQuery.Data> {
    /**
     * selectName returns the index of a key in this list, so the order here fixes the numbers used
     * in the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("relatedSportsEventCards")

    /**
     * Unlike the nested adapters, this one has no required field: if the key is absent or holds
     * JSON null, the result carries a null relatedSportsEventCards rather than throwing.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.Data {
      var _relatedSportsEventCards: RelatedSportsEventCardsQuery.RelatedSportsEventCards? = null
      // The loop keeps reading keys until selectName gives a result outside the listed indices,
      // which ends the object. If a key appears twice, the later value overwrites the earlier one.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a Kotlin null, and obj() makes the reader enter and
          // leave the nested object around RelatedSportsEventCards.fromJson.
          0 ->
            _relatedSportsEventCards =
                RelatedSportsEventCards.obj().nullable().fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return RelatedSportsEventCardsQuery.Data(
        relatedSportsEventCards = _relatedSportsEventCards
      )
    }

    /**
     * Writes the field name even when the value is null; the nullable wrapper then emits JSON
     * null, so the key is always present in the output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.Data,
    ) {
      writer.name("relatedSportsEventCards")
      RelatedSportsEventCards.obj().nullable().toJson(writer, customScalarAdapters,
          value.relatedSportsEventCards)
    }
  }

  /**
   * Adapter for the paged connection holding the edge list, the total count and the page info.
   */
  public object RelatedSportsEventCards : Adapter<RelatedSportsEventCardsQuery.RelatedSportsEventCards> {
    /**
     * The index order here is 0 = edges, 1 = totalCount, 2 = pageInfo. For example, a key
     * "totalCount" with value 3 selects branch 1 and sets _totalCount to 3.
     */
    public val RESPONSE_NAMES: List<String> = listOf("edges", "totalCount", "pageInfo")

    /**
     * All three fields are required. Whatever order the keys arrive in, each one lands in its own
     * variable, and only the final constructor call checks that all three were seen.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.RelatedSportsEventCards {
      var _edges: List<RelatedSportsEventCardsQuery.Edge>? = null
      var _totalCount: Int? = null
      var _pageInfo: RelatedSportsEventCardsQuery.PageInfo? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the Edge object adapter to each element, so an
          // empty array gives an empty list, not null.
          0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The true flag buffers the pageInfo object, because PageInfo.fromJson rewinds the
          // reader to parse the same object a second time through its fragment.
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any of the three keys is missing, its variable is still null and the !! throws a
      // NullPointerException. For example, a response without "pageInfo" fails here even when
      // edges and totalCount were read.
      return RelatedSportsEventCardsQuery.RelatedSportsEventCards(
        edges = _edges!!,
        totalCount = _totalCount!!,
        pageInfo = _pageInfo!!
      )
    }

    /**
     * Writes edges, totalCount and pageInfo in this order whatever order they arrived in. The
     * pageInfo adapter must be wrapped the same way as when reading, so both directions treat the
     * object alike.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.RelatedSportsEventCards,
    ) {
      writer.name("edges")
      Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("pageInfo")
      PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Adapter for one edge of the connection: an optional node plus its cursor string.
   */
  public object Edge : Adapter<RelatedSportsEventCardsQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("node", "cursor")

    /**
     * cursor is required and node is optional, so an edge whose node is JSON null still parses,
     * but an edge with no cursor throws at the !! below.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.Edge {
      var _node: RelatedSportsEventCardsQuery.Node? = null
      var _cursor: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Passing false leaves Node unbuffered, because Node itself never rewinds. Its image and
          // event children are buffered separately when they are read.
          0 ->
            _node = Node.obj(false).nullable().fromJson(reader,
                customScalarAdapters)
          // StringAdapter reads a JSON string; the value is only checked for null after the loop,
          // when the Edge is built.
          1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RelatedSportsEventCardsQuery.Edge(
        node = _node,
        cursor = _cursor!!
      )
    }

    /**
     * Emits node before cursor; a null node is written as JSON null instead of being left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.Edge,
    ) {
      writer.name("node")
      Node.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.node)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  /**
   * Adapter for a card node with nine selected fields. Only sportsEventId and compositeImageLink
   * are required; the rest may be null or absent.
   */
  public object Node : Adapter<RelatedSportsEventCardsQuery.Node> {
    /**
     * Branch numbers 0 to 8 in fromJson follow this order, so inserting a name shifts every later
     * index, and the when branches must be renumbered to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "clickTrackingJson", "sportsEventId", "tournamentLogo", "tournamentCardBackground",
      "tournamentSplashBackground", "localTeamLogo", "awayTeamLogo", "sportsEvent",
      "compositeImageLink"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.Node {
      // Typed as Any? because NullableAnyAdapter accepts any JSON value (object, array, string,
      // number, boolean or null) and keeps it without a schema.
      var _clickTrackingJson: Any? = null
      var _sportsEventId: String? = null
      var _tournamentLogo: RelatedSportsEventCardsQuery.TournamentLogo? = null
      var _tournamentCardBackground: RelatedSportsEventCardsQuery.TournamentCardBackground? = null
      var _tournamentSplashBackground: RelatedSportsEventCardsQuery.TournamentSplashBackground? =
          null
      var _localTeamLogo: RelatedSportsEventCardsQuery.LocalTeamLogo? = null
      var _awayTeamLogo: RelatedSportsEventCardsQuery.AwayTeamLogo? = null
      var _sportsEvent: RelatedSportsEventCardsQuery.SportsEvent? = null
      var _compositeImageLink: String? = null
      // Same read loop as the other adapters: each recognised key fills its variable, and a later
      // duplicate replaces an earlier value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _sportsEventId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each of the five image fields and the sportsEvent field is wrapped with obj(true) and
          // nullable(): JSON null yields null, while an object is buffered so its adapter can
          // rewind and parse it again through the fragment.
          2 -> _tournamentLogo =
              TournamentLogo.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _tournamentCardBackground =
              TournamentCardBackground.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _tournamentSplashBackground =
              TournamentSplashBackground.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _localTeamLogo =
              LocalTeamLogo.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _awayTeamLogo =
              AwayTeamLogo.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          7 -> _sportsEvent = SportsEvent.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // compositeImageLink is read as a plain string; a JSON null here still reaches the !! in
          // the constructor call and fails there.
          8 -> _compositeImageLink = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The optional fields are passed through as they are, so an absent key and an explicit JSON
      // null both become null in the model. Only the two fields with !! can throw.
      return RelatedSportsEventCardsQuery.Node(
        clickTrackingJson = _clickTrackingJson,
        sportsEventId = _sportsEventId!!,
        tournamentLogo = _tournamentLogo,
        tournamentCardBackground = _tournamentCardBackground,
        tournamentSplashBackground = _tournamentSplashBackground,
        localTeamLogo = _localTeamLogo,
        awayTeamLogo = _awayTeamLogo,
        sportsEvent = _sportsEvent,
        compositeImageLink = _compositeImageLink!!
      )
    }

    /**
     * Writes all nine keys in RESPONSE_NAMES order. Optional values that are null are still
     * written, as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.Node,
    ) {
      writer.name("clickTrackingJson")
      // Round-trips the untyped tracking value with the same adapter that read it, so whatever
      // JSON shape came in is written back out.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
      writer.name("sportsEventId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sportsEventId)
      writer.name("tournamentLogo")
      TournamentLogo.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.tournamentLogo)
      writer.name("tournamentCardBackground")
      TournamentCardBackground.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.tournamentCardBackground)
      writer.name("tournamentSplashBackground")
      TournamentSplashBackground.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.tournamentSplashBackground)
      writer.name("localTeamLogo")
      LocalTeamLogo.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.localTeamLogo)
      writer.name("awayTeamLogo")
      AwayTeamLogo.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.awayTeamLogo)
      writer.name("sportsEvent")
      SportsEvent.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.sportsEvent)
      writer.name("compositeImageLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.compositeImageLink)
    }
  }

  /**
   * Wrapper for the tournament logo image: it keeps the concrete __typename and delegates all
   * other fields to the image asset fragment.
   */
  public object TournamentLogo : Adapter<RelatedSportsEventCardsQuery.TournamentLogo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works in two passes over one buffered object: the loop below picks out only __typename, then
     * the reader is rewound and the whole object is handed to Fragments.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.TournamentLogo {
      var __typename: String? = null
      // Only __typename is listed, so every other key in the object is passed over here and left
      // for the fragment pass.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the reader would be at the end of the object, and the fragment adapter
      // would find no fields left to read.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // __typename is required, so an image object without it throws here even if the fragment
      // pass found its fields.
      return RelatedSportsEventCardsQuery.TournamentLogo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Does not open a new object: the __typename and the fragment's fields are written into the
     * same JSON object that the caller's obj() wrapper opened, flattening the fragment back into
     * its parent.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.TournamentLogo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private because it is only reached through TournamentLogo.fromJson and toJson. It rewinds
     * the reader again itself, so it reads from the start of the object regardless of where its
     * caller left the reader.
     */
    private object Fragments : Adapter<RelatedSportsEventCardsQuery.TournamentLogo.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RelatedSportsEventCardsQuery.TournamentLogo.Fragments {
        reader.rewind()
        // The image asset fragment adapter reads the same buffered object, taking the fields of
        // its own selection.
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return RelatedSportsEventCardsQuery.TournamentLogo.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RelatedSportsEventCardsQuery.TournamentLogo.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass pattern as TournamentLogo, for the tournament card background image: read
   * __typename, rewind, then let the image asset fragment parse the object.
   */
  public object TournamentCardBackground : Adapter<RelatedSportsEventCardsQuery.TournamentCardBackground> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.TournamentCardBackground {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding is required for the fragment pass, which is why Node reads this field with
      // obj(true).
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return RelatedSportsEventCardsQuery.TournamentCardBackground(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.TournamentCardBackground,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RelatedSportsEventCardsQuery.TournamentCardBackground.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RelatedSportsEventCardsQuery.TournamentCardBackground.Fragments {
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return RelatedSportsEventCardsQuery.TournamentCardBackground.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RelatedSportsEventCardsQuery.TournamentCardBackground.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass pattern for the tournament splash background image, also backed by the image
   * asset fragment.
   */
  public object TournamentSplashBackground : Adapter<RelatedSportsEventCardsQuery.TournamentSplashBackground> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.TournamentSplashBackground {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return RelatedSportsEventCardsQuery.TournamentSplashBackground(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes __typename followed by the fragment's fields into the one object, matching how the
     * other image wrappers write.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.TournamentSplashBackground,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RelatedSportsEventCardsQuery.TournamentSplashBackground.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RelatedSportsEventCardsQuery.TournamentSplashBackground.Fragments {
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return RelatedSportsEventCardsQuery.TournamentSplashBackground.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RelatedSportsEventCardsQuery.TournamentSplashBackground.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass pattern for the local team logo, delegating to the image asset fragment.
   */
  public object LocalTeamLogo : Adapter<RelatedSportsEventCardsQuery.LocalTeamLogo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.LocalTeamLogo {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return RelatedSportsEventCardsQuery.LocalTeamLogo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.LocalTeamLogo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RelatedSportsEventCardsQuery.LocalTeamLogo.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RelatedSportsEventCardsQuery.LocalTeamLogo.Fragments {
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return RelatedSportsEventCardsQuery.LocalTeamLogo.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RelatedSportsEventCardsQuery.LocalTeamLogo.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass pattern for the away team logo, delegating to the image asset fragment.
   */
  public object AwayTeamLogo : Adapter<RelatedSportsEventCardsQuery.AwayTeamLogo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.AwayTeamLogo {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return RelatedSportsEventCardsQuery.AwayTeamLogo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.AwayTeamLogo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RelatedSportsEventCardsQuery.AwayTeamLogo.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RelatedSportsEventCardsQuery.AwayTeamLogo.Fragments {
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)
        return RelatedSportsEventCardsQuery.AwayTeamLogo.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RelatedSportsEventCardsQuery.AwayTeamLogo.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }

  /**
   * Wrapper for the card's sports event. The pattern matches the image wrappers, but the fragment
   * pass uses the sports event content fragment instead of the image asset fragment.
   */
  public object SportsEvent : Adapter<RelatedSportsEventCardsQuery.SportsEvent> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.SportsEvent {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The sports event content fragment needs the object from its first key, so the reader is
      // rewound after picking out __typename.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return RelatedSportsEventCardsQuery.SportsEvent(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.SportsEvent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<RelatedSportsEventCardsQuery.SportsEvent.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RelatedSportsEventCardsQuery.SportsEvent.Fragments {
        reader.rewind()
        // The content fragment adapter parses every field of its own selection from the replayed
        // object and returns them as a single value.
        val _sportsEventContentFragment = SportsEventContentFragmentImpl_ResponseAdapter.SportsEventContentFragment.fromJson(reader,
            customScalarAdapters)
        return RelatedSportsEventCardsQuery.SportsEvent.Fragments(
          sportsEventContentFragment = _sportsEventContentFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RelatedSportsEventCardsQuery.SportsEvent.Fragments,
      ) {
        SportsEventContentFragmentImpl_ResponseAdapter.SportsEventContentFragment.toJson(writer,
            customScalarAdapters, value.sportsEventContentFragment)
      }
    }
  }

  /**
   * Wrapper for the connection's page info, parsed through the page info fragment in the same two
   * passes: read __typename, rewind, then parse the fragment.
   */
  public object PageInfo : Adapter<RelatedSportsEventCardsQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RelatedSportsEventCardsQuery.PageInfo {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind is why RelatedSportsEventCards reads pageInfo with obj(true); an unbuffered
      // reader could not go back to the start of the object.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return RelatedSportsEventCardsQuery.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RelatedSportsEventCardsQuery.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Reads the whole pageInfo object again from its start and keeps the page info fragment as the
     * only member of the Fragments model.
     */
    private object Fragments : Adapter<RelatedSportsEventCardsQuery.PageInfo.Fragments> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RelatedSportsEventCardsQuery.PageInfo.Fragments {
        reader.rewind()
        val _pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader,
            customScalarAdapters)
        return RelatedSportsEventCardsQuery.PageInfo.Fragments(
          pageInfoFragment = _pageInfoFragment
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RelatedSportsEventCardsQuery.PageInfo.Fragments,
      ) {
        // Writes the fragment's fields straight after __typename inside the pageInfo object that
        // the caller's obj() wrapper already opened.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters,
            value.pageInfoFragment)
      }
    }
  }
}
