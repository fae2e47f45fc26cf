/*
 * Defines a GraphQL query that asks the server for `count` extra videos tied to one video, each
 * carrying the full set of video-asset fields. The three constructor values become the query
 * variables, and `serializeVariables` hands them to a generated variables adapter. `adapter()`
 * supplies the response adapter that reads the returned JSON into `Data`, a list of `ExtraVideo`
 * entries that each wrap a `VideoAssetFragment`. The id, document text and name come from the
 * companion constants, and `rootField` describes the selection tree from the `Query` type down.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.VideoAssetFragment
import com.selrano.descarga.data.queries.adapter.ExtraVideosQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.ExtraVideosQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.ExtraVideosQuerySelections
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

@Suppress(
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "ObjectPropertyName",
  "ClassName",
  "RemoveRedundantQualifierName",
  "UNUSED_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PrivatePropertyName",
  "UnnecessaryOptInAnnotation",
  "LeakingThis",
  "EmptyClassBlock",
  "RemoveEmptyClassBody",
  "KotlinRedundantDiagnosticSuppress"
)
/**
 * Because this is a data class, two queries with equal `videoId`, `count` and `navigationSection`
 * compare equal. In the document, `navigationSection` is used only by `trackingMetadata` inside a
 * nested fragment, not by `extraVideos` itself.
 */
data class ExtraVideosQuery(
  val videoId: String,
  val count: Int,
  val navigationSection: TrackingNavigationSectionInput,
) : Query<ExtraVideosQuery.Data> {
  /**
   * Mirrors the response's data object, and `extraVideos` is a non-null list, so the response must
   * contain that field.
   */
  data class Data(
    val extraVideos: List<ExtraVideo>,
  ) : Query.Data

  /**
   * `__typename` holds the concrete GraphQL type the server reports for each item, which the
   * fragment spread on `VideoContent` relies on, and the item's fields are reached through
   * `fragments`.
   */
  data class ExtraVideo(
    val __typename: String,
    val fragments: Fragments,
  ) {
    /**
     * Holds a single fragment, so every extra video exposes its fields only as
     * `videoAssetFragment`.
     */
    data class Fragments(
      val videoAssetFragment: VideoAssetFragment,
    )
  }

  companion object {
    /**
     * Returned by `id()` as a fixed identifier for this operation, usable where a client sends an
     * id in place of the full document text.
     */
    const val OPERATION_ID: String =
        "e1a1f3f2121d527395aa809fe4b3b90247bb95411dfb6aab1e6da8930b485941"

    /**
     * The getter rebuilds the string on each access. `${'$'}` inserts a literal dollar sign, so
     * `$videoId` and the others stay GraphQL variables rather than Kotlin templates. The text
     * includes every fragment spread, nested ones included, because the server needs all of them
     * defined.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query ExtraVideosQuery(${'$'}videoId: ID!, ${'$'}count: Int!, ${'$'}navigationSection: TrackingNavigationSectionInput!) { extraVideos(videoId: ${'$'}videoId, count: ${'$'}count) { __typename ...videoAssetFragment } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoStreamFragment on VideoStream { mcpId }  fragment videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson }  fragment playbackDataVideoFragment on VideoPlaybackData { streamMetadata { duration introStartPosition introEndPosition outroStartPosition outroSkippable introSkippable } stream { __typename ...videoStreamFragment } trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename ...videoPlaybackTrackingDataFragment } }  fragment videoTypeExtraFragment on VideoTypeExtraData { extraType playbackData { __typename ...playbackDataVideoFragment } parents { id title } }  fragment videoTypeSeriesSmallFragment on VideoTypeSeriesData { seasonsCount episodesCount seriesSubType hasReverseOrder }  fragment videoTypeEpisodeFragment on VideoTypeEpisodeData { episodeType episodeNumber series { id title } playbackData { __typename ...playbackDataVideoFragment } shortCode }  fragment videoTypeMovieFragment on VideoTypeMovieData { playbackData { __typename ...playbackDataVideoFragment } }  fragment analyticsTrackingMetadataFragment on AnalyticsTrackingMetadata { keyValues { key value } }  fragment videoAssetFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } videoType videoTypeData { __typename ... on VideoTypeExtraData { __typename ...videoTypeExtraFragment } ... on VideoTypeSeriesData { __typename ...videoTypeSeriesSmallFragment } ... on VideoTypeEpisodeData { __typename ...videoTypeEpisodeFragment } ... on VideoTypeMovieData { __typename ...videoTypeMovieFragment } } genres badges detailPageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }"""

    const val OPERATION_NAME: String = "ExtraVideosQuery"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Writes `videoId`, `count` and `navigationSection` to the JSON variables object, and passes
    // `customScalarAdapters` through for any custom scalar types.
    ExtraVideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the generated adapter so that it reads a JSON object into `Data`.
   */
  override fun adapter(): Adapter<Data> = ExtraVideosQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data" on the `Query` type together with the generated selections,
   * and Apollo uses this tree to read and write the normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  ).selections(ExtraVideosQuerySelections.__root).build()
}
