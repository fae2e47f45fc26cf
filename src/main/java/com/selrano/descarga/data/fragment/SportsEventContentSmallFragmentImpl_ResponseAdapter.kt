/*
 * Converts the JSON of a sports event summary to and from its Kotlin model through Apollo's
 * Adapter interface, with one adapter object per nested type. The top adapter reads the event's
 * fields by name and hands each nested object to its own adapter. Each nested adapter is wrapped
 * in obj, nullable and list as the field allows. The adapters for image assets, playback data,
 * both teams and analytics metadata read only __typename themselves. They then rewind the reader
 * and let a fragment's adapter read the same object again, which needs the caller to wrap them
 * with obj(true). Writing walks the same fields in the same order as RESPONSE_NAMES.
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

/**
 * Holds the adapters as nested stateless objects, so each one can be shared across reads and
 * writes without any setup.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "FunctionName",
    "USELESS_CAST")
object SportsEventContentSmallFragmentImpl_ResponseAdapter {
  object SportsEventContentSmallFragment :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment> {
    /**
     * Field names in the order selectName matches them; the index it returns picks the branch in
     * fromJson, so reordering this list without renumbering the when branches would store values
     * in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id", 
      "name", 
      "tournament", 
      "playbackData", 
      "localTeam", 
      "awayTeam", 
      "pageAnalyticsMetadata", 
      "vodAvailability", 
      "badges"
    )

    /**
     * Reads one event object into local nullable holders, then builds the model once no further
     * listed field comes. For example {"id":"e1","name":"Final","badges":[],...} sets id on index
     * 0, name on index 1 and badges on index 8, whatever order the keys arrive in.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentSmallFragment {
      var id: String? = null
      var name: String? = null
      var tournament: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.Tournament? = null
      var playbackData: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PlaybackData? = null
      var localTeam: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.LocalTeam? = null
      var awayTeam: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.AwayTeam? = null
      var pageAnalyticsMetadata: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PageAnalyticsMetadata? = null
      var vodAvailability: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.VodAvailability? = null
      var badges: List<ContentBadge>? = null
      // Loops until selectName returns a value outside 0..8, at which point the else branch ends
      // the read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Tournament uses obj() without buffering because its adapter never rewinds; a JSON null
          // leaves tournament null.
          2 -> tournament = Tournament.obj().nullable().fromJson(reader, customScalarAdapters)
          // The buffered obj(true) reads the whole nested object first so that PlaybackData can
          // call rewind and parse it a second time for its fragment.
          3 -> playbackData = PlaybackData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> localTeam = LocalTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> awayTeam = AwayTeam.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // pageAnalyticsMetadata and vodAvailability have no nullable wrapper, so a JSON null
          // here is handed to the object adapter instead of being stored as null.
          6 -> pageAnalyticsMetadata = PageAnalyticsMetadata.obj(true).fromJson(reader, customScalarAdapters)
          7 -> vodAvailability = VodAvailability.obj().fromJson(reader, customScalarAdapters)
          // Elements use the plain enum adapter with no nullable wrapper, so neither the list nor
          // any badge in it may be null.
          8 -> badges = ContentBadge_ResponseAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The !! checks turn a missing required field into a NullPointerException here; a response
      // without a vodAvailability key leaves that holder null and fails, while a missing
      // tournament simply stays null.
      return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment(
        id = id!!,
        name = name!!,
        tournament = tournament,
        playbackData = playbackData,
        localTeam = localTeam,
        awayTeam = awayTeam,
        pageAnalyticsMetadata = pageAnalyticsMetadata!!,
        vodAvailability = vodAvailability!!,
        badges = badges!!
      )
    }

    /**
     * Mirrors fromJson, using the same names and the same adapter wrappers for every field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment
    ) {
      // No beginObject is called here, so the enclosing object must already be open; this method
      // writes only the names and values inside it.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("tournament")
      Tournament.obj().nullable().toJson(writer, customScalarAdapters, value.tournament)
      writer.name("playbackData")
      PlaybackData.obj(true).nullable().toJson(writer, customScalarAdapters, value.playbackData)
      writer.name("localTeam")
      LocalTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.localTeam)
      writer.name("awayTeam")
      AwayTeam.obj(true).nullable().toJson(writer, customScalarAdapters, value.awayTeam)
      writer.name("pageAnalyticsMetadata")
      // Written without nullable, matching the non-null property that fromJson forces with !!.
      PageAnalyticsMetadata.obj(true).toJson(writer, customScalarAdapters, value.pageAnalyticsMetadata)
      writer.name("vodAvailability")
      VodAvailability.obj().toJson(writer, customScalarAdapters, value.vodAvailability)
      writer.name("badges")
      ContentBadge_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Adapter for the optional tournament; its id and imageAssets are required, while name and
   * tournamentType may be null.
   */
  object Tournament :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.Tournament> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id", 
      "name", 
      "tournamentType", 
      "imageAssets"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.Tournament {
      var id: String? = null
      var name: String? = null
      var tournamentType: SportsTournamentType? = null
      var imageAssets: List<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.ImageAsset>? = null
      // Same selectName loop as the event adapter, here over indices 0..3.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // name uses NullableStringAdapter, so a JSON null is kept as null, unlike id, which goes
          // through StringAdapter.
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> tournamentType = SportsTournamentType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Each image asset is wrapped in obj(true) because ImageAsset rewinds the reader; list()
          // without nullable means neither the list nor any element may be null.
          3 -> imageAssets = ImageAsset.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id and imageAssets are forced with !!; for example {"id":"t1","imageAssets":[]}
      // builds a Tournament with a null name and a null tournamentType.
      return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.Tournament(
        id = id!!,
        name = name,
        tournamentType = tournamentType,
        imageAssets = imageAssets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.Tournament
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("tournamentType")
      SportsTournamentType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.tournamentType)
      writer.name("imageAssets")
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters, value.imageAssets)
    }
  }

  /**
   * Adapter for an image asset whose content is carried by a fragment; it reads __typename itself
   * and leaves every other field to the fragment adapter.
   */
  object ImageAsset :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.ImageAsset> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.ImageAsset {
      var __typename: String? = null

      // Only __typename is selected here; other keys are left for the fragment adapter to read
      // after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Resets the reader to the start of the buffered object, so the fragment adapter sees every
      // key, including those the loop above already passed.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      // __typename is required, so an asset object without it fails here even when the fragment
      // parsed.
      return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.ImageAsset(
        __typename = __typename!!,
        fragments = _fragments,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.ImageAsset
    ) {
      // __typename is written first; the fragment adapter then writes its own fields into the same
      // object, so no nested object is opened for the fragment.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private bridge from the Fragments wrapper model to ImageAssetFragment's adapter, used only
     * by ImageAsset.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.ImageAsset.Fragments {

        // Rewinds again so the fragment read always starts at the object's first key, whatever
        // position the caller left the reader in.
        reader.rewind()
        val imageAssetFragment
            = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)

        return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.ImageAsset.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`:  com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.ImageAsset.Fragments
      ) {
        // Writing goes straight to the fragment adapter with no rewind, since a writer has no
        // position to reset.
        com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
      }

    }
  }

  /**
   * Follows the same pattern as ImageAsset: read __typename, rewind, then hand the whole object to
   * one fragment adapter; LocalTeam, AwayTeam and PageAnalyticsMetadata below do the same.
   */
  object PlaybackData :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PlaybackData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PlaybackData {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding depends on the buffered obj(true) wrapper that the event adapter uses for
      // playbackData.
      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PlaybackData(
        __typename = __typename!!,
        fragments = _fragments,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PlaybackData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Delegates to the fragment adapter, which writes its fields directly after __typename in
      // the same object.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps LiveEventPlaybackDataBasicFragment's adapter so PlaybackData can keep the parsed
     * fragment under its fragments property.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PlaybackData.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PlaybackData.Fragments {

        reader.rewind()
        val liveEventPlaybackDataBasicFragment
            = LiveEventPlaybackDataBasicFragmentImpl_ResponseAdapter.LiveEventPlaybackDataBasicFragment.fromJson(reader, customScalarAdapters)

        return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PlaybackData.Fragments(
          liveEventPlaybackDataBasicFragment = liveEventPlaybackDataBasicFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PlaybackData.Fragments
      ) {
        com.selrano.descarga.data.fragment.LiveEventPlaybackDataBasicFragmentImpl_ResponseAdapter.LiveEventPlaybackDataBasicFragment.toJson(writer, customScalarAdapters, value.liveEventPlaybackDataBasicFragment)
      }

    }
  }

  /**
   * Adapter for localTeam; its fragment is parsed by the same SportsTeamFragment adapter that
   * AwayTeam uses, so both teams carry one field set.
   */
  object LocalTeam :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.LocalTeam> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.LocalTeam {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.LocalTeam(
        __typename = __typename!!,
        fragments = _fragments,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.LocalTeam
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Private here, so LocalTeam and AwayTeam each keep their own Fragments type even though both
     * hand off to SportsTeamFragment.
     */
    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.LocalTeam.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.LocalTeam.Fragments {

        reader.rewind()
        val sportsTeamFragment
            = SportsTeamFragmentImpl_ResponseAdapter.SportsTeamFragment.fromJson(reader, customScalarAdapters)

        return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.LocalTeam.Fragments(
          sportsTeamFragment = sportsTeamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.LocalTeam.Fragments
      ) {
        com.selrano.descarga.data.fragment.SportsTeamFragmentImpl_ResponseAdapter.SportsTeamFragment.toJson(writer, customScalarAdapters, value.sportsTeamFragment)
      }

    }
  }

  /**
   * Same shape as LocalTeam, for the awayTeam field; because the event adapter wraps both teams in
   * nullable, a missing or null team is stored as null and is not an error.
   */
  object AwayTeam :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.AwayTeam> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.AwayTeam {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.AwayTeam(
        __typename = __typename!!,
        fragments = _fragments,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.AwayTeam
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.AwayTeam.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.AwayTeam.Fragments {

        reader.rewind()
        val sportsTeamFragment
            = SportsTeamFragmentImpl_ResponseAdapter.SportsTeamFragment.fromJson(reader, customScalarAdapters)

        return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.AwayTeam.Fragments(
          sportsTeamFragment = sportsTeamFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.AwayTeam.Fragments
      ) {
        com.selrano.descarga.data.fragment.SportsTeamFragmentImpl_ResponseAdapter.SportsTeamFragment.toJson(writer, customScalarAdapters, value.sportsTeamFragment)
      }

    }
  }

  /**
   * Adapter for the required analytics metadata; the event adapter calls it with obj(true) but
   * without nullable.
   */
  object PageAnalyticsMetadata :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PageAnalyticsMetadata> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PageAnalyticsMetadata {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _fragments = Fragments.fromJson(reader, customScalarAdapters)

      return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PageAnalyticsMetadata(
        __typename = __typename!!,
        fragments = _fragments,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PageAnalyticsMetadata
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments :
        Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PageAnalyticsMetadata.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PageAnalyticsMetadata.Fragments {

        reader.rewind()
        // The local name analyticsTrackingFragment is stored under the model's
        // analyticsTrackingMetadataFragment property.
        val analyticsTrackingFragment
            = AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.fromJson(reader, customScalarAdapters)

        return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PageAnalyticsMetadata.Fragments(
          analyticsTrackingMetadataFragment = analyticsTrackingFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`:  com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.PageAnalyticsMetadata.Fragments
      ) {
        com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragmentImpl_ResponseAdapter.AnalyticsTrackingMetadataFragment.toJson(writer, customScalarAdapters, value.analyticsTrackingMetadataFragment)
      }

    }
  }

  /**
   * Adapter for VOD availability, read without buffering because it never rewinds.
   */
  object VodAvailability :
      Adapter<com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.VodAvailability> {
    val RESPONSE_NAMES: List<String> = listOf(
      "isBlocked", 
      "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.VodAvailability {
      var isBlocked: Boolean? = null
      var reason: ContentBlockReason? = null
      // Loops over indices 0..1; any other result from selectName ends the read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isBlocked is read with the non-nullable BooleanAdapter while reason goes through
          // nullable(), so only reason may be null in the response.
          0 -> isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> reason = ContentBlockReason_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For example {"isBlocked":true,"reason":null} gives VodAvailability(isBlocked = true,
      // reason = null); without the isBlocked key the !! throws.
      return com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.VodAvailability(
        isBlocked = isBlocked!!,
        reason = reason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.selrano.descarga.data.fragment.SportsEventContentSmallFragment.VodAvailability
    ) {
      // Written in the same order as RESPONSE_NAMES; a null reason goes through the nullable
      // wrapper.
      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("reason")
      ContentBlockReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
