/*
 * Converts the JSON for a sports event carousel module into SportsEventCarouselFragment objects
 * and writes such objects back to JSON, with one adapter object for each nested level. Parsing
 * runs from the top adapter down through Contents, Edge and Node, then into the wrapper types
 * (logos, backgrounds, sportsEvent, pageInfo). Each wrapper reads its `__typename`, rewinds the
 * reader and hands the same JSON object to a shared fragment adapter. The wrappers are always
 * entered through `obj(true)`, which buffers the object so the rewind can replay it. Writing
 * follows the same tree and emits each level's keys in the order of its RESPONSE_NAMES list.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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

/**
 * Groups the adapters as nested singletons, so none of them holds state between calls and all can
 * be shared. Each one is reached by its own name, for example `Contents` or `Node`, and wrapped
 * with `obj`, `list` or `nullable` where it is used.
 */
@Suppress(names = ["NAME_SHADOWING", "unused", "RemoveExplicitTypeArguments"])
public object SportsEventCarouselFragmentImpl_ResponseAdapter {
  /**
   * Root adapter for the carousel module object. Callers normally wrap it with `obj()` so that the
   * enclosing braces are consumed before `fromJson` runs.
   */
  public object SportsEventCarouselFragment :
      Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment> {
    /**
     * The position of each name is the branch number in `fromJson`'s `when`, so inserting,
     * removing or reordering an entry without renumbering the branches would store values in the
     * wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "trackingId", "moduleType", "treatment", "title", "isLive", "contents")

    /**
     * Collects each field into a local variable as its key turns up, in any order the JSON uses,
     * then builds the result once the object's keys run out.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment {
      // Null in these locals means "key not seen yet"; for required fields that state is turned
      // into an exception when the result is built.
      var _id: String? = null
      var _trackingId: String? = null
      var _moduleType: UiModuleType? = null
      var _treatment: UiCarouselTreatment? = null
      var _title: String? = null
      var _isLive: Boolean? = null
      var _contents: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Contents? = null
      // The `when` is re-entered once per matched key, and the `else` branch is the only way out
      // of the loop. If a key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingId = StringAdapter.fromJson(reader, customScalarAdapters)
          // `moduleType` and `treatment` are schema enums, read through their own type adapters
          // rather than as plain strings.
          2 -> _moduleType = UiModuleType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _treatment = UiCarouselTreatment_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // `title` is the only nullable scalar at this level, so a JSON null is stored as is and
          // the field stays optional in the result.
          4 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isLive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // `obj()` opens and closes the nested object around `Contents.fromJson`, and
          // `nullable()` lets a JSON null pass through as a null `contents`.
          6 -> _contents = Contents.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `!!` enforces the required fields: if `id`, `trackingId`, `moduleType`, `treatment` or
      // `isLive` never appeared, building the object throws a NullPointerException. `title` and
      // `contents` may stay null.
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment(
        id = _id!!,
        trackingId = _trackingId!!,
        moduleType = _moduleType!!,
        treatment = _treatment!!,
        title = _title,
        isLive = _isLive!!,
        contents = _contents
      )
    }

    /**
     * Writes the fields of an already-open object. The enclosing `obj()` wrapper supplies the
     * braces, so this method only emits name/value pairs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment
    ) {
      // Keys are emitted in RESPONSE_NAMES order, so output from `toJson` can be read back by
      // `fromJson`.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("trackingId")
      StringAdapter.toJson(writer, customScalarAdapters, value.trackingId)
      writer.name("moduleType")
      UiModuleType_ResponseAdapter.toJson(writer, customScalarAdapters, value.moduleType)
      writer.name("treatment")
      UiCarouselTreatment_ResponseAdapter.toJson(writer, customScalarAdapters, value.treatment)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("isLive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLive)
      writer.name("contents")
      // A null `contents` is written as a JSON null. Otherwise the object is written through
      // `Contents` inside its own braces.
      Contents.obj().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
  }

  /**
   * Adapter for the paged list of carousel items. All three of its fields are required.
   */
  public object Contents : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Contents> {
    /**
     * Index 0 is `totalCount`, 1 is `edges` and 2 is `pageInfo`, matching the branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("totalCount", "edges", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Contents {
      var _totalCount: Int? = null
      var _edges: List<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Edge>? = null
      var _pageInfo: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.PageInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // `obj().list()` reads a JSON array in which each element is a non-null object parsed by
          // `Edge`. A null element, or a null array, is not accepted by this chain.
          1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
          // `pageInfo` is read through a buffered object because its adapter rewinds to replay the
          // same object into a fragment.
          2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty `edges` array is valid and yields an empty list. Only a missing key fails, at the
      // `!!`.
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Contents(
        totalCount = _totalCount!!,
        edges = _edges!!,
        pageInfo = _pageInfo!!
      )
    }

    /**
     * Mirrors `fromJson`: it writes `totalCount`, then the edges array (each element wrapped in
     * braces by `obj()`), then the buffered `pageInfo` object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Contents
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
   * Adapter for one list entry: a required cursor string and an optional node.
   */
  public object Edge : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Edge {
      var _cursor: String? = null
      var _node: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null `node` gives an Edge that carries only its cursor, so code using the list
          // must handle edges without items.
          1 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails only when `cursor` is missing. A missing `node` key and an explicit null both leave
      // `node` null.
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Edge(
        cursor = _cursor!!,
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Edge
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Adapter for a single carousel item. It holds tracking data, five image slots, an event id, the
   * event itself and a composite image link.
   */
  public object Node : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Node> {
    /**
     * The nine names map to the branches 0 through 8 in `fromJson`, in this exact order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("clickTrackingJson", "tournamentLogo",
        "tournamentCardBackground", "tournamentSplashBackground", "localTeamLogo", "awayTeamLogo",
        "sportsEventId", "sportsEvent", "compositeImageLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Node {
      // `clickTrackingJson` is untyped, so it is kept as `Any?` and carried through without being
      // interpreted.
      var _clickTrackingJson: Any? = null
      var _tournamentLogo: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentLogo? = null
      var _tournamentCardBackground: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentCardBackground? = null
      var _tournamentSplashBackground: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentSplashBackground? = null
      var _localTeamLogo: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.LocalTeamLogo? = null
      var _awayTeamLogo: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.AwayTeamLogo? = null
      var _sportsEventId: String? = null
      var _sportsEvent: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.SportsEvent? = null
      var _compositeImageLink: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAnyAdapter reads whatever JSON value is present (object, array, string,
          // number, boolean or null) into the matching Kotlin maps, lists and primitives, and
          // writes them back the same way.
          0 -> _clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // Each image slot is a wrapper that rewinds its object, so it needs `obj(true)`. Without
          // buffering the rewind could not replay the object. `nullable()` makes the absence of an
          // image a null field rather than an error.
          1 -> _tournamentLogo = TournamentLogo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _tournamentCardBackground = TournamentCardBackground.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _tournamentSplashBackground = TournamentSplashBackground.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _localTeamLogo = LocalTeamLogo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> _awayTeamLogo = AwayTeamLogo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // `sportsEventId` is required even though the nested `sportsEvent` object may be null,
          // so an item can carry an id with no event details.
          6 -> _sportsEventId = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _sportsEvent = SportsEvent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // `compositeImageLink` is a required string, unlike the optional image wrapper objects.
          8 -> _compositeImageLink = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Of the nine fields, only `sportsEventId` and `compositeImageLink` are checked with `!!`.
      // Every other field may be absent or null without failing the parse.
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Node(
        clickTrackingJson = _clickTrackingJson,
        tournamentLogo = _tournamentLogo,
        tournamentCardBackground = _tournamentCardBackground,
        tournamentSplashBackground = _tournamentSplashBackground,
        localTeamLogo = _localTeamLogo,
        awayTeamLogo = _awayTeamLogo,
        sportsEventId = _sportsEventId!!,
        sportsEvent = _sportsEvent,
        compositeImageLink = _compositeImageLink!!
      )
    }

    /**
     * Writes all nine keys every time, emitting explicit nulls for absent optional parts, in the
     * same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.Node
    ) {
      writer.name("clickTrackingJson")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
      writer.name("tournamentLogo")
      // The buffered flag here matches the one in `fromJson`, so the wrapper writes its
      // `__typename` and fragment fields into a single object.
      TournamentLogo.obj(true).nullable().toJson(writer, customScalarAdapters, value.tournamentLogo)
      writer.name("tournamentCardBackground")
      TournamentCardBackground.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.tournamentCardBackground)
      writer.name("tournamentSplashBackground")
      TournamentSplashBackground.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.tournamentSplashBackground)
      writer.name("localTeamLogo")
      LocalTeamLogo.obj(true).nullable().toJson(writer, customScalarAdapters, value.localTeamLogo)
      writer.name("awayTeamLogo")
      AwayTeamLogo.obj(true).nullable().toJson(writer, customScalarAdapters, value.awayTeamLogo)
      writer.name("sportsEventId")
      StringAdapter.toJson(writer, customScalarAdapters, value.sportsEventId)
      writer.name("sportsEvent")
      SportsEvent.obj(true).nullable().toJson(writer, customScalarAdapters, value.sportsEvent)
      writer.name("compositeImageLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.compositeImageLink)
    }
  }

  /**
   * Wrapper for the tournament logo. It keeps the object's `__typename` and, in `fragments`, the
   * same object parsed as an image asset. The other four image wrappers below follow the same
   * two-pass pattern.
   */
  public object TournamentLogo : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentLogo> {
    /**
     * Only `__typename` is read directly at this level. All other data in the object belongs to
     * the fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentLogo {
      var __typename: String? = null
      // First pass: it captures `__typename`, while the image fields are left for the fragment's
      // pass over the same object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the buffered reader back to the start of this object, so the fragment adapter sees
      // every key, including those already passed.
      reader.rewind()
      // Second pass: the fragment's result is stored beside `__typename` instead of being merged
      // into it.
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentLogo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    /**
     * Writes `__typename` and then lets the fragment adapter add its own keys into the same open
     * object, flattening both back into one JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentLogo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private: it is only reached through the enclosing wrapper, which always gives it a buffered
     * reader.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentLogo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentLogo.Fragments {
        // Rewinds again on entry, so this adapter starts at the first key no matter how far the
        // caller has already read.
        reader.rewind()
        // The whole logo object is parsed as an image asset fragment, and its result is the only
        // content of `Fragments`.
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentLogo.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentLogo.Fragments
      ) {
        // No braces or key names are written here, because the fields go into the object the
        // wrapper has already opened.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass pattern as TournamentLogo, applied to the tournament card background. The object
   * is read once for `__typename` and again as an image asset.
   */
  public object TournamentCardBackground : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentCardBackground> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentCardBackground {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start after `__typename` and could miss
      // keys that came before it.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentCardBackground(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentCardBackground
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentCardBackground.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentCardBackground.Fragments {
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentCardBackground.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentCardBackground.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass pattern, applied to the tournament splash background image.
   */
  public object TournamentSplashBackground : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentSplashBackground> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentSplashBackground {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding here needs the buffered reader supplied by `obj(true)` in Node.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentSplashBackground(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentSplashBackground
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentSplashBackground.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentSplashBackground.Fragments {
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentSplashBackground.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.TournamentSplashBackground.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass pattern, applied to the local team logo.
   */
  public object LocalTeamLogo : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.LocalTeamLogo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment.LocalTeamLogo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The fragment result holds the image asset data for the local team logo.
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.LocalTeamLogo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.LocalTeamLogo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.LocalTeamLogo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventCarouselFragment.LocalTeamLogo.Fragments {
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.LocalTeamLogo.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.LocalTeamLogo.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass pattern, applied to the away team logo.
   */
  public object AwayTeamLogo : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.AwayTeamLogo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment.AwayTeamLogo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The fragment result holds the image asset data for the away team logo.
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.AwayTeamLogo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.AwayTeamLogo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.AwayTeamLogo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventCarouselFragment.AwayTeamLogo.Fragments {
        reader.rewind()
        val _imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.AwayTeamLogo.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.AwayTeamLogo.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Same two-pass pattern, but the replayed object is parsed as a small sports event content
   * fragment rather than as an image asset.
   */
  public object SportsEvent : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.SportsEvent> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment.SportsEvent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      // Fails if `__typename` is absent, even when the fragment pass succeeded.
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.SportsEvent(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.SportsEvent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The event fields written by the fragment adapter follow `__typename` in the same object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.SportsEvent.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventCarouselFragment.SportsEvent.Fragments {
        reader.rewind()
        // The whole event object is handed to the sports event content fragment adapter after the
        // rewind.
        val _sportsEventContentSmallFragment = SportsEventContentSmallFragmentImpl_ResponseAdapter.SportsEventContentSmallFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.SportsEvent.Fragments(
          sportsEventContentSmallFragment = _sportsEventContentSmallFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.SportsEvent.Fragments
      ) {
        SportsEventContentSmallFragmentImpl_ResponseAdapter.SportsEventContentSmallFragment.toJson(writer, customScalarAdapters, value.sportsEventContentSmallFragment)
      }
    }
  }

  /**
   * Wrapper for the paging block of Contents. It follows the same two-pass pattern, with the page
   * info fragment doing the parsing.
   */
  public object PageInfo : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventCarouselFragment.PageInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Contents reads this object with `obj(true)`, which is what makes this rewind possible.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)
      return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.PageInfo(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.PageInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Keeps the paging data in the same object as `__typename` when writing.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SportsEventCarouselFragment.PageInfo.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventCarouselFragment.PageInfo.Fragments {
        reader.rewind()
        // The paging fields themselves, such as any cursors or has-next flags, are defined only by
        // the page info fragment adapter.
        val _pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SportsEventCarouselFragment.PageInfo.Fragments(
          pageInfoFragment = _pageInfoFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventCarouselFragment.PageInfo.Fragments
      ) {
        // Writes the page info fragment's keys directly into the already-open pageInfo object.
        PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
      }
    }
  }
}
