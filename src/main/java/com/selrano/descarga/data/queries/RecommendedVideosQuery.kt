/*
 * Defines an Apollo GraphQL query that asks the server for a given number of recommended videos
 * and turns the response into typed Kotlin objects. The class supplies its operation id, document
 * text and name. serializeVariables writes count through the variables adapter, adapter() parses
 * the response into Data, and rootField() describes the selections under the root Query type. Each
 * returned item keeps its __typename next to the VideoBasicFragment fields.
 */
package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.VideoBasicFragment
import com.selrano.descarga.data.queries.adapter.RecommendedVideosQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.RecommendedVideosQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.RecommendedVideosQuerySelections

data class RecommendedVideosQuery(
    val count: Int
) : Query<RecommendedVideosQuery.Data> {
    public companion object {
        public const val OPERATION_ID: String =
                "adfba62d59e428992598b80f3f60b6cf95668905a7461fe91a40087c26f24d87"
        /**
         * Both fragments must live in this one document, because GraphQL needs every spread
         * fragment defined in the request; videoBasicFragment spreads imageAssetFragment, so
         * removing that one would make the query invalid.
         */
        public val OPERATION_DOCUMENT: String =
                "query RecommendedVideos(\$count: Int!) { recommendedVideos(count: \$count) { __typename ...videoBasicFragment } }  fragment imageAssetFragment on ImageAsset { link imageRole }  fragment videoBasicFragment on VideoContent { id dateModified dateReleased copyrightYear publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title description headline keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { __typename ...imageAssetFragment } videoType genres badges }"
        public const val OPERATION_NAME: String = "RecommendedVideos"
    }

    public override fun id(): String = OPERATION_ID

    public override fun document(): String = OPERATION_DOCUMENT

    public override fun name(): String = OPERATION_NAME

    /**
     * count is sent as the $count variable; the document declares it Int!, which matches the
     * non-null Kotlin Int.
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
        RecommendedVideosQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    public override fun adapter(): Adapter<Data> = RecommendedVideosQuery_ResponseAdapter.Data.obj()

    public override fun rootField(): CompiledField {
        return CompiledField.Builder(
        name = "data",
        type = com.selrano.descarga.data.type.Query.type
      ).selections(RecommendedVideosQuerySelections.__root).build()
    }

    public data class Data(
        public val recommendedVideos: List<RecommendedVideo>
    ) : Query.Data

    public data class RecommendedVideo(
        public val __typename: String,
        public val fragments: Fragments
    ) {
        /**
         * Fragment data sits apart from __typename, so video fields are read through
         * fragments.videoBasicFragment.
         */
        public data class Fragments(
            public val videoBasicFragment: VideoBasicFragment
        )
    }
}
