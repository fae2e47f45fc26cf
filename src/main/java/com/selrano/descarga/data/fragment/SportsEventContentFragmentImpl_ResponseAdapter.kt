/*
 * Converts SportsEventContentFragment models to and from JSON in both directions, using Apollo
 * Kotlin adapters. The top-level adapter walks the event's keys and passes each nested value to a
 * sibling adapter. Tournament and VodAvailability read plain fields. ImageAsset, PlaybackData,
 * LocalTeam, AwayTeam and PageAnalyticsMetadata instead read __typename, rewind the reader and
 * give the same object to another fragment's adapter through a private Fragments object. Because
 * those five rewind, every use of them here is wrapped with obj(true), which buffers the object in
 * memory so a rewind is possible. Serialization mirrors parsing, writing the same keys in a fixed
 * order.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentBlockReason
import com.selrano.descarga.data.type.SportsTournamentType
import com.selrano.descarga.data.type.adapter.ContentBadge_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ContentBlockReason_ResponseAdapter
import com.selrano.descarga.data.type.adapter.SportsTournamentType_ResponseAdapter

@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "PrivatePropertyName",
    "UnusedImport",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "DEPRECATION"
)
public object SportsEventContentFragmentImpl_ResponseAdapter {
  /**
   * Reads the fields of an object the caller has already opened: neither fromJson nor toJson calls
   * beginObject or endObject, so the caller must supply the surrounding braces.
   */
  public object SportsEventContentFragment :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment> {
    /**
     * The position of each name here is the number the when branches in fromJson match on. For
     * example, "tournament" is index 2 and is handled by branch 2. Reordering or inserting names
     * without renumbering the branches would route values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "tournament", "playbackData",
        "localTeam", "awayTeam", "pageAnalyticsMetadata", "vodAvailability", "badges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentFragment {
      // Each local stays null until its key is read, and that is how missing required fields are
      // detected after the loop. Keys that appear more than once simply overwrite the earlier
      // value.
      var _id: String? = null
      var _name: String? = null
      var _tournament: com.selrano.descarga.data.fragment.SportsEventContentFragment.Tournament? = null
      var _playbackData: com.selrano.descarga.data.fragment.SportsEventContentFragment.PlaybackData? = null
      var _localTeam: com.selrano.descarga.data.fragment.SportsEventContentFragment.LocalTeam? = null
      var _awayTeam: com.selrano.descarga.data.fragment.SportsEventContentFragment.AwayTeam? = null
      var _pageAnalyticsMetadata: com.selrano.descarga.data.fragment.SportsEventContentFragment.PageAnalyticsMetadata? = null
      var _vodAvailability: com.selrano.descarga.data.fragment.SportsEventContentFragment.VodAvailability? = null
      var _badges: List<ContentBadge>? = null

      // selectName yields the index of the next known key. Any result that is not a branch here,
      // such as -1 once the object has no more names, ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Tournament is read with plain obj(), with no buffering, because its adapter never
          // rewinds. nullable() turns a JSON null into a null field.
          2 -> _tournament = Tournament.obj().nullable().fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because PlaybackData's adapter calls rewind, and rewinding is
          // only possible over an object held in memory.
          3 -> _playbackData = PlaybackData.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _localTeam = LocalTeam.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          5 -> _awayTeam = AwayTeam.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          // This field is buffered like the others that rewind, but it is not nullable. A JSON
          // null here is passed straight to the object adapter instead of becoming a null field.
          6 -> _pageAnalyticsMetadata = PageAnalyticsMetadata.obj(
              true).fromJson(reader, customScalarAdapters)
          // This field is required and needs no buffering, since VodAvailability reads its two
          // fields in a single pass.
          7 -> _vodAvailability = VodAvailability.obj().fromJson(reader, customScalarAdapters)
          // A required list whose elements go through the ContentBadge enum adapter. An empty JSON
          // array yields an empty list, not null.
          8 -> _badges = ContentBadge_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // Any required key that never appeared leaves its local null, so the matching !! throws a
      // NullPointerException and the whole parse fails. The four nullable fields accept absence: a
      // missing tournament simply becomes null.
      return com.selrano.descarga.data.fragment.SportsEventContentFragment(
        id = _id!!,
        name = _name!!,
        tournament = _tournament,
        playbackData = _playbackData,
        localTeam = _localTeam,
        awayTeam = _awayTeam,
        pageAnalyticsMetadata = _pageAnalyticsMetadata!!,
        vodAvailability = _vodAvailability!!,
        badges = _badges!!
      )
    }

    /**
     * Writes all nine keys every time in RESPONSE_NAMES order. Null optional values are written as
     * JSON null through nullable(), not omitted. The same obj and obj(true) wrappers as in
     * fromJson keep both directions symmetric.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("tournament")
      Tournament.obj().nullable().toJson(writer, customScalarAdapters,
          value.tournament)
      writer.name("playbackData")
      PlaybackData.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.playbackData)
      writer.name("localTeam")
      LocalTeam.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.localTeam)
      writer.name("awayTeam")
      AwayTeam.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.awayTeam)
      writer.name("pageAnalyticsMetadata")
      // obj(true) also buffers on the write side: the object is built in memory before it is
      // emitted, so the fragment's fields end up in the same JSON object as __typename.
      PageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters,
          value.pageAnalyticsMetadata)
      writer.name("vodAvailability")
      VodAvailability.obj().toJson(writer, customScalarAdapters, value.vodAvailability)
      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Reads a tournament in one pass. id and imageAssets are required, while name and tournamentType
   * may be absent or null.
   */
  public object Tournament :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.Tournament> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "tournamentType", "imageAssets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentFragment.Tournament {
      var _id: String? = null
      var _name: String? = null
      var _tournamentType: SportsTournamentType? = null
      var _imageAssets: List<com.selrano.descarga.data.fragment.SportsEventContentFragment.ImageAsset>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the event's own name, a tournament's name may be null, so the nullable string
          // adapter is used.
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _tournamentType = SportsTournamentType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Each array element gets its own obj(true), so every image asset is buffered on its own
          // and can be rewound independently of its neighbours.
          3 -> _imageAssets = ImageAsset.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // For example, {"id":"t1","imageAssets":[]} yields Tournament(id="t1", name=null,
      // tournamentType=null, imageAssets=empty). Dropping imageAssets from that input would make
      // the !! below throw.
      return com.selrano.descarga.data.fragment.SportsEventContentFragment.Tournament(
        id = _id!!,
        name = _name,
        tournamentType = _tournamentType,
        imageAssets = _imageAssets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.Tournament
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("tournamentType")
      SportsTournamentType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.tournamentType)
      writer.name("imageAssets")
      ImageAsset.obj(
          true).list().toJson(writer, customScalarAdapters, value.imageAssets)
    }
  }

  /**
   * Pairs the required __typename with the fields of ImageAssetFragment read from the same JSON
   * object. It depends on a buffered reader, which Tournament provides through obj(true).
   */
  public object ImageAsset :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.ImageAsset> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentFragment.ImageAsset {
      var __typename: String? = null
      // Only __typename is collected here. The other keys of the object are left for the fragment
      // adapter to read after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Returns the reader to the start of this object, wherever the loop stopped. Without this,
      // the fragment adapter would begin mid-object and miss fields.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.SportsEventContentFragment.ImageAsset.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)

      // A missing __typename makes this !! throw, even if the fragment itself parsed successfully.
      return com.selrano.descarga.data.fragment.SportsEventContentFragment.ImageAsset(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.ImageAsset
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name() call precedes this: the fragment's fields are written as siblings of __typename
      // inside the same object, not nested under a key.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps the one fragment this type spreads, so the outer adapter can treat it as a single
     * value.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventContentFragment.ImageAsset.Fragments {
        // Rewinds again so this adapter reads from the object's start on its own, not relying on
        // the position the caller leaves behind.
        reader.rewind()
        val _imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.SportsEventContentFragment.ImageAsset.Fragments(
          imageAssetFragment = _imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.ImageAsset.Fragments
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  /**
   * Follows the same __typename, rewind and fragment pattern as ImageAsset, here delegating the
   * rest of the object to LiveEventPlaybackDataFragment's adapter. It must be used through
   * obj(true).
   */
  public object PlaybackData :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.PlaybackData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentFragment.PlaybackData {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewinding lets LiveEventPlaybackDataFragment's adapter reread the whole buffered object,
      // including __typename.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.SportsEventContentFragment.PlaybackData.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.SportsEventContentFragment.PlaybackData(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.PlaybackData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.PlaybackData.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventContentFragment.PlaybackData.Fragments {
        reader.rewind()
        val _liveEventPlaybackDataFragment: LiveEventPlaybackDataFragment =
            LiveEventPlaybackDataFragmentImpl_ResponseAdapter.LiveEventPlaybackDataFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.SportsEventContentFragment.PlaybackData.Fragments(
          liveEventPlaybackDataFragment = _liveEventPlaybackDataFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.PlaybackData.Fragments
      ) {
        LiveEventPlaybackDataFragmentImpl_ResponseAdapter.LiveEventPlaybackDataFragment.toJson(writer,
            customScalarAdapters, value.liveEventPlaybackDataFragment)
      }
    }
  }

  /**
   * Uses the same __typename, rewind and fragment pattern. LocalTeam and AwayTeam both delegate to
   * SportsTeamFragment's adapter, so a change to that fragment affects both teams alike.
   */
  public object LocalTeam :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.LocalTeam> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentFragment.LocalTeam {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewinding lets SportsTeamFragment's adapter read every field of the team object from its
      // start.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.SportsEventContentFragment.LocalTeam.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.SportsEventContentFragment.LocalTeam(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.LocalTeam
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.LocalTeam.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventContentFragment.LocalTeam.Fragments {
        reader.rewind()
        val _sportsTeamFragment: SportsTeamFragment =
            SportsTeamFragmentImpl_ResponseAdapter.SportsTeamFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.SportsEventContentFragment.LocalTeam.Fragments(
          sportsTeamFragment = _sportsTeamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.LocalTeam.Fragments
      ) {
        SportsTeamFragmentImpl_ResponseAdapter.SportsTeamFragment.toJson(writer,
            customScalarAdapters, value.sportsTeamFragment)
      }
    }
  }

  /**
   * A copy of LocalTeam's adapter for the away side. It produces the AwayTeam type but parses
   * exactly the same JSON shape.
   */
  public object AwayTeam :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.AwayTeam> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentFragment.AwayTeam {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Returns to the object's start so SportsTeamFragment's adapter sees all of the away team's
      // fields.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.SportsEventContentFragment.AwayTeam.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.SportsEventContentFragment.AwayTeam(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.AwayTeam
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.AwayTeam.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventContentFragment.AwayTeam.Fragments {
        reader.rewind()
        val _sportsTeamFragment: SportsTeamFragment =
            SportsTeamFragmentImpl_ResponseAdapter.SportsTeamFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.SportsEventContentFragment.AwayTeam.Fragments(
          sportsTeamFragment = _sportsTeamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.AwayTeam.Fragments
      ) {
        SportsTeamFragmentImpl_ResponseAdapter.SportsTeamFragment.toJson(writer,
            customScalarAdapters, value.sportsTeamFragment)
      }
    }
  }

  /**
   * Uses the same __typename, rewind and fragment pattern, delegating to
   * AnalyticsTrackingMetadataFragment's adapter. The event requires this object, so parsing fails
   * if it is missing.
   */
  public object PageAnalyticsMetadata :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.PageAnalyticsMetadata> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentFragment.PageAnalyticsMetadata {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewinding lets AnalyticsTrackingMetadataFragment's adapter reread the buffered object from
      // its start.
      reader.rewind()
      val _fragments: com.selrano.descarga.data.fragment.SportsEventContentFragment.PageAnalyticsMetadata.Fragments =
          Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.SportsEventContentFragment.PageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = _fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.PageAnalyticsMetadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.PageAnalyticsMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventContentFragment.PageAnalyticsMetadata.Fragments {
        reader.rewind()
        val _analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment =
            AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader,
            customScalarAdapters)

        return com.selrano.descarga.data.fragment.SportsEventContentFragment.PageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = _analyticsTrackingMetadataFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.PageAnalyticsMetadata.Fragments
      ) {
        AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer,
            customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }
    }
  }

  /**
   * Reads whether the event's on-demand content is blocked, along with an optional reason. Both
   * fields come from a single pass with no rewind.
   */
  public object VodAvailability :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentFragment.VodAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("isBlocked", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentFragment.VodAvailability {
      // isBlocked is required and reason is optional. The code does not tie the two together, so a
      // blocked item may have a null reason, and an unblocked one may carry a reason.
      var _isBlocked: Boolean? = null
      var _reason: ContentBlockReason? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The reason goes through the ContentBlockReason enum adapter, and nullable() lets an
          // absent or null value become a null field.
          1 -> _reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // For example, {"isBlocked":true} selects index 0, then ends the loop. The result is
      // VodAvailability(isBlocked=true, reason=null). By contrast, {"reason":null} alone reaches
      // isBlocked's !! with null and throws.
      return com.selrano.descarga.data.fragment.SportsEventContentFragment.VodAvailability(
        isBlocked = _isBlocked!!,
        reason = _reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentFragment.VodAvailability
    ) {
      // Both keys are always written. A null reason comes out as "reason": null rather than being
      // left out.
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.reason)
    }
  }
}
